// Stand-in for the store's billing service (no registry here serves one): every purchase answers
// "not bought", unless a test's own call has it confirm the next one.
package billing;

public class BillingService {

    public interface Listener {
        void onResult(boolean bought);
    }

    private static boolean confirmNext;

    /** Only for tests: the next purchase is confirmed. */
    public static void confirmNextPurchaseForTest() {
        confirmNext = true;
    }

    public static void buy(String product, Listener listener) {
        boolean bought = confirmNext;
        confirmNext = false;
        listener.onResult(bought);
    }
}

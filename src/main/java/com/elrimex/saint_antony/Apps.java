/*
 * Shows a list of apps. initRv loads the name and url string arrays and the single sole string
 * from resources and finds the RecyclerView. setAdapter hands these, together with the fixed icon
 * array, to AdapterApps and lays them out as a vertical list. The layout must be set before initRv
 * runs, and initRv must run before setAdapter, because setAdapter uses recyclerView.
 */
package com.elrimex.saint_antony;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Apps extends BasicAct {

    private String[] name;
    private String[] url;
    private String sole;
    private RecyclerView recyclerView;

    /**
     * Drawable ids passed to AdapterApps alongside name and url; the adapter receives them in
     * exactly this order.
     */
    private int[] image = {
            R.drawable.icon_psalms,
            R.drawable.icon_nodi,
            R.drawable.icon_ames,
            R.drawable.icon_carmel,
            R.drawable.icon_pompei,
            R.drawable.icon_michel,
            R.drawable.icon_lourdes,
            R.drawable.icon_noedus,
            R.drawable.icon_mercy,
            R.drawable.icon_sang,
            R.drawable.icon_jorge,
            R.drawable.icon_pio,
            R.drawable.icon_joseph,
            R.drawable.icon_jude,
            R.drawable.icon_antony,
            R.drawable.icon_rita,
            R.drawable.icon_prayer_book,
            R.drawable.icon_guadelupa,
            R.drawable.icon_sacred,
            R.drawable.icon_borgitta,
            R.drawable.icon_aparecida,
            R.drawable.icon_carols,
            R.drawable.icon_chapelets_catholique,
            R.drawable.icon_rosary_classic,
            R.drawable.icon_rosarie_classique,
            R.drawable.icon_terco,
            R.drawable.icon_holy_spirit,
            R.drawable.icon_perpetual,
            R.drawable.icon_charbel
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in initRv can only find recyclerView after this layout is inflated; called
        // earlier it would return null and setAdapter would fail.
        setContentView(R.layout.activity_apps);
        initRv();
        setAdapter();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void initRv() {

        name = getResources().getStringArray(R.array.name_app);
        sole = getResources().getString(R.string.name_sole);
        url = getResources().getStringArray(R.array.url);
        recyclerView = findViewById(R.id.recyclerView);

    }

    private void setAdapter() {
        // Apps.this is the context the adapter gets; the four arrays and sole are passed as
        // loaded, without copying or length checks here.
        AdapterApps adapterApps = new AdapterApps(Apps.this, name, sole, url, image);
        recyclerView.setAdapter(adapterApps);
        // LinearLayoutManager with only a context arranges the items in a vertical, scrolling
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
}

/*
 * RecyclerView adapter over three parallel arrays plus one shared line. onCreateViewHolder
 * inflates an item row into a Holder that caches its three views, and onBindViewHolder fills them
 * for a position and turns a tap into an ACTION_VIEW intent.
 */
package com.elrimex.saint_antony;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card per app: row i shows image[i], name[i] and the sole line, and a tap opens url[i].
 */
public class AdapterApps extends RecyclerView.Adapter<AdapterApps.Holder> {
    private final Context context;
    private final String[] name;
    private final String sole;
    private final String[] url;
    private final int[] image;

    public AdapterApps(Context context, String[] name, String sole, String[] url, int[] image) {
        this.context = context;
        this.name = name;
        this.sole = sole;
        this.url = url;
        this.image = image;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, sole;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            sole = view.findViewById(R.id.sole);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.icon.setImageResource(image[position]);
        holder.name.setText(name[position]);
        holder.sole.setText(sole);
        // The listener captures the position being bound. A recycled row gets a new listener when
        // it is bound again, so it opens its current url.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url[position]))));
    }

    @Override
    public int getItemCount() {
        // The count comes from name alone, so url and image need at least as many entries, or
        // binding a row throws ArrayIndexOutOfBoundsException.
        return name.length;
    }
}

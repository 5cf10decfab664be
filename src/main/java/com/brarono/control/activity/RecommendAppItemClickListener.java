/*
 * Item-click listener for the recommended-app list: it reads the entity straight from the adapter
 * and hands its download address to the system as a view intent.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.RecommendAppEntity;

/**
 * Opens the tapped app's Android download address in the browser. An app without one does
 * nothing.
 */
class RecommendAppItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendAppActivity activity;

    RecommendAppItemClickListener(RecommendAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = ((RecommendAppEntity) parent.getItemAtPosition(position)).getAndroidUrl();
        // Whitespace-only addresses are skipped as well as null, and the address is trimmed before
        // parsing, so one padded with spaces still opens.
        if (url != null && !url.trim().equals("")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
        }
    }
}

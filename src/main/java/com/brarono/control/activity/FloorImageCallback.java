/*
 * Callback from the floor-plan image loader that hides or shows the rlDetail panel as the detail
 * view is hidden or shown. It switches the panel's enabled state together with its visibility.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import jofly.sdd.personal.R;

class FloorImageCallback implements PhotoImageLoader.PhotoCallback {
    final FloorListPopulateRunnable parent;

    FloorImageCallback(FloorListPopulateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDetailHidden() {
        // Skips the work when the panel is already invisible, so repeated hide calls change
        // nothing.
        if (parent.activity.findViewById(R.id.rlDetail).getVisibility() != View.INVISIBLE) {
            parent.activity.findViewById(R.id.rlDetail).setVisibility(
                    View.INVISIBLE);
            parent.activity.findViewById(R.id.rlDetail).setEnabled(false);
        }
    }

    @Override
    public void onDetailShown() {
        parent.activity.findViewById(R.id.rlDetail).setVisibility(View.VISIBLE);
        parent.activity.findViewById(R.id.rlDetail).setEnabled(true);
    }
}

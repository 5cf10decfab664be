/*
 * Click handler that opens DynamicActivity, using the home fragment's host activity as the
 * intent's context and starting it through the fragment.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.DynamicActivity;

class DynamicClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    DynamicClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent dynamicIntent = new Intent(fragment.getActivity(), DynamicActivity.class);
        fragment.startActivity(dynamicIntent);
    }
}

/*
 * Click handler that opens RentActivity, using the home fragment's host activity as the intent's
 * context and starting it through the fragment.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.RentActivity;

class RentClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    RentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), RentActivity.class);
        fragment.startActivity(intent);
    }
}

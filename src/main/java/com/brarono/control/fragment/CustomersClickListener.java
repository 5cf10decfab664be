/*
 * Click handler that opens CustomersActivity, using the home fragment's host activity as the
 * intent's context and starting it through the fragment.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.CustomersActivity;

class CustomersClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    CustomersClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent customersIntent = new Intent(fragment.getActivity(), CustomersActivity.class);
        fragment.startActivity(customersIntent);
    }
}

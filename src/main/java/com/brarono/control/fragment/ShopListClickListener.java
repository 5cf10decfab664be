/*
 * Click handler that opens ShopListActivity, using the home fragment's host activity as the
 * intent's context and starting it through the fragment.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.ShopListActivity;

class ShopListClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    ShopListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        Intent shopListIntent = new Intent(fragment.getActivity(), ShopListActivity.class);
        fragment.startActivity(shopListIntent);
    }

}

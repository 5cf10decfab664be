/*
 * Click handler for the shop release entry that routes on login state and the current user's brand
 * flag.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.BrandAuthenticationActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopReleaseActivity;

class ReleaseBrandClickListener implements View.OnClickListener {

    private final HomeReleaseF releaseFragment;

    ReleaseBrandClickListener(HomeReleaseF f) {
        releaseFragment = f;
    }

    @Override
    public void onClick(View view) {
        // With no logged-in user, the login screen opens instead.
        if (SddApplication.getCurrentUser() == null) {
            Intent intent = new Intent(releaseFragment.getActivity(), LoginActivity.class);
            releaseFragment.startActivity(intent);
        } else {
            // Any brand flag other than 1, including 0 or 2, sends the user to
            // BrandAuthenticationActivity.
            if (SddApplication.getCurrentUser().getIsBrandUser() != 1) {
                Intent intent = new Intent(releaseFragment.getActivity(), BrandAuthenticationActivity.class);
                releaseFragment.startActivity(intent);
            } else {
                // Only a brand flag of exactly 1 reaches ShopReleaseActivity.
                Intent intent = new Intent(releaseFragment.getActivity(), ShopReleaseActivity.class);
                releaseFragment.startActivity(intent);
            }
        }
    }
}

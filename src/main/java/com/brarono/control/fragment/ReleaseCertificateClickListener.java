/*
 * Click handler for the release dialog's certificate action. It opens a certification screen
 * chosen by the fragment's selectedType and then hides the dialog.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.BrandAuthenticationActivity;
import com.brarono.control.activity.DeveloperCertificateActivity;

class ReleaseCertificateClickListener implements View.OnClickListener {

    private final HomeReleaseF releaseFragment;

    ReleaseCertificateClickListener(HomeReleaseF f) {
        releaseFragment = f;
    }

    @Override
    public void onClick(View view) {
        // ReleaseAuthClickListener sets selectedType to 1 before showing the dialog.
        if (releaseFragment.selectedType == 1) {
            Intent intent = new Intent(releaseFragment.getActivity(), DeveloperCertificateActivity.class);
            releaseFragment.startActivity(intent);
            // 1 开发商
        } else if (releaseFragment.selectedType == 2) {
            Intent intent = new Intent(releaseFragment.getActivity(), BrandAuthenticationActivity.class);
            releaseFragment.startActivity(intent);
            // 2 品牌馆
        }
        // The dialog is hidden on every path, including when selectedType is neither 1 nor 2 and
        // nothing opens.
        releaseFragment.dialogLayout.setVisibility(View.GONE);
    }

}

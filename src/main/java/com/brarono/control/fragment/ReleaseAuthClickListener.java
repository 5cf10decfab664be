/*
 * Click handler for the project release entry that routes on the current user's login state and
 * house-user flag.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.ProjectReleaseActivity;
import com.brarono.control.activity.SddApplication;

import jofly.sdd.personal.R;

class ReleaseAuthClickListener implements View.OnClickListener {

    private final HomeReleaseF releaseFragment;

    ReleaseAuthClickListener(HomeReleaseF f) {
        releaseFragment = f;
    }

    @Override
    public void onClick(View view) {
        // With no logged-in user, the login screen opens first.
        if (SddApplication.getCurrentUser() == null) {
            Intent intent = new Intent(releaseFragment.getActivity(), LoginActivity.class);
            releaseFragment.startActivity(intent);
        } else if (SddApplication.getCurrentUser().getIsHouseUser() == 1) {
            Intent intent = new Intent(releaseFragment.getActivity(), ProjectReleaseActivity.class);
            releaseFragment.startActivity(intent);
        } else if (SddApplication.getCurrentUser().getIsHouseUser() == 2)
            Toast.makeText(releaseFragment.getActivity(), "审核中", Toast.LENGTH_SHORT).show();
        else {

            // Any other flag writes a message into the dialog's text view and then shows the
            // dialog layout.
            TextView textView = (TextView) releaseFragment.getActivity().findViewById(R.id.dialog_message);
            textView.setText("您当前未认证发展商，认证后才能发布哦！");
            releaseFragment.dialogLayout.setVisibility(View.VISIBLE);
            // Stores 1 in selectedType, so that ReleaseCertificateClickListener opens
            // DeveloperCertificateActivity when the dialog's confirm control is clicked.
            releaseFragment.selectedType = 1;// 1 开发商
        }
    }

}

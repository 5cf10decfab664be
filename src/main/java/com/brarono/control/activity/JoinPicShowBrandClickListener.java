/*
 * Opens a ShareDialog with style R.style.MyDialog for the brand in the activity's shopItem. The
 * dialog gets the brand name, the brand id turned into a string, and the brand description.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.view.custom.ShareDialog;

import jofly.sdd.personal.R;

    class JoinPicShowBrandClickListener implements View.OnClickListener{
        public JoinPicShowBrandClickListener(JoinPicShowActivity activity) {
            this.activity=activity;
        }
        final JoinPicShowActivity activity;
        @Override
        public void onClick(View view) {
            new ShareDialog(activity, R.style.MyDialog, activity.shopItem.getBrandName(), activity.shopItem.getBrandId()+"", activity.shopItem.getBrandDescription()).show();
        }
    }

/*
 * Opens PicShowAllActivity with the activity's image URL list as "listUrl" and waits for a result
 * under request code 101.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

    class JoinPicShowAllClickListener implements View.OnClickListener{

        public JoinPicShowAllClickListener(JoinPicShowActivity activity) {
            this.activity=activity;
        }

        final JoinPicShowActivity activity;

        @Override
        public void onClick(View view) {
            if (activity.imageUrls.size() > 0) {
                Intent intent = new Intent(activity, PicShowAllActivity.class);
                intent.putStringArrayListExtra("listUrl", activity.imageUrls);
                activity.startActivityForResult(intent, 101);
            } else {
                // An empty list opens nothing; the fixed toast uses duration 0, which is
                // Toast.LENGTH_SHORT.
                Toast.makeText(activity, "无图片", 0).show();
            }
        }
    }

/*
 * Click listener that only logs the clicked view under the PicShowActivity tag; it changes no
 * state.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.view.View;

    class JoinPicShowTabClickListener implements View.OnClickListener{
        public JoinPicShowTabClickListener(JoinPicShowActivity activity){
            this.activity=activity;
        }
        final JoinPicShowActivity activity;
        @Override
        public void onClick(View v) {
            Log.d("PicShowActivity", "tabs arg0_1 =====" +v);
        }
    }

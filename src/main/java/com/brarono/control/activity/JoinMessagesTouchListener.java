/*
 * Calls initTitleBar on every touch event and returns false, so the touched view still receives
 * and handles the event itself.
 */
package com.brarono.control.activity;

import android.view.MotionEvent;
import android.view.View;

    class JoinMessagesTouchListener implements View.OnTouchListener {
        public JoinMessagesTouchListener(JoinMessagesActivity activity){
            this.activity=activity;
        }
        final JoinMessagesActivity activity;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            activity.initTitleBar();
            return false;
        }
    }

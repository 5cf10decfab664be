/*
 * Touch handler for the chat area. It hides the soft keyboard and the emoji, more and add panels,
 * and shows the plain text input row.
 */
package com.brarono.control.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener2 implements View.OnTouchListener {

    final JoinChatActivity activity;

    ChatTouchListener2(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideSoftInput();
        activity.smileLayout.setVisibility(View.GONE);
        activity.textInputLayout.setVisibility(View.VISIBLE);
        activity.moreButton.setVisibility(View.INVISIBLE);
        activity.moreLayout.setVisibility(View.GONE);
        activity.addLayout.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still gets and handles
        // it.
        return false;
    }
}

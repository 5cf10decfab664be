/*
 * Switches the chat input bar's background between the active and normal drawables as the bar
 * gains or loses focus. InputBarClickListener also sets the active background on click.
 */
package com.brarono.control.activity;

import android.view.View;

import jofly.sdd.personal.R;

class InputBarFocusListener implements View.OnFocusChangeListener {

    final JoinChatActivity activity;

    InputBarFocusListener(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
        }
    }
}

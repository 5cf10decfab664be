/*
 * Click handler for the chat input bar. It gives the bar its active background and returns to the
 * plain text row, hiding the emoji, more and add panels.
 */
package com.brarono.control.activity;

import android.view.View;

import jofly.sdd.personal.R;

class InputBarClickListener implements View.OnClickListener {

    final JoinChatActivity activity;

    InputBarClickListener(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        activity.smileLayout.setVisibility(View.GONE);
        activity.textInputLayout.setVisibility(View.VISIBLE);
        // The more button is set invisible rather than gone, so it still keeps its layout space.
        activity.moreButton.setVisibility(View.INVISIBLE);
        activity.moreLayout.setVisibility(View.GONE);
        activity.addLayout.setVisibility(View.GONE);
    }
}

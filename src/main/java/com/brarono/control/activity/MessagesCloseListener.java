/*
 * Finishes the owning MessagesActivity when the attached view is clicked; it holds no other state.
 */
package com.brarono.control.activity;

import android.view.View;

class MessagesCloseListener implements View.OnClickListener {
    final MessagesActivity activity;
    MessagesCloseListener(MessagesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

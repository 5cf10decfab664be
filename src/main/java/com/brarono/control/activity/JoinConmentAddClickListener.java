/*
 * Opens JoinConmentActivity with the current shopItem as the "item" extra and waits for a result
 * under request code 101.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class JoinConmentAddClickListener implements View.OnClickListener {
    JoinConmentAddClickListener(JoinConmentListActivity activity) {
        this.activity = activity;
    }

    final JoinConmentListActivity activity;

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, JoinConmentActivity.class);
        intent.putExtra("item", this.activity.shopItem);
        // JoinConmentSubmitResult sets result code 101 after a successful submit.
        this.activity.startActivityForResult(intent, 101);
    }
}

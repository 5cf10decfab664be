/*
 * Closes the release screen, first hiding the soft keyboard when some view has focus.
 */
package com.brarono.control.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReleaseCloseClickListener implements View.OnClickListener {
    final ShopReleaseActivity shopReleaseActivity;

    ReleaseCloseClickListener(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void onClick(View v) {
        View currentFocus = this.shopReleaseActivity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the hide step is skipped.
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (currentFocus != null) {
            ((InputMethodManager) this.shopReleaseActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
        }
        this.shopReleaseActivity.finish();
    }
}

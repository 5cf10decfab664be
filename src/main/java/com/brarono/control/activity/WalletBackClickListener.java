/*
 * Closes the wallet screen through finish when its back control is clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class WalletBackClickListener implements View.OnClickListener
{
    private final MyWalletActivity activity;
    WalletBackClickListener(MyWalletActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}

/*
 * Opens the account statement screen, AccountaActivity, when the account entry on the wallet
 * screen is clicked.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class WalletAccountClickListener implements View.OnClickListener
{
    private final MyWalletActivity activity;
    WalletAccountClickListener(MyWalletActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        //账户流水
        Intent intent2 = new Intent(activity,AccountaActivity.class);
        activity.startActivity(intent2);
    }
}

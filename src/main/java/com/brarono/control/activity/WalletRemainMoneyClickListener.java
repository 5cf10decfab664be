/*
 * Opens the withdrawal screen, GetRemainMoneyActivity, when the balance entry on the wallet screen
 * is clicked.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class WalletRemainMoneyClickListener implements View.OnClickListener
{
    private final MyWalletActivity activity;
    WalletRemainMoneyClickListener(MyWalletActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        //余额提现
        Intent intent1 = new Intent(activity,GetRemainMoneyActivity.class);
        activity.startActivity(intent1);
    }
}

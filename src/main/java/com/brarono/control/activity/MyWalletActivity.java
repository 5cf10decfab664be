/*
 * Wallet screen that inflates its layout and hands two rows and the back button to three separate
 * listener objects, each given this activity; it holds no state and makes no requests.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import jofly.sdd.personal.R;

/**
 * 我的钱包
 *
 */
public class MyWalletActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        findViewById(R.id.activity_my_wallet_get_money_layout).setOnClickListener(new WalletRemainMoneyClickListener(MyWalletActivity.this));
        findViewById(R.id.activity_my_wallet_get_and_pay_layout).setOnClickListener(new WalletAccountClickListener(MyWalletActivity.this));
        findViewById(R.id.activity_my_wallet_back_btn).setOnClickListener(new WalletBackClickListener(MyWalletActivity.this));
    }
}

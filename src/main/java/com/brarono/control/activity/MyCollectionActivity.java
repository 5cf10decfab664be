package com.brarono.control.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import jofly.sdd.personal.R;

/**
 * 我的收藏: the user's collected group-buy, group-rent and listed houses and news, one tab each.
 * The four lists are fragments in the layout; one of them shows at a time.
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

	private Fragment[] fragments = new Fragment[4];
	private View[] tabs = new View[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		findViewById(R.id.main_back).setOnClickListener(new MyCollectionBackClickListener(this));
		int[] fragmentIds = { R.id.amc_frag0, R.id.amc_frag1, R.id.amc_frag2, R.id.amc_frag3 };
		int[] tabIds = { R.id.amc_tab0, R.id.amc_tab1, R.id.amc_tab2, R.id.amc_tab3 };
		for (int i = 0; i < 4; i++) {
			fragments[i] = getSupportFragmentManager().findFragmentById(fragmentIds[i]);
			tabs[i] = findViewById(tabIds[i]);
			tabs[i].setOnClickListener(this);
		}
		selectTab(0);
	}

	/**
	 * Shows the fragment of the given tab and hides the others.
	 */
	void selectTab(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < 4; i++) {
			tabs[i].setSelected(i == index);
			if (i == index) {
				transaction.show(fragments[i]);
			} else {
				transaction.hide(fragments[i]);
			}
		}
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.amc_tab0:
			selectTab(0);
			break;
		case R.id.amc_tab1:
			selectTab(1);
			break;
		case R.id.amc_tab2:
			selectTab(2);
			break;
		case R.id.amc_tab3:
			selectTab(3);
			break;
		}
	}
}

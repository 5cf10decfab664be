/*
 * Shows a ShopItem's join-advantage text under the title 加盟优势. Without an "item" extra it toasts
 * and finishes. The layout's list view is hidden, and its text view is shown and filled instead.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.ShopItem;

import jofly.sdd.personal.R;

public class JoinAdvantageActivity extends BaseLoadingActivity {

	private ListView listView;

	private TextView titleText;
	
	private TextView contentText;
	
	private ShopItem shopItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_advantage);
		shopItem = (ShopItem) getIntent().getSerializableExtra("item");

		if (shopItem == null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			initTitleBar();
		}
	}

	private void initTitleBar() {
		listView = (ListView) findViewById(R.id.activity_join_advantage_list_v);
		// The list is hidden and the content text is made visible, so the screen shows the single
		// advantage text only.
		listView.setVisibility(View.GONE);
		
		titleText = (TextView) findViewById(R.id.titlebar_text);

		titleText.setText("加盟优势");
		
		contentText = (TextView) findViewById(R.id.activity_join_advantage_content);
		contentText.setVisibility(View.VISIBLE);
		contentText.setText(shopItem.getJoinAdvantage());
		
		findViewById(R.id.main_back).setOnClickListener(new JoinAdvantageCloseListener(this));
	}

}

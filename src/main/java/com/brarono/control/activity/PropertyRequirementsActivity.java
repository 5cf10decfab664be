/*
 * Displays one text block with a matching title, chosen by the integer "type" extra. Type 2 reads
 * the preferential description from a BrandPreferEntity under "bpe"; any other type reads from a
 * ShopItem under "item", showing its property description for 0 and its brand description
 * otherwise. When the needed object is absent, a toast says there is no data and the title and
 * content stay as laid out.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.ShopItem;

import jofly.sdd.personal.R;

public class PropertyRequirementsActivity extends BaseActivity {

	private ShopItem shopItem;
	private BrandPreferEntity brandPreference;
	private TextView titleView;
	private TextView contentView;
	/**
	 * 0为物业要求，1为品牌简介,2为优惠说明
	 */
	private int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_requirement);
		findViewById(R.id.main_back).setOnClickListener(
				new PropertyRequirementsCloseListener(
						PropertyRequirementsActivity.this));

		// Default 0 selects the property requirements when the extra is missing.
		type = getIntent().getIntExtra("type", 0);
		shopItem = (ShopItem) getIntent().getSerializableExtra("item");
		brandPreference = (BrandPreferEntity) getIntent().getSerializableExtra(
				"bpe");
		if (type != 2) {// 物业要求或品牌简介
			if (shopItem == null) {
				Toast.makeText(PropertyRequirementsActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
			} else {
				initTitleBar();
			}
		} else {
			if (brandPreference == null) {
				Toast.makeText(PropertyRequirementsActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
			} else {
				initTitleBar();
			}
		}
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.titlebar_text);
		contentView = (TextView) findViewById(R.id.activity_property_requirement_content);
		if (type == 0) {
			titleView.setText("物业要求");
			contentView.setText(shopItem.getPropertyDescription());
		} else if (type == 2) {
			titleView.setText("优惠说明");
			contentView.setText(brandPreference.getPreferentialDescription());
		} else {
			titleView.setText("品牌简介");
			contentView.setText(shopItem.getBrandDescription());
		}
	}
}

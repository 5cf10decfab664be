/*
 * Callback for the two-level industry picker: writes both chosen names into the industry field,
 * stores both ids on the activity and hides the picker.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 点击选择行业领域的事件实现类
 */
class BrandGetCouponsIndustryListener implements DoubleListLinearLayout.ItemSelectCallback {

	final BrandGetCouponsActivity activity;

	BrandGetCouponsIndustryListener(BrandGetCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(DoubleListUseEntity left, DoubleListUseEntity right) {
		TextView input = (TextView) activity.findViewById(R.id.activity_brand_get_coupons_industry);
		// 列表选择器消失，文本填充数据
		input.setText(left.getContent() + "-" + right.getContent() + " ");
		// Both levels are kept: picking left "A" and right "B" shows "A-B " and sets
		// industryCategoryId1 and industryCategoryId2 from their ids.
		activity.industryCategoryId1 = left.getId();
		activity.industryCategoryId2 = right.getId();
		activity.dialogLayout.setVisibility(View.GONE);
	}

}

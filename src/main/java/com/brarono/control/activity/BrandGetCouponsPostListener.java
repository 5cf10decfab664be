/*
 * Callback for the post picker: shows only the right-hand choice's text in the post field, stores
 * its id in postCategoryId and hides the picker.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 点击选择创业岗位的事件实现类
 */
class BrandGetCouponsPostListener implements DoubleListLinearLayout.ItemSelectCallback {

	final BrandGetCouponsActivity activity;

	BrandGetCouponsPostListener(BrandGetCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(DoubleListUseEntity left, DoubleListUseEntity right) {
		TextView input = (TextView) activity.findViewById(R.id.activity_brand_get_coupons_post);
		// 列表选择器消失，文本填充数据
		input.setText(right.getContent() + " ");
		activity.postCategoryId = right.getId();
		// Hiding dialogLayout closes the picker, as the industry and investment callbacks also do.
		activity.dialogLayout.setVisibility(View.GONE);
	}

}

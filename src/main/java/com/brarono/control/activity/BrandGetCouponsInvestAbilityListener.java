/*
 * Callback for the investment picker: only the right-hand choice is shown and stored, with its id
 * taken from ShopTypeEntity rather than from getId.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 点击选择投资能力的事件实现类
 */
class BrandGetCouponsInvestAbilityListener implements DoubleListLinearLayout.ItemSelectCallback {

	final BrandGetCouponsActivity activity;
	
	BrandGetCouponsInvestAbilityListener(BrandGetCouponsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(DoubleListUseEntity left,DoubleListUseEntity right) {
		TextView input = (TextView)activity.findViewById(R.id.activity_brand_get_coupons_invest_ability);
		// 列表选择器消失，文本填充数据
		input.setText(right.getContent()+" ");
		// The cast needs the right-hand item to be a ShopTypeEntity; any other DoubleListUseEntity
		// throws ClassCastException here.
		activity.investmentCategoryId = ((ShopTypeEntity)right).getInvestmentAmountCategoryId();
		activity.dialogLayout.setVisibility(View.GONE);
	}

}

/*
 * Shows the coupon just granted, as passed by the application screen under the "bpe" extra: brand,
 * discount, coupon number, expiry date and the two description texts.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.tools.AppUtil;

import jofly.sdd.personal.R;

//领取加盟优惠券结果提示activity
public class BrandGetCouponsResultActivity extends BaseActivity {

	private BrandPreferEntity preferEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_get_coupons_result);
		initTitleBar();
	}

	private void initTitleBar() {
		// The extra is read here rather than in onCreate. When it is missing, every text view
		// keeps its layout default and only the back button is wired.
		preferEntity = (BrandPreferEntity) getIntent().getSerializableExtra(
				"bpe");
		findViewById(R.id.main_back).setOnClickListener(
				new BrandGetCouponsResultFinishListener(this));
		// The expiry date goes through AppUtil.formatDate, the same formatter the application
		// screen uses for its header.
		if (preferEntity != null) {
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_title_0))
					.setText("恭喜,您成功领取了" + preferEntity.getBrandName()
							+ "加盟折扣券，可在“我的品牌-我的折扣券“中查看详细情况");
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_title_1))
					.setText(preferEntity.getBrandName());
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_title_2))
					.setText(preferEntity.getDiscount() + "折");
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_favorable))
					.setText(preferEntity.getMaxPreperentialStr());
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_code))
					.setText(preferEntity.getDiscountNumber());
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_time))
					.setText(AppUtil.formatDate(preferEntity.getEndTime()));
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_coupon_direction))
					.setText(preferEntity.getPreferentialDescription());
			((TextView) findViewById(R.id.activity_brand_get_coupons_result_use_direction))
					.setText(preferEntity.getUsedDescription());
		}
	}
}

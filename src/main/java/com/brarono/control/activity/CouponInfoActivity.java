/*
 * Shows a coupon's details from the BrandPreferEntity in the "bpe" extra, and closes with a toast
 * when that extra is absent. showCoupon fills the fields and marks the coupon as used or expired.
 * The activity is its own click listener, handling only the back button, which finishes with a
 * slide-out animation.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

/**
 * 优惠券详情
 * 
 *
 */
public class CouponInfoActivity extends BaseActivity implements View.OnClickListener {
	BrandPreferEntity brandPrefer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_info);
		
		brandPrefer = (BrandPreferEntity) getIntent().getSerializableExtra("bpe");
		if (brandPrefer == null) {
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			this.finish();
		} else {
			showCoupon();
			findViewById(R.id.main_back).setOnClickListener(this);
		}
	}

	private void showCoupon() {

		if (brandPrefer != null) {
			CubeImageView imgView = (CubeImageView) findViewById(R.id.aci_img);
			imgView.loadImage(SddApplication.getRoundedImageLoader(), brandPrefer.getBrandLogo());
			TextView nameText = (TextView) findViewById(R.id.aci_name);
			nameText.setText(brandPrefer.getBrandName());
			TextView discountText = (TextView) findViewById(R.id.aci_discount);
			discountText.setText(brandPrefer.getDiscount());
			TextView timeText = (TextView) findViewById(R.id.aci_time);
			timeText.setText("有效期至" + AppUtil.formatDate(brandPrefer.getEndTime()));
			TextView codeText = (TextView) findViewById(R.id.aci_code);
			codeText.setText(brandPrefer.getDiscountNumber());
			TextView preferText = (TextView) findViewById(R.id.aci_prefer_text);
			preferText.setText(brandPrefer.getPreferentialDescription());
			TextView useText = (TextView) findViewById(R.id.aci_use_text);
			useText.setText(brandPrefer.getUsedDescription());
		
			// Any non-zero isUsed shows the stamp image, using the drawable the layout gives it.
			if (brandPrefer.getIsUsed() != 0) {
				findViewById(R.id.aci_used_img).setVisibility(View.VISIBLE);
			}
			// endTime is treated as seconds, since the millisecond clock is divided by 1000. For
			// example, an end of 1000 checked at 1001 seconds counts as expired. An expired coupon
			// gets the overdue image, which replaces the used stamp even if the coupon was also
			// used.
			if(brandPrefer.getEndTime() < System.currentTimeMillis()/1000){
				findViewById(R.id.aci_used_img).setVisibility(View.VISIBLE);
				((ImageView)findViewById(R.id.aci_used_img)).setImageResource(R.drawable.icon_overdue_big);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.main_back:
			finish();
			// Called right after finish, so the closing screen slides out instead of using the
			// default transition.
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		}
	}

}

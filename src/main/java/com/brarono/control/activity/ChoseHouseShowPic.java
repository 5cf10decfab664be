/*
 * Shows one picture on its own screen. The URL comes from the "iamgeUrl" intent extra and is
 * loaded into a CubeImageView through the app-wide image loader. A PhotoImageLoader is then built
 * on that same view, and the back button closes the screen.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

public class ChoseHouseShowPic extends BaseActivity{

	private String picUrl;
	private CubeImageView picImage;
	
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_chosehouse_show_pic);
		picUrl = getIntent().getStringExtra("iamgeUrl");
		picImage = (CubeImageView) findViewById(R.id.activity_chosehouse_show_pic_iamge);
		picImage.loadImage(SddApplication.getImageLoader(), picUrl);
		findViewById(R.id.main_back).setOnClickListener(new ChoseHouseShowPicFinishListener(this));
		
		new PhotoImageLoader(picImage);
	}
}

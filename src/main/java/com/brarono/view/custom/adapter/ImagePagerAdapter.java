/*
 * Pager adapter that creates all of its image views up front and asks a PageImageBinder to load
 * each page when it is instantiated. With loop on, one extra page sits at each end of the real
 * ones: the first extra page shows the last image and the final extra page shows the first.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * ViewPager的用于盛放图片的Adapter
 * 
 *
 */
public class ImagePagerAdapter extends PagerAdapter {
	
	
	private PageImageBinder binder;
	
	// 上下文
	private Context context;
	// 图片对象列表
	private List<CubeImageView> views;
	// 是否循环播放
	 private boolean loop=true;
	
	public ImagePagerAdapter(Context contextl,int count){
		context = contextl;
		views = new ArrayList<CubeImageView>(count);
		initViews(contextl,count);
	}
	
	public void setBinder(PageImageBinder binderl){
		binder = binderl;
	}
	
	/***
	 * 初始化页面的数量
	 * @param contextl
	 * @param count
	 */
	private void initViews(Context contextl,int count){
		// Looping adds one copy at each end, e.g. a count of 3 gives 5 views.
		int count2=loop ? count+2 : count;
		for(int i=0;i<count2;i++){
			CubeImageView imageView = new CubeImageView(contextl);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			views.add(imageView);
		}
	}
	
	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object object) {
		// instantiateItem returns the view itself, so matching is by identity.
		return v == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		CubeImageView imageView = views.get(position);
		if(this.binder!=null){
			// Maps the pager position to an image index. With 5 views, position 0 binds index 2,
			// position 4 binds index 0, and positions 1 to 3 bind indices 0 to 2.
			if(loop){
				if(position==0)
					// 显示最后一个
					binder.bindImage(imageView, getCount()-2-1);
				else if(position==getCount()-1)
					// 显示第一个
					binder.bindImage(imageView, 0);
				else 
					binder.bindImage(imageView, position-1);
			}else{
				binder.bindImage(imageView, position);
			}
		}
		((ViewPager)container).addView(imageView);
		return imageView;
	}
	
	/***
	 * 绑定ViewPager要显示的CubeImageView
	 * 
	 *
	 */
	public static interface PageImageBinder {
		public void bindImage(CubeImageView imageView,int position);
	}

}

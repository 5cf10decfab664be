/*
 * Shows a brand's pictures in two linked pagers: a tab pager with one page per non-empty picture
 * section, and a flat pager with one page per picture. onCreate reads the ShopItem extra,
 * initViews binds views and attaches listeners, and requestImages queues a request with this
 * activity as its ItemListener. onAdded posts the payload to the UI thread through a runnable.
 * parseImageData fills imageUrls, sectionCounts and imageCount, then builds both adapters.
 * updateIndexText and selectSection use sectionCounts to map between a flat picture index and a
 * section index, and keep currentSection in step.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.net.MapRequest;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.MutipleTouchViewPager;
import com.brarono.view.custom.PagerSlidingTabStrip;
import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class JoinPicShowActivity extends FragmentActivity implements ItemListener
{
	/**
	 * Section tab titles, added in the same order as pageViews so both lists stay index-aligned.
	 */
	private List<String> pageTitles = new ArrayList<String>();
	private List<View> imageViews = new ArrayList<View>();
	/**
	 * Picture count per non-empty section, packed from index 0 in the order the sections are
	 * parsed; unused slots stay 0.
	 */
	private int[] sectionCounts = new int[13];
	private boolean showHint = true;
	private boolean loaded = true;
	/**
	 * The "type" intent extra: 0 opens the first section, 1 the terminal section and 2 the product
	 * section, as parseImageData sets it.
	 */
	private int entryType = 0;
	/**
	 * Index of the section whose tab is highlighted; the check against it stops the two pagers
	 * from driving each other in a loop.
	 */
	private int currentSection = 0;
	
	private ViewPager pager;
	private MutipleTouchViewPager imagePager;
	private ImageView backButton;
	private TextView numberText;
	private TextView numberText2;
	private TextView allPicText;
	private ViewListPagerAdapter pagerAdapter;
	List<View> pageViews;
	private PagerSlidingTabStrip tabStrip;
	
	private PhotoImageLoader photoAdapter;
	ArrayList<String> imageUrls;
	private String[] videoUrls;

	ProgressDialog loadingDialog;
	private HouseEntity houseEntity;
	private int imageCount;
	
	ShopItem shopItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_pic_show);
		entryType = getIntent().getIntExtra("type", 0);
		shopItem = (ShopItem)getIntent().getSerializableExtra("item");
		
		if(shopItem == null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			initViews();
			requestImages();
		}
	}
	
	private void initViews() {
		// Reset here because parseImageData adds to imageCount instead of assigning it.
		imageCount = 0;
		houseEntity = (HouseEntity)getIntent().getSerializableExtra("houseentity");
		imageUrls = new ArrayList<String>();
		
		tabStrip = (PagerSlidingTabStrip)findViewById(R.id.activity_pic_show_tabs);
		pager = (ViewPager)findViewById(R.id.activity_pic_show_page);
		imagePager = (MutipleTouchViewPager)findViewById(R.id.activity_pic_show_page_image);

		backButton = (ImageView)findViewById(R.id.activity_pic_show_back_btn);
		numberText = (TextView)findViewById(R.id.activity_pic_show_number);
		numberText2 = (TextView)findViewById(R.id.activity_pic_show_number_2);
		allPicText = (TextView)findViewById(R.id.activity_pic_show_all_pic);

		tabStrip.setOnClickListener(new JoinPicShowTabClickListener(this));
		tabStrip.setOnPageChangeListener(new JoinPicShowPageChangeListener(this));
		
		imagePager.setOnPageChangeListener(new JoinPicShowImagePageListener(this));
		backButton.setOnClickListener(new JoinPicShowBackClickListener(this));
		allPicText.setOnClickListener(new JoinPicShowAllClickListener(this));
		findViewById(R.id.activity_pic_show_share).setOnClickListener(new JoinPicShowBrandClickListener(this));
	}
	
	/**
	 * Updates the overall "n/total" text and the per-section text by walking the cumulative
	 * section counts until they pass index1. With counts {3,5} and index1 4, the totals are 3 and
	 * then 8, so section 1 shows (5-(8-4)+1) = "2/5". The tab pager only moves when the section
	 * changes.
	 */
	void updateIndexText(int index1) {
		Log.d("PicShowActivity", "updateTextShow index ===="+index1);
		
		numberText.setText((index1 + 1) + "/" + imageCount);
		int total = 0;
		for(int i = 0; i < 13; ++i) {
			total += sectionCounts[i];
			if(total > index1) {
				numberText2.setText((sectionCounts[i] - (total - index1) + 1 ) + "/" + sectionCounts[i]);
				if(currentSection != i) {
					currentSection = i;
					pager.setCurrentItem(i);
					tabStrip.a(-1, i);
				}
				break;
			}
		}
	}
	
	/**
	 * Jumps the picture pager to the first picture of section index2 by summing the counts of
	 * earlier sections. With counts {3,5,...} and index2 2, the pager moves to position 8. Nothing
	 * happens if that section is already current.
	 */
	void selectSection(int index2) {
		Log.d("PicShowActivity", "updateTextShow2 index2 ===="+index2);
		
		if(currentSection != index2) {
			int currentPos = 0;
			currentSection = index2;
			tabStrip.a(-1, index2);
			for (int i = 0; i < index2; i++) {
				currentPos +=sectionCounts[i];
				Log.d("PicShowActivity", "index2 images[i]===="+sectionCounts[i]);
			}
			imagePager.setCurrentItem(currentPos);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data!=null){
			
			Log.d("PicShowActivity", "index===="+data.getIntExtra("index", 1));
			// The returned "index" extra is a flat picture index, and a missing extra falls back
			// to 0.
			imagePager.setCurrentItem(data.getIntExtra("index", 0));
		}
	}
	
	/* 接口调用 */
	private void requestImages() {
		// The request is sent to the queue with this activity as listener, so the result comes
		// back through onAdded or onRemoved. The wait dialog is shown right after it is queued.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandId", shopItem.getBrandId());
		MapRequest req = new MapRequest("http://www.shop-app.example/user_mobile/brand/images.do", param);
		req.setListener(this);
		TaskEvent e = new TaskEvent(0x92, req);
		TaskQueue.getInstance().enqueue(e);
		loadingDialog = BaseLoadingActivity.createWaitDialog(this);
		loadingDialog.show();
	}

	@Override
	public void onAdded(Task task) {

		// The payload is turned into a string here, and the UI work is posted to the main thread.
		String cm = task.getPayload().toString();
		Log.d("PicShowActivity", "cm==========="+task.getPayload().toString());
		runOnUiThread(new JoinPicShowResultRunnable(this, cm));
	}

	@Override
	public void onRemoved(Task task) {

		// Failure path: dismisses the wait dialog and shows a timeout toast on the UI thread.
		Log.d("PicShowActivity", "error。。。。。。。。。。。。。。");
		loadingDialog.dismiss();
		runOnUiThread(() -> Toast.makeText(this, "网络连接超时，请重试", Toast.LENGTH_SHORT).show());
	}
	
	/**
	 * Appends each section's URLs to imageUrls in a fixed order: video cover images, 360
	 * panoramas, brand VI, terminal, then product. Each non-empty section gets a tab page and a
	 * slot in sectionCounts, so flat indexes follow this order. The three getJSONArray calls throw
	 * JSONException when a key is missing. The catch then skips any later sections, but the
	 * sections read so far are kept.
	 */
	void parseImageData(String result) {
		if(result == null) finish();
		try {
			JSONObject jsonObj = new JSONObject(result);
			JSONObject dataObj = jsonObj.getJSONObject("data");
			pageViews = new ArrayList<View>();
			JSONArray array = PicShowNewActivity.optUrlArray(dataObj, "videoDefaultImages");
			int length = array.length();
			imageCount += length;
			for(int i = 0; i < length; i++) {
				imageUrls.add(array.getString(i));
			}
			int nextSectionId = 0;
			if(length > 0) {
				pageTitles.add("视频");
				View v = (LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null));
				pageViews.add(v);
				sectionCounts[nextSectionId] = length;
				nextSectionId++;
			}
			
			// Only the video URLs are kept here; no page is added for them. Their count decides
			// how many leading picture pages get a play button.
			array = PicShowNewActivity.optUrlArray(dataObj, "videoUrls");
			length = array.length();
			videoUrls = new String[length];
			for(int i = 0; i < length; i++) {
				videoUrls[i] = array.getString(i);
			}
			
			array = dataObj.getJSONArray("panorama360Urls");
			length = array.length();
			imageCount += length;
			for(int i = 0; i < length; i++) {
				imageUrls.add(array.getString(i));
			}
			if(length > 0) {
				pageTitles.add("360全景");
				View v = (LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null));
				pageViews.add(v);
				sectionCounts[nextSectionId] = length;
				nextSectionId++;
			}
			
			array = dataObj.getJSONArray("brandVIUrls");
			length = array.length();
			imageCount += length;
			for(int i = 0; i < length; i++) {
				imageUrls.add(array.getString(i));
			}
			if(length > 0) {
				pageTitles.add("品牌VI");
				View v = (LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null));
				pageViews.add(v);
				sectionCounts[nextSectionId] = length;
				nextSectionId++;
			}
			
			array = dataObj.getJSONArray("terminalUrls");
			length = array.length();
			imageCount += length;
			for(int i = 0; i < length; i++) {
				imageUrls.add(array.getString(i));
			}
			if(length > 0) {
				pageTitles.add("终端");
				View v = (LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null));
				pageViews.add(v);
				sectionCounts[nextSectionId] = length;
				// If the activity was opened on the terminal section, its packed index becomes the
				// section to open.
				if (entryType == 1){
					currentSection = nextSectionId;
				}
				nextSectionId++;
			}
			
			array = dataObj.getJSONArray("productUrls");
			length = array.length();
			imageCount += length;
			for(int i = 0; i < length; i++) {
				imageUrls.add(array.getString(i));
			}
			
			if(length > 0) {
				pageTitles.add("产品");
				View v = (LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null));
				pageViews.add(v);
				sectionCounts[nextSectionId] = length;
				if (entryType == 2){
					currentSection = nextSectionId;
				}
				nextSectionId++;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// With no pictures the activity closes. Otherwise one page is inflated for each URL in
		// imageUrls, in order.
		if(imageCount < 1) {
			Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			for(int i = 0; i < imageCount; i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
				// The first videoUrls.length pages are treated as video covers, which relies on
				// the video cover images being parsed first.
				if(i < videoUrls.length) {
					ImageView myButton = (ImageView)view.findViewById(R.id.item_fragment_pic_imageview_play_btn);
					myButton.setVisibility(View.VISIBLE);
					myButton.setOnClickListener(new JoinPicShowNoopClickListener(this));
				}
				CubeImageView picView = (CubeImageView)view.findViewById(R.id.item_fragment_pic_imageview);
				ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.item_fragment_pic_imageview_progressBar);

				String url = imageUrls.get(i).toString();
				// Each URL goes through ImageUrls.toScaledImageUrl with 640 and 480 before
				// loading. Each page gets its own loader whose handler is tied to that page's
				// progress bar.
				url = ImageUrls.toScaledImageUrl(url, 640, 480);
				ImageLoader mImageLoader = ImageLoaderFactory.create(this);
				mImageLoader.setImageLoadHandler(new PicLoadHandler(this, progressBar, picView));
				picView.loadImage(mImageLoader, url);
				imageViews.add(view);
			}
			ImageViewPagerAdapter imagePagerAdapter = new ImageViewPagerAdapter(imageViews);
			imagePager.setAdapter(imagePagerAdapter);
			pagerAdapter = new ViewListPagerAdapter(pageViews);
			pager.setAdapter(pagerAdapter);
		
			Resources r = getResources();
			int margin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
			// 4dp converted to pixels for the current screen density.
			pager.setPageMargin(margin);
			tabStrip.setViewPager(pager);
			tabStrip.a(Color.parseColor("#1a1a1a"));
		// Type 0 always starts at section 0 and picture 0. Other types move both pagers to the
		// start of currentSection, using the same sum as selectSection.
		if (entryType == 0){
			numberText.setText("1/" + imageCount);
			numberText2.setText("1/" + sectionCounts[0]);
			tabStrip.a(-1, 0);
			
		}else {
			
			if (currentSection==0){
				numberText.setText("1/" + imageCount);
				numberText2.setText("1/" + sectionCounts[0]);
				tabStrip.a(-1, 0);
			}
			
			pager.setCurrentItem(currentSection);
			tabStrip.a(-1, currentSection);
			int currentPos = 0;
			for (int i = 0; i < currentSection; i++) {
				currentPos +=sectionCounts[i];
			}
			imagePager.setCurrentItem(currentPos);
		}
		}
	}
	
	
	/**
	 * Image load callbacks for one picture page: the progress bar shows from construction until
	 * the load finishes or fails.
	 */
	class PicLoadHandler extends DefaultImageLoadHandler {
		
		private ProgressBar progressBar;
		CubeImageView imageView;
		public PicLoadHandler(Context context, ProgressBar v, CubeImageView img) {
			super(context);
			this.setImageFadeIn(true);
			this.progressBar = v;
			this.imageView = img;
			this.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable bitmap) {
			super.onLoadFinish(task, imageView, bitmap);
			progressBar.setVisibility(View.GONE);
			// Wraps the image view bound at construction, not the callback's argument, and
			// replaces the activity-wide photoAdapter on every finished load.
			photoAdapter = new PhotoImageLoader(this.imageView);
			photoAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

		@Override
		public void onLoadError(ImageTask task, CubeImageView imageView, int errorCode) {

			super.onLoadError(task, imageView, errorCode);
			progressBar.setVisibility(View.GONE);
		};
		
		@Override
		public void onLoading(ImageTask task, CubeImageView imageView) {

			super.onLoading(task, imageView);
		};
	}
	
	/**
	 * Tab pager adapter over the section pages. getCount reads pageTitles, which parseImageData
	 * keeps the same length as views.
	 */
	public class ViewListPagerAdapter extends PagerAdapter {

		List<View> views;

		public ViewListPagerAdapter(List<View> views) {
			this.views = views;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles.get(position);
		}
		
		@Override
		public int getCount() {
			return pageTitles.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page whenever the data set changes.
			return POSITION_NONE;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Picture pager adapter over the views built in parseImageData; a null list gives zero pages.
	 */
	public class ImageViewPagerAdapter extends PagerAdapter {

		private List<View> views;

		public ImageViewPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views == null ? 0 : views.size() > 0 ? views.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}

/*
 * Shows a house's pictures in a full-screen swipeable pager, grouped under tabs such as video,
 * panorama and floor plan, and opens a share dialog for the house. onCreate reads the house, mode,
 * start index and JSON payload from the launching Intent. loadPicData then flattens every URL
 * group into one ordered list, with one page per image, and records each non-empty group's title,
 * placeholder page and size. Those sizes, packed into groupCounts, are the shared state that
 * updateTextShow and scrollToGroup use to convert between a flat image index and a group position.
 * This keeps the image pager, the group pager and the tab strip in step. Each image page loads
 * through its own loader and ProgressImageHandler, which hides that page's spinner once loading
 * ends.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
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

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.view.custom.MutipleTouchViewPager;
import com.brarono.view.custom.PagerSlidingTabStrip;
import com.brarono.view.custom.ShareDialog;
import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicShowNewActivity extends FragmentActivity implements ItemListener {

    private ViewPager pager;
    private MutipleTouchViewPager imagePager;
    private ImageView backButton;
    private TextView countText;
    private TextView groupCountText;
    private TextView allPicButton;

    private List<View> imageViews = new ArrayList<View>();
    List<View> groupViews;
    private TitledPagerAdapter groupAdapter;

    private PhotoImageLoader photoAdapter;

    /* 图片数量计数 */
    private int totalCount;
    /**
     * Image count of each non-empty group, packed from slot 0 in parse order. The 13 slots match
     * the 13 URL groups loadPicData reads, and unused trailing slots stay 0, so sums over all 13
     * slots are unaffected.
     */
    private int[] groupCounts = new int[13];

    private boolean tabsEnabled = true;
    private boolean pagerEnabled = true;

    /**
     * Playable URLs, stored apart from the pages. Page i shows a play button when i <
     * videoUrls.length, so these line up with the leading video cover images.
     */
    String[] videoUrls;

    /**
     * Reassigned for every page in loadPicData, so afterwards it refers only to the last page's
     * handler.
     */
    private ProgressImageHandler imageLoadHandler;

    /*
     * 选项卡栏
     */
    private PagerSlidingTabStrip tabStrip;
    /* 当前所在分组 */
    private int currentGroup = 0;
    /* 分组标题 */
    private List<String> tabTitles = new ArrayList<>();

    /* 数据 */
    private HouseEntity house;
    private String json;

    private int mode; // 跳转标识
    private int startIndex;// 点击进入查看的那张图片

    /**
     * Every image URL in group order. Index i here is page i of imagePager and the flat index that
     * updateTextShow receives.
     */
    ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show_new);

        // initViews must run first, because it fills json from the Intent that loadPicData then
        // parses.
        initViews();
        loadPicData(json);
    }

    private void initViews(){
        // Reset because loadPicData adds to totalCount with += instead of assigning it.
        totalCount = 0;

        house = (HouseEntity) getIntent().getSerializableExtra("houseentity");
        // Defaults to 1 when absent. showHouseDialog treats any mode other than 2 or 3 as the
        // priced case.
        mode = getIntent().getIntExtra("mode", 1);
        // Flat image index to open on. 0 leaves the pager on its first page.
        startIndex = getIntent().getIntExtra("index", 0);
        json = getIntent().getStringExtra("json");
        imageUrls = new ArrayList<>();

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_pic_show_tabs);
        pager = (ViewPager) findViewById(R.id.activity_pic_show_page);
        imagePager = (MutipleTouchViewPager) findViewById(R.id.activity_pic_show_page_image);
        backButton = (ImageView) findViewById(R.id.activity_pic_show_back_btn);
        countText = (TextView) findViewById(R.id.activity_pic_show_number);
        groupCountText = (TextView) findViewById(R.id.activity_pic_show_number_2);
        allPicButton = (TextView) findViewById(R.id.activity_pic_show_all_pic);

        tabStrip.setOnClickListener(new PicShowTabClickListener(this));
        tabStrip.a(new PicShowTabPageListener(this));
        imagePager.setOnPageChangeListener(new PicShowPagerImageListener(this));
        backButton.setOnClickListener(new PicShowCloseListener(this));
        allPicButton.setOnClickListener(new PicShowOpenAllListener(this));
        findViewById(R.id.activity_pic_show_share).setOnClickListener(new PicShowActionListener(this));
    }

    // 显示分享对话框
    final void showHouseDialog() {
        // The share text depends on mode. Mode 2 shows the merchant target and offer content, mode
        // 3 shows the merchant target and status text, and every other mode shows the reference
        // price plus the status text.
        if (mode == 2) {
            ShareDialog sd = new ShareDialog(this, R.style.MyDialog, house.getHouseName(), house.getDefaultImage(), "招商对象：" + house.getMerchantsState() + "\n优惠：" + house.getPerferentialContent(), house.getHouseId());
            sd.show();
        } else if (mode == 3) {
            ShareDialog sd = new ShareDialog(this, R.style.MyDialog, house.getHouseName(), house.getDefaultImage(), "招商对象：" + house.getMerchantsState() + "\n招商状态：" + getMerchantsStatusText(), house.getHouseId());
            sd.show();
        } else {
            // A price whose intValue() is 0 or below is shown as pending (待定) instead of a number.
            if (house.getBuyPrice().intValue() > 0) {
                ShareDialog sd = new ShareDialog(this, R.style.MyDialog, house.getHouseName(), house.getDefaultImage(), "参考价：" + house.getBuyPrice() + "元/平米\n招商状态：" + getMerchantsStatusText(), house.getHouseId());
                sd.show();
            } else {
                ShareDialog sd = new ShareDialog(this, R.style.MyDialog, house.getHouseName(), house.getDefaultImage(), "参考价：待定\n招商状态：" + getMerchantsStatusText(), house.getHouseId());
                sd.show();
            }
        }
    }

    /**
     * Maps status codes 1, 2 and 3 to their labels. Any other code, including 0, gives the
     * no-status label 暂无.
     */
    private String getMerchantsStatusText() {
        String status = "";
        switch (house.getMerchantsStatus()) {
            case 1:
                status = "意向登记";
                break;
            case 2:
                status = "意向租赁";
                break;
            case 3:
                status = "品牌转定";
                break;
            default:
                status = "暂无";
                break;
        }
        return status;
    }

    void updateTextShow(int index) {
        // Sets the overall counter, then finds the image's group by walking cumulative group sizes
        // until the running sum passes index. Example with groupCounts {2,3}: index 3 passes group
        // 0 (sum 2 ≤ 3) and stops at group 1 (sum 5). Its position there is 3 - (5 - 3) = 1, shown
        // as 2/3.
        Log.d("PicShowActivity", "updateTextShow index ====" + index);
        countText.setText((index + 1) + "/" + totalCount);
        int underTotal = 0;
        // If index is not below the sum of all groups, no group matches and the group counter is
        // left unchanged.
        for (int i = 0; i < 13; i++) {
            underTotal += groupCounts[i];
            // Equality also continues. With sum 2 and index 2, the image is the first of the next
            // group, not the last of this one.
            if (underTotal <= index) {
                continue;
            } else {
                //计算当前图片在组内的序号
                int underTotal2 = groupCounts[i] - (underTotal - index);
                groupCountText.setText((underTotal2 + 1) + "/" + groupCounts[i]);
                //切换分组(选项卡)
                if (currentGroup != i) {
                    currentGroup = i;
                    pager.setCurrentItem(i);
                    tabStrip.a(-1, i); // 切换选中状态
                }
                break;
            }
        }
    }

    void scrollToGroup(int index2) {
        // Moves the image pager to the first image of group index2 by summing the sizes of all
        // earlier groups. With groupCounts {2,3}, group 1 starts at flat index 2. Nothing happens
        // when index2 is already the current group.
        Log.d("PicShowActivity", "updateTextShow2 index2 ====" + index2);
        if (currentGroup != index2) {
            // currentGroup is set before the image pager moves. A later updateTextShow for that
            // image then sees no group change and does not switch the group pager again.
            currentGroup = index2;
            tabStrip.a(-1, index2); // 切换选中状态
            int underTotal = 0;
            for (int i = 0; i < index2; i++) {
                underTotal += groupCounts[i];
                Log.d("PicShowActivity", "index2 images[i]====" + groupCounts[i]);
            }
            imagePager.setCurrentItem(underTotal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Without a result intent the pager stays where it is. Otherwise the returned index extra,
        // defaulting to 0, becomes the current image.
        if (intent != null) {
            Log.d("PicShowActivity", "index====" + intent.getIntExtra("index", 1));
            imagePager.setCurrentItem(intent.getIntExtra("index", 0));
        }
    }

    @Override
    public void onAdded(Task task) {
        // The task payload is turned into a string and handed to PicShowLoadRunnable. That
        // runnable is posted with runOnUiThread, so its work runs on the main thread whichever
        // thread delivered the callback.
        final String cm = task.getPayload().toString();
        Log.d("PicShowActivity", "cm===========" + task.getPayload().toString());

        // 更新UI
        PicShowNewActivity.this.runOnUiThread(new PicShowLoadRunnable(this, cm));
    }

    static JSONArray optUrlArray(JSONObject data, String key) {
        // optJSONArray returns null for a missing key or a non-array value. Both cases become an
        // empty array, so callers see length 0 and skip that group.
        JSONArray array = data.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    @Override
    public void onRemoved(Task task) {
        // Only logs. The pages already shown are left as they are.
        Log.d("PicShowActivity", "error\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
    }

    /**
     * 处理数据 产生图片
     *
     * @param jsonData
     */
    void loadPicData(String jsonData) {
        // Reads the payload's data object in a fixed group order. Each group's URLs are appended
        // to imageUrls, and each non-empty group also gets a tab title, a placeholder page and a
        // groupCounts slot. The method then builds one page per image and sets up both pagers.
        Log.d("PicShowActivity", "cm=====" + jsonData );

        // 获取图片地址等数据
        if (jsonData == null) {
            // A missing payload leaves nothing to show, so the screen closes at once.
            finish();
            return;
        }

        try {
            JSONObject json = new JSONObject(jsonData);
            // getJSONObject throws when data is absent or not an object. The catch below then
            // leaves totalCount at 0, so the screen shows the no-picture toast and closes.
            JSONObject data = json.getJSONObject("data");
            groupViews = new ArrayList<>(); // 选项卡布局
            JSONArray videoDefaultImages = null;
            int iVideoLength = 0;
            // grIndex is the next free groupCounts slot. It is also the position the next
            // non-empty group takes in tabTitles and groupViews, which keeps the three aligned.
            int grIndex = 0;
            videoDefaultImages = optUrlArray(data, "videoDefaultImages");
            iVideoLength = videoDefaultImages.length();
            // For every group that parses fully, totalCount and imageUrls grow by the same length,
            // so flat index i maps to imageUrls.get(i).
            totalCount += iVideoLength;
            for (int i = 0; i < iVideoLength; i++) {
                imageUrls.add(videoDefaultImages.getString(i));
            }
            // A group with no URLs gets no tab and no slot, so later groups shift left. With no
            // video or panorama URLs, the traffic map group takes slot 0.
            if (iVideoLength > 0) {
                tabTitles.add("视频");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iVideoLength;
                grIndex++;
            }

            JSONArray videoUrlss = optUrlArray(data, "videoUrls");
            int vuLength = videoUrlss.length();
            // Video URLs add no pages and no count. Only the cover images read above become pages.
            videoUrls = new String[vuLength];
            for (int i = 0; i < vuLength; i++) {
                videoUrls[i] = videoUrlss.getString(i);
            }

            // A missing key is read as an empty group, so the groups after it are still parsed.
            JSONArray panorama360Urls = optUrlArray(data, "panorama360Urls");
            int iPanoramaLength = panorama360Urls.length();
            totalCount += iPanoramaLength;
            for (int i = 0; i < iPanoramaLength; i++) {
                imageUrls.add(panorama360Urls.getString(i));
            }
            if (iPanoramaLength > 0) {
                tabTitles.add("360全景");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iPanoramaLength;
                grIndex++;
            }

            JSONArray trafficMapUrls = optUrlArray(data, "trafficMapUrls");
            int iTrafficMapLength = trafficMapUrls.length();
            totalCount += iTrafficMapLength;
            for (int i = 0; i < iTrafficMapLength; i++) {
                imageUrls.add(trafficMapUrls.getString(i));
            }
            if (iTrafficMapLength > 0) {
                tabTitles.add("商圈图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iTrafficMapLength;
                grIndex++;
            }

            JSONArray formatFigureUrls = optUrlArray(data, "formatFigureUrls");
            int iFormatFigureLength = formatFigureUrls.length();
            totalCount += iFormatFigureLength;
            for (int i = 0; i < iFormatFigureLength; i++) {
                imageUrls.add(formatFigureUrls.getString(i));
            }
            if (iFormatFigureLength > 0) {
                tabTitles.add("业态图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iFormatFigureLength;
                grIndex++;
            }

            JSONArray floorPlanUrls = optUrlArray(data, "floorPlanUrls");
            int iFloorPlanLength = floorPlanUrls.length();
            totalCount += iFloorPlanLength;
            for (int i = 0; i < iFloorPlanLength; i++) {
                imageUrls.add(floorPlanUrls.getString(i));
            }
            if (iFloorPlanLength > 0) {
                tabTitles.add("平面图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iFloorPlanLength;
                grIndex++;
            }

            JSONArray modelMapUrls = optUrlArray(data, "modelMapUrls");
            int iModelMapLength = modelMapUrls.length();
            totalCount += iModelMapLength;
            for (int i = 0; i < iModelMapLength; i++) {
                imageUrls.add(modelMapUrls.getString(i));
            }
            if (iModelMapLength > 0) {
                tabTitles.add("户型图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iModelMapLength;
                grIndex++;
            }

            JSONArray realMapUrls = optUrlArray(data, "realMapUrls");
            int iRealMapLength = realMapUrls.length();
            totalCount += iRealMapLength;
            for (int i = 0; i < iRealMapLength; i++) {
                imageUrls.add(realMapUrls.getString(i));
            }
            if (iRealMapLength > 0) {
                tabTitles.add("实景图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iRealMapLength;
                grIndex++;
            }

            JSONArray renderingUrls = optUrlArray(data, "renderingUrls");
            int iRenderingLength = renderingUrls.length();
            totalCount += iRenderingLength;
            for (int i = 0; i < iRenderingLength; i++) {
                imageUrls.add(renderingUrls.getString(i));
            }
            if (iRenderingLength > 0) {
                tabTitles.add("效果图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iRenderingLength;
                grIndex++;
            }

            JSONArray openHousesUrls = optUrlArray(data, "openHousesUrls");
            int iOpenHousesLength = openHousesUrls.length();
            totalCount += iOpenHousesLength;
            for (int i = 0; i < iOpenHousesLength; i++) {
                imageUrls.add(openHousesUrls.getString(i));
            }
            if (iOpenHousesLength > 0) {
                tabTitles.add("样板房");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iOpenHousesLength;
                grIndex++;
            }

            JSONArray projectSiteUrls = optUrlArray(data, "projectSiteUrls");
            int iProjectSiteLength = projectSiteUrls.length();
            totalCount += iProjectSiteLength;
            for (int i = 0; i < iProjectSiteLength; i++) {
                imageUrls.add(projectSiteUrls.getString(i));
            }

            if (iProjectSiteLength > 0) {
                tabTitles.add("现场项目");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iProjectSiteLength;
                grIndex++;
            }

            JSONArray supportingMapUrls = optUrlArray(data, "supportingMapUrls");
            int iSupportingMapLength = supportingMapUrls.length();
            totalCount += iSupportingMapLength;
            for (int i = 0; i < iSupportingMapLength; i++) {
                imageUrls.add(supportingMapUrls.getString(i));
            }

            if (iSupportingMapLength > 0) {
                tabTitles.add("配套图");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iSupportingMapLength;
                grIndex++;
            }

            JSONArray promotionalMaterialsUrls = optUrlArray(data, "promotionalMaterialsUrls");
            int iPromotionalMaterialsLength = promotionalMaterialsUrls.length();
            totalCount += iPromotionalMaterialsLength;
            for (int i = 0; i < iPromotionalMaterialsLength; i++) {
                imageUrls.add(promotionalMaterialsUrls.getString(i));
            }

            if (iPromotionalMaterialsLength > 0) {
                tabTitles.add("推广物料");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iPromotionalMaterialsLength;
                grIndex++;
            }

            JSONArray activityDiagramUrls = optUrlArray(data, "activityDiagramUrls");
            int iActivityDiagramLength = activityDiagramUrls.length();
            totalCount += iActivityDiagramLength;
            for (int i = 0; i < iActivityDiagramLength; i++) {
                imageUrls.add(activityDiagramUrls.getString(i));
            }

            if (iActivityDiagramLength > 0) {
                tabTitles.add("活动相册");
                View grView = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                groupViews.add(grView);
                groupCounts[grIndex] = iActivityDiagramLength;
                grIndex++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Zero images after parsing shows a toast and closes before any adapter is built.
        if (totalCount < 1) {
            Toast.makeText(this, "暂无图片", 0).show();
            finish();
        } else {
            for (int i = 0; i < totalCount; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_fragment_pic, null);
                // The first videoUrls.length pages, which hold the video covers, get a visible
                // play button whose listener receives page index i.
                if (i < videoUrls.length) {
                    ImageView videoPlay = (ImageView) view.findViewById(R.id.item_fragment_pic_imageview_play_btn);
                    videoPlay.setVisibility(View.VISIBLE);
                    videoPlay.setOnClickListener(new PicShowVideoClickListener(this, i));
                }

                // 加载图片
                CubeImageView imageView = (CubeImageView) view.findViewById(R.id.item_fragment_pic_imageview);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_fragment_pic_imageview_progressBar);

                String imageUrl = imageUrls.get(i).toString();
                // Each page gets its own loader and handler, so each handler hides only its own
                // page's progress bar.
                ImageLoader loader = ImageLoaderFactory.create(this);
                imageLoadHandler = new ProgressImageHandler(this, progressBar, imageView);
                loader.setImageLoadHandler(imageLoadHandler);
                imageView.loadImage(loader, imageUrl);

                // The position in imageViews equals the flat image index, which PageViewAdapter
                // uses as the page position.
                imageViews.add(view);
            }

            PageViewAdapter pagerAdapter = new PageViewAdapter(imageViews);
            imagePager.setAdapter(pagerAdapter);

            // The group pager holds one placeholder page per group and supplies the tab titles.
            // updateTextShow sets its position to switch groups.
            groupAdapter = new TitledPagerAdapter(groupViews);
            pager.setAdapter(groupAdapter);

            // Converts 4 dp to pixels for the current screen density, for example 8 px at density
            // 2.0.
            int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, getResources().getDisplayMetrics());
            pager.setPageMargin(pageMargin);
            tabStrip.a(pager);
            tabStrip.a(Color.parseColor("#1a1a1a"));
            tabStrip.a(-1, 0); // 设置默认选中位置


            countText.setText("1/" + totalCount);
            // groupCounts[0] is the size of the first non-empty group, which holds image 1.
            groupCountText.setText("1/" + groupCounts[0]);

            // Page 0 is already current after setAdapter, so only a non-zero start index needs a
            // jump.
            if(startIndex != 0){
                imagePager.setCurrentItem(startIndex);
            }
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
     * Load handler bound to one page's spinner and image view. The spinner becomes visible when
     * the handler is created and is hidden when the load finishes or fails.
     */
    class ProgressImageHandler extends DefaultImageLoadHandler {
        private ProgressBar progressBar;
        CubeImageView imageView;

        public ProgressImageHandler(Context context, ProgressBar progressBar, CubeImageView imageView) {
            super(context);
            // 设置默认渐变显示
            setImageFadeIn(true);
            this.progressBar = progressBar;
            this.imageView = imageView;

            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoading(ImageTask task, CubeImageView imageView) {
            super.onLoading(task, imageView);
        }

        @Override
        public void onLoadError(ImageTask task, CubeImageView imageView, int errorCode) {
            super.onLoadError(task, imageView, errorCode);
            this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable d) {
            // 记得调用一下父类实现
            super.onLoadFinish(task, imageView, d);
            this.progressBar.setVisibility(View.GONE);

            // Each finished load wraps this handler's image view in a PhotoImageLoader with
            // FIT_CENTER scaling. The activity field keeps only the most recent one.
            photoAdapter = new PhotoImageLoader(this.imageView);
            photoAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Pager adapter over prebuilt page views. Nothing is inflated here: views are only attached to
     * and detached from the container, so the same View object returns when a page comes back into
     * range.
     */
    public class PageViewAdapter extends PagerAdapter {

        private List<View> views;

        public PageViewAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (views == null || views.size() <= 0) {
                return 0;
            } else {
                return views.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, since instantiateItem returns the view as its
            // key.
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
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so all pages are rebuilt from the list.
            return POSITION_NONE;
        }
    }

    /**
     * Group pager adapter that takes titles from tabTitles and pages from groupViews. loadPicData
     * fills both lists in lockstep, so each position has both a title and a page.
     */
    public class TitledPagerAdapter extends PagerAdapter {

        List<View> views;

        public TitledPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            // The count follows tabTitles, not views. The two lists have equal length after
            // loadPicData.
            return tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same placeholder view is detached here and re-added by instantiateItem when its
            // tab comes back into range.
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

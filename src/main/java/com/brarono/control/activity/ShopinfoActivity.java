/*
 * Shows a brand's detail page. onCreate takes the ShopItem and a mode from the Intent and queues a
 * detail request with this activity as listener. onAdded routes results by task kind: collection
 * add/remove results and kind 101 go to small tasks run on the UI thread, and any other kind is
 * parsed as the detail response. That parse fills shopItem, the chat contact, image URLs and
 * count, and the coupon entity, then posts ShopinfoRefreshTask. inflateViews must run before
 * bindData, because bindData reads the section views that inflateViews looks up. onClick then
 * opens sub-screens, login, chat, sharing or collection requests.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.ShareDialog;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoaderFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopinfoActivity extends BaseActivity implements View.OnClickListener, ItemListener {
    /**
     * Parsed from data.discountCoupons in onAdded. When non-null, inflateViews picks the coupon
     * layout and bindData fills the coupon texts.
     */
    private BrandPreferEntity preferEntity;
    View basicInfoView;
    private ImageView collectionButton;
    private View brandInfoView;
    private View affiliateInfoView;


    /**
     * Starts as the Intent's "item", then is replaced by the server's data in onAdded. It becomes
     * null if the response has no data.
     */
    ShopItem shopItem;

    /**
     * Holds the first entry of imageList.terminalUrls and stays null if that array is empty.
     * onClick treats null, "" and the text "null" as having no image.
     */
    private String terminalImageUrl;
    private String productImageUrl;
    /**
     * Total number of URLs across every array under imageList, shown as the photo count in coupon
     * mode.
     */
    private int imageCount;

    /**
     * These chat fields come from data.chatUser and feed the HouseConsultant built in startChat.
     * They keep their defaults if that object is missing.
     */
    private String chatIcon;
    private String chatName;
    private long chatUserId;
    /**
     * Taken from the "mode" extra. Only 291 selects the coupon display in bindData and the coupon
     * path of the asi_getprefer button.
     */
    private int loadState = 0;

    /**
     * One listener is shared by every recommendation row; each row carries its ShopItem as its
     * tag.
     */
    private View.OnClickListener recommendClickListener = new ShopinfoRelaunchClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopinfo);
        // Clearing the static flag here keeps the onResume that follows onCreate from queuing a
        // second detail request.
        SddApplication.debugEnabled = false;
        shopItem = (ShopItem) getIntent().getSerializableExtra("item");
        loadState = getIntent().getIntExtra("mode", 0);

        findViewById(R.id.main_back).setOnClickListener(new ShopinfoCloseClickListener(this));
        // A missing item or a negative brand id ends the screen at once, so no request is sent for
        // it.
        if (shopItem == null || shopItem.getBrandId() < 0) {
            Toast.makeText(this, "参数有误", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ((TextView) findViewById(R.id.titlebar_text)).setText(shopItem.getStoreName());
            HashMap<String, Object> params = new HashMap<>();
            params.put("brandId", shopItem.getBrandId());

            MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brand/detail.do", params);
            request.setListener(this);

            // onAdded handles every kind other than 34, 35 and 101 as a detail response, so kind
            // 33 reaches the full parse.
            TaskEvent event = new TaskEvent(33, request);
            TaskQueue.getInstance().enqueue(event);

            showLoadingDialog(true);
            SddApplication.debugEnabled = false;
        }
    }

    @Override
    protected void onResume() {
        // When the shared flag has been set elsewhere, returning to this screen refetches the
        // brand detail once and then clears the flag.
        if (SddApplication.debugEnabled) {
            Map<String, Object> params = new HashMap<>();
            params.put("brandId", shopItem.getBrandId());

            MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brand/detail.do", params);
            request.setListener(this);

            TaskEvent event = new TaskEvent(33, request);
            TaskQueue.getInstance().enqueue(event);

            SddApplication.debugEnabled = false;
        }
        // ShopCache.loaded marks a coupon as claimed. isApply is set to 1 so the next coupon tap
        // shows the already-claimed toast, and the flag is cleared so this happens once.
        if (ShopCache.loaded) {
            preferEntity.setIsApply(1);
            ShopCache.loaded = false;
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.titlebar_like:
                // Only a value of 1 counts as collected. This handler sends a request and does not
                // change the flag itself.
                if (shopItem.getIsCollectioned() == 1) {
                    removeCollection();
                } else {
                    addCollection();
                }
                break;
            case R.id.titlebar_share:
                // The brand id is passed to the dialog as a string.
                ShareDialog shareDialog = new ShareDialog(this, R.style.MyDialog, shopItem.getBrandName(), shopItem.getBrandId() + "", shopItem.getBrandDescription());
                shareDialog.show();

                break;
            case R.id.asi_phone:
                // Without a current user the phone button opens login instead of calling.
                if (SddApplication.getCurrentUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    SddApplication.clearCurrentUser();
                } else {
                    AppUtil.confirmCall(shopItem.getTel400(), shopItem.getTel400Extra(), this);
                }
                break;

            case R.id.asi_talk:
                startChat();

                break;
            case R.id.si1_img:
            case R.id.si1_simg:
                // The "type" extra picks the gallery in JoinPicShowActivity: 0 here, 1 for
                // terminal images, 2 for product images.
                intent = new Intent(this, JoinPicShowActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si2_brand_jump:
                intent = new Intent(this, PropertyRequirementsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.asi_getprefer:
                // Without a coupon to get, the button reads "立即联系" and leaves a join request.
                if (loadState != 291 || preferEntity == null) {
                    intent = new Intent(this, IWillJoinActivity.class);
                    intent.putExtra("item", shopItem);
                    startActivity(intent);
                    break;
                }
            case R.id.si12_prefer_jump:
                if (SddApplication.getCurrentUser() == null) {
                    Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // isApply 1 means this user already claimed the coupon, so only a toast is
                    // shown.
                    if (preferEntity.getIsApply() == 1)
                        Toast.makeText(this, "你已经领取过了", Toast.LENGTH_SHORT).show();
                    else {
                        intent = new Intent(this, BrandGetCouponsActivity.class);
                        if (preferEntity != null)
                            preferEntity.setBrandName(shopItem.getBrandName());
                        intent.putExtra("bpe", preferEntity);
                        startActivity(intent);
                    }
                }


                break;
            case R.id.si2_product_jump:
            case R.id.si2_product_img:
                // The literal "null" is included because a JSON null entry turns into that text
                // through toString in onAdded. Returning here has the same effect as break.
                if (productImageUrl == null || productImageUrl.equals("") || productImageUrl.equals("null")) {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, JoinPicShowActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si2_property_jump:
                intent = new Intent(this, PropertyRequirementsActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si2_terminal_img:
            case R.id.si2_terminal_jump:
                if (terminalImageUrl == null || terminalImageUrl.equals("") || terminalImageUrl.equals("null")) {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, JoinPicShowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si3_affiliate_jump:
                intent = new Intent(this, JoinAdvantageActivity.class);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si3_contact_jump:
                intent = new Intent(this, ContactInformationActivity.class);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si1_expanding:// 拓展区域：门店分布地图
                intent = new Intent(this, ShopMapActivity.class);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            case R.id.si3_comment_jump:
                intent = new Intent(this, JoinConmentListActivity.class);
                intent.putExtra("item", shopItem);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void startChat() {
        // Chat needs both an app user and a logged-in EMChat session. Otherwise the user is sent
        // to login and the current user is cleared.
        if (SddApplication.getCurrentUser() != null && EMChat.getInstance().isLoggedIn()) {
            // Built from the chatUser fields parsed in onAdded plus the shop's phone and brand id.
            HouseConsultant houseConsultant = new HouseConsultant();
            houseConsultant.setUserId(chatUserId);
            houseConsultant.setPhone(shopItem.getPhone());
            houseConsultant.setRealName(chatName);
            houseConsultant.setIcon(chatIcon);
            houseConsultant.setBrandId(shopItem.getBrandId());
            Intent intent = new Intent(ShopinfoActivity.this, JoinChatActivity.class);
            intent.putExtra("HouseConsultant", houseConsultant);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            SddApplication.clearCurrentUser();
        }


    }

    /**
     * Sends kind 34. onAdded hides the small loading dialog and routes the reply to showAddResult.
     */
    private void addCollection() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("brandId", shopItem.getBrandId());

        MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brandCollection/addCollection.do", params);
        request.setListener(this);

        TaskEvent event = new TaskEvent(34, request);
        TaskQueue.getInstance().enqueue(event);

        showSloadingDialog(true);
    }

    /**
     * Sends kind 35, which onAdded routes to showRemoveResult.
     */
    private void removeCollection() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandId", shopItem.getBrandId());

        MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brandCollection/deleteCollection.do", params);
        request.setListener(this);

        TaskEvent event = new TaskEvent(35, request);
        TaskQueue.getInstance().enqueue(event);

        showSloadingDialog(true);
    }

    /**
     * Shows the pressed drawable only when isCollectioned is 1. It relies on collectionButton
     * being set by inflateViews.
     */
    final void refreshCollectionIcon() {
        if (shopItem.getIsCollectioned() == 1) {
            collectionButton.setImageResource(R.drawable.houseinfo_btn_colletion_press);
        } else {
            collectionButton.setImageResource(R.drawable.houseinfo_btn_colletion);
        }
    }

    /**
     * The reply text is handed to CollectAddTask on the UI thread, since view work cannot be done
     * from the listener call.
     */
    private void showAddResult(String info) {
        runOnUiThread(new CollectAddTask(this, info));
    }

    private void showRemoveResult(String info) {
        runOnUiThread(new CollectRemoveTask(this, info));
    }

    /**
     * Single listener for all requests this activity queues, dispatched on task.getKind(). Each
     * branch that touches views goes through runOnUiThread.
     */
    @Override
    public void onAdded(Task task) {
        Log.i("shopinfo", "info:" + task.getPayload().toString());
        showSloadingDialog(false);
        if (task.getKind() == 34) {
            showAddResult(task.getPayload().toString());
        } else if (task.getKind() == 35) {
            showRemoveResult(task.getPayload().toString());
        } else if (task.getKind() == 101) {
            runOnUiThread(new ShopPhoneCallTask(this, task));
        } else {
            // The TypeToken subclass keeps the generic type Response<ShopItem>, so Gson can build
            // the typed data field.
            TypeToken<Response<ShopItem>> token = new ShopItemToken(this);
            shopItem = ((Response<ShopItem>) new Gson().fromJson(task.getPayload().toString(), token.getType())).data;
            // Chat, image and coupon parsing sit in separate try blocks. A missing section then
            // only skips its own fields, and later parsing and the refresh still run.
            try {
                JSONObject returndata = new JSONObject(task.getPayload().toString()).getJSONObject("data");

                JSONObject chatobject = returndata.getJSONObject("chatUser");
                chatIcon = chatobject.getString("icon");
                chatName = chatobject.getString("chatName");
                chatUserId = chatobject.getLong("userId");
                Log.d("ShopinfoActivity", "chatId=" + chatobject.getString("userId"));


            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            try {
                // If terminalUrls or productUrls is absent, getJSONArray throws and the rest of
                // this block, including imageCount, is skipped.
                JSONObject imageList = new JSONObject(task.getPayload().toString()).getJSONObject("data").getJSONObject("imageList");
                JSONArray terminalUrls = imageList.getJSONArray("terminalUrls");
                JSONArray productUrls = imageList.getJSONArray("productUrls");
                if (terminalUrls != null && terminalUrls.length() > 0){
                    terminalImageUrl =   terminalUrls.get(0).toString();
                }
                if(productUrls != null && productUrls.length() > 0)
                    productImageUrl =  productUrls.get(0).toString();

                // Reset before summing. For example, terminalUrls with 2 URLs and productUrls with
                // 1 gives imageCount 3 and "共3张" in bindData. Any key whose value is not an array
                // throws and leaves the count partial.
                imageCount = 0;
                for (    Iterator<String>  keyIterator = imageList.keys();keyIterator.hasNext();){
                    String key = keyIterator.next();
                    JSONArray imageUrls = imageList.getJSONArray(key);
                    imageCount += imageUrls.length();
                }


            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            try {
                JSONObject object = new JSONObject(task.getPayload().toString());
                JSONObject data = object.getJSONObject("data");
                // The coupon object is read back as JSON text and handed to Gson. If it is
                // missing, preferEntity keeps its earlier value, which is null on the first load.
                String discountCoupons = data.getString("discountCoupons");
                Gson gson = new Gson();
                BrandPreferEntity  preferEntity = gson.fromJson(discountCoupons, BrandPreferEntity.class);
                this.preferEntity = preferEntity;
            } catch (JSONException e) {
                e.printStackTrace();

            }


            // Posted only after all three parses, so the refresh sees the final shopItem, URLs,
            // count and coupon.
            runOnUiThread(new ShopinfoRefreshTask(this));
        }
    }

    /**
     * Each ViewStub can be inflated once, after which it leaves the hierarchy and its id no longer
     * resolves. This must therefore run once per screen, before bindData.
     */
    final void inflateViews() {
        // The coupon layout is chosen only when a coupon was parsed; otherwise the plain first
        // section is used.
        if (preferEntity != null)  {
            ViewStub stub12 = (ViewStub) findViewById(R.id.stub_1_2);
            stub12.inflate();
        } else {
            ViewStub stub1 = (ViewStub) findViewById(R.id.stub_1);
            stub1.inflate();

        }
        ViewStub stub2 = (ViewStub) findViewById(R.id.stub_2);
        stub2.inflate();

        ViewStub stub3 = (ViewStub) findViewById(R.id.stub_3);
        stub3.inflate();

        basicInfoView = findViewById(R.id.shopinfo_1);
        brandInfoView = findViewById(R.id.shopinfo_2);
        affiliateInfoView = findViewById(R.id.shopinfo_3);

        collectionButton = (ImageView) findViewById(R.id.titlebar_like);

        // The coupon image and coupon link get listeners only when a coupon exists.
        if (preferEntity != null) {
            findViewById(R.id.si1_simg).setOnClickListener(this);
            findViewById(R.id.si12_prefer_jump).setOnClickListener(this);
        }
        findViewById(R.id.si2_brand_jump).setOnClickListener(this);
        findViewById(R.id.si2_product_jump).setOnClickListener(this);
        findViewById(R.id.si2_property_jump).setOnClickListener(this);
        findViewById(R.id.si2_terminal_jump).setOnClickListener(this);
        findViewById(R.id.si3_affiliate_jump).setOnClickListener(this);
        findViewById(R.id.si3_contact_jump).setOnClickListener(this);
        findViewById(R.id.si3_comment_jump).setOnClickListener(this);

        findViewById(R.id.si2_terminal_img).setOnClickListener(this);
        findViewById(R.id.si2_product_img).setOnClickListener(this);

        findViewById(R.id.titlebar_like).setOnClickListener(this);
        findViewById(R.id.titlebar_share).setOnClickListener(this);

        findViewById(R.id.asi_getprefer).setOnClickListener(this);
        findViewById(R.id.asi_phone).setOnClickListener(this);
        findViewById(R.id.asi_talk).setOnClickListener(this);

        // si1_img and si1_expanding are looked up inside the first section rather than the whole
        // window.
        basicInfoView.findViewById(R.id.si1_img).setOnClickListener(this);
        basicInfoView.findViewById(R.id.si1_expanding).setOnClickListener(this);

    }

    final void bindData() {
        // A null shopItem means the detail data could not be parsed, so the screen shows a failure
        // toast and closes.
        if (shopItem == null) {
            Toast.makeText(this, "服务器请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            refreshCollectionIcon();
            // Mode 291 loads the main image through a loader built with ShopImageLoadHandler and
            // fills the coupon block if present. Any other mode uses the shared loader, relabels
            // the action button and hides the phone button.
            switch (loadState){
                case 291:
                    CubeImageView simgView = (CubeImageView) basicInfoView.findViewById(R.id.si1_img);
                    simgView.loadImage(ImageLoaderFactory.create(this, new ShopImageLoadHandler(this)), shopItem.getDefaultImage());
                    if (preferEntity != null) {
                        simgView = (CubeImageView) basicInfoView.findViewById(R.id.si1_simg);
                        simgView.loadImage(SddApplication.getImageLoader(), shopItem.getDefaultImage());

                        TextView text = (TextView) findViewById(R.id.si1_stext);
                        text.setText("共" + imageCount + "张");

                        TextView text1 = (TextView) findViewById(R.id.si12_discount);
                        text1.setText(preferEntity.getDiscount());
                        TextView text2 = (TextView) findViewById(R.id.si12_prefer_text);
                        // The text reads as the max-discount string, then " | ", then the claim
                        // count, for example "… | 12人已领取".
                        text2.setText(preferEntity.getMaxPreferentialStr() + " | " + preferEntity.getUserGetQty() + "人已领取");

                    }
                    break;
                default: {
                    simgView = (CubeImageView) basicInfoView.findViewById(R.id.si1_img);
                    simgView.loadImage(SddApplication.getImageLoader(), shopItem.getDefaultImage());
                    ((TextView) findViewById(R.id.asi_getprefer)).setText("立即联系");
                    findViewById(R.id.asi_phone).setVisibility(View.GONE);
                }

            }

            ((TextView) basicInfoView.findViewById(R.id.si1_shopname)).setText(shopItem.getStoreName());
            ((TextView) basicInfoView.findViewById(R.id.si1_attention)).setText(shopItem.getCollectionQty() + "人已关注");
            ((TextView) basicInfoView.findViewById(R.id.si1_price)).setText("投资金额" + shopItem.getInvestmentAmountCategoryName());

            ((TextView) basicInfoView.findViewById(R.id.si1_industry)).setText(shopItem.getIndustryCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_location_category)).setText(shopItem.getRegionalLocationCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_area_category)).setText(shopItem.getAreaCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_cooperation)).setText(shopItem.getCooperationPeriodCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_shopmodel)).setText(shopItem.getShopModelCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_brandpositioning)).setText(shopItem.getBrandPositioningCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_companyname)).setText(shopItem.getCompanyName());
            ((TextView) basicInfoView.findViewById(R.id.si1_expanding)).setText(shopItem.getExpandingRegion());
            ((TextView) basicInfoView.findViewById(R.id.si1_consider_city)).setText(shopItem.getExpandingRegion());
            ((TextView) basicInfoView.findViewById(R.id.si1_property_type)).setText(shopItem.getPropertyTypeCategoryName());
            ((TextView) basicInfoView.findViewById(R.id.si1_property_usage)).setText(shopItem.getPropertyUsageCategoryName());


            ((TextView) brandInfoView.findViewById(R.id.si2_brand)).setText(shopItem.getBrandDescription());
            ((CubeImageView) brandInfoView.findViewById(R.id.si2_terminal_img)).loadImage(SddApplication.getImageLoader(), terminalImageUrl);
            ((CubeImageView) brandInfoView.findViewById(R.id.si2_product_img)).loadImage(SddApplication.getImageLoader(), productImageUrl);
            ((TextView) brandInfoView.findViewById(R.id.si2_property)).setText(shopItem.getPropertyDescription());

            ((TextView) affiliateInfoView.findViewById(R.id.si3_affiliate)).setText(shopItem.getJoinAdvantage());
            // Rows are appended to the layout; an empty list adds nothing.
            showRecommendList(shopItem.getRecommendList());

            // 联系人信息
            View contactViewPanel = findViewById(R.id.si3_contact);
            TextView item_contact_information_name = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_name);
            TextView item_contact_information_job = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_job);
            TextView item_contact_information_area = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_area);
            TextView item_contact_information_tel = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_tel);
            TextView item_contact_information_phone = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_phone);
            TextView item_contact_information_email = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_email);
            TextView item_contact_information_address = (TextView) contactViewPanel.findViewById(R.id.item_contact_information_address);

            item_contact_information_name.setText(shopItem.getBrandContacts());
            item_contact_information_job.setText(shopItem.getJobTitle());
            item_contact_information_area.setText(shopItem.getExpandingRegion() + "");
            // A tel longer than 10 characters keeps its first 5 characters and everything from
            // index 10 on. For example, "123456789012" becomes "12345****12"; shorter values are
            // blanked.
            if (      shopItem.getTel().length() > 10   ) {
                item_contact_information_tel.setText(shopItem.getTel().substring(0, 5) + "****" + shopItem.getTel().substring(10));
            } else {
                item_contact_information_tel.setText("");
            }

            // A phone of 7 or more characters keeps 2 leading characters and the rest from index
            // 7. For example, "12345678901" becomes "12****8901", and exactly 7 characters gives
            // "12****".
            if (   shopItem.getPhone().length() >= 7   ) {
                item_contact_information_phone.setText(shopItem.getPhone().substring(0, 2) + "****" + shopItem.getPhone().substring(7));
            } else {
                item_contact_information_phone.setText("");
            }

            if (         shopItem.getEmail().length() > 6      ) {
                item_contact_information_email.setText(shopItem.getEmail().substring(0, 1) + "****" + shopItem.getEmail().substring(6));
            } else {
                item_contact_information_email.setText("");
            }

            // The address is never shown, only a fixed mask.
            item_contact_information_address.setText("****");
        }
    }

    /**
     * 显示推荐列表
     */
    private void showRecommendList(List<ShopItem> shopItems) {
        // The container belongs to the third section, so affiliateInfoView must already be set by
        // inflateViews.
        LinearLayout recommendationLayout = (LinearLayout) affiliateInfoView.findViewById(R.id.si3_recommendation);
        if (shopItems.size() > 0) {
            for (int i = 0; i < shopItems.size(); i++) {
                // Each row is inflated without a parent and only joins the layout through addView
                // below.
                View itemRecommend = getLayoutInflater().inflate(R.layout.item_recommendation, null);
                ((TextView) itemRecommend.findViewById(R.id.irecommend_count)).setText("门店数量：" + shopItems.get(i).getStoreAmount());
                ((TextView) itemRecommend.findViewById(R.id.irecommend_format)).setText("业态：" + shopItems.get(i).getIndustryCategoryName());
                ((TextView) itemRecommend.findViewById(R.id.irecommend_investment)).setText("投资总额度：" + shopItems.get(i).getTotalInvestmentAmount().intValue() + "万");
                ((TextView) itemRecommend.findViewById(R.id.irecommend_name)).setText("品牌：" + shopItems.get(i).getStoreName());
                ((CubeImageView) itemRecommend.findViewById(R.id.irecommend_img)).loadImage(SddApplication.getImageLoader(), shopItems.get(i).getDefaultImage());

                // The tag carries the row's item, so the shared recommendClickListener can tell
                // which brand was tapped.
                itemRecommend.setTag(shopItems.get(i));
                itemRecommend.setOnClickListener(recommendClickListener);
                recommendationLayout.addView(itemRecommend);
            }
        }
    }

    /**
     * Removed tasks need no handling on this screen.
     */
    @Override
    public void onRemoved(Task task) {
    }
}

/*
 * Shows one property's detail page in two stubbed views: a main page filled from the "data" object
 * of a detail JSON reply, and a supplementary page inflated the first time the more button is
 * pressed. showHouse inflates the main stub and calls parseHouseJson, which decodes house,
 * preferential and showings with Gson and then runs fillDetails on the UI thread. fillDetails
 * keeps the JSON in detailJson, where later click handlers and fillSupplement read it. One onClick
 * switch routes every wired view to another activity, a dialog or a queued MapRequest, and onAdded
 * hands request replies to runnables on the UI thread according to their task kind. The "cmode"
 * intent extra, kept in openMode, hides parts of the page.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.AllMainBrandActivity;
import com.brarono.control.activity.BaiduMapActivity;
import com.brarono.control.activity.BaiduNaviActivity;
import com.brarono.control.activity.BrandInfoActivity;
import com.brarono.control.activity.ChatActivity;
import com.brarono.control.activity.ConsultantListActivity;
import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.control.activity.HouseInfoChild;
import com.brarono.control.activity.HouseTypeActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.OnLineCommentHouseActivity;
import com.brarono.control.activity.OnLineWriteCommentActivity;
import com.brarono.control.activity.PicShowAllActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopAppointmentActivity;
import com.brarono.control.activity.Trend;
import com.brarono.control.activity.WatchHouseGroupActivity;
import com.brarono.model.entity.DynamicEntity;
import com.brarono.model.entity.HouseComment;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseModel;
import com.brarono.model.entity.HousePreferential;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.ShareDialog;

import in.srain.cube.image.CubeImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every view wired in showHouse and on the supplementary page,
 * and as the ItemListener through which queued MapRequests report back in onAdded.
 */
public class HouseInfoFragment extends Fragment implements OnClickListener,
		ItemListener {
	/**
	 * Decoded from houseShowings; fillActivity and the activity button check it for null before
	 * use.
	 */
	private HouseShowings showings;
	/**
	 * Set by parseHouseJson and readHouse; nearly every click case and fill method dereferences it
	 * without a check.
	 */
	HouseEntity house;
	/**
	 * Read by fillPreferential and showShareDialog, and passed whole to HouseInfoChild by the
	 * prefer button.
	 */
	private HousePreferential preferential;
	/**
	 * rootView holds both view stubs; noticeDialogView is rebuilt on each showNoticeDialog call.
	 */
	View rootView, noticeDialogView;
	/**
	 * mainView2 stays null until the first more click, and the more_jump case uses that null to
	 * decide whether to build the supplementary page.
	 */
	private View mainView, mainView2;// 主页视图，次页视图
	/**
	 * The "data" object kept by fillDetails, null until then; the params, adviser and intro cases
	 * and fillSupplement read from it.
	 */
	private JSONObject detailJson;
	/**
	 * Stays null when the merchants status has no notice stage, in which case the notice button
	 * disables itself on its first click.
	 */
	AlertDialog noticeDialog;
	/**
	 * Looked up only when the supplementary page is first inflated, so it is null before that.
	 */
	private LineChart trendChart;
	/**
	 * Filled by fillPriceTrend under the keys "house" and "region", with -1.0 for each price the
	 * reply leaves null; only this map is drawn and handed to Trend.
	 */
	private Map<String, List<Double>> priceTrendOne = new HashMap<String, List<Double>>();// 价格走势一（楼盘/片区）
	private Map<String, List<Double>> priceTrendTwo = new HashMap<String, List<Double>>();// 价格走势二（楼盘/片区）
	/**
	 * Left null when modelList is empty, which also makes both floor-plan cases in onClick do
	 * nothing.
	 */
	private List<HouseModel> houseModels;// 户型图
	/**
	 * Raw JSON array text of the two brand lists, stored last in fillBrands and passed unchanged
	 * to AllMainBrandActivity.
	 */
	private String mainBrandJson, newBrandJson;// 主力品牌，新开品牌
	/**
	 * showHouse checks for 69 and 70, and fillHeader also checks for 70.
	 */
	private int openMode = -1;// 跳转模式，来自 Intent 的 cmode，-1 为默认模式

	/**
	 * First entry of consultantList; while it is null, the online button does nothing for a
	 * logged-in user.
	 */
	HouseConsultant consultant;// 专员，主页展示

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.fragment_houseinfo, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The back button sits in the activity's title bar, so it is found through the activity
		// rather than through rootView.
		getActivity().findViewById(R.id.main_back).setOnClickListener(
				new HouseInfoBackClick(this));
		// Read once here, so showHouse applies modes 69 and 70 only if it runs after this method.
		openMode = getActivity().getIntent().getIntExtra("cmode", -1);
	}

	/**
	 * Writes into the activity's title view, so it needs the fragment to be attached.
	 */
	public void setTitle(String title) {
		TextView textView = (TextView) getActivity().findViewById(
				R.id.title_text);
		textView.setText(title);
	}

	/**
	 * Inflating a ViewStub replaces it in the hierarchy, so a second call would find no stub; call
	 * this once per fragment and use refreshHouse for later replies.
	 */
	public void showHouse(String json) {// 显示楼盘信息 ,入口
		this.mainView = ((ViewStub) rootView.findViewById(R.id.frag_hi_mainview1_2))
				.inflate();
		// When this runs on the UI thread, runOnUiThread inside parseHouseJson calls fillDetails
		// at once, so the lines below run after it and overwrite the fields they share.
		parseHouseJson(json);// 解析并显示
		// A failed parse leaves house null, and the page then keeps no title and no listeners.
		if (house == null || getActivity() == null)
			return;
		// The area is shown here as a whole number (12.7 becomes "12万㎡"), and this value replaces
		// the "12.7万㎡" that fillHeader writes.
		setTitle(house.getHouseName());

		// 设置默认数据，从house解析
		((TextView) getActivity().findViewById(R.id.fh12_price)).setText(house
				.getRentPriceMin() + "-" + house.getRentPriceMax());
		((CubeImageView) getActivity().findViewById(R.id.fh12_img))
				.loadImage(SddApplication.getImageLoader(), house.getDefaultImage());
		((TextView) getActivity().findViewById(R.id.fh12_merchants_status))
				.setText(house.getMerchantsState() + "");
		((TextView) getActivity().findViewById(R.id.fh12_area))
				.setText(house.getBuildingArea().intValue() + "万㎡");
		((TextView) getActivity().findViewById(R.id.fh12_opened_time))
				.setText(AppUtil.formatDate(house.getOpenedTime()));
		((TextView) getActivity().findViewById(R.id.fh12_address))
				.setText(house.getAddress());
		// The address opens the map case in onClick; the lines after this one route the other
		// buttons through the same switch.
		getActivity().findViewById(R.id.fh12_address).setOnClickListener(this);

		// 设置监听器
		getActivity().findViewById(R.id.fh12_more_jump).setOnClickListener(
				this);
		// Views of the supplementary page are not wired here because they exist only after its
		// stub is inflated in the more_jump case.
		getActivity().findViewById(R.id.fh12_comment_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fh12_img).setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_prefer_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.frag_hi_appoint_watch)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_notice_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fh12_activity_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fh12_params_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fh12_dynamic_jump).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fh12_sizechart_jump)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_sizechart_text)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_allcomment_jump)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_adviser_jump)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh_call).setOnClickListener(this);
		getActivity().findViewById(R.id.fh_online).setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_houseinfo_collection_btn)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_houseinfo_share_btn)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_mainbrand_jump)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fh12_newbrand_jump).setOnClickListener(
				this);

		// 模式 69、70 隐藏活动与通知；70 另隐藏咨询、拨号与优惠
		if (openMode == 69 || openMode == 70) {
			// The buffer views appear to be spacers beside the hidden rows; they are hidden
			// together with them.
			getActivity().findViewById(R.id.fh12_activity_jump)
					.setVisibility(View.GONE);
			getActivity().findViewById(R.id.fh12_notice_jump).setVisibility(
					View.GONE);
			getActivity().findViewById(R.id.fh12_buffer5).setVisibility(
					View.GONE);
			getActivity().findViewById(R.id.fh12_buffer6).setVisibility(
					View.GONE);
			// Mode 70 also relabels the appointment button, and fillHeader skips greying it in
			// this mode.
			if (openMode == 70) {
				getActivity().findViewById(R.id.fh_online).setVisibility(
						View.GONE);
				getActivity().findViewById(R.id.fh_call)
						.setVisibility(View.GONE);
				getActivity().findViewById(R.id.fh12_prefer_jump)
						.setVisibility(View.GONE);
				getActivity().findViewById(R.id.fh12_buffer4).setVisibility(
						View.GONE);
				((TextView) getActivity().findViewById(R.id.frag_hi_appoint_watch))
						.setText("立即联系");
				// This replaces the fragment listener set earlier, so in mode 70 the button closes
				// the activity instead of opening the appointment screen.
				getActivity().findViewById(R.id.frag_hi_appoint_watch)
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity()
										.finish();
							}
						});
			}
		}
	}

	/**
	 * Stops at the first missing key among house, housePreferential and houseShowings, keeping any
	 * fields already decoded; fillDetails is posted only after all three decode.
	 */
	void parseHouseJson(String json) {// 核心数据（house）的获取，并在界面线程显示详情
		try {
			JSONObject object = new JSONObject(json).getJSONObject("data");
			Log.i("keys", object.keys().toString());
			// Logs each top-level key with its value, for debugging only; nothing below depends on
			// it.
			Iterator iterator = object.keys();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				Log.i("key&value", key + "--" + object.getString(key));
			}
			// A missing "house" key throws before the assignment, so on the first call house stays
			// null and showHouse returns early.
			house = new Gson().fromJson(object.getString("house"),
					HouseEntity.class);
			preferential = new Gson().fromJson(
					object.getString("housePreferential"),
					HousePreferential.class);
			showings = new Gson().fromJson(object.getString("houseShowings"),
					HouseShowings.class);

			if (getActivity() != null) {
				// Activity.runOnUiThread runs the action immediately when already on the UI thread
				// and posts it otherwise, so this method may be called from a request thread.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fillDetails(object);
					}
				});
			}

		} catch (JsonSyntaxException e) {
			// Both parse failures are only printed, so callers learn of them only through house
			// being null.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Reads only the house from a houseDetail.do reply; the page's rows stay as they are. */
	void readHouse(JSONObject result) {
		// Only the "house" value is decoded here; a JSONException leaves the previous house in
		// place, and a Gson syntax error is not caught.
		try {
			house = new Gson().fromJson(result.getJSONObject("data").getString("house"),
					HouseEntity.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Each houseDetail.do reply, after showHouse for the first: the house and its collect icon. */
	public void refreshHouse(JSONObject result) {
		// The runnable does the work on the UI thread, so the caller may be the request thread;
		// the fragment must still be attached here.
		getActivity().runOnUiThread(new HouseInfoRefreshTask(this, result));
	}

	// 主页：楼盘、优惠、户型等数据
	private void fillDetails(JSONObject object) {
		// Stored before any filling so that click handlers can read the reply even if a later fill
		// step throws.
		this.detailJson = object;
		// The steps share one try block: a JSONException in any of them (for example a missing
		// "images" or "dynamicList") skips every step after it.
		try {
			fillHeader(object);
			fillPreferential(object);
			fillActivity(object);
			fillDynamics(object);
			fillModelsAndComments(object);
			fillConsultants(object);
			fillBrands(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs only the first time the supplementary page is built, so its lists are added to once.
	 */
	private void fillSupplement(JSONObject object) {// 次页：介绍、价格走势、周边等
		// fillIntro and fillPriceTrend handle their own failures; a JSONException from
		// fillSurrounding leaves the lists it had not reached empty.
		try {
			fillIntro(object);
			fillPriceTrend(object);
			fillSurrounding(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passing 1 before the supplementary page exists would throw, because mainView2 is still null;
	 * any other number shows the supplementary page.
	 */
	public void switchView(int viewNo) {
		if (viewNo == 1) {
			mainView.setVisibility(View.VISIBLE);
			mainView2.setVisibility(View.GONE);
			new Thread(new Runnable() {
				@Override
				public void run() {

				}
			}).start();
		} else {
			mainView.setVisibility(View.GONE);
			mainView2.setVisibility(View.VISIBLE);
			((ScrollView) rootView.findViewById(R.id.fhbuffer_mainscroll))
					.scrollTo(0, 0);
		}
	}

	/**
	 * Reports 1 before showHouse has inflated the main page and while it is visible, and 2
	 * otherwise.
	 */
	public int getViewMode() {
		if (mainView == null || mainView.getVisibility() == View.VISIBLE)
			return 1;
		else
			return 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_houseinfo_collection_btn:
			// A value of 1 means the house is already collected, so the same button both adds and
			// removes; onAdded receives the reply.
			if (1 == house.getIsCollectioned()) {
				cancelCollection();
			} else {
				collectHouse();
			}
			break;

		case R.id.fragment_houseinfo_share_btn:
			showShareDialog();
			break;

		case R.id.fh_call:
			// Calling needs a logged-in user; otherwise the login screen opens.
			if (SddApplication.getCurrentUser() == null) {
				Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(getActivity(), LoginActivity.class));
			} else {
				AppUtil.confirmCall(house.getTel(), house.getTelExtra(),
						getActivity());
			}
			break;

		case R.id.fh_online:
			// Chat needs both the app user and the EMChat login; if either is missing, the stored
			// user is also cleared before login, so both logins are redone.
			if (SddApplication.getCurrentUser() == null || !EMChat.getInstance().isLoggedIn()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				SddApplication.clearCurrentUser();
			} else if (consultant != null) {
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				intent.putExtra("userId", "" + consultant.getUserId());// 会话对象的用户ID
				intent.putExtra("userName", consultant.getRealName());// 会话对象的姓名
				intent.putExtra("userIcon", consultant.getIcon());// 会话对象的头像
				startActivity(intent);
			}
			break;

		case R.id.frag_hi_appoint_watch:// 可预约看房时跳转至预约界面，不可则无效
			if (house.getCanAppointment() == 1) {
				if (SddApplication.getCurrentUser() == null) {
					Toast.makeText(getActivity(), "未登录", Toast.LENGTH_SHORT)
							.show();
					startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					Intent intent = new Intent(getActivity(),
							ShopAppointmentActivity.class);
					intent.putExtra("houseid", house.getHouseId());// 楼盘ID
					startActivity(intent);
				}
			}
			break;

		case R.id.fh12_img:// 跳转至楼盘图片展示
			Intent intent = new Intent(getActivity(), PicShowAllActivity.class);
			// Mode 2 and the whole HouseEntity are what PicShowAllActivity receives here.
			intent.putExtra("houseentity", house);
			intent.putExtra("mode", 2);
			getActivity().startActivity(intent);
			break;

		case R.id.fh12_prefer_jump:// 跳转至楼盘优惠信息展示
			intent = new Intent(getActivity(), HouseInfoChild.class);
			intent.putExtra("mode", 22);
			intent.putExtra("prefer", preferential);
			intent.putExtra("houseentity", house);
			startActivity(intent);
			break;

		case R.id.fh12_notice_jump:// 显示通知弹窗
			// noticeDialog exists only when fillPreferential found a notice stage for the
			// merchants status.
			if (noticeDialog != null) {
				noticeDialog.show();
			} else {
				// 弹窗未创建时，该按钮设为不可用
				v.setEnabled(false);
				v.setClickable(false);
			}
			break;

		case R.id.fh12_activity_jump:// 跳转至看房团
			intent = new Intent(getActivity(), WatchHouseGroupActivity.class);
			// An end time of 0 is treated the same as having no viewing group.
			if (showings != null && showings.getShowingsEndtime() != 0) {
				intent.putExtra("houseentity", house);
				intent.putExtra("house", showings);
				intent.putExtra("mode", 2);
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(), "看房团数据为空", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.fh12_params_jump:// 楼盘参数
			intent = new Intent(getActivity(), HouseInfoChild.class);
			// Builds the parameter text line by line; mode 21 tells HouseInfoChild to show it as
			// plain text.
			String s = "";
			s += "规划业态：" + house.getPlanFormat() + "\n";
			s += "建筑类型：" + house.getBuildingType() + "\n";
			// The plan area can arrive as the text "null"; that case prints an empty value
			// instead.
			if (house.getPlanArea() != null
					&& !house.getPlanArea().equals("null"))
				s += "规划面积：" + house.getPlanArea() + "亩\n";
			else
				s += "规划面积： \n";
			s += "建筑面积：" + house.getBuildingArea() + "万㎡";
			s += "\n";
			s += "公 摊 率：" + house.getPublicRoundRate() + "\n";
			s += "容 积 率：" + house.getVolumeRate() + "\n";
			s += "绿 化 率：" + house.getGreeningRate() + "\n";
			s += "地上车位数：" + house.getGroundParkingSpaces() + "\n";
			s += "地下车位数：" + house.getUndergroundParkingSpaces() + "\n";
			s += "物业数量：" + house.getProperties() + "\n";
			String developName = "";
			// The developer name comes from the stored reply, not from house; if houseDeveloper is
			// missing, the name is left empty.
			try {
				developName = detailJson.getJSONObject("houseDeveloper")
						.getString("developersName");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			s += "开 发 商：" + developName + "\n";
			s += "运营管理公司：" + house.getOperationsManagement() + "\n";
			s += "产权年限：" + house.getPropertyAge() + "\n";
			// A start or end time of 0 is shown as "not started" or "not completed" instead of a
			// date.
			if (house.getBuildingStartTime() != 0) {
				s += "开工时间：" + AppUtil.formatDate(house.getBuildingStartTime())
						+ "\n";
			} else {
				s += "开工时间：未开工\n";
			}
			if (house.getBuildingEndTime() != 0) {
				s += "竣工时间：" + AppUtil.formatDate(house.getBuildingEndTime());
			} else {
				s += "竣工时间：未竣工";
			}

			intent.putExtra("mode", 21);
			intent.putExtra("string", s);
			startActivity(intent);
			break;

		case R.id.fh12_dynamic_jump:// 楼盘动态
			intent = new Intent(getActivity(), HouseInfoChild.class);
			intent.putExtra("houseentity", house);
			intent.putExtra("mode", 23);
			// dynamics is set in fillDynamics; when that list is empty the whole dynamic layout is
			// hidden.
			intent.putExtra("list", dynamics.toArray());
			startActivity(intent);
			break;

		case R.id.fh12_sizechart_text:// 户型详情：第一个户型，价格按本页的 key（2 租金、3 售价）
			// houseModels stays null when the reply had no models, and then both floor-plan
			// buttons are hidden.
			if (houseModels == null)
				break;
			intent = new Intent(getActivity(), HouseTypeActivity.class);
			// Only the first model is opened; the "key" extra of this page's intent, defaulting to
			// 1, is passed on as the mode.
			intent.putExtra(HouseModel.KEY_STRING, houseModels.get(0));
			intent.putExtra("mode", getActivity().getIntent().getIntExtra("key", 1));
			startActivity(intent);
			break;
		case R.id.fh12_sizechart_jump:// 户型图
			if (houseModels == null)
				break;
			intent = new Intent(getActivity(), HouseInfoChild.class);
			intent.putExtra("houseentity", house);
			// The list is converted to an array for the intent extra, together with the online
			// image.
			intent.putExtra("list", houseModels.toArray());
			intent.putExtra("pic", house.getOnlineImage());
			intent.putExtra("mode", 20);
			startActivity(intent);
			break;

		case R.id.fh12_allcomment_jump:// 全部点评
			intent = new Intent(getActivity(), OnLineCommentHouseActivity.class);
			intent.putExtra("houseId", house.getHouseId());
			startActivity(intent);
			break;

		case R.id.fh12_comment_jump:// 填写点评
			intent = new Intent(getActivity(), OnLineWriteCommentActivity.class);
			intent.putExtra("houseId", house.getHouseId());
			startActivity(intent);
			break;

		case R.id.fh12_adviser_jump:// 专员列表
			intent = new Intent(getActivity(), ConsultantListActivity.class);
			// Decodes consultantList again from the stored reply; if that fails, the list screen
			// opens without a "list" extra.
			Type listType = new TypeToken<List<HouseConsultant>>() {
			}.getType();
			List<HouseConsultant> listC;
			try {
				listC = (List<HouseConsultant>) new Gson().fromJson(
						detailJson.getString("consultantList"), listType);
				if (listC != null)
					intent.putExtra("list", listC.toArray());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			startActivity(intent);
			break;

		case R.id.fh12_mainbrand_jump:// 品牌次页-主力品牌
			intent = new Intent(getActivity(), AllMainBrandActivity.class);
			// The brand screen gets the stored JSON text itself, with an empty "stringm".
			intent.putExtra("stringb", mainBrandJson);
			intent.putExtra("stringm", "");
			getActivity().startActivity(intent);
			break;

		case R.id.fh12_newbrand_jump:// 品牌次页-新开品牌
			intent = new Intent(getActivity(), AllMainBrandActivity.class);
			intent.putExtra("stringb", newBrandJson);
			intent.putExtra("stringm", "");
			getActivity().startActivity(intent);
			break;

		case R.id.fh12_more_jump:// 切换主页到次页，首次时加载次页
			// A null mainView2 marks the first visit: the stub is inflated, its views are wired,
			// and the data is filled once.
			if (mainView2 == null) {
				mainView2 = ((ViewStub) rootView
						.findViewById(R.id.frag_hi_mainview2_1)).inflate();
				trendChart = (LineChart) getActivity().findViewById(
						R.id.fh21_chart);
				// The chart is clickable so that it opens the full Trend screen.
				trendChart.setOnClickListener(this);
				getActivity().findViewById(R.id.fh21_project_intro_jump)
						.setOnClickListener(this);
				getActivity().findViewById(R.id.fh21_surroundC)
						.setOnClickListener(this);
				getActivity().findViewById(R.id.fh21_address).setOnClickListener(this);
				// Reads from detailJson, so this case relies on fillDetails having run first.
				fillSupplement(detailJson);
			}
			switchView(2);// 切换到该视图
			break;

		case R.id.fh21_project_intro_jump:// 跳转至项目介绍
			intent = new Intent(getActivity(), HouseInfoChild.class);
			intent.putExtra("mode", 18);
			String string = "";
			try {
				// The project introduction text is the developer's description, taken from the
				// stored reply.
				string = detailJson.getJSONObject("houseDeveloper").getString(
						"developersDescription");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			intent.putExtra("houseentity", house);
			intent.putExtra("string", string);
			startActivity(intent);
			break;

		case R.id.fh21_chart:// 价格走势图：本页图表的月份、价格与名称
			intent = new Intent(getActivity(), Trend.class);
			// trendMonths holds the labels built by the last drawTrendChart call and is empty if
			// no chart was drawn.
			intent.putExtra("months", trendMonths);
			// The cast selects the Serializable overload of putExtra; it holds because every
			// assignment to priceTrendOne creates a HashMap.
			intent.putExtra("trend", (HashMap<String, List<Double>>) priceTrendOne);
			intent.putExtra("houseName", house.getHouseName());
			intent.putExtra("regionName", house.getRegionName());
			startActivity(intent);
			break;

		case R.id.fh12_address:// 地图上查看楼盘位置
			intent = new Intent(getActivity(), BaiduMapActivity.class);
			// The casts make these double extras, which BaiduMapActivity reads back under the same
			// keys.
			intent.putExtra("latitude", (double) SddMapFragment.parseCoordinate(house.getLatitude()));
			intent.putExtra("longitude", (double) SddMapFragment.parseCoordinate(house.getLongitude()));
			intent.putExtra("address", house.getAddress());
			startActivity(intent);
			break;

		case R.id.fh21_address:// 路线：先定位自己，结果回到 onActivityResult
			// Opened with no house extras; the position it returns is handled in onActivityResult.
			startActivityForResult(new Intent(getActivity(), BaiduMapActivity.class), ROUTE_REQUEST);
			break;

		case R.id.fh21_surroundC:// 跳转至周边配套
			intent = new Intent(getActivity(), HouseInfoChild.class);
			intent.putExtra("mode", 19);
			intent.putExtra("houseentity", house);
			getActivity().startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * The request code that marks the result of the route case.
	 */
	private static final int ROUTE_REQUEST = 1;

	/** The user's sent position is the route's start, the house its end. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and a missing house are ignored.
		if (requestCode == ROUTE_REQUEST && resultCode == Activity.RESULT_OK && house != null) {
			Intent intent = new Intent(getActivity(), BaiduNaviActivity.class);
			// The array holds start latitude, start longitude, end latitude and end longitude, in
			// that order; a missing start extra becomes 0.
			intent.putExtra("se", new double[] { data.getDoubleExtra("latitude", 0),
					data.getDoubleExtra("longitude", 0),
					SddMapFragment.parseCoordinate(house.getLatitude()),
					SddMapFragment.parseCoordinate(house.getLongitude()) });
			startActivity(intent);
		}
	}

	private void showShareDialog() {
		// The shared text joins the merchants state and the preferential content, so it needs both
		// house and preferential to be set.
		ShareDialog dialog = new ShareDialog(getActivity(),
				R.style.MyDialog, house.getHouseName(), house.getDefaultImage(),
				"招商对象：" + house.getMerchantsState() + "\n优惠："
						+ preferential.getContent(), house.getHouseId());
		dialog.show();
	}

	/**
	 * Sends the house id to the collection endpoint; kind 18 makes onAdded hand the reply to
	 * CollectionAddTask.
	 */
	private void collectHouse() {
		Map<String, Object> params = new HashMap<String, Object>();
		long houseId = house.getHouseId();
		params.put("activityCategoryId", 2);
		params.put("houseId", houseId);
		MapRequest request = new MapRequest(
				"http://www.house-app.example/user_mobile/user/house/collection.do", params);
		request.setListener(this);
		TaskEvent task = new TaskEvent(18, request);
		TaskQueue.getInstance().enqueue(task);
	}

	/**
	 * Same parameters as collectHouse, sent to the delete endpoint; kind 19 routes the reply to
	 * CollectionRemoveTask.
	 */
	private void cancelCollection() {
		Map<String, Object> params = new HashMap<String, Object>();
		long houseId = house.getHouseId();
		params.put("activityCategoryId", 2);
		params.put("houseId", houseId);
		MapRequest request = new MapRequest(
				"http://www.house-app.example/user_mobile/user/house/deleteCollection.do", params);
		request.setListener(this);
		TaskEvent task = new TaskEvent(19, request);
		TaskQueue.getInstance().enqueue(task);
	}

	/** The months that the trend chart shows, handed to Trend with its prices. */
	private ArrayList<String> trendMonths = new ArrayList<String>();

	private void drawTrendChart(Map<String, List<Double>> trendMap) {
		// house supplies the legend names, so nothing is drawn without it.
		if (this.house == null)
			return;
		trendChart.h();
		// With an empty map, as fillPriceTrend leaves it after a parse failure, no data is set on
		// the chart.
		if (trendMap == null || trendMap.size() < 1) {
			return;
		}
		// Any map that reaches this point comes from fillPriceTrend and has a "house" list, which
		// the next line needs to avoid a null dereference.
		ArrayList<String> xVals = trendMonths = new ArrayList<String>();
		Time systemTime = new Time();
		systemTime.setToNow();
		// Time.month counts from 0, and the range covers the house list plus two more months; for
		// example, month 3 (April) with 6 prices gives lastMonth -4 and eight labels from -4 to 3.
		int lastMonth = systemTime.month - trendMap.get("house").size() - 1;
		int tempMonth = 0;
		String tempYear;
		for (int i = lastMonth; i <= systemTime.month; i++) {
			tempYear = systemTime.year + "";
			tempMonth = i;
			// Indexes below -12 belong two years back; with month 1 and 20 prices, lastMonth is
			// -20, which becomes month index 4 of year minus 2, labelled "Y-5".
			if (i + 12 < 0) {// 落在前两年
				tempMonth = i + 24;
				tempYear = (systemTime.year - 2) + "";
			} else if (i < 0) {// 落在前一年
				tempMonth = i + 12;
				tempYear = (systemTime.year - 1) + "";
			}
			// The + 1 turns the 0-based month into 1 to 12, so index -4 (month index 8 of last
			// year) becomes "year-9".
			xVals.add(tempYear + "-" + (tempMonth + 1));
		}

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		Iterator<String> iterator = trendMap.keySet().iterator();
		while (iterator.hasNext()) {
			ArrayList<Entry> yVals = new ArrayList<Entry>();
			String key = iterator.next();
			List<Double> pricelist = trendMap.get(key);
			// The price's position in its list is its x index; prices beyond the label count are
			// dropped, and negative ones (the -1 for missing data) are skipped, which leaves gaps.
			for (int i = 0; i < pricelist.size(); i++) {
				if (i < xVals.size()) {
					if (pricelist.get(i) < 0) {// 如果为-1，则跳过
						continue;
					}
					yVals.add(new Entry(pricelist.get(i).floatValue(), i));
				}
			}
			LineDataSet dataset;
			// The "house" series is named after the house, and every other key (only "region"
			// here) is named after the region, each with its own colour resource.
			if (key.equals("house")) {
				dataset = new LineDataSet(yVals, house.getHouseName());
				dataset.c(getResources().getColor(R.color.trend_color_house));
				dataset.g(getResources().getColor(R.color.trend_color_house));
			} else {
				dataset = new LineDataSet(yVals, house.getRegionName());
				dataset.c(getResources().getColor(R.color.trend_color_region));
				dataset.g(getResources().getColor(R.color.trend_color_region));
			}
			dataset.c(1.5f);
			dataset.b(2.5f);
			dataset.a(false);
			dataSets.add(dataset);
		}
		// The labels and all the series go into one LineData, so every series shares the same
		// month axis.
		LineData data = new LineData(xVals, dataSets);
		trendChart.setData(data);// 绑定数据
	}

	/**
	 * Each call replaces noticeDialog. OK sends the typed phone with stateCode as the notice type,
	 * and the dialog is shown only from the notice button.
	 */
	private void showNoticeDialog(String noticeName, int stateCode) {// 创建通知弹窗
		// The inflated view is not attached to a parent; the dialog becomes its container.
		noticeDialogView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_house_notice, null);
		((TextView) noticeDialogView.findViewById(R.id.dhn_info))
				.setText("项目进行" + noticeName + "时会通过短信及手机推送消息通知您");
		// A single NoticeDialogClick handles both buttons and receives the stage code to send.
		OnClickListener clickListener = new NoticeDialogClick(this, stateCode);
		noticeDialogView.findViewById(R.id.dhn_cancel).setOnClickListener(
				clickListener);
		noticeDialogView.findViewById(R.id.dhn_ok).setOnClickListener(
				clickListener);

		// Created but not shown; the notice case in onClick shows it.
		noticeDialog = new AlertDialog.Builder(getActivity())
				.setView(noticeDialogView).create();
	}

	/**
	 * Falls back to 2.5 for null, the text "null" or anything that does not parse; "4.2" gives 4.2
	 * and "abc" gives 2.5.
	 */
	public static float parseScore(String score) {
		float rst = 2.5f;
		if (score == null || score.equals("null"))
			return rst;
		try {
			rst = Float.valueOf(score);
		} catch (Exception e) {

		}
		return rst;
	}

	/**
	 * Fills one consultant item inside the given view and returns that same view, so the caller
	 * can chain a click listener on it.
	 */
	private View fillConsultantView(View view, HouseConsultant model) {
		((CubeImageView) view.findViewById(R.id.item_house_consultant_img))
				.loadImage(SddApplication.getRoundedImageLoader(),
						ImageUrls.toScaledImageUrl(model.getIcon(), 100, 100));
		((TextView) view.findViewById(R.id.item_house_consultant_name))
				.setText(model.getRealName());
		// A count of "0" shows a no-reviews label instead of "0条评论".
		if (model.getTotalCommentQty().equals("0"))
			((TextView) view.findViewById(R.id.item_house_consultant_appraisal))
					.setText("暂无评论");
		else
			((TextView) view.findViewById(R.id.item_house_consultant_appraisal))
					.setText(model.getTotalCommentQty() + "条评论");

		// The phone number travels on the button's tag, so the shared listener reads it from the
		// clicked view.
		view.findViewById(R.id.item_house_consultant_phone).setTag(
				model.getPhone());
		view.findViewById(R.id.item_house_consultant_phone)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						AppUtil.confirmCall(v.getTag().toString(), null,
								getActivity());// 拨号
					}
				});
		((RatingBar) view.findViewById(R.id.item_house_consultant_rating))
				.setRating(parseScore(model.getAvgScore()));
		// Applies the same two-login check as the fh_online case, but opens a chat with this
		// item's consultant.
		view.findViewById(R.id.item_house_consultant_online)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {// 在线咨询
						if (SddApplication.getCurrentUser() == null
								|| !EMChat.getInstance().isLoggedIn()) {
							startActivity(new Intent(getActivity(),
									LoginActivity.class));
							SddApplication.clearCurrentUser();
						} else {
							Intent intent = new Intent(getActivity(),
									ChatActivity.class);
							intent.putExtra("userId", "" + model.getUserId());// 会话对象的用户ID
							intent.putExtra("userName", model.getRealName());// 会话对象的姓名
							intent.putExtra("userIcon", model.getIcon());// 会话对象的头像
							startActivity(intent);
						}
					}
				});

		return view;
	}

	/**
	 * Rewrites the header fields that showHouse also sets, and adds the location, business circle
	 * and image count; a missing "images" object throws and stops fillDetails.
	 */
	private void fillHeader(JSONObject data) throws JSONException {
		((TextView) getActivity().findViewById(R.id.fh12_price)).setText(house
				.getRentPriceMin() + "-" + house.getRentPriceMax());
		((TextView) getActivity().findViewById(R.id.fh12_project_mode))
				.setText(house.getHouseLocation() + "");
		((TextView) getActivity().findViewById(R.id.fh12_merchants_status))
				.setText(house.getMerchantsState() + "");
		((TextView) getActivity().findViewById(R.id.fh12_area)).setText(house
				.getBuildingArea().floatValue()
				+ "万㎡");
		((TextView) getActivity().findViewById(R.id.fh12_opened_time))
				.setText(AppUtil.formatDate(house.getOpenedTime()) + "");
		((TextView) getActivity().findViewById(R.id.fh12_address)).setText(house
				.getAddress() + "");
		String bWordString = house.getProjectCircleCategoryName();
		// The business circle can arrive as the text "null", which is shown as empty.
		if (bWordString == null || bWordString.equals("null"))
			((TextView) getActivity().findViewById(R.id.fh12_bussiness_world))
					.setText("");
		else
			((TextView) getActivity().findViewById(R.id.fh12_bussiness_world))
					.setText(house.getProjectCircleCategoryName() + "");
		// The appointment button is greyed when appointments are not allowed, except in mode 70,
		// where the button means contact instead.
		if (house.getCanAppointment() != 1 && openMode != 70) {// 不能看房
			getActivity().findViewById(R.id.frag_hi_appoint_watch)
					.setBackgroundResource(R.color.line_color);
		}
		JSONObject allimageJSON = data.getJSONObject("images");
		// Sums the lengths of every array under "images"; for example, arrays of 3 and 2 images
		// give "共5张".
		Iterator iterator = allimageJSON.keys();
		int imgCount = 0;
		while (iterator.hasNext()) {
			JSONArray array = allimageJSON
					.getJSONArray((String) iterator.next());
			imgCount += array.length();
		}
		((TextView) getActivity().findViewById(R.id.fh12_img_count))
				.setText("共" + imgCount + "张");
	}

	/**
	 * Fills the offer fields, then picks the notice label and dialog from the merchants status: 1,
	 * 2 and 3 create dialogs with stage codes 2, 3 and 4.
	 */
	private void fillPreferential(JSONObject data) {
		((TextView) getActivity().findViewById(R.id.fh12_prefer_content))
				.setText(preferential.getContent() + "");
		((TextView) getActivity().findViewById(R.id.fh12_prefer_time))
				.setText("截止日期：" + AppUtil.formatDate(preferential
						.getPreferentialEndtime()));
		((TextView) getActivity().findViewById(R.id.fh12_prefer_area))
				.setText(house.getRentArea() + "㎡");
		((TextView) getActivity().findViewById(R.id.fh12_prefer_count))
				.setText(preferential.getCount() + "");
		switch (house.getMerchantsStatus()) {
		case 1:
			((TextView) getActivity().findViewById(R.id.fh12_notice_text))
					.setText("意向金收取期通知我");
			showNoticeDialog("意向金收取", 2);
			break;
		case 2:
			((TextView) getActivity().findViewById(R.id.fh12_notice_text))
					.setText("转定签约期通知我");
			showNoticeDialog("转定签约", 3);
			break;
		case 3:
			((TextView) getActivity().findViewById(R.id.fh12_notice_text))
					.setText("开业通知我");
			showNoticeDialog("开业", 4);
			break;
		// No dialog is made here, so noticeDialog stays null and the notice button disables itself
		// when clicked.
		default:// 已开业
			((TextView) getActivity().findViewById(R.id.fh12_notice_text))
					.setText("已开业");
			break;
		}
		house.getMerchantsStatus();
	}

	/**
	 * Without showings the activity time reads as undecided; the plan format is shown in two
	 * places.
	 */
	private void fillActivity(JSONObject data) {
		if (showings != null) {
			((TextView) getActivity().findViewById(R.id.fh12_activity_time))
					.setText("活动时间："
							+ AppUtil.formatDate(showings.getShowingsEndtime()));
		} else {
			((TextView) getActivity().findViewById(R.id.fh12_activity_time))
					.setText("活动时间：未定");
		}
		((TextView) getActivity().findViewById(R.id.fh12_format)).setText(house
				.getPlanFormat());
		((TextView) getActivity().findViewById(R.id.fh12_building_type))
				.setText(house.getBuildingType());
		((TextView) getActivity().findViewById(R.id.fh12_plan_area))
				.setText(house.getPlanArea() + "亩");
		((TextView) getActivity().findViewById(R.id.fh12_merchants_format))
				.setText(house.getPlanFormat() + "");
	}

	/**
	 * Decoded in fillDynamics and passed as an array by the dynamic button.
	 */
	private List<DynamicEntity> dynamics;

	private void fillDynamics(JSONObject data) throws JSONException {
		Type listType = new TypeToken<List<DynamicEntity>>() {
		}.getType();
		dynamics = new Gson().fromJson(data.getString("dynamicList"), listType);
		// An empty or missing list hides the dynamic section, and nothing below runs.
		if (dynamics == null || dynamics.size() == 0) {// 动态信息为空时，隐藏该控件
			getActivity().findViewById(R.id.fragment_houseinfo_dynamic_layout)
					.setVisibility(View.GONE);
			return;
		}
		if (dynamics.size() > 0) {
			((TextView) getActivity().findViewById(R.id.fh12_dynamic_1_title))
					.setText(dynamics.get(0).getTitle());
			((TextView) getActivity().findViewById(R.id.fh12_dynamic_1_des))
					.setText(dynamics.get(0).getDescription());
			// Only the first two entries are shown; the dynamic button shows the full list.
			if (dynamics.size() > 1) {// 有第2条才显示
				((TextView) getActivity()
						.findViewById(R.id.fh12_dynamic_2_title))
						.setText(dynamics.get(1).getTitle());
				((TextView) getActivity().findViewById(R.id.fh12_dynamic_2_des))
						.setText(dynamics.get(1).getDescription());
			}
		}
	}

	private void fillModelsAndComments(JSONObject data) throws JSONException {
		Type listType = new TypeToken<List<HouseModel>>() {
		}.getType();
		List<HouseModel> listM = (List<HouseModel>) new Gson().fromJson(
				data.getString("modelList"), listType);
		// With no models, both floor-plan views are hidden and houseModels keeps its previous
		// value.
		if (listM == null || listM.size() <= 0) {// 户型图为空
			getActivity().findViewById(R.id.fh12_sizechart_jump).setVisibility(
					View.GONE);
			getActivity().findViewById(R.id.fh12_sizechart_text).setVisibility(
					View.GONE);
		} else {
			this.houseModels = listM;
		}
		((CubeImageView) getActivity().findViewById(R.id.fh12_sizechart_jump))
				.loadImage(SddApplication.getImageLoader(), this.house.getOnlineImage());

		// 请求楼盘地图详情
		Map<String, Object> params = new HashMap<String, Object>();
		// Asks for the house's map details under task kind 0.
		params.put("houseId", this.house.getHouseId());
		MapRequest request = new MapRequest(
				"http://www.house-app.example/user_mobile/house/houseMapDetail.do", params);
		request.setListener(this);
		TaskEvent task = new TaskEvent(0, request);
		TaskQueue.getInstance().enqueue(task);

		// getString returns the text "null" for a JSON null, so that text marks a reply without
		// reviews.
		Object commentObject = data.getString("houseCommentDTO");
		if (commentObject != null && !commentObject.equals("null")) {
			JSONObject comments = data.getJSONObject("houseCommentDTO");
			float pS = parseScore(comments.getString("priceScore")), aS = parseScore(comments
					.getString("areaScore")), sS = parseScore(comments
					.getString("supportingScore")), tS = parseScore(comments
					.getString("trafficScore")), mS = parseScore(comments
					.getString("milieuScore")), avgS = parseScore(comments
					.getString("avgScore"));
			// Policy and competition scores default to 5 when their keys are missing, while
			// parseScore gives 2.5 when a key is present but null.
			float policyScore = 5, competeScore = 5;
			try {
				policyScore = parseScore(comments.getString("policyScore"));
				competeScore = parseScore(comments.getString("competeScore"));
			} catch (Exception e) {
			}
			// 计算分数
			float score = (pS + aS + sS + tS + mS + avgS) / 6;
			String scoreText = String.format("%.1f", avgS) + "分";
			// 显示分数
			((TextView) getActivity().findViewById(R.id.fi_housescore_text))
					.setText(scoreText);
			((RatingBar) getActivity().findViewById(R.id.fi_housescore_rating))
					.setRating(score);
			((TextView) getActivity().findViewById(R.id.fi_housescore_all))
					.setText("价格" + String.format("%.1f", pS) + "分 地段"
							+ String.format("%.1f", aS) + "分 配套"
							+ String.format("%.1f", sS) + "分 交通"
							+ String.format("%.1f", tS) + "分 政策"
							+ String.format("%.1f", policyScore) + "分 竞争力"
							+ String.format("%.1f", competeScore) + "分");
			// 首条点评
			JSONArray array = comments.getJSONArray("commentList");
			Type listType1 = new TypeToken<List<HouseComment>>() {
			}.getType();
			List<HouseComment> listC;
			listC = (List<HouseComment>) new Gson().fromJson(array.toString(),
					listType1);
			// Only the first review is shown; the review section stays hidden when the list is
			// empty.
			if (listC.size() > 0) {
				HouseComment comment = listC.get(0);
				View view = getActivity().findViewById(R.id.fi_firstreview);
				view.setVisibility(View.VISIBLE);
				((CubeImageView) view.findViewById(R.id.item_house_review_img))
						.loadImage(
								SddApplication.getRoundedImageLoader(),
								ImageUrls.toScaledImageUrl(comment.getIcon(),
										100, 100));
				((TextView) view.findViewById(R.id.item_house_review_name))
						.setText(comment.getRealName());
				((TextView) view.findViewById(R.id.item_house_review_info))
						.setText(comment.getDescription());
				((TextView) view.findViewById(R.id.item_house_review_time))
						.setText(AppUtil.formatDateTime(comment.getAddTime())
								+ "");

				float pFvS = comment.getPriceScore().floatValue(), aFvS = comment
						.getAreaScore().floatValue(), sFvS = comment
						.getSupportingScore().floatValue(), tFvS = comment
						.getTrafficScore().floatValue(), mFvS = comment
						.getMilieuScore().floatValue(), avgvS = comment
						.getAvgScore().floatValue();
				// Each review's own stars use the same six-value mean as the house score above.
				float scoref = (avgvS + (pFvS + aFvS + sFvS + tFvS + mFvS)) / 6;
				((RatingBar) view.findViewById(R.id.item_hosue_review_rating))
						.setRating(scoref);
			}
		}

	}

	/**
	 * The first consultant is shown and stored for the chat button; a click on its card opens the
	 * full list.
	 */
	private void fillConsultants(JSONObject data) throws JSONException {
		Type listType = new TypeToken<List<HouseConsultant>>() {
		}.getType();
		List<HouseConsultant> listC;
		listC = (List<HouseConsultant>) new Gson().fromJson(
				data.getString("consultantList"), listType);
		if (listC != null && listC.size() > 0) {
			consultant = listC.get(0);
			View view = getActivity().findViewById(R.id.fi_consultant1);
			view.setVisibility(View.VISIBLE);
			fillConsultantView(view, listC.get(0)).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {// 跳转至在线专员展示列表界面
							Intent intent = new Intent(getActivity(),
									ConsultantListActivity.class);
							intent.putExtra("list", listC.toArray());
							startActivity(intent);
						}
					});
		}
	}

	/**
	 * Fills the main and new brand rows from their arrays; a value that is not an array throws
	 * before the raw JSON is stored for the jump buttons.
	 */
	private void fillBrands(JSONObject data) throws JSONException {
		JSONArray array = data.getJSONArray("mainBrandList");
		LinearLayout linearLayout = (LinearLayout) getActivity().findViewById(
				R.id.fh12_mainbrand_list);
		// An empty list hides both the row and its jump button.
		if (array == null || array.length() < 1) {
			linearLayout.setVisibility(View.GONE);
			getActivity().findViewById(R.id.fh12_mainbrand_jump).setVisibility(
					View.GONE);
		} else {
			for (int i = 0; i < array.length(); i++) {
				View brand = getActivity()
						.getLayoutInflater().inflate(
								R.layout.houseinfo_main_brand_item, null);
				((CubeImageView) brand.findViewById(R.id.frag_hi_main_brand_iv_3))
						.loadImage(SddApplication.getImageLoader(), ImageUrls
								.toSmallImageUrl(array.getJSONObject(i)
										.getString("objectLogo")));
				((TextView) brand.findViewById(R.id.frag_hi_main_brand_tv_3))
						.setText(array.getJSONObject(i).getString("objectName"));
				// Items are appended, so the row grows with each call; fillDetails calls this once
				// per showHouse.
				linearLayout.addView(brand);
			}
		}
		LinearLayout linearLayout2 = (LinearLayout) getActivity()
				.findViewById(R.id.fh12_newbrand_list);
		JSONArray array2 = data.getJSONArray("newBrandList");
		if (array2 == null || array2.length() < 1) {
			linearLayout2.setVisibility(View.GONE);
			getActivity().findViewById(R.id.fh12_newbrand_jump).setVisibility(
					View.GONE);
		} else {
			for (int i = 0; i < array2.length(); i++) {
				View brand = getActivity()
						.getLayoutInflater().inflate(
								R.layout.houseinfo_main_brand_item, null);
				((CubeImageView) brand.findViewById(R.id.frag_hi_main_brand_iv_3))
						.loadImage(SddApplication.getImageLoader(), ImageUrls
								.toSmallImageUrl(array2.getJSONObject(i)
										.getString("objectLogo")));
				((TextView) brand.findViewById(R.id.frag_hi_main_brand_tv_3))
						.setText(array2.getJSONObject(i).getString("objectName"));
				linearLayout2.addView(brand);
			}
		}
		// Stored after the rows are built, so a failure above leaves these strings null for the
		// brand buttons.
		mainBrandJson = data.getString("mainBrandList");
		newBrandJson = data.getString("newBrandList");
	}

	/**
	 * Turns each literal backslash followed by n into a real newline, for example "A\\nB" into two
	 * lines.
	 */
	protected void fillIntro(JSONObject data) {
		String desc = house.getHouseDescription().replaceAll("\\\\n", "\n");
		// Writing the converted text back means later "houseentity" extras carry it too.
		house.setHouseDescription(desc);
		((TextView) getActivity().findViewById(R.id.fh21_project_intro_text))
				.setText("楼盘介绍\n" + desc);
		((TextView) getActivity().findViewById(R.id.fh21_address)).setText("地址："
				+ house.getAddress());
	}

	/**
	 * Builds both trend maps; a JSON null price becomes -1.0, so ["null", 12.5] gives [-1.0,
	 * 12.5].
	 */
	protected void fillPriceTrend(JSONObject data) {
		try {
			JSONObject priceMapObject = data.getJSONObject("priceMap");
			JSONObject oneObject = priceMapObject.getJSONObject("one");
			JSONArray regionPrices = oneObject.getJSONArray("region");
			this.priceTrendOne = new HashMap<String, List<Double>>();
			List<Double> regionPriceList = new ArrayList<Double>();
			for (int i = 0; i < regionPrices.length(); i++) {
				// getString gives the text "null" for JSON nulls, which is why this compares with
				// that text.
				if (regionPrices.getString(i) == null
						|| regionPrices.getString(i).equals("null"))
					regionPriceList.add(-1.0);
				else
					regionPriceList.add(regionPrices.getDouble(i));
			}

			this.priceTrendOne.put("region", regionPriceList);

			JSONArray housePrices = oneObject.getJSONArray("house");
			List<Double> housePriceList = new ArrayList<Double>();
			for (int i = 0; i < housePrices.length(); i++) {
				if (housePrices.getString(i) == null
						|| housePrices.getString(i).equals("null"))
					housePriceList.add(-1.0);
				else
					housePriceList.add(housePrices.getDouble(i));
			}

			this.priceTrendOne.put("house", housePriceList);

			JSONObject twoObject = priceMapObject.getJSONObject("two");
			regionPrices = twoObject.getJSONArray("region");
			this.priceTrendTwo = new HashMap<String, List<Double>>();
			regionPriceList = new ArrayList<Double>();
			for (int i = 0; i < regionPrices.length(); i++) {
				if (regionPrices.getString(i) == null
						|| regionPrices.getString(i).equals("null"))
					regionPriceList.add(-1.0);
				else
					regionPriceList.add(regionPrices.getDouble(i));
			}

			this.priceTrendTwo.put("region", regionPriceList);

			housePrices = twoObject.getJSONArray("house");
			housePriceList = new ArrayList<Double>();
			for (int i = 0; i < housePrices.length(); i++) {
				if (housePrices.getString(i) == null
						|| housePrices.getString(i).equals("null"))
					housePriceList.add(-1.0);
				else
					housePriceList.add(housePrices.getDouble(i));
			}

			this.priceTrendTwo.put("house", housePriceList);
		} catch (JSONException e) {
			// Any missing key resets both maps to empty, so drawTrendChart then sets no data and
			// Trend receives an empty map.
			priceTrendOne = new HashMap<String, List<Double>>();
			priceTrendTwo = new HashMap<String, List<Double>>();
			e.printStackTrace();
		}
		// Only the first map is drawn.
		drawTrendChart(priceTrendOne);
	}

	// 周边、同类、推荐楼盘及意向品牌
	private void fillSurrounding(JSONObject data) throws JSONException {
		LinearLayout surrL = (LinearLayout) getActivity().findViewById(
				R.id.fh21_surroundlist), similarL = (LinearLayout) getActivity()
				.findViewById(R.id.fh21_similarlist), recommendL = (LinearLayout) getActivity()
				.findViewById(R.id.fh21_recommendlist), brandL = (LinearLayout) getActivity()
				.findViewById(R.id.fh21_brandlist);

		JSONArray surrArray = data.getJSONArray("surroundingsList");
		for (int i = 0; i < surrArray.length(); i++) {
			JSONObject item = (JSONObject) surrArray.get(i);
			View itemView = getActivity()
					.getLayoutInflater().inflate(R.layout.item_house_other,
							null);
			((CubeImageView) itemView.findViewById(R.id.item_cla_img))
					.loadImage(
							SddApplication.getImageLoader(),
							ImageUrls.toSmallImageUrl(item
									.getString("defaultImage")));
			((TextView) itemView.findViewById(R.id.item_cla_title))
					.setText(item.getString("houseName"));
			// The value is not used, but getInt still throws if price is missing or not a number,
			// which ends the fill.
			item.getInt("price");
			((TextView) itemView.findViewById(R.id.item_cla_format))
					.setText("业态:" + item.getString("planFormat"));
			((TextView) itemView.findViewById(R.id.item_cla_area))
					.setText("建筑面积:" + item.getString("buildingArea") + "万㎡");
			// The buffer view inside each item is hidden in all three house lists.
			itemView.findViewById(R.id.itemcla_buffer).setVisibility(
					View.GONE);
			Type entityType = new TypeToken<HouseEntity>() {
			}.getType();
			// The whole item is decoded as a HouseEntity, so surroundClickListener can open it as
			// a new detail page.
			HouseEntity houseen = new Gson().fromJson(item.toString(),
					entityType);
			itemView.setTag(houseen);

			itemView.setOnClickListener(surroundClickListener);
			surrL.addView(itemView);
		}

		JSONArray similarArray = data.getJSONArray("similarsList");
		for (int i = 0; i < similarArray.length(); i++) {
			JSONObject item = (JSONObject) similarArray.get(i);
			View itemView = getActivity()
					.getLayoutInflater().inflate(R.layout.item_house_other,
							null);
			((CubeImageView) itemView.findViewById(R.id.item_cla_img))
					.loadImage(
							SddApplication.getImageLoader(),
							ImageUrls.toSmallImageUrl(item
									.getString("defaultImage")));
			((TextView) itemView.findViewById(R.id.item_cla_title))
					.setText(item.getString("houseName"));
			item.getInt("price");
			((TextView) itemView.findViewById(R.id.item_cla_format))
					.setText("业态:" + item.getString("planFormat"));
			((TextView) itemView.findViewById(R.id.item_cla_area))
					.setText("建筑面积:" + item.getString("buildingArea") + "万㎡");
			itemView.findViewById(R.id.itemcla_buffer).setVisibility(
					View.GONE);
			Type entityType = new TypeToken<HouseEntity>() {
			}.getType();
			HouseEntity houseen = new Gson().fromJson(item.toString(),
					entityType);
			itemView.setTag(houseen);

			itemView.setOnClickListener(surroundClickListener);
			similarL.addView(itemView);
		}

		JSONArray recommA = data.getJSONArray("recommendRentList");
		for (int i = 0; i < recommA.length(); i++) {
			JSONObject item = (JSONObject) recommA.get(i);
			View itemView = getActivity()
					.getLayoutInflater().inflate(R.layout.item_house_other,
							null);
			((CubeImageView) itemView.findViewById(R.id.item_cla_img))
					.loadImage(
							SddApplication.getImageLoader(),
							ImageUrls.toSmallImageUrl(item
									.getString("defaultImage")));
			((TextView) itemView.findViewById(R.id.item_cla_title))
					.setText(item.getString("houseName"));
			int price = item.getInt("price");
			((TextView) itemView.findViewById(R.id.item_cla_format))
					.setText("业态:" + item.getString("planFormat"));
			((TextView) itemView.findViewById(R.id.item_cla_area))
					.setText("建筑面积:" + item.getString("buildingArea") + "万㎡");
			itemView.findViewById(R.id.itemcla_buffer).setVisibility(
					View.GONE);
			// Only the recommended list shows a price: 0 or less reads "待定", and 85 reads "85元".
			if (price <= 0)
				((TextView) itemView.findViewById(R.id.item_house_other_price))
						.setText("待定");
			else
				((TextView) itemView.findViewById(R.id.item_house_other_price))
						.setText(price + "元");
			Type entityType = new TypeToken<HouseEntity>() {
			}.getType();
			HouseEntity houseen = new Gson().fromJson(item.toString(),
					entityType);
			itemView.setTag(houseen);

			itemView.setOnClickListener(surroundClickListener);
			recommendL.addView(itemView);
		}

		JSONArray brandA = data.getJSONArray("intentBrandList");
		for (int i = 0; i < brandA.length(); i++) {
			JSONObject item = brandA.getJSONObject(i);
			View itemView = getActivity()
					.getLayoutInflater().inflate(
							R.layout.houseinfo_main_brand_item, null);
			((CubeImageView) itemView.findViewById(R.id.frag_hi_main_brand_iv_3))
					.loadImage(
							SddApplication.getImageLoader(),
							ImageUrls.toSmallImageUrl(item
									.getString("defaultImage")));
			((TextView) itemView.findViewById(R.id.frag_hi_main_brand_tv_3))
					.setText(item.getString("brandName"));
			Type entityType = new TypeToken<ShopItem>() {
			}.getType();
			// The brand JSON is decoded as a ShopItem, which brandClickListener reads back from
			// the tag.
			ShopItem item2 = new Gson().fromJson(item.toString(), entityType);
			itemView.setTag(item2);

			itemView.setOnClickListener(brandClickListener);
			brandL.addView(itemView);
		}
	}

	/**
	 * Every view using this listener carries a HouseEntity tag set in fillSurrounding, which the
	 * cast relies on.
	 */
	private OnClickListener surroundClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), HouseInfoActivity.class);
			intent.putExtra("houseentity", (HouseEntity) v.getTag());
			getActivity().startActivity(intent);
		}
	};
	/**
	 * Opens the tagged ShopItem in BrandInfoActivity with mode 1.
	 */
	private OnClickListener brandClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), BrandInfoActivity.class);
			intent.putExtra("shopitem", (ShopItem) v.getTag());
			intent.putExtra("mode", 1);
			getActivity().startActivity(intent);
		}
	};

	@Override
	public void onAdded(Task task) {
		// Logs each reply payload before dispatch.
		Log.i("houseinfo", task.getPayload().toString());
		// Kinds match the ones enqueued by collectHouse (18), cancelCollection (19) and the notice
		// dialog (20). Replies are handled on the UI thread.
		Activity activity = getActivity();
		// A reply that arrives after the fragment is detached is dropped.
		if (activity == null)
			return;
		switch (task.getKind()) {
		case 18:
			activity.runOnUiThread(new CollectionAddTask(this, task));
			break;
		case 19:
			activity.runOnUiThread(new CollectionRemoveTask(this, task));
			break;
		case 20:
			activity.runOnUiThread(new CollectionResultTask(this, task));
			break;
		// Replies of other kinds, including kind 0 from fillModelsAndComments, are not handled
		// here.
		default:
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}
}

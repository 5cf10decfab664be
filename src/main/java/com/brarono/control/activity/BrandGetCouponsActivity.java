/*
 * Collects a franchise-coupon application form, checks it field by field and posts it to the
 * server, then opens the result screen with the coupon the server returns. The brand and discount
 * shown at the top come from the BrandPreferEntity passed under the "bpe" extra, and the same
 * extra key carries the returned coupon onward. Three pick lists (post, investment ability,
 * industry) share one overlay layout, and only one of them is made visible at a time. The post
 * list is built at start-up from fixed JSON, while the other two are fetched from the server on
 * first use and then reused. Every request goes through TaskQueue with this activity as its
 * listener and a numeric code as its tag, and replies come back through onAdded.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.tools.PhoneValidator;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

//领取加盟优惠券activity
public class BrandGetCouponsActivity extends BaseActivity implements
		View.OnClickListener, ItemListener {

	/* 所有dialog的父布局 */
	RelativeLayout dialogLayout;
	/* 职位选择列表布局 */
	private DoubleListLinearLayout postCategoryList;
	/* 投资能力选择列表布局 */
	private DoubleListLinearLayout investAbilityList;
	/* 行业选择列表布局 */
	private DoubleListLinearLayout industryList;
	/**
	 * Coupon being applied for, read from the launching intent. It may be null; then the header
	 * stays unfilled and no discountId is sent.
	 */
	private BrandPreferEntity preferEntity;
	/**
	 * The boy and girl icons act as a two-way radio choice: onClick swaps their drawables and sets
	 * gender to match.
	 */
	private ImageView boyIcon;
	private ImageView girlIcon;
	/* 用户性别 1.boy 0.girl */
	private int gender = 1;
	/**
	 * Selected post id; -1 means nothing is chosen and blocks submission. This class never assigns
	 * it or the other package-private selection fields below, but their package-private access
	 * lets classes in the same package set them.
	 */
	int postCategoryId = -1;
	/* 顾客类別 1.businessman 2.investor 3.other */
	private int customerCategoryId = 1;
	/**
	 * Business, investor and other icons form a three-way radio choice; onClick marks one and sets
	 * customerCategoryId to 1, 2 or 3.
	 */
	private ImageView businessIcon;
	private ImageView investorIcon;
	private ImageView otherIcon;
	/**
	 * Industry pair from the two-level industry list. Submission checks only the second id against
	 * -1, and both ids are sent.
	 */
	int industryCategoryId1 = -1;
	int industryCategoryId2 = -1;
	/**
	 * Investment-amount id; -1 means unselected and blocks submission.
	 */
	int investmentCategoryId = -1;
	/**
	 * Starts true, and submitCoupon refuses to send while it is false.
	 */
	boolean agreed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_get_coupons);

		// The extra is read before initTitleBar because the header text depends on it.
		preferEntity = (BrandPreferEntity) getIntent().getSerializableExtra(
				"bpe");

		initTitleBar();

	}

	private void initTitleBar() {
		// The header is filled only when an entity was passed; otherwise the layout's own text
		// stays.
		if (preferEntity != null) {
			((TextView) findViewById(R.id.activity_brand_get_coupons_title_1))
					.setText(preferEntity.getBrandName());
			((TextView) findViewById(R.id.activity_brand_get_coupons_title_2))
					.setText(preferEntity.getDiscount() + "折");
			((TextView) findViewById(R.id.activity_brand_get_coupons_time))
					.setText("有效期至"
							+ AppUtil.formatDate(preferEntity.getEndTime()));
			((TextView) findViewById(R.id.activity_brand_get_coupons_favorable))
					.setText(preferEntity.getMaxPreferentialStr());
		}
		// Tapping the overlay backdrop hides it together with whichever list is showing (see the
		// dialog_layout case in onClick).
		dialogLayout = (RelativeLayout) findViewById(R.id.dialog_layout);
		dialogLayout.setOnClickListener(this);
		boyIcon = (ImageView) findViewById(R.id.activity_brand_get_coupons_sex_boy);
		boyIcon.setOnClickListener(this);
		girlIcon = (ImageView) findViewById(R.id.activity_brand_get_coupons_sex_girl);
		girlIcon.setOnClickListener(this);
		businessIcon = (ImageView) findViewById(R.id.activity_brand_get_coupons_type_business);
		businessIcon.setOnClickListener(this);
		investorIcon = (ImageView) findViewById(R.id.activity_brand_get_coupons_type_investor);
		investorIcon.setOnClickListener(this);
		otherIcon = (ImageView) findViewById(R.id.activity_brand_get_coupons_type_other);
		otherIcon.setOnClickListener(this);
		findViewById(R.id.main_back).setOnClickListener(this);
		findViewById(R.id.activity_brand_get_coupons_commite)
				.setOnClickListener(this);
		findViewById(R.id.activity_brand_get_coupons_agreement)
				.setOnClickListener(this);
		findViewById(R.id.activity_brand_get_coupons_invest_ability)
				.setOnClickListener(this);
		findViewById(R.id.activity_brand_get_coupons_post).setOnClickListener(
				this);
		findViewById(R.id.activity_brand_get_coupons_industry)
				.setOnClickListener(this);
		findViewById(R.id.activity_brand_get_coupons_code_btn)
				.setOnClickListener(this);
		((CheckBox) findViewById(R.id.activity_brand_get_coupons_checkbox))
				.setOnCheckedChangeListener(new CouponCheckedListener(this));
		// Post categories are not fetched. This fixed JSON, in the same Response shape the server
		// replies use, is parsed at once so the post list exists before any tap. It must run after
		// dialogLayout is found above, because showPostCategories adds its list to that layout.
		showPostCategories("{\"totalSize\":5,\"currentSize\":5,\"totalPage\":1,\"currentPage\":1,\"data\":[{\"postCategoryId\":1,\"categoryName\":\"总裁\",\"sort\":0},"
				+ "{\"postCategoryId\":2,\"categoryName\":\"总经理\",\"sort\":0},"
				+ "{\"postCategoryId\":3,\"categoryName\":\"总监\",\"sort\":0},"
				+ "{\"postCategoryId\":4,\"categoryName\":\"经理\",\"sort\":0},"
				+ "{\"postCategoryId\":5,\"categoryName\":\"其他\",\"sort\":0}],"
				+ "\"status\":1,\"message\":\"返回用户职位类别列表！\"}");
	}

	/**
	 * 发送手机验证码
	 */
	private void initDialogs() {
		String phone = ((TextView) findViewById(R.id.activity_brand_get_coupons_edit_phone))
				.getText().toString();
		// An invalid phone stops here with a toast and no request. A valid one is sent tagged 100,
		// and the loading dialog stays up until onAdded closes it.
		if (PhoneValidator.isValid(phone)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("phone", phone);
			MapRequest request = new MapRequest(
					"https://www.brand-app.example/user_mobile/sms/user/sendDiscountCouponsCode.do",
					params);
			request.setListener(this);
			TaskEvent event = new TaskEvent(
					100, request);
			TaskQueue.getInstance().enqueue(event);
			showSloadingDialog(true);
		} else {
			Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Checks the form in a fixed order: name, phone, code, company, post, brand, industry,
	 * investment, store address, background, agreement. It shows a toast for the first failure and
	 * sends nothing. Text fields fail only when exactly empty, so a field holding spaces passes.
	 * For example, a filled name with an invalid phone stops at the phone check and shows the
	 * phone prompt, even if later fields are also empty.
	 */
	private void submitCoupon() {
		String realName = ((TextView) findViewById(R.id.activity_brand_get_coupons_edit_name))
				.getText().toString();
		if (!"".equals(realName)) {
			String phone = ((TextView) findViewById(R.id.activity_brand_get_coupons_edit_phone))
					.getText().toString();
			if (PhoneValidator.isValid(phone)) {
				String code = ((TextView) findViewById(R.id.activity_brand_get_coupons_code))
						.getText().toString();
				if (!"".equals(code)) {
					String company = ((TextView) findViewById(R.id.activity_brand_get_coupons_commpany_name))
							.getText().toString();
					if (!"".equals(company)) {
						if (postCategoryId != -1) {
							String operateBrand = ((TextView) findViewById(R.id.activity_brand_get_coupons_brand))
									.getText().toString();
							if (!"".equals(operateBrand)) {
								if (industryCategoryId2 != -1) {
									if (investmentCategoryId != -1) {
										String storeAddress = ((TextView) findViewById(R.id.activity_brand_get_coupons_edit_ground))
												.getText().toString();
										if (!"".equals(storeAddress)) {
											String userHistory = ((TextView) findViewById(R.id.activity_brand_get_coupons_edit_background))
													.getText().toString();
											if (!"".equals(userHistory)) {
												if (agreed) {
													// All checks passed, so the request body is built
													// and sent tagged 101. Gender and customer category
													// go out as held, so they are 1 and 1 if the user
													// never tapped those icons.
													Map<String, Object> params = new HashMap<String, Object>();
													params.put(
															"brandCustomerCategoryId",
															customerCategoryId);
													params.put(
															"brandIndustryCategoryId1",
															industryCategoryId1);
													params.put(
															"brandIndustryCategoryId2",
															industryCategoryId2);
													params.put(
															"brandInvestmentAmountCategoryId",
															investmentCategoryId);
													params.put("code", code);
													params.put("company",
															company);
													// preferEntity comes from the launching intent;
													// discountId is sent only when it is present.
													if (preferEntity != null) {
														params.put("discountId",
																preferEntity
																		.getDiscountId());
													}
													params.put("gender",
															gender);
													params.put(
															"operateBrand",
															operateBrand);
													params.put("phone", phone);
													params.put(
															"postCategoryId",
															postCategoryId);
													params.put("realName",
															realName);
													params.put(
															"storeAddress",
															storeAddress);
													params.put("userHistory",
															userHistory);
													// Only the key set is logged, not the values.
													Log.d("BrandGetCouponsActivity", "map===" + params.keySet());
													MapRequest request = new MapRequest(
															"https://www.brand-app.example/user_mobile/brandUserDiscountCoupons/add.do",
															params);
													request.setListener(this);
													TaskEvent event = new TaskEvent(
															101,
															request);
													TaskQueue.getInstance()
															.enqueue(event);
													showSloadingDialog(true);
												} else {
													Toast.makeText(
															this,
															"您未同意示例平台品牌加盟协议",
															Toast.LENGTH_SHORT)
															.show();
												}
											} else {
												Toast.makeText(this,
														"请输入您的过去背景",
														Toast.LENGTH_SHORT)
														.show();
											}
										} else {
											Toast.makeText(
													this,
													"请输入您的场地地址,没有场地直接填写无",
													Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(this, "请选择投资能力",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(this, "请选择行业类别",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this, "请输入经营品牌",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(this, "请选择您的职务",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, "请输入您的公司名称",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The industry and investment lists are fetched with an empty body and tagged 102 and 103.
	 * onClick calls these only while the matching list is still null.
	 */
	private void requestIndustryTypes() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		MapRequest request = new MapRequest(
				"https://www.brand-app.example/user_mobile/brandCategory/industryAllList.do",
				param);
		request.setListener(this);
		TaskEvent event = new TaskEvent(
				102, request);
		TaskQueue.getInstance().enqueue(event);
		showSloadingDialog(true);
	}

	private void requestInvestAbilityTypes() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		MapRequest request = new MapRequest(
				"https://www.brand-app.example/user_mobile/brandCategory/investmentAmountCategoryList.do",
				param);
		request.setListener(this);
		TaskEvent event = new TaskEvent(
				103, request);
		TaskQueue.getInstance().enqueue(event);
		showSloadingDialog(true);
	}

	/**
	 * Builds the post list from the parsed data and adds it to the overlay without changing the
	 * overlay's visibility, so it shows only when the post field is tapped.
	 */
	private void showPostCategories(String json) {
		TypeToken<Response<List<PostTypeEntity>>> type = new PostTypeListToken(
				this);
		Response<List<PostTypeEntity>> response = new Gson().fromJson(json,
				type.getType());
		postCategoryList = new DoubleListLinearLayout(this, response.data,
				new BrandGetCouponsPostListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		dialogLayout.addView(postCategoryList);
	}

	/**
	 * Builds and shows the investment list only when the reply holds at least one entry. An empty
	 * or missing list leaves investAbilityList null, so the next tap fetches again.
	 */
	void showInvestAbilityTypes(String json) {
		TypeToken<Response<List<ShopTypeEntity>>> type = new BrandGetCouponsShopTypeListToken(
				this);
		Response<List<ShopTypeEntity>> response = new Gson().fromJson(json,
				type.getType());
		if (response.data != null && response.data.size() > 0) {
			investAbilityList = new DoubleListLinearLayout(this, response.data,
					new BrandGetCouponsInvestAbilityListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
			dialogLayout.addView(investAbilityList);
			dialogLayout.setVisibility(View.VISIBLE);
			if (postCategoryList != null) {
				postCategoryList.setVisibility(View.GONE);
			}
			investAbilityList.setVisibility(View.VISIBLE);
			if (industryList != null) {
				industryList.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stores the reply in the shared ShopCache, calls addUnlimitedChildTypes on it, then builds a
	 * two-level list from the cache's types and children rather than from the reply directly. If
	 * the cache holds no types afterwards, industryList stays null and the next tap requests
	 * again.
	 */
	final void showIndustryTypes(String json) {
		TypeToken<Response<List<ShopTypeEntity>>> type = new BrandGetCouponsInvestTypeToken(
				this);
		Response<List<ShopTypeEntity>> response = new Gson().fromJson(json,
				type.getType());
		ShopCache.getInstance().setShopTypes(response.data);
		ShopCache.getInstance().addUnlimitedChildTypes(response.data);
		if (ShopCache.getInstance().getShopTypes().size() > 0) {
			industryList = new DoubleListLinearLayout(this, ShopCache
					.getInstance().getShopTypes(), ShopCache.getInstance()
					.getTypeChildren(), new BrandGetCouponsIndustryListener(
					this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
			dialogLayout.addView(industryList);
			dialogLayout.setVisibility(View.VISIBLE);
			if (postCategoryList != null) {
				postCategoryList.setVisibility(View.GONE);
			}
			if (investAbilityList != null) {
				investAbilityList.setVisibility(View.GONE);
			}
			industryList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Each list-field tap hides the keyboard, makes the overlay visible and shows only its own
		// list, hiding the other two where they exist.
		switch (view.getId()) {
		case R.id.main_back:
			hideKeyboard();
			finish();
			break;
		case R.id.activity_brand_get_coupons_sex_boy:
			boyIcon.setImageResource(R.drawable.btn_select_s);
			girlIcon.setImageResource(R.drawable.btn_select_n);
			gender = 1;
			break;
		case R.id.activity_brand_get_coupons_sex_girl:
			boyIcon.setImageResource(R.drawable.btn_select_n);
			girlIcon.setImageResource(R.drawable.btn_select_s);
			gender = 0;
			break;
		case R.id.activity_brand_get_coupons_code_btn:
			hideKeyboard();
			initDialogs();
			break;
		case R.id.activity_brand_get_coupons_post:
			hideKeyboard();
			// The post list was already built in initTitleBar, so no request is needed here.
			dialogLayout.setVisibility(View.VISIBLE);
			if (postCategoryList != null) {
				postCategoryList.setVisibility(View.VISIBLE);
			}
			if (investAbilityList != null) {
				investAbilityList.setVisibility(View.GONE);
			}
			if (industryList != null) {
				industryList.setVisibility(View.GONE);
			}
			break;
		case R.id.activity_brand_get_coupons_type_business:
			businessIcon.setImageResource(R.drawable.btn_select_s);
			investorIcon.setImageResource(R.drawable.btn_select_n);
			otherIcon.setImageResource(R.drawable.btn_select_n);
			customerCategoryId = 1;
			break;
		case R.id.activity_brand_get_coupons_type_investor:
			businessIcon.setImageResource(R.drawable.btn_select_n);
			investorIcon.setImageResource(R.drawable.btn_select_s);
			otherIcon.setImageResource(R.drawable.btn_select_n);
			customerCategoryId = 2;
			break;
		case R.id.activity_brand_get_coupons_type_other:
			businessIcon.setImageResource(R.drawable.btn_select_n);
			investorIcon.setImageResource(R.drawable.btn_select_n);
			otherIcon.setImageResource(R.drawable.btn_select_s);
			customerCategoryId = 3;
			break;
		case R.id.activity_brand_get_coupons_industry:
			hideKeyboard();
			// The first tap fetches, and showIndustryTypes opens the list when the reply arrives;
			// later taps reuse the built list.
			if (industryList == null) {
				requestIndustryTypes();
			} else {
				dialogLayout.setVisibility(View.VISIBLE);
				if (postCategoryList != null) {
					postCategoryList.setVisibility(View.GONE);
				}
				if (investAbilityList != null) {
					investAbilityList.setVisibility(View.GONE);
				}
				industryList.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.activity_brand_get_coupons_invest_ability:
			hideKeyboard();
			if (investAbilityList == null) {
				requestInvestAbilityTypes();
			} else {
				dialogLayout.setVisibility(View.VISIBLE);
				if (postCategoryList != null) {
					postCategoryList.setVisibility(View.GONE);
				}
				investAbilityList.setVisibility(View.VISIBLE);
				if (industryList != null) {
					industryList.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.activity_brand_get_coupons_agreement:
			hideKeyboard();
			// The agreement screen is opened with no extras.
			Intent agreement = new Intent(this, WebViewActivity.class);
			startActivity(agreement);
			break;
		case R.id.dialog_layout:
			dialogLayout.setVisibility(View.GONE);
			break;
		case R.id.activity_brand_get_coupons_commite:
			hideKeyboard();
			submitCoupon();
			break;
		}
	}

	/**
	 * Shows the server's message, and status -2 also opens LoginActivity on top of this screen. A
	 * reply that is not JSON or lacks message or status is only printed as a stack trace.
	 */
	final void handleFailure(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			Toast.makeText(this, jo.getString("message"), Toast.LENGTH_SHORT)
					.show();
			if (jo.getInt("status") == -2) {
				Intent login = new Intent(this, LoginActivity.class);
				startActivity(login);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status 1 marks ShopCache as loaded. When the reply also carries a coupon, it opens the
	 * result screen with that coupon and finishes this one, so back does not return to the filled
	 * form. Any other status only shows the message, apart from the login redirect for -2.
	 */
	final void handleSubmitResult(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			Toast.makeText(this, jo.getString("message"), Toast.LENGTH_SHORT)
					.show();
			if (jo.getInt("status") == -2) {
				Intent login = new Intent(this, LoginActivity.class);
				startActivity(login);
			} else if (jo.getInt("status") == 1) {
				ShopCache.loaded = true;
				TypeToken<Response<BrandPreferEntity>> token = new BrandGetCouponsPreferToken(
						this);
				Response<BrandPreferEntity> response = new Gson().fromJson(
						json, token.getType());
				if (response.data != null) {
					if (preferEntity != null) {
						// The brand name is copied from the launching coupon onto the returned
						// one, so the result screen can display it.
						response.data.setBrandName(preferEntity.getBrandName());
					}
					Intent resultActivity = new Intent(this,
							BrandGetCouponsResultActivity.class);
					resultActivity.putExtra("bpe", response.data);
					startActivity(resultActivity);
					finish();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdded(Task task) {
		// The loading dialog is closed first, for every reply.
		showSloadingDialog(false);
		String json = task.getPayload().toString();
		Log.d("BrandGetCouponsActivity", "json===" + json);
		// runOnUiThread runs the dispatcher at once when already on the UI thread and queues it
		// otherwise. The dispatcher receives this activity, the task and its payload text.
		runOnUiThread(new BrandGetCouponsCodeDispatcher(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {

	}

	/**
	 * Any exception is swallowed, including the case where no view has focus and getCurrentFocus
	 * returns null, so callers invoke it without checks.
	 */
	private void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
		} catch (Exception e) {
		}
	}
}

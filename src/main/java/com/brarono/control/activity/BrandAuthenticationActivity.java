/*
 * Drives a brand approval form with eight text fields, a two-level industry category picker and
 * four image slots. Tapping an image slot records the slot in selectedImageSlot and shows the
 * picture dialog. A camera (105) or gallery (106) result is sent to the crop activity (107), and
 * the cropped bitmap is shown in that slot's ImageView, saved to a file and passed to
 * ImageUploadRunnable on a new thread. The category list and the final submission go through
 * TaskQueue with codes 99 and 100, and their results reach onAdded, which hands them to
 * BrandAuthResultRunnable on the UI thread. The shared requesting flag makes submit and image taps
 * refuse to start while a request or upload it started is outstanding.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.UserSession;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.ChatUtil;
import com.brarono.tools.PhoneValidator;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 我的品牌认证
 */
public class BrandAuthenticationActivity extends BaseActivity implements
		View.OnClickListener, ItemListener,
		DoubleListLinearLayout.ItemSelectCallback {
	/**
	 * Built lazily in loadIndustryCategories, so it stays null until the category list has been
	 * parsed.
	 */
	private LinearLayout categorySpinnerLayout;
	/**
	 * Stays null until a category list with at least one type has been loaded; onClick uses that
	 * null to decide whether the list must be requested.
	 */
	private DoubleListLinearLayout industryCategoryLayout;
	private RelativeLayout pictureDialogLayout;
	/**
	 * Target file for the camera capture, set in openCamera and read back when result 105 arrives.
	 */
	private File cameraImageFile;
	ImageView idCardImageView, businessCardImageView,
			businessLicenseImageView, brandLogoImageView;
	private EditText brandNameEdit, companyNameEdit, brandContactsEdit,
			jobTitleEdit, phoneEdit, storeAmountEdit, businessLifeEdit,
			brandDescriptionEdit;
	/**
	 * Holds one of the four slot codes, set when an image is tapped; after cropping it decides
	 * which ImageView receives the bitmap.
	 */
	int selectedImageSlot;
	/**
	 * Codes 99 and 100 tag TaskEvents so the result handler can tell the two network calls apart.
	 * Codes 101 to 104 only mark image slots and are never passed to startActivityForResult, whose
	 * codes 105 to 107 are written as literals.
	 */
	private final int industryListRequestCode = 99, submitRequestCode = 100,
			slot1RequestCode = 101, slot2RequestCode = 102,
			slot3RequestCode = 103, slot4RequestCode = 104;
	/**
	 * An empty string means that slot has no uploaded image yet, and submit refuses to send while
	 * any of the four is empty.
	 */
	String idCardImageUrl = "", businessCardImageUrl = "",
			businessLicenseImageUrl = "", brandLogoImageUrl = "";
	/**
	 * A second-level id of 0 means no category has been chosen, which submit rejects.
	 */
	private int industryCategoryId1 = 0, industryCategoryId2 = 0;
	/**
	 * Set true whenever a queued request or an upload thread is started; while it is true, submit
	 * and every image tap only show a toast.
	 */
	boolean requesting = false;
	String uploadResult = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brank_authentication);

		initViews();
	}

	private void initViews() {
		findViewById(R.id.main_back).setOnClickListener(this);
		findViewById(R.id.activity_my_brand_authentication_commit_btn)
				.setOnClickListener(this);
		findViewById(R.id.activity_my_brand_authentication_industry_category)
				.setOnClickListener(this);

		idCardImageView = (ImageView) findViewById(R.id.activity_my_brand_authentication_image_1);
		idCardImageView.setOnClickListener(this);
		businessCardImageView = (ImageView) findViewById(R.id.activity_my_brand_authentication_image_2);
		businessCardImageView.setOnClickListener(this);
		businessLicenseImageView = (ImageView) findViewById(R.id.activity_my_brand_authentication_image_3);
		businessLicenseImageView.setOnClickListener(this);
		brandLogoImageView = (ImageView) findViewById(R.id.activity_my_brand_authentication_image_4);
		brandLogoImageView.setOnClickListener(this);

		brandNameEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_brand_name);
		companyNameEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_business_name);
		brandContactsEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_brand_person);
		jobTitleEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_job);
		phoneEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_phone);
		storeAmountEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_store_num);
		businessLifeEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_date);
		brandDescriptionEdit = (EditText) findViewById(R.id.activity_my_brand_authentication_brand_text);

		findViewById(R.id.dialog_update_check_camera).setOnClickListener(this);
		findViewById(R.id.dialog_update_check_pic).setOnClickListener(this);
		findViewById(R.id.dialog_update_check_cancel_btn).setOnClickListener(
				this);
		pictureDialogLayout = (RelativeLayout) findViewById(R.id.activity_my_brand_authentication_dialog_layout);
		pictureDialogLayout.setOnClickListener(this);
	}

	/**
	 * Parses the JSON as a Response of ShopTypeEntity list through ShopTypeListToken, stores the
	 * list and its added unlimited child types in the ShopCache singleton, then builds the
	 * two-level list from the cache. The spinner layout also gets this activity as click listener,
	 * so tapping it hides the picker.
	 */
	void loadIndustryCategories(String json) {
		categorySpinnerLayout = (LinearLayout) findViewById(R.id.asrelease_spinnerview);
		categorySpinnerLayout.setOnClickListener(this);
		TypeToken<Response<List<ShopTypeEntity>>> listToken = new ShopTypeListToken(
				BrandAuthenticationActivity.this); // 行业类别列表 TypeToken
		Response<List<ShopTypeEntity>> restask = new Gson().fromJson(json,
				listToken.getType());
		ShopCache.getInstance().setShopTypes(restask.data);
		ShopCache.getInstance().addUnlimitedChildTypes(restask.data);
		// With an empty list, no picker is built and industryCategoryLayout stays null, so the
		// next category tap requests the list again.
		if (ShopCache.getInstance().getShopTypes().size() > 0) {
			industryCategoryLayout = new DoubleListLinearLayout(this, ShopCache
					.getInstance().getShopTypes(), ShopCache.getInstance()
					.getTypeChildren(), this, R.layout.item_selectelemnt3,
					R.id.item_selectelement_des);
			categorySpinnerLayout.addView(industryCategoryLayout);
			categorySpinnerLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks run in a fixed order and the first failing one shows its toast and stops, so only one
	 * message appears per tap. Only the description is trimmed before its emptiness check; the
	 * other fields are compared to the empty string as typed.
	 */
	private void submitBrandApproval() {
		if (requesting)
			Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
		else {
			String brandName = brandNameEdit.getText().toString(), companyName = companyNameEdit
					.getText().toString(), brandContacts = brandContactsEdit
					.getText().toString(), jobTitle = jobTitleEdit.getText()
					.toString(), phone = phoneEdit.getText().toString(), storeAmount = storeAmountEdit
					.getText().toString(), businessLife = businessLifeEdit
					.getText().toString(), brandDescription = brandDescriptionEdit
					.getText().toString().trim();
			// Example: with a brand name filled but company name empty, the toast for the company
			// name shows and nothing else is checked.
			if ("".equals(brandName))
				Toast.makeText(this, "品牌名称不能为空", Toast.LENGTH_SHORT).show();
			else if ("".equals(companyName))
				Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
			else if ("".equals(brandContacts))
				Toast.makeText(this, "品牌负责人不能为空", Toast.LENGTH_SHORT).show();
			else if ("".equals(jobTitle))
				Toast.makeText(this, "职务不能为空", Toast.LENGTH_SHORT).show();
			else if (!PhoneValidator.isMobileNumber(phone))
				Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
			else if (industryCategoryId2 == 0)
				Toast.makeText(this, "请选择行业类别", Toast.LENGTH_SHORT).show();
			else if ("".equals(storeAmount))
				Toast.makeText(this, "门店数量不能为空", Toast.LENGTH_SHORT).show();
			else if ("".equals(businessLife))
				Toast.makeText(this, "企业年限不能为空", Toast.LENGTH_SHORT).show();
			else if ("".equals(brandDescription))
				Toast.makeText(this, "亲~简介至少1个字哦", Toast.LENGTH_SHORT).show();
			else if (brandDescription.trim().length() > 300)
				Toast.makeText(this, "亲~简介不能超过300字哦!", Toast.LENGTH_SHORT)
						.show();
			else if ("".equals(idCardImageUrl))
				Toast.makeText(this, "身份证照片未上传成功", Toast.LENGTH_SHORT).show();
			else if ("".equals(businessCardImageUrl))
				Toast.makeText(this, "名片未上传成功", Toast.LENGTH_SHORT).show();
			else if ("".equals(businessLicenseImageUrl))
				Toast.makeText(this, "营业执照未上传成功", Toast.LENGTH_SHORT).show();
			else if ("".equals(brandLogoImageUrl))
				Toast.makeText(this, "品牌logo未上传成功", Toast.LENGTH_SHORT).show();
			else {
				// Category ids go in as ints; all other values are the raw field strings and the
				// four image URLs.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("idCardImage", idCardImageUrl);
				map.put("phone", phone);
				map.put("industryCategoryId1", industryCategoryId1);
				map.put("industryCategoryId2", industryCategoryId2);
				map.put("businessLife", businessLife);
				map.put("businessLicenseImage", businessLicenseImageUrl);
				map.put("brandName", brandName);
				map.put("companyName", companyName);
				map.put("businessCardImage", businessCardImageUrl);
				map.put("storeAmount", storeAmount);
				map.put("brandContacts", brandContacts);
				map.put("brandLogoImage", brandLogoImageUrl);
				map.put("brandDescription", brandDescription);
				map.put("jobTitle", jobTitle);
				Log.d("BrandAuthenticationActivity", "submit brand approval");
				// 创建请求规则
				MapRequest mapRequet = new MapRequest(
						"http://www.service.example/user_mobile/brandApprove/addApprove.do",
						map);
				// The request reports back through onAdded with the TaskEvent code 100.
				mapRequet.setListener(this);
				// 将请求加入请求队列
				TaskEvent taskEvent = new TaskEvent(submitRequestCode,
						mapRequet);
				TaskQueue.getInstance().enqueue(taskEvent);
				showSloadingDialog(true);
				// Set only after enqueuing, so a failed validation leaves the flag unchanged.
				requesting = true;
			}
		}
	}

	/**
	 * Sends an empty parameter map; the reply comes to onAdded tagged with code 99.
	 */
	private void requestIndustryList() {
		// 创建请求规则
		HashMap<String, Object> parmas = new HashMap<String, Object>();
		MapRequest mapRequet = new MapRequest(
				"http://www.service.example/user_mobile/brandCategory/industryAllList.do",
				parmas);
		mapRequet.setListener(this);
		// 将请求加入请求队列
		TaskEvent taskEvent = new TaskEvent(industryListRequestCode, mapRequet);
		TaskQueue.getInstance().enqueue(taskEvent);
		showSloadingDialog(true);
		// Blocks image taps and submit until the list request is handled.
		requesting = true;
	}

	// 任务请求成功返回
	@Override
	public void onAdded(Task task) {
		// The payload's string form is treated as the JSON body for whichever request finished;
		// the task is passed on so the runnable can tell the request codes apart.
		String json = task.getPayload().toString();
		Log.d("BrandAuthenticationActivity", "json===" + json);
		showSloadingDialog(false);
		// runOnUiThread posts to the UI thread, or runs at once if already on it, so view updates
		// made by the runnable happen on the UI thread.
		runOnUiThread(new BrandAuthResultRunnable(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from.
		if (focus == null) {
			return;
		}
		imm.hideSoftInputFromWindow(focus
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			hideKeyboard();
			finish();
			break;
		case R.id.activity_my_brand_authentication_commit_btn:
			submitBrandApproval();
			break;
		case R.id.activity_my_brand_authentication_industry_category:
			hideKeyboard();
			// The first tap loads the list; later taps only show the existing picker.
			if (industryCategoryLayout == null)
				requestIndustryList();
			else
				categorySpinnerLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.activity_my_brand_authentication_image_1:
			// Refusing image taps while requesting keeps selectedImageSlot from changing under a
			// pending upload.
			if (requesting)
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
			else {
				pictureDialogLayout.setVisibility(View.VISIBLE);
				selectedImageSlot = slot1RequestCode;
			}
			break;
		case R.id.activity_my_brand_authentication_image_2:
			if (requesting)
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
			else {
				pictureDialogLayout.setVisibility(View.VISIBLE);
				selectedImageSlot = slot2RequestCode;
			}
			break;
		case R.id.activity_my_brand_authentication_image_3:
			if (requesting)
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
			else {
				pictureDialogLayout.setVisibility(View.VISIBLE);
				selectedImageSlot = slot3RequestCode;
			}
			break;
		case R.id.activity_my_brand_authentication_image_4:
			if (requesting)
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
			else {
				pictureDialogLayout.setVisibility(View.VISIBLE);
				selectedImageSlot = slot4RequestCode;
			}
			break;
		// Both the dim backdrop and the cancel button dismiss the picture dialog.
		case R.id.activity_my_brand_authentication_dialog_layout:
		case R.id.dialog_update_check_cancel_btn:
			pictureDialogLayout.setVisibility(View.GONE);
			break;
		case R.id.asrelease_spinnerview:
			categorySpinnerLayout.setVisibility(View.GONE);
			break;
		case R.id.dialog_update_check_camera:
			// The dialog is hidden after launching, so returning from the camera or gallery shows
			// the form.
			openCamera();
			pictureDialogLayout.setVisibility(View.GONE);
			break;
		case R.id.dialog_update_check_pic:
			openGallery();
			pictureDialogLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("PersonalInformationActivity", "resultCode ===" + resultCode
				+ "  data==" + data);
		// Gallery result: the chosen image is cropped at 252 by 155 pixels with result code 107.
		if (requestCode == 106 && data != null) {
			Uri selectedImage = data.getData();
			Log.d("PersonalInformationActivity", "selectedImage ===" + selectedImage);
			if (selectedImage != null) {
				cropImage(selectedImage, 252, 155, 107);
			}
		}
		// Camera result: resultCode and data are not checked; the crop starts only if the capture
		// file exists, since with EXTRA_OUTPUT the image is written to that file.
		if (requestCode == 105) {
			if (cameraImageFile != null && cameraImageFile.exists()) {
				cropImage(Uri.fromFile(cameraImageFile), 252, 155, 107);
			}
		}
		// Because cropImage sets return-data, the cropped bitmap comes back in the "data" extra.
		if (requestCode == 107 && data != null) {// 裁剪后返回的图片数据
			Bitmap head = (Bitmap) data.getParcelableExtra("data");
			if (head == null)
				return;

			// Every crop writes the same file at the external storage root, so each new image
			// replaces the previous one on disk.
			String path = Environment.getExternalStorageDirectory() + "/"
					+ "head.jpg";
			// With no matching slot, no view is updated, but the bitmap is still saved and
			// uploaded.
			switch (selectedImageSlot) {
			case slot1RequestCode:
				idCardImageView.setImageBitmap(head);
				break;
			case slot2RequestCode:
				businessCardImageView.setImageBitmap(head);
				break;
			case slot3RequestCode:
				businessLicenseImageView.setImageBitmap(head);
				break;
			case slot4RequestCode:
				brandLogoImageView.setImageBitmap(head);
				break;
			}
			saveBitmap(head, path);
			File f = new File(path);
			// saveBitmap deletes the file when writing fails, so a failed save skips the upload.
			if (f.exists())
				uploadImage(f);
		}
	}

	/**
	 * Aspect and output use the same numbers, so the crop frame keeps a 252:155 ratio and the
	 * result is scaled to exactly that size.
	 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", outputX);
		intent.putExtra("aspectY", outputY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}

	// 保存头像
	public void saveBitmap(Bitmap bitmap, String bitName) {
		File file = new File(bitName);
		FileOutputStream fileOutputStream = null;
		boolean saved = false;
		try {
			fileOutputStream = new FileOutputStream(file);
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream)) {
				fileOutputStream.flush();
				fileOutputStream.close();
				saved = true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// On any failure the stream is closed and the file deleted, so no partial file remains
			// for the caller's exists check.
			if (!saved) {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				file.delete();
			}
		}
	}

	/**
	 * The file name joins the user name and the current millisecond time, so each capture gets its
	 * own file; mkdirs makes sure the folder exists before the camera writes there.
	 */
	public void openCamera() {
		if (ChatUtil.isSdCardMounted()) {
			cameraImageFile = new File(PathUtil.getInstance().getImagePath(),
					UserSession.getInstance().getUserName() + System.currentTimeMillis()
							+ ".jpg");
			cameraImageFile.getParentFile().mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(cameraImageFile));
			startActivityForResult(intent, 105);
		} else {
			String stBusu2 = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), stBusu2, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void openGallery() {
		Intent intent = null;
		// Below API 19 a GET_CONTENT chooser for images is used, otherwise a direct pick from
		// MediaStore images; both return with code 106.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 106);
	}

	/**
	 * Returns at once after starting the thread; the loading dialog and the requesting flag stay
	 * set until they are cleared elsewhere.
	 */
	private void uploadImage(File file) {
		Log.d("BrandAuthenticationActivity", "file===" + file.getPath());
		showSloadingDialog(true);
		requesting = true;
		new Thread(new ImageUploadRunnable(this, file)).start();
		Log.d("BrandAuthenticationActivity", "result===" + uploadResult);
	}

	/**
	 * Stores both levels' ids, shows the second-level label with two trailing spaces in the
	 * category field and hides the picker; submit needs industryCategoryId2 to be nonzero.
	 */
	@Override
	public void onItemSelected(DoubleListUseEntity data1,
			DoubleListUseEntity data2) {
		industryCategoryId1 = data1.getId();
		industryCategoryId2 = data2.getId();
		Log.d("BrandAuthenticationActivity", "id1=" + industryCategoryId1
				+ " id2=" + industryCategoryId2);
		Log.d("BrandAuthenticationActivity", "id1=" + data1.getContent()
				+ " id2=" + data2.getContent());
		((TextView) findViewById(R.id.activity_my_brand_authentication_industry_category))
				.setText(data2.getContent() + "  ");
		categorySpinnerLayout.setVisibility(View.GONE);
	}
}

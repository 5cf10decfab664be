/*
 * Drives the third page of a project-release form inside a host activity that implements
 * ReleaseCallback: it gathers two images, contact name, department, job, phone and an SMS code,
 * writes them into the shared ProjectReleaseEntity returned by host.initTitleBar(), and posts the
 * whole entity as a map. Network calls go through TaskQueue with kinds 608 (request code), 609
 * (submit) and 610 (save only); onAdded receives each result and ResultTask dispatches it by kind
 * on the UI thread. Picking an image chains camera or gallery, then the system crop, a saved file
 * and a background upload, with pickTarget recording which preview receives the bitmap. The
 * requesting flag is raised before each request or upload and cleared in onAdded.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.UserSession;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.ProjectReleaseMore;
import com.brarono.control.activity.ProjectReleaseResult;
import com.brarono.model.entity.HouseFirstFormatAreaDTO;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ReleaseCallback;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.ChatUtil;
import com.brarono.tools.ValidateUtil;
import com.brarono.view.custom.DoubleListLinearLayout;

import in.srain.cube.image.CubeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增加项目页面3
 */
public class ProjectReleaseThree extends Fragment implements OnClickListener,
		ItemListener {
	/** 上行数据保存点 */
	ReleaseCallback host;

	/**
	 * Casts the attaching activity to ReleaseCallback and rethrows with a message if it is not
	 * one, so every later host.initTitleBar() call can assume a host is present.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			host = (ReleaseCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implements ProjectReleaseInterface");
		}
	}

	View rootView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent; the view is kept in rootView because bindViews looks
		// everything up from it after the activity is created.
		rootView = inflater.inflate(R.layout.project_release_3, null);
		return rootView;
	};

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding happens here rather than in onCreateView because showJobCategories needs
		// getActivity() to build the category list view.
		bindViews();
	}

	/** 整体效果图 */
	CubeImageView defaultImageView;
	/** 营销中心图 */
	CubeImageView realMapImageView;
	/** 联系人 */
	private EditText contactsInput;
	/** 电话 */
	private EditText phoneInput;
	/** 验证码 */
	private EditText codeInput;
	/** 部门 */
	private EditText departmentInput;
	/** 职位 */
	TextView jobText;
	/** 保存成功提示框 */
	private RelativeLayout saveLayout;
	/** 职位列表 */
	private DoubleListLinearLayout categoryList;
	/** 职位列表layout */
	LinearLayout jobLayout;
	/** 图片选择选择框 */
	private RelativeLayout pickerDialog;

	/**
	 * Registers this fragment as the single click listener for buttons, both image previews and
	 * the three overlays (save notice, job list, picker dialog); the overlays are clickable
	 * themselves so a tap on their background hides them in onClick. The job list is built from an
	 * inline JSON constant rather than fetched.
	 */
	private void bindViews() {
		rootView.findViewById(R.id.project_release_3_commit_btn)
				.setOnClickListener(this);
		rootView.findViewById(R.id.project_release_3_save_btn)
				.setOnClickListener(this);
		rootView.findViewById(R.id.project_release_3_code_btn)
				.setOnClickListener(this);
		rootView.findViewById(R.id.project_release_3_more).setOnClickListener(
				this);

		defaultImageView = (CubeImageView) rootView
				.findViewById(R.id.project_release_3_iamage_scztxg);
		defaultImageView.setOnClickListener(this);
		realMapImageView = (CubeImageView) rootView
				.findViewById(R.id.project_release_3_iamage_scyxzx);
		realMapImageView.setOnClickListener(this);

		contactsInput = (EditText) rootView
				.findViewById(R.id.project_release_3_name);
		phoneInput = (EditText) rootView
				.findViewById(R.id.project_release_3_phone);
		codeInput = (EditText) rootView
				.findViewById(R.id.project_release_3_code);
		departmentInput = (EditText) rootView
				.findViewById(R.id.project_release_3_department);

		jobText = (TextView) rootView.findViewById(R.id.project_release_3_job);
		jobText.setOnClickListener(this);

		saveLayout = (RelativeLayout) rootView
				.findViewById(R.id.project_release_3_save_layout);
		saveLayout.setOnClickListener(this);
		rootView.findViewById(R.id.project_release_3_save_sure).setOnClickListener(this);

		jobLayout = (LinearLayout) rootView
				.findViewById(R.id.project_release_3_job_layout);
		jobLayout.setOnClickListener(this);

		pickerDialog = (RelativeLayout) rootView
				.findViewById(R.id.activity_my_brand_authentication_dialog_layout);
		pickerDialog.setOnClickListener(this);

		// 对话框
		rootView.findViewById(R.id.dialog_update_check_camera)
				.setOnClickListener(this);
		rootView.findViewById(R.id.dialog_update_check_pic).setOnClickListener(
				this);
		rootView.findViewById(R.id.dialog_update_check_cancel_btn)
				.setOnClickListener(this);

		// 职务选择
		showJobCategories("{\"totalSize\":5,\"currentSize\":5,\"totalPage\":1,\"currentPage\":1,\"data\":[{\"postCategoryId\":4,\"categoryName\":\"经理\",\"sort\":0},{\"postCategoryId\":3,\"categoryName\":\"总监\",\"sort\":0},{\"postCategoryId\":2,\"categoryName\":\"总经理\",\"sort\":0},{\"postCategoryId\":1,\"categoryName\":\"总裁\",\"sort\":0},{\"postCategoryId\":5,\"categoryName\":\"其他\",\"sort\":0}],\"status\":1,\"message\":\"返回用户职位类别列表！\"}");
	};

	/**
	 * The catch absorbs the NullPointerException raised when no view has focus (getCurrentFocus()
	 * returns null) or the fragment is detached, so callers can invoke it unconditionally before
	 * any action.
	 */
	private void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
	}

	// 是否正在请求网络
	boolean requesting = false;

	/**
	 * Checks fields in a fixed order and stops at the first invalid one with a toast, sending
	 * nothing and leaving requesting unchanged; each valid value is written into the shared entity
	 * before the next check, so a later failure keeps the earlier values stored. Job text is only
	 * checked for being non-empty; the map then reads every field, including those filled on
	 * earlier pages, back from the entity. url and TaskId pick the endpoint and the kind
	 * ResultTask dispatches on: 609 for commit, 610 for save only.
	 */
	private void submit(String url, int TaskId) {
		// defaultImage stays "" until setDefaultImage2 stores an uploaded image, so a submit
		// attempted before that stops here.
		if ("".equals(defaultImage)) {
			Toast.makeText(getActivity(), "请上传整体效果图", Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setDefaultImage(defaultImage);
		}
		if ("".equals(realMapImage)) {
			Toast.makeText(getActivity(), "请上传营销中心图", Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setRealMapImage(realMapImage);
		}

		String contacts = contactsInput.getText().toString().trim();
		if ("".equals(contacts)) {
			Toast.makeText(getActivity(), "请填写正确联系人", Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setContacts(contacts);
		}

		String department = departmentInput.getText().toString().trim();
		if ("".equals(department)) {
			Toast.makeText(getActivity(), "请填写部门", Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setDepartment(department);
		}

		String job = jobText.getText().toString().trim();
		if ("".equals(job)) {
			Toast.makeText(getActivity(), "请选择职务",
					Toast.LENGTH_SHORT).show();
			return;
		}

		String phone = phoneInput.getText().toString().trim();
		// Same phone rule as requestHouseCode, so a number accepted for the code request also
		// passes here.
		if (!ValidateUtil.isPhoneNumber(phone)) {
			Toast.makeText(getActivity(), "请填写正确电话号码",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setPhone(phone);
		}

		String code = codeInput.getText().toString().trim();
		if ("".equals(code)) {
			Toast.makeText(getActivity(), "请填写正确验证码",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			host.initTitleBar().setCode(code);
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("activityCategoryIds", host.initTitleBar().getActivityCategoryIds());
		// 地址
		map.put("address", host.initTitleBar().getAddress());
		// 建筑面积(平方米)
		map.put("buildingArea", host.initTitleBar().getBuildingArea());
		// 开盘时间
		map.put("buildingStartTime", host.initTitleBar().getBuildingStartTime());
		// 营销详情
		map.put("businessComment", host.initTitleBar().getBusinessComment());
		// 验证码
		map.put("code", host.initTitleBar().getCode());
		// 联系人
		map.put("contacts", host.initTitleBar().getContacts());

		map.put("defaultImage", host.initTitleBar().getDefaultImage());
		// 部门
		map.put("department", host.initTitleBar().getDepartment());

		map.put("developersId", host.initTitleBar().getDevelopersId());
		map.put("developersName", host.initTitleBar().getDevelopersName());

		// formatAreas is always sent as a set holding one freshly constructed
		// HouseFirstFormatAreaDTO, independent of what the entity holds.
		Set<HouseFirstFormatAreaDTO> aas = new HashSet<HouseFirstFormatAreaDTO>();
		aas.add(new HouseFirstFormatAreaDTO());
		map.put("formatAreas", aas);

		map.put("greeningRate", host.initTitleBar().getGreeningRate());
		map.put("groundParkingSpaces", host.initTitleBar().getGroundParkingSpaces());
		map.put("houseDescription", host.initTitleBar().getHouseDescription());
		map.put("houseFirstId", host.initTitleBar().getHouseFirstId());
		map.put("houseName", host.initTitleBar().getHouseName());
		map.put("industryCategoryId", host.initTitleBar().getIndustryCategoryId());
		map.put("industryCategoryIds", host.initTitleBar().getIndustryCategoryIds());
		map.put("investmentPolicy", host.initTitleBar().getInvestmentPolicy());
		map.put("mainStoreCategoryId", host.initTitleBar().getMainStoreCategoryId());
		map.put("merchantsState", host.initTitleBar().getMerchantsState());
		map.put("merchantsStatus", host.initTitleBar().getMerchantsStatus());
		map.put("openedTime", host.initTitleBar().getOpenedTime());
		map.put("openingTime", host.initTitleBar().getOpeningTime());
		// 联系方式
		map.put("phone", host.initTitleBar().getPhone());
		// 规划用地面积
		map.put("planArea", host.initTitleBar().getPlanArea());
		map.put("planFormat", host.initTitleBar().getPlanFormat());
		map.put("postCategoryId", host.initTitleBar().getPostCategoryId());
		map.put("price", host.initTitleBar().getPrice());
		map.put("projectCircleCategoryId", host.initTitleBar()
				.getProjectCircleCategoryId());
		map.put("projectNatureCategoryId", host.initTitleBar()
				.getProjectNatureCategoryId());
		map.put("properties", host.initTitleBar().getProperties());
		// 建成年代
		map.put("propertyAge", host.initTitleBar().getPropertyAge());
		// 公建配套率
		map.put("publicRoundRate", host.initTitleBar().getPublicRoundRate());
		map.put("realMapImage", host.initTitleBar().getRealMapImage());
		// 租金
		map.put("rentPrice", host.initTitleBar().getRentPrice());
		map.put("surroundingCompetingProducts", host.initTitleBar()
				.getSurroundingCompetingProducts());
		// 团队描述
		map.put("teamDescription", host.initTitleBar().getTeamDescription());
		// 项目类型Id
		map.put("typeCategoryId", host.initTitleBar().getTypeCategoryId());
		map.put("undergroundParkingSpaces", host.initTitleBar()
				.getUndergroundParkingSpaces());
		// 容积率
		map.put("volumeRate", host.initTitleBar().getVolumeRate());
		// 只记录参数名，不记录电话和验证码
		Log.d("ProjectReleaseThree", "map===" + map.keySet());

		// This fragment is the request listener, so the response reaches onAdded; the loading
		// dialog and requesting flag raised here are lowered there.
		MapRequest request = new MapRequest(url, map);
		request.setListener(this);
		TaskEvent te = new TaskEvent(TaskId, request);
		TaskQueue.getInstance().enqueue(te);
		((BaseActivity) getActivity()).showSloadingDialog(true);
		requesting = true;
	}

	/**
	 * The anonymous TypeToken keeps the generic type Response<List<PostTypeEntity>> so Gson can
	 * build typed entries for res.data; selections go to ProjectReleaseThreeCategoryListener,
	 * which holds a reference to this fragment.
	 */
	private void showJobCategories(String json) {
		Type type = new TypeToken<Response<List<PostTypeEntity>>>() {
		}.getType();
		Response<List<PostTypeEntity>> res = new Gson().fromJson(json, type);
		categoryList = new DoubleListLinearLayout(
				this.getActivity(),
				res.data,
				new ProjectReleaseThreeCategoryListener(this),
				R.layout.item_selectelemnt3, R.id.item_selectelement_des);

		// Bottom gravity keeps the list at the bottom of the job overlay, which the job text shows
		// and a tap on the overlay hides.
		jobLayout.setGravity(Gravity.BOTTOM);
		jobLayout.addView(categoryList);
	}

	/** 向验证码接口申请验证码 */
	private void requestHouseCode() {
		// Validates the phone before anything is queued; an invalid number only shows a toast. The
		// request goes out as kind 608, whose reply handleGenericResponse shows.
		String phone = phoneInput.getText().toString().trim();
		if (!ValidateUtil.isPhoneNumber(phone)) {
			Toast.makeText(getActivity(), "请填写正确电话号码",
					Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("phone", phone);
		MapRequest request = new MapRequest(
				"http://www.release-host.example/user_mobile/sms/user/saveHouseCode.do",
				map);
		request.setListener(this);
		TaskEvent te = new TaskEvent(608, request);
		TaskQueue.getInstance().enqueue(te);
		((BaseActivity) getActivity()).showSloadingDialog(true);
		requesting = true;

	}

	// @onClick====================================================

	@Override
	public void onClick(View v) {
		// Each case is keyed on the view id registered in bindViews; ids not listed fall through
		// to default and do nothing.
		switch (v.getId()) {
		case R.id.activity_my_brand_authentication_dialog_layout:
		case R.id.dialog_update_check_cancel_btn:
			pickerDialog.setVisibility(View.GONE);
			break;
		// The picker is hidden right after launching the camera; the photo comes back through
		// onActivityResult with IMAGE_CODE_CAMERA.
		case R.id.dialog_update_check_camera:
			// 调用拍照
			openCamera();
			pickerDialog.setVisibility(View.GONE);
			break;
		case R.id.dialog_update_check_pic:
			// 打开图册
			openGallery();
			pickerDialog.setVisibility(View.GONE);
			break;

		case R.id.project_release_3_code_btn:
			// 申请验证码
			hideKeyboard();
			requestHouseCode();
			break;

		case R.id.project_release_3_commit_btn:
			hideKeyboard();
			submit("http://www.release-host.example/user_mobile/houseFirst/save.do",
					609);
			break;

		case R.id.project_release_3_iamage_scztxg:
			hideKeyboard();
			// While a request or upload is in flight the picker is refused, so a second image
			// cannot be chosen until onAdded clears requesting.
			if (requesting) {
				Toast.makeText(this.getActivity(), "网络请求中...", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			pickerDialog.setVisibility(View.VISIBLE);
			// pickTarget 1 routes the cropped bitmap to the overall image preview; the crop branch
			// of onActivityResult reads it.
			pickTarget = 1;
			break;

		case R.id.project_release_3_iamage_scyxzx:
			hideKeyboard();
			if (requesting) {
				Toast.makeText(this.getActivity(), "网络请求中...", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			pickerDialog.setVisibility(View.VISIBLE);
			pickTarget = 2;
			break;

		case R.id.project_release_3_job:
			hideKeyboard();
			jobLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.project_release_3_job_layout:
			jobLayout.setVisibility(View.GONE);
			break;

		case R.id.project_release_3_more:
			hideKeyboard();
			Intent iMore = new Intent(this.getActivity(),
					ProjectReleaseMore.class);
			// Passes the shared entity as "pre"; started from the fragment so the reply with
			// RESULT_CODE_MORE returns to this onActivityResult, which hands the updated entity
			// back to the host.
			iMore.putExtra("pre", host.initTitleBar());
			startActivityForResult(iMore, RESULT_CODE_MORE);
			break;

		case R.id.project_release_3_save_btn:
			hideKeyboard();
			// Save-only uses the same validation and map as commit but kind 610, whose success
			// shows the save notice instead of leaving the page.
			submit("http://www.release-host.example/user_mobile/houseFirst/saveOnly.do",
					610);
			break;

		case R.id.project_release_3_save_layout:
		case R.id.project_release_3_save_sure:
			// Both the notice background and its confirm button just hide the notice.
			saveLayout.setVisibility(View.GONE);
			break;

		default:
			break;

		}
	}

	// onClick====================================================
	// response=======================================================
	/** 处理方法 申请验证码 */
	final void handleGenericResponse(String rawData) {
		// Always toasts the server message, then opens the login screen when status is -2, e.g.
		// {"status":-2,"message":"..."} gives a toast and LoginActivity. A missing "message"
		// throws JSONException before status is read, so only the stack trace is printed.
		try {
			JSONObject json = new JSONObject(rawData);
			Toast.makeText(this.getActivity(), json.getString("message"),
					Toast.LENGTH_SHORT).show();
			if (json.getInt("status") == (-2)) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status 1 opens the result screen and finishes the host activity; any other status toasts the
	 * server message. A reply without status ends in the catch with no user feedback.
	 */
	final void handleSubmitResponse(String rawData) {
		try {
			JSONObject json = new JSONObject(rawData);
			if (json.getInt("status") == 1) {
				startActivity(new Intent(getActivity(),
						ProjectReleaseResult.class));
				getActivity().finish();
				return;
			} else {
				Toast.makeText(this.getActivity(), json.getString("message"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parsed with Gson into a typed Response; an empty body gives null and is ignored. On status 1
	 * the returned houseFirstId is stored in the entity, so a later save or submit sends that id
	 * and the server can match the same record.
	 */
	final void handleSaveOnlyResponse(String rawData) {
		Type type = new TypeToken<Response<ProjectReleaseEntity>>() {
		}.getType();
		Response<ProjectReleaseEntity> res = new Gson().fromJson(rawData,
				type);
		Log.d("ProjectReleaseActivity", "res===" + res);
		if (res != null) {
			if (res.status == 1) {
				saveLayout.setVisibility(View.VISIBLE);
				host.initTitleBar().setHouseFirstId(res.data.getHouseFirstId());
				return;
			} else
				Toast.makeText(this.getActivity(), res.message,
						Toast.LENGTH_SHORT).show();
		}

	}

	// response=======================================================
	@Override
	public void onAdded(Task task) {
		// A result arriving after the fragment is detached is dropped. Handlers are posted with
		// runOnUiThread because they touch views, and requesting is cleared as soon as the handler
		// is posted, not after it runs.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		((BaseActivity) activity).showSloadingDialog(false);
		String rawData = task.getPayload().toString();
		Log.d("ProjectReleaseThree", "json====" + rawData);
		final Task tTask = task;
		final String tRawData = rawData;
		activity.runOnUiThread(new ResultTask(tTask, tRawData));
		requesting = false;
	}

	/**
	 * Removal of a queued task needs no handling on this page.
	 */
	@Override
	public void onRemoved(Task task) {
	}

	// onActivityResult==============================================================
	/** 更多的选择栏 */
	private static final int RESULT_CODE_MORE = 104;
	/**
	 * Request codes keep activity results apart: 104 for the extra-fields page, 105 camera, 106
	 * gallery, 107 crop.
	 */
	private static final int IMAGE_CODE_PICK = 106;
	private static final int IMAGE_CODE_CAMERA = 105;
	private static final int IMAGE_CODE_CROP = 107;
	/** 调用相机传输照片的临时存储 */
	private File photoFile;
	/**
	 * Each request code has its own block; resultCode is not checked, so a reply counts only when
	 * data is present or, for the camera, when the photo file exists.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("ProjectReleaseThree", "resultCode ===" + requestCode + "  data==" + data);
		// 更多的选择 保持Project到Activity
		if (requestCode == RESULT_CODE_MORE && data != null) {
			ProjectReleaseEntity pre = (ProjectReleaseEntity) data
					.getSerializableExtra("pre");
			Log.d("ProjectReleaseThree", "data==" + data + "  pre=" + pre);
			host.onRelease(pre);
		}

		// 打开相册获取照片返回
		if (requestCode == IMAGE_CODE_PICK && data != null) {
			Uri selectedImage = data.getData();
			Log.d("PersonalInformationActivity", "selectedImage ===" + selectedImage);
			if (selectedImage != null) {
				// Both gallery and camera results go through the same 152 by 152 crop, whose reply
				// comes back under IMAGE_CODE_CROP.
				startCrop(selectedImage, 152, 152, IMAGE_CODE_CROP);
			}
		}

		// 拍照返回
		if (requestCode == IMAGE_CODE_CAMERA) {
			// The camera writes into photoFile because of EXTRA_OUTPUT and may return no Intent,
			// so this branch tests the file instead of data.
			if (photoFile != null && photoFile.exists()) {
				Uri uri = Uri.fromFile(photoFile);
				startCrop(uri, 152, 152, IMAGE_CODE_CROP);
			}
		}

		if (requestCode == IMAGE_CODE_CROP && data != null) {

			// The cropped bitmap arrives as the "data" extra because startCrop sets return-data.
			// It is always saved to head.jpg on external storage and uploaded, even when
			// pickTarget is -1 and no preview is updated.
			Bitmap bitmap = data.getParcelableExtra("data");
			String path = Environment.getExternalStorageDirectory()
					+ "/head.jpg";
			switch (pickTarget) {
			case 1:
				defaultImageView.setImageBitmap(bitmap);
				break;
			case 2:
				realMapImageView.setImageBitmap(bitmap);
				break;
			default:
				break;
			}
			saveBitmap(bitmap, path);
			File file = new File(path);
			if (file.exists())
				uploadImage(file);
		}

	}

	// onActivityResult==============================================================

	/** 调用系统裁剪 */
	private void startCrop(Uri uri, int width, int height, int requestCode) {
		// Uses the implicit crop action; outputX and outputY fix the output size, and return-data
		// makes the result come back inside the Intent rather than as a file.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(uri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("outputX", width);
		cropIntent.putExtra("outputY", height);
		cropIntent.putExtra("return-data", true);
		cropIntent.putExtra("noFaceDetection", true);
		startActivityForResult(cropIntent, requestCode);
	}

	/** 保存头像文件 */
	public void saveBitmap(Bitmap bitmap, String path) {
		// Writes the bitmap as PNG, for which the quality value 70 has no effect. If opening,
		// compressing or closing fails, the file is deleted, so the caller's exists() check skips
		// the upload.
		File f = new File(path);
		boolean saved = false;
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(f);
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos)) {
				fos.flush();
				saved = true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					saved = false;
					e.printStackTrace();
				}
			}
			if (!saved) {
				f.delete();
			}
		}
	}

	/** 打开相机 */
	public void openCamera() {
		// The photo file name joins the user name and the current milliseconds under the image
		// path, and its parent directories are created before the camera is launched. photoFile is
		// kept so onActivityResult can find the picture; without mounted storage only a toast
		// appears.
		if (ChatUtil.isSdCardMounted()) {
			photoFile = new File(PathUtil.getInstance().getImagePath(),
					UserSession.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
			photoFile.getParentFile().mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, IMAGE_CODE_CAMERA);
		} else {
			Toast.makeText(getActivity(),
					getResources().getString(R.string.sd_card_does_not_exist), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/** 打开相册 */
	public void openGallery() {
		Intent intent;
		// Below API 19 an image-filtered GET_CONTENT is used, otherwise ACTION_PICK on MediaStore
		// external images; both return the chosen Uri through data.getData().
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			// 4.4以后
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, IMAGE_CODE_PICK);
	}

	/** 上传图片 */
	private void uploadImage(File file) {
		// Shows the loading dialog and sets requesting, then runs ProjectReleaseThreeUploadTask on
		// a new thread with this fragment and the file. The method returns at once, so the logged
		// uploadResult still holds its value from before this upload.
		Log.d("BrandAuthenticationActivity", "file===" + file.getPath());
		((BaseActivity) getActivity()).showSloadingDialog(true);
		requesting = true;
		Thread t = new Thread(new ProjectReleaseThreeUploadTask(this, file));
		t.start();
		Log.d("ProjectReleaseThree", "result===" + uploadResult);
	}

	/** 处理请求结果的Runnable */
	private class ResultTask implements Runnable {

		/**
		 * Captured so the handler runs later on the UI thread with the task's kind and raw
		 * payload.
		 */
		private final Task tTask;
		private final String tRawData;

		public ResultTask(Task tTask, String tRawData) {
			super();
			this.tTask = tTask;
			this.tRawData = tRawData;
		}

		@Override
		public void run() {
			// Kinds match the TaskEvent ids used when queuing; any other kind is ignored.
			switch (tTask.getKind()) {
			case 609:
				// 提交
				handleSubmitResponse(tRawData);
				break;
			case 610:
				// 保存
				handleSaveOnlyResponse(tRawData);
				break;
			case 608:
				// 申请验证码
				handleGenericResponse(tRawData);
				break;
			default:
				break;
			}
		}
	}

	/** 上传图片返回结果 */
	String uploadResult = null;

	/** 1 整体效果图 2 营销中心图 */
	int pickTarget = -1;

	/**
	 * Both image values start empty, and submit refuses to send until each has been set through
	 * setDefaultImage2 or setRealMapImage2.
	 */
	String defaultImage = "";
	String realMapImage = "";

	// 设置整体效果图
	public void setDefaultImage2(String image) {
		// Stores the value that submit checks and copies into the entity as defaultImage.
		this.defaultImage = image;
	}

	// 设置营销中心图
	public void setRealMapImage2(String image) {
		// Stores the value that submit checks and copies into the entity as realMapImage.
		this.realMapImage = image;
	}

}

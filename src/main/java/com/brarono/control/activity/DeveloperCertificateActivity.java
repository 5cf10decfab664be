/*
 * Collects a developer's certification form across text fields, three category pickers and two
 * photos, then passes it on to DeveloperCertificateActivity2. Tapping a category row queues a
 * network task through requestCategories, and onAdded routes the reply by task kind to a helper
 * that builds the matching DoubleListLinearLayout inside dialogLayout on the UI thread. A photo
 * tap records pickTarget and opens the camera/gallery sheet; the chosen image goes through the
 * system crop, is shown in the matching ImageView, saved to external storage and uploaded on a
 * background thread. The requesting flag is shared by category loads and uploads, so only one of
 * them runs at a time. submitForm copies field values into certificateEntity and refuses to
 * continue until every text field, all three category ids and both image paths are filled.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.UserSession;
import com.brarono.net.MapRequest;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.DeveloperCertificateEntity;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ProjectNatureEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.ChatUtil;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * Acts as the click listener for every view wired in bindViews and as the ItemListener that
 * receives finished network tasks.
 */
public class DeveloperCertificateActivity extends BaseActivity implements OnClickListener, ItemListener 
{

	// 开发商信息认证


	DeveloperCertificateEntity certificateEntity;

	/**
	 * Read only in submitForm, where each value is trimmed before the empty check.
	 */
	private EditText companyNameEdit, projectNameEdit, projectAddressEdit, companyAddressEdit, companyProfileEdit;// 公司名称 ,项目名称,项目地址,公司地址,公司简介
	ImageView businessLicenseImage, companyInfoImage;// 营业执照照片 公司信息照片

	LinearLayout dialogLayout;
	/**
	 * Each of the three picker lists stays null until the first reply of its kind arrives, and the
	 * show/hide code in onClick checks for null before touching any of them.
	 */
	DoubleListLinearLayout industryCategoryList; // 行业
	/**
	 * Kept as activity state so that the selection persists while the picker overlay is hidden and
	 * shown again.
	 */
	DoubleListUseEntity selectedIndustryItem;// 被选中的行业项
	DoubleListUseEntity selectedNatureItem;
	DoubleListLinearLayout projectTypeList; // 项目类别
	DoubleListLinearLayout projectNatureList; // 项目性质
	/**
	 * When this list is non-empty, an industry tap reuses the existing picker and sends no
	 * request.
	 */
	List<ShopTypeEntity> industryCategories = new ArrayList<ShopTypeEntity>();
	Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> categoryChildren = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();

	/**
	 * Used as TaskEvent kinds so that onAdded can tell which list a reply belongs to. They must
	 * stay distinct, since the switch there matches on them.
	 */
	private final int industryRequestType = 1;
	private final int natureRequestType = 2;
	private final int typeRequestType = 3;
	
	
	/**
	 * An empty string means no image has been uploaded yet, and submitForm stops on it.
	 */
	String businessLicensePath = "";// 营业执照路径
	String companyImagePath = "";// 公司形象墙路径

	/**
	 * 1 sends the next cropped bitmap to the business licence view and 2 to the company image
	 * view. With -1, or any other value, the bitmap is shown nowhere but is still saved and
	 * uploaded.
	 */
	int pickTarget = -1;

	/**
	 * Set to true just before a category request or an upload starts, and cleared in onAdded and
	 * onRemoved. While it is true, category taps and photo taps only show a toast.
	 */
	boolean requesting = false;
	/**
	 * The camera/gallery/cancel sheet that a photo tap opens. It is hidden again by cancel, by
	 * tapping its background, or once a source has been chosen.
	 */
	private RelativeLayout pickerDialogLayout;


	// 相册 图片 上传
	private File capturedImageFile;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before bindViews, whose findViewById calls look up views from this layout.
		setContentView(R.layout.activity_developer_certificate);

		bindViews();

		// Created after the views are bound, but before any click can reach submitForm or the
		// selection listeners, all of which write into it.
		certificateEntity = new DeveloperCertificateEntity();
	}


	private void bindViews() 
	{
		this.findViewById(R.id.main_back).setOnClickListener(this);
		this.findViewById(R.id.activity_developer_certificate_category).setOnClickListener(this);   // 行业
		this.findViewById(R.id.activity_developer_certificate_project_nature).setOnClickListener(this);// 项目性质
		this.findViewById(R.id.activity_developer_certificate_project_category).setOnClickListener(this);// 项目类别

		businessLicenseImage = (ImageView) this.findViewById(R.id.activity_developer_certificate_iamage_yyzz);
		businessLicenseImage.setOnClickListener(this); // 营业执照
		companyInfoImage = (ImageView) this.findViewById(R.id.activity_developer_certificate_iamage_gsxx);
		companyInfoImage.setOnClickListener(this); // 公司形象墙

		this.findViewById(R.id.activity_developer_certificate_next_step_btn).setOnClickListener(this);// 下一步按扭

		companyNameEdit = (EditText) this.findViewById(R.id.activity_developer_certificate_commpany_name);// 公司名称
		projectNameEdit = (EditText) this.findViewById(R.id.activity_developer_certificate_project_name);// 项目名称
		projectAddressEdit = (EditText) this.findViewById(R.id.activity_developer_certificate_project_address);// 项目地址
		companyAddressEdit = (EditText) this.findViewById(R.id.activity_developer_certificate_commpany_address);// 公司地址
		companyProfileEdit = (EditText) this.findViewById(R.id.activity_developer_certificate_company_profiles);// 公司简介

		dialogLayout = (LinearLayout) this.findViewById(R.id.activity_developer_certificate_dialog_layout);
		dialogLayout.setOnClickListener(this);
		// Pushes the picker lists to the bottom of the overlay. A tap on the overlay itself hides
		// it (see the dialogLayout case in onClick).
		dialogLayout.setGravity(Gravity.BOTTOM);

		
		

		pickerDialogLayout = (RelativeLayout) this.findViewById(R.id.activity_my_brand_authentication_dialog_layout);
		pickerDialogLayout.setOnClickListener(this);
		this.findViewById(R.id.dialog_update_check_camera).setOnClickListener(this);
		this.findViewById(R.id.dialog_update_check_pic).setOnClickListener(this);
		this.findViewById(R.id.dialog_update_check_cancel_btn).setOnClickListener(this);
	}

	/**
	 * Checks run in screen order and stop at the first failure with a toast. Each text value is
	 * written into certificateEntity before its check, so a rejected attempt leaves earlier values
	 * set; for example, an empty project name has already been stored when the toast appears. The
	 * image paths are copied only after their own checks pass.
	 */
	private void submitForm() 
	{

		String companyName = companyNameEdit.getText().toString().trim();
		certificateEntity.setCompanyName(companyName);
		if ("".equals(companyName)) 
		{
			Toast.makeText(this, "公司名称不能为空", 0).show();
			return;
		}

		String projectName = projectNameEdit.getText().toString().trim();
		certificateEntity.setHouseName(projectName);
		if ("".equals(projectName)) 
		{
			Toast.makeText(this, "项目名称不能为空", 0).show();
			return;
		}

		// A category id of 0 or less means no choice has been made yet. Whatever chooses an item
		// must set a positive id, or the form can never pass this point.
		if (certificateEntity.getIndustryCategoryId() <= 0) 
		{
			// 不能为空
			Toast.makeText(getApplication(), "请选择行业类别", 0).show();
			return;
		}

		if (certificateEntity.getProjectNatureCategoryId() <= 0) 
		{
			// 不能为空
			Toast.makeText(getApplication(), "请选择项目性质", 0).show();
			return;
		}

		if (certificateEntity.getTypeCategoryId() <= 0) 
		{
			// 不能为空
			Toast.makeText(getApplication(), "请选择项目类别", 0).show();
			return;
		}

		String projectAddress = projectAddressEdit.getText().toString().trim();
		certificateEntity.setHouseAddress(projectAddress);
		if ("".equals(projectAddress)) 
		{
			Toast.makeText(this, "项目地址不能为空", 0).show();
			return;
		}

		
		String companyAddress = companyAddressEdit.getText().toString().trim();
		certificateEntity.setCompanyAddress(companyAddress);
		if ("".equals(companyAddress)) 
		{
			Toast.makeText(this, "公司地址不能为空", 0).show();
			return;
		}

		String companyProfile = companyProfileEdit.getText().toString().trim();
		certificateEntity.setCompanyDescription(companyProfile);
		if ("".equals(companyProfile)) 
		{
			Toast.makeText(this, "企业简介不能为空", 0).show();
			return;
		}

		if ("".equals(businessLicensePath)) 
		{
			Toast.makeText(this, "未上传营业执照图片", 0).show();
			return;
		}
		certificateEntity.setBusinessLicense(businessLicensePath);

		if ("".equals(companyImagePath)) 
		{
			Toast.makeText(this, "未上传公司形象墙图片", 0).show();
			return;
		}
		certificateEntity.setCompanyImage(companyImagePath);

		// Request code 250 is matched in onActivityResult, which closes this screen when the next
		// one returns data.
		Intent i = new Intent(this, DeveloperCertificateActivity2.class);
		i.putExtra("dcInfo", certificateEntity);
		this.startActivityForResult(i, 250);

	}

	// 获取项目类别列表
	void showProjectTypes(String data) 
	{
		// The list is built from HouseDataHolder's location types, not from the data argument, and
		// then added once to the shared overlay.
		projectTypeList = new DoubleListLinearLayout(this, HouseDataHolder.getInstance().getLocationTypesWithoutAny(), new DeveloperCertificateCategoryListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		dialogLayout.addView(projectTypeList);
	}


	void parseProjectNatures(String data) 
	{
		// The TypeToken subclass keeps the generic type Response<List<ProjectNatureEntity>> at
		// runtime, so Gson can fill response.data with typed entries.
		TypeToken<Response<List<ProjectNatureEntity>>> token = new ProjectNatureTypeToken(this);
		Response<List<ProjectNatureEntity>> response = new Gson().fromJson(data, token.getType());
		// 下拉选择初始化
		projectNatureList = new DoubleListLinearLayout(this, response.data, new ProjectNatureSelectListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		dialogLayout.addView(projectNatureList);
	}

	// 隐藏软键盘
	private void hideKeyboard() 
	{
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		View focus = getCurrentFocus();
		if (focus == null) 
		{
			return;
		}
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	
	

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.main_back:
			hideKeyboard();
			this.finish();
			break;

		case R.id.dialog_update_check_cancel_btn:
			this.pickerDialogLayout.setVisibility(View.GONE);
			break;

		case R.id.activity_my_brand_authentication_dialog_layout:
			this.pickerDialogLayout.setVisibility(View.GONE);
			break;
		case R.id.activity_developer_certificate_category:
			hideKeyboard();
			// A cached industry list is shown at once and the other two pickers are hidden.
			// Without the cache a request is sent instead, and onAdded builds the list.
			if (industryCategories.size() > 0) // 已经获取过，不需要再次获取
			{ 
				dialogLayout.setVisibility(View.VISIBLE);
				industryCategoryList.setVisibility(View.VISIBLE);
				if (projectTypeList != null) 
				{
					projectTypeList.setVisibility(View.GONE);
				}
				if (projectNatureList != null) 
				{
					projectNatureList.setVisibility(View.GONE);
				}
			} 
			else 
			{
				// 请求网络数据
				requestCategories("http://www.server.example/user_mobile/brandCategory/industryAllList.do", industryRequestType);
			}
			break;

		case R.id.activity_developer_certificate_project_nature:
			hideKeyboard();
			// Unlike the industry case, a request is sent on every tap. After the first reply,
			// onAdded ignores later ones because projectNatureList is no longer null, so a second
			// tap only shows the loading dialog again.
			dialogLayout.setVisibility(View.VISIBLE);
			if (projectNatureList != null) 
			{
				projectNatureList.setVisibility(View.VISIBLE);
			}
			if (projectTypeList != null) 
			{
				projectTypeList.setVisibility(View.GONE);
			}
			if (industryCategoryList != null) 
			{
				industryCategoryList.setVisibility(View.GONE);
			}
			requestCategories("http://www.server.example/user_mobile/houseCategory/natureCategorys.do", natureRequestType);
			break;
		case R.id.activity_developer_certificate_project_category:
			hideKeyboard();
			dialogLayout.setVisibility(View.VISIBLE);
			if (projectTypeList != null) 
			{
				projectTypeList.setVisibility(View.VISIBLE);
			}
			if (projectNatureList != null) 
			{
				projectNatureList.setVisibility(View.GONE);
			}
			if (industryCategoryList != null) 
			{
				industryCategoryList.setVisibility(View.GONE);
			}
			requestCategories("http://www.server.example/user_mobile/houseCategory/typeCategorys.do", typeRequestType);
			break;
			
			
			
		case R.id.activity_developer_certificate_iamage_yyzz:
			// Refusing here keeps pickTarget from changing while a category load or an upload is
			// still running.
			if (requesting) 
			{
				Toast.makeText(this, "网络请求中...", 0).show();
				return;
			}
			pickerDialogLayout.setVisibility(View.VISIBLE);
			pickTarget = 1;
			// 营业执照照片
			break;
		case R.id.activity_developer_certificate_iamage_gsxx:
			if (requesting) 
			{
				Toast.makeText(this, "网络请求中...", 0).show();
				return;
			}
			pickerDialogLayout.setVisibility(View.VISIBLE);
			pickTarget = 2;
			// 公司形象墙照片
			break;
			
			
			
		case R.id.activity_developer_certificate_next_step_btn:
			hideKeyboard();
			submitForm();
			break;
		case R.id.activity_developer_certificate_dialog_layout:// 选择后弹层消失
			this.dialogLayout.setVisibility(View.GONE);
			break;
			
			
		// The camera and gallery choices only launch the outside activity. Everything after that
		// continues in onActivityResult.
		case R.id.dialog_update_check_camera:// 拍照
			initTitleBar();
			pickerDialogLayout.setVisibility(View.GONE);
			break;
		case R.id.dialog_update_check_pic:     // 选择图片
			initDialogs();
			pickerDialogLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}
	
	

	// 根据不同的请求参数 数据请求
	// 行业类别 项目性质 项目类别
	private void requestCategories(String url, int requestType) 
	{
		if (requesting) 
		{
			Toast.makeText(this, "网络请求中...", 0).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		MapRequest mapReq = new MapRequest(url, params);
		mapReq.setListener(this);
		TaskEvent taskEv = new TaskEvent(requestType, mapReq);
		TaskQueue pool = TaskQueue.getInstance();
		pool.enqueue(taskEv);
		showSloadingDialog(true);
		requesting = true;
	}

	private void postIndustryResult(final String s) 
	{
		// Runs the loader on the UI thread, because building and adding picker views must happen
		// there.
		runOnUiThread(new IndustryCategoryLoader(this, s));
	}

	@Override
	public void onAdded(Task task) 
	{
		this.showSloadingDialog(false);
		Log.i("dca--", task.getPayload().toString());
		final String s = task.getPayload().toString();
		switch (task.getKind()) 
		{
		case industryRequestType:
			if (industryCategoryList == null) 
			{
				postIndustryResult(s);
			}
			break;
		case natureRequestType: // 项目性质
			if (projectNatureList == null) 
			{
				runOnUiThread(new DeveloperCertificateDataLoader(this, s));
			}
			break;
		case typeRequestType:   // 项目类别
			if (projectTypeList == null) 
			{
				runOnUiThread(new DeveloperCertificateSaver(this, s));
			}
			break;
		default:
			break;
		}
		requesting = false;
	}

	@Override
	public void onRemoved(Task t) 
	{
		// A removed task is not routed anywhere; this only clears the flag so that later taps can
		// request again.
		requesting = false;
	}
	

	// 对话框显示
	/**
	 * 请求Gallery程序
	 */
	private static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 106;
	/**
	 * 请求相机
	 */
	private static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 105;
	/**
	 * 请求裁剪
	 */
	private static final int REQUEST_CODE_GETIMAGE_BYCROP = 107;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Every requestCode check below is a separate if, and only the crop branch returns early.
		// Gallery (106) and camera (105) both hand the image to the crop (107), and the crop
		// branch shows, saves and uploads it.
		super.onActivityResult(requestCode, resultCode, data);

		Log.d("PersonalInformationActivity", "resultCode ===" + resultCode + "  data==" + data);

		if (requestCode == 250) 
		{
			// Data from DeveloperCertificateActivity2 means the flow finished there, so this
			// screen closes as well. A null result, such as a back press there, keeps the form
			// open.
			if (data != null) 
			{
				finish();
			}
		}


		if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD) 
		{
			if (data != null) 
			{
				Uri selectedImage = data.getData();
				Log.d("PersonalInformationActivity", "selectedImage ===" + selectedImage);
				if (selectedImage != null) 
				{
					// 调用系统裁剪图片方法
					cropImage(selectedImage, 252, 155, REQUEST_CODE_GETIMAGE_BYCROP);
				}
			}
		}

		if (requestCode == REQUEST_CODE_GETIMAGE_BYCAMERA) 
		{
			// The camera was told to write into capturedImageFile, so the file is checked instead
			// of data. The resultCode is not read, and an existing file from a cancelled capture
			// would still be cropped.
			if (capturedImageFile != null && capturedImageFile.exists()) 
			{
				// 调用系统裁剪图片方法
				cropImage(Uri.fromFile(capturedImageFile), 252, 155, REQUEST_CODE_GETIMAGE_BYCROP);
			}
		}
		if (requestCode == REQUEST_CODE_GETIMAGE_BYCROP) 
		{
			if (data != null)
			{
				// The crop returns its bitmap in the "data" extra because cropImage sets
				// return-data to true.
				Bitmap bitmap = data.getParcelableExtra("data");
				if (bitmap == null) 
				{
					return;
				}

				// 保存路径
				String imagePath = Environment.getExternalStorageDirectory() + "/head.jpg";
				// 保存图片
				switch (pickTarget) 
				{
				case 1:
					businessLicenseImage.setImageBitmap(bitmap);
					break;
				case 2:
					companyInfoImage.setImageBitmap(bitmap);
					break;
				}
				saveBitmap(bitmap, imagePath);
				File f = new File(imagePath);
				if (f.exists()) 
				{
					// The upload starts only when saveBitmap left a file behind; on failure it
					// deletes the file, so nothing is sent.
					uploadImage(f);
				}
			}

		}
	}

	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) 
	{
		// Uses the camera app's crop action, passing the size in outputX and outputY and asking
		// for the bitmap back in the result intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Writes the bitmap as PNG, and PNG ignores the quality value of 70. A failed compress, an
	 * open or write error, or a failed close each clear isSuccess, and the finally block then
	 * deletes the partial file.
	 */
	public void saveBitmap(Bitmap bitmap, String pathImage) 
	{
		// 创建文件
		File file = new File(pathImage);
		FileOutputStream outputStream = null;
		boolean isSuccess = false;
		try 
		{
			outputStream = new FileOutputStream(file);
			// 写入SD卡
			isSuccess = bitmap.compress(CompressFormat.PNG, 70, outputStream);
			if (isSuccess) 
			{
				// 刷新此缓冲区的输出流
				outputStream.flush();
			}
		} 
		catch (FileNotFoundException e) 
		{
			isSuccess = false;
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			isSuccess = false;
			e.printStackTrace();
		}
		finally 
		{
			if (outputStream != null) 
			{
				try 
				{
					outputStream.close();
				} 
				catch (IOException e) 
				{
					isSuccess = false;
					e.printStackTrace();
				}
			}
			if (!isSuccess) 
			{
				file.delete();
			}
		}
	}

	/**
	 * 拍照
	 */
	public void initTitleBar() 
	{

		// Without mounted storage only a toast is shown, and no capture starts.
		if (!ChatUtil.isSdCardMounted()) 
		{
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			// The file name joins the user name and the current milliseconds, so each capture gets
			// its own file. mkdirs makes sure the camera can write into the folder.
			capturedImageFile = new File(PathUtil.getInstance().getImagePath(), UserSession.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
			capturedImageFile.getParentFile().mkdirs();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturedImageFile)), REQUEST_CODE_GETIMAGE_BYCAMERA);

		}
	}

	/**
	 * 从相册选择图片
	 */
	public void initDialogs() 
	{
		Intent intent;
		// Below API 19 a generic GET_CONTENT picker filtered to images is used; from 19 on,
		// ACTION_PICK goes to the media store images. Both replies come back under code 106.
		if (Build.VERSION.SDK_INT < 19) 
		{
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} 
		else 
		{
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYSDCARD);
	}

	// 上传
	String lastResult = null;

	private void uploadImage(File f) 
	{
		Log.d("BrandAuthenticationActivity", "file===" + f.getPath());
		// The dialog and the flag are set before the thread starts, so photo and category taps are
		// refused while the upload runs. The task gets this activity so it can report back to it.
		showSloadingDialog(true);
		requesting = true;
		new Thread(new DeveloperCertificateUploadTask(this, f)).start();
		Log.d("BrandAuthenticationActivity", "result===" + lastResult);
	}

}

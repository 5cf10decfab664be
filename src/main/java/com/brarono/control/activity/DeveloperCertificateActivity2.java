/*
 * Collects the second step of a developer certification and submits it: name, department, work and
 * mobile phone, an SMS code, a job picked from a server-loaded list, and two card photos, merged
 * with the company data passed in as the "dcInfo" extra. Each network call is queued on TaskQueue
 * with its own request code and this activity as listener. onAdded then routes the payload by that
 * code to a task posted on the UI thread. Photos go from the camera or gallery through a crop
 * activity into onActivityResult, which shows the bitmap in the slot chosen by pickTarget, saves
 * it to external storage and starts an upload thread. The requesting flag blocks new photo picks
 * from the start of an upload until onAdded next runs.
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
import android.view.Gravity;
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
import com.brarono.net.MapRequest;
import com.brarono.model.entity.DeveloperCertificateEntity;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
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

public class DeveloperCertificateActivity2 extends BaseActivity implements View.OnClickListener, ItemListener 
{
	ImageView idCardImageView, businessCardImageView;
	RelativeLayout commitLayout;
	/**
	 * File the camera app is told to write to; set in openCamera and read back when the capture
	 * result (105) arrives, so it must keep its value between those two calls.
	 */
	private File cameraImageFile;

	/**
	 * Both start empty, and submitForm treats an empty value as an image not yet uploaded; the
	 * values are sent as idCardImage and businessCardImage.
	 */
	String idCardPath = "", businessCardPath = "";
	
	private RelativeLayout pictureDialogLayout;
	String uploadResult = null;
	
	LinearLayout jobLayout;
	/**
	 * Built once, on the first category response; while it is non-null, onAdded drops later
	 * category payloads, so the job list is never rebuilt.
	 */
	private DoubleListLinearLayout industryCategoryList;
	/**
	 * Company data from the previous step; onCreate finishes the activity when it is missing, so
	 * the other methods dereference it without checks.
	 */
	DeveloperCertificateEntity certificateInfo;
	
	private EditText nameEdit, departmentEdit, workTelEdit, phoneEdit, codeEdit;
	TextView jobText;
	
	/**
	 * Slot for the next cropped bitmap: 1 is the ID card view, 2 the business card view; at -1 the
	 * bitmap is still saved and uploaded but shown in neither view.
	 */
	int pickTarget = -1;
	
	/**
	 * Task kinds that onAdded switches on to tell the three queued requests apart; they must stay
	 * distinct compile-time constants to serve as case labels.
	 */
	private final int sendCodeRequestCode = 608, submitRequestCode = 609, categoryRequestCode = 610;
	/**
	 * Set by uploadImage and cleared at the end of onAdded; while true, tapping either image slot
	 * only shows a toast.
	 */
	boolean requesting = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer_certificate_2);
		
		certificateInfo = (DeveloperCertificateEntity) getIntent().getSerializableExtra("dcInfo");
		// Without the previous step's data there is nothing to submit, so the activity closes
		// before any view is bound.
		if (certificateInfo == null)
		{
			finish();
			return;
		}
		
		bindViews();
	}

	/**
	 * Registers this activity as click listener on every interactive view, including the picture
	 * dialog and its backdrop, so onClick is the one dispatch point.
	 */
	private void bindViews() 
	{
		findViewById(R.id.main_back).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
		jobText = (TextView) findViewById(R.id.activity_developer_certificate2_job);
		jobText.setOnClickListener(this);
		findViewById(R.id.activity_developer_certificate2_code_btn).setOnClickListener(this);
		idCardImageView = (ImageView) findViewById(R.id.activity_developer_certificate2_iamage_scsfz);
		idCardImageView.setOnClickListener(this);
		businessCardImageView = (ImageView) findViewById(R.id.activity_developer_certificate2_iamage_scmp);
		businessCardImageView.setOnClickListener(this);
		findViewById(R.id.activity_developer_certificate2_commit_btn).setOnClickListener(this);
		
		nameEdit = (EditText) findViewById(R.id.activity_developer_certificate2_name);
		departmentEdit = (EditText) findViewById(R.id.activity_developer_certificate2_department);
		workTelEdit = (EditText) findViewById(R.id.activity_developer_certificate2_work_tel);
		phoneEdit = (EditText) findViewById(R.id.activity_developer_certificate2_phone);
		codeEdit = (EditText) findViewById(R.id.activity_developer_certificate2_code);
		
		pictureDialogLayout = (RelativeLayout) findViewById(R.id.activity_my_brand_authentication_dialog_layout);
		pictureDialogLayout.setOnClickListener(this);
		findViewById(R.id.dialog_update_check_camera).setOnClickListener(this);
		findViewById(R.id.dialog_update_check_pic).setOnClickListener(this);
		findViewById(R.id.dialog_update_check_cancel_btn).setOnClickListener(this);
		commitLayout = (RelativeLayout) findViewById(R.id.activity_my_brand_authentication_commite_layout);
		commitLayout.setOnClickListener(this);
		
		jobLayout = (LinearLayout) findViewById(R.id.activity_developer_certificate2_job_layout);
		jobLayout.setOnClickListener(this);
		// Keeps the category list that showJobCategories appends later at the bottom of this
		// overlay.
		jobLayout.setGravity(Gravity.BOTTOM);
	}
	
	/**
	 * Checks the fields in screen order and stops at the first failure with a toast; the work
	 * telephone is the only input that may be empty. The chosen job text is only checked for
	 * presence, while the post category id sent comes from certificateInfo.
	 */
	private void submitForm()
	{
		String name = nameEdit.getText().toString().trim();
		if ("".equals(name))
		{
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String department = departmentEdit.getText().toString().trim();
		if ("".equals(department))
		{
			Toast.makeText(this, "部门不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if ("".equals(jobText.getText().toString().trim()))
		{
			Toast.makeText(this, "请选择职务", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String workTel = workTelEdit.getText().toString().trim();
		
		String phone = phoneEdit.getText().toString().trim();
		if ("".equals(phone))
		{
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String code = codeEdit.getText().toString().trim();
		if ("".equals(code))
		{
			Toast.makeText(this, "验证码未填", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if ("".equals(idCardPath))
		{
			Toast.makeText(this, "未上传身份证图片", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if ("".equals(businessCardPath))
		{
			Toast.makeText(this, "未上传名片图片", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Keys are the field names the save request carries; everything from the previous step is
		// read from certificateInfo's getters.
		Map<String, Object> post = new HashMap<String, Object>();
		post.put("businessCardImage", businessCardPath);
		post.put("businessLicense", certificateInfo.getBusinessLicense());
		post.put("companyAddress", certificateInfo.getCompanyAddress());
		post.put("companyDescription", certificateInfo.getCompanyDescription());
		post.put("companyImage", certificateInfo.getCompanyImage());
		post.put("companyName", certificateInfo.getCompanyName());
		post.put("deptName", department);
		post.put("houseAddress", certificateInfo.getHouseAddress());
		post.put("houseName", certificateInfo.getHouseName());
		post.put("idCardImage", idCardPath);
		post.put("industryCategoryId", certificateInfo.getIndustryCategoryId());
		post.put("phone", phone);
		post.put("postCategoryId", certificateInfo.getPostCategoryId());
		post.put("projectNatureCategoryId", certificateInfo.getProjectNatureCategoryId());
		post.put("realName", name);
		post.put("tel", workTel);
		post.put("typeCategoryId", certificateInfo.getTypeCategoryId());
		post.put("code", code);
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/houseApprove/user/save.do", post);
		r.setListener(this);
		TaskEvent te = new TaskEvent(submitRequestCode, r);
		TaskQueue.getInstance().enqueue(te);
		// onAdded hides this dialog when the response comes back.
		showSloadingDialog(true);
	}
	
	/**
	 * Parses the category reply through the PostTypeListToken2 type token and appends a two-level
	 * list built from items.data to jobLayout; picks are handled by PostCategorySelectListener.
	 */
	void showJobCategories(String json)
	{
		TypeToken<Response<List<PostTypeEntity>>> t = new PostTypeListToken2(this);
		Gson gson = new Gson();
		Response<List<PostTypeEntity>> items = gson.fromJson(json, t.getType());
		
		industryCategoryList = new DoubleListLinearLayout(this, items.data, 
				new PostCategorySelectListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		jobLayout.addView(industryCategoryList);
	}
	
	private void hideKeyboard()
	{
		// With no focused view there is no window token to pass to the input method manager, so
		// nothing is hidden.
		View focus = getCurrentFocus();
		if (focus == null)
		{
			return;
		}
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
		.hideSoftInputFromWindow(focus.getWindowToken(), 
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		// The picture dialog closes from its backdrop or cancel button, and also right after the
		// camera or gallery is launched.
		case R.id.activity_my_brand_authentication_dialog_layout:
		case R.id.dialog_update_check_cancel_btn:
			pictureDialogLayout.setVisibility(View.GONE);
			break;

		case R.id.dialog_update_check_camera:
			openCamera();
			pictureDialogLayout.setVisibility(View.GONE);
			break;

		case R.id.dialog_update_check_pic:
			openGallery();
			pictureDialogLayout.setVisibility(View.GONE);
			break;

		case R.id.activity_developer_certificate2_iamage_scsfz:
			hideKeyboard();
			// Picking is refused while an upload is pending; otherwise the dialog opens and slot 1
			// is remembered for the crop result.
			if (requesting)
			{
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
				break;
			}
			
			pictureDialogLayout.setVisibility(View.VISIBLE);
			pickTarget = 1;
			break;

		case R.id.activity_developer_certificate2_iamage_scmp:
			hideKeyboard();
			// Same as the ID card slot, but the crop result goes to slot 2.
			if (requesting)
			{
				Toast.makeText(this, "网络请求中...", Toast.LENGTH_SHORT).show();
				break;
			}
			
			pictureDialogLayout.setVisibility(View.VISIBLE);
			pickTarget = 2;
			break;
			
		case R.id.activity_developer_certificate2_commit_btn:
			hideKeyboard();
			submitForm();
			break;
			
		case R.id.activity_developer_certificate2_job:
			hideKeyboard();
			// Each tap shows the overlay and sends a new category request; onAdded turns only the
			// first reply into a list.
			jobLayout.setVisibility(View.VISIBLE);
			loadJobCategories();
			break;
			
		case R.id.activity_developer_certificate2_job_layout:
			jobLayout.setVisibility(View.GONE);
			break;
			
		case R.id.activity_developer_certificate2_code_btn:
			hideKeyboard();
			sendSmsCode();
			break;
		case R.id.main_back:
			hideKeyboard();
			finish();
			break;
		
		case R.id.sure:
			Intent resIntent = new Intent(this, DeveloperCertificateActivity.class);
			// Returns result code 250 to the caller; the intent only carries the result and starts
			// nothing.
			setResult(250, resIntent);
			finish();
			break;
		}
	}
	
	private void loadJobCategories()
	{
		// The category request carries no parameters; its reply comes back through onAdded under
		// categoryRequestCode.
		Map<String, Object> post = new HashMap<String, Object>();
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/houseFirstCategory/userPostCategorys.do", post);
		r.setListener(this);
		TaskEvent te = new TaskEvent(categoryRequestCode, r);
		TaskQueue.getInstance().enqueue(te);
		showSloadingDialog(true);
	}
	
	private void sendSmsCode()
	{
		String phone = phoneEdit.getText().toString().trim();
		// A number that PhoneValidator rejects is stopped here, before any request is queued.
		if (!PhoneValidator.isValid(phone))
		{
			Toast.makeText(this, "请填写正确电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		
		Map<String, Object> post = new HashMap<String, Object>();
		post.put("phone", phone);
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/sms/user/sendHouseApproveCode.do", post);
		r.setListener(this);
		TaskEvent te = new TaskEvent(sendCodeRequestCode, r);
		TaskQueue.getInstance().enqueue(te);
		showSloadingDialog(true);
	}
	
	private void showSendCodeResult(String json) 
	{
		Log.d("DeveloperCertificateActivity2","json==="+json);
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so SessionCheckTask may touch views either way.
		runOnUiThread(new SessionCheckTask(DeveloperCertificateActivity2.this, json));
	}

	private void showSubmitResult(String json)
	{
		Log.d("DeveloperCertificateActivity2","json==="+json);
		runOnUiThread(new HouseUserStatusTask(DeveloperCertificateActivity2.this, json));
	}
	
	@Override
	public void onRemoved(Task task) 
	{
	}
	
	/**
	 * Called by the task queue for each finished request: hides the loading dialog, takes the
	 * payload as a string and routes it by task kind. requesting is cleared after the switch
	 * whatever the kind.
	 */
	@Override
	public void onAdded(Task task) 
	{
		showSloadingDialog(false);
		
		String cm = task.getPayload().toString();
		Log.d("DeveloperCertificateActivity", "cm==="+cm);
		
		switch(task.getKind())
        {
        case sendCodeRequestCode:
        	showSendCodeResult(cm);
        	break;
       
        case submitRequestCode:
        	showSubmitResult(cm);
        	break;
        	
        case categoryRequestCode:
        	// A repeated job tap sends another request, but the list already built is kept and the
        	// new payload is dropped.
        	if (industryCategoryList == null)
        	{
        		runOnUiThread(new DeliverResultTask(this, cm));
        	}
        	break;
        }
		
		requesting = false;
	}
	
	/**
	 * Gallery (106) and camera (105) results both go to the crop activity under 107, and the crop
	 * result is shown, saved and uploaded. The camera branch tests whether cameraImageFile exists
	 * instead of reading resultCode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 106)
		{
			if (null != data)
			{
				Uri originalUri = data.getData();
				if (originalUri != null) 
				{
					// Asks for a 252 by 155 crop returned inline as a bitmap; both sources share
					// crop code 107.
					cropImage(originalUri, 252, 155, 107);
				}
			}
		}
		if (requestCode == 105)
		{
			if (cameraImageFile != null && cameraImageFile.exists())
			{
				cropImage(Uri.fromFile(cameraImageFile), 252, 155, 107);
			}
		}
		
		if (requestCode == 107)
		{
			if (data != null)
			{
				Bitmap bitmap = data.getParcelableExtra("data");
				if (bitmap == null)
				{
					return;
				}
				// Every crop is written to the same file name, replacing the previous image before
				// its upload.
				String fileName = Environment.getExternalStorageDirectory()
						+ "/head.jpg";
				switch (pickTarget)
				{
				case 1:
					idCardImageView.setImageBitmap(bitmap);
					break;
					
				case 2:
					businessCardImageView.setImageBitmap(bitmap);
					break;
				}
				saveBitmap(bitmap, fileName);
				
				// saveBitmap deletes the file on any failure, so its existence here means the save
				// succeeded.
				File file = new File(fileName);
		        if (file.exists())
		        {
		            uploadImage(file);
		        }
			}
		}
	}

	/**
	 * Sets return-data, so the crop result carries the bitmap in the "data" extra that
	 * onActivityResult reads; side is just the request code passed through.
	 */
	private void cropImage(Uri uri, int width, int height, int side) 
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, side);
	}
	
	/**
	 * Writes the bitmap as PNG, then deletes the file if compress returns false, opening or
	 * writing throws, or close fails, so callers can treat file existence as success.
	 */
	public void saveBitmap(Bitmap bm, String path) 
	{
		File f = new File(path);
		FileOutputStream out = null;
		boolean saved = false;
		try 
		{
			out = new FileOutputStream(f);
			if (bm.compress(Bitmap.CompressFormat.PNG, 70, out)) 
			{
				out.flush();
				saved = true;
			}
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
					saved = false;
					e.printStackTrace();
				}
			}
			if (!saved)
			{
				f.delete();
			}
		}
	}
	
	// 拍照获取图片
    public void openCamera()
    {
        // The capture needs mounted external storage; without it a toast is shown and no camera is
        // started.
        if (!ChatUtil.isSdCardMounted()) 
        {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
            return;
        }

        UserSession us = UserSession.getInstance();
        // User name plus current milliseconds gives each capture its own file; the parent folder
        // is created before the camera app is asked to write there.
        cameraImageFile = new File(PathUtil.getInstance().getImagePath(), us.getUserName() + System.currentTimeMillis() + ".jpg");
        cameraImageFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile)), 105);
    }

    // 从相册选择图片
	public void openGallery()
    {
        // Below API 19 the generic content picker is used; from 19 on the media store's image
        // collection is picked directly. Both answer under 106.
        if (Build.VERSION.SDK_INT < 19)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 106);
        }
        else 
        {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 106);
        }
    }
    
    /**
     * Sets requesting and shows the loading dialog, then starts DeveloperCertificateUploadTask2 on
     * a new thread and returns without waiting for it.
     */
    private void uploadImage(final File file)
	{
		Log.d("BrandAuthenticationActivity", "file==="+file.getPath());
		showSloadingDialog(true);
		
		requesting = true;
		new Thread(new DeveloperCertificateUploadTask2(this, file)).start();
		Log.d("BrandAuthenticationActivity", "result==="+uploadResult);
	}
}

/*
 * Collects a brand listing and posts it to the server: contact, name, two-level industry, phone,
 * store count, investment amount, regions and an optional picture. The investment list (kind 609)
 * and industry list (kind 608) are requested at creation and come back through onAdded, which
 * builds those two DoubleListLinearLayout pickers; the region picker is built at once from cached
 * region JSON. All pickers and the photo menu share one overlay, spinnerLayout, whose panels
 * onClick shows or hides, and the selection callbacks store picks in fields and close it. Without
 * a picture, submit sends the save request (kind 600) directly. With one, the upload (kind 601)
 * runs first and its success handler sends the save request carrying the returned image path.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.UserSession;
import com.brarono.net.MapRequest;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopMoneyEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.HttpUtil;
import com.brarono.tools.StorageUtil;
import com.brarono.view.custom.DoubleListLinearLayout;

import in.srain.cube.image.CubeImageView;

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
 * Serves as click listener, as task listener for every queued request and as callback for both
 * picker styles, so every result path ends in this activity.
 */
public class ShopReleaseActivity extends BaseActivity implements View.OnClickListener,ItemListener, DoubleListLinearLayout.ItemSelectCallback,DoubleListLinearLayout.MapSelectCallback{
	/**
	 * Overlay hosting the region, industry and money pickers and the photo menu; hiding it closes
	 * whichever panel is shown.
	 */
	LinearLayout spinnerLayout;//选择View的上级布局
	private EditText brandNameEdit,storeAmountEdit,contactsEdit,phoneEdit;
	TextView moneyText;
	private CubeImageView picImage;
	private View regionsView;
	private LinearLayout typeContainer;
	DoubleListLinearLayout typeList,moneyList;//左右两个列表相结合的
	private View photoView;
	/**
	 * First-level industry from the type picker; null until onItemSelected runs, and validateInput
	 * blocks submission while it is null.
	 */
	private DoubleListUseEntity selectedIndustry;
	private DoubleListUseEntity selectedSubIndustry;
	/**
	 * Its id is sent as investmentAmountCategoryId; it is package-visible, and validation checks
	 * moneyText rather than this field.
	 */
	DoubleListUseEntity selectedMoney;
	/**
	 * Camera target file set by takePhoto; onActivityResult checks it because the camera writes
	 * the image here instead of returning it.
	 */
	private File photoFile;
	/**
	 * Request code for the crop activity; it differs from the camera (17528) and gallery (17529)
	 * codes, so the three result branches never overlap.
	 */
	private int cropRequestCode = 0x4450;
	/**
	 * Flattened region picks from onMapSelected, cleared on each new selection; their ids are sent
	 * as regionIds.
	 */
	private List<DoubleListUseEntity> selectedRegions = new ArrayList<DoubleListUseEntity>();
	private List<ShopTypeEntity> industryTypes = new ArrayList<ShopTypeEntity>();
	private List<ShopMoneyEntity> moneyOptions = new ArrayList<ShopMoneyEntity>();
	/**
	 * Maps each top-level industry to its children for the type picker; filled when the kind 608
	 * response arrives.
	 */
	private Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> typeChildrenMap = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();
	/**
	 * Path of the cropped picture; empty means no picture, which makes submit skip the upload
	 * step.
	 */
	private String picPath = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_release);
		findViewById(R.id.main_back).setOnClickListener(new ReleaseCloseClickListener(this));
		// initViews also enqueues the industry request and shows the loading dialog, so both list
		// requests are in flight together.
		initViews();
		//得到投资额度集合
		Map<String,Object> paras = new HashMap<String, Object>();
		MapRequest request = new MapRequest("http://www.app-server.example/user_mobile/brandCategory/investmentAmountCategoryList.do", paras);
		request.setListener(this);
		// The answer reaches onAdded under kind 609, which prepends the unlimited option and
		// builds moneyList.
		TaskEvent event = new TaskEvent(609, request);
		TaskQueue.getInstance().enqueue(event);
	}
	
	private void initViews(){
		spinnerLayout = (LinearLayout) findViewById(R.id.asrelease_spinnerview);
		brandNameEdit = (EditText) findViewById(R.id.asrelease_name);
		storeAmountEdit = (EditText) findViewById(R.id.asrelease_sortsum);
		contactsEdit = (EditText) findViewById(R.id.asrelease_contacts);
		phoneEdit = (EditText) findViewById(R.id.asrelease_phone);
		moneyText = (TextView) findViewById(R.id.asrelease_moneychose);
		picImage = (CubeImageView) findViewById(R.id.asrelease_addpic);
		regionsView = findViewById(R.id.asrelease_regions);
		typeContainer = (LinearLayout) findViewById(R.id.item_customertype_first);
		photoView = findViewById(R.id.asrelease_photo);
		//得到行业类型集合
		Map<String,Object> typeparas = new HashMap<String, Object>();
		MapRequest requestType = new MapRequest("http://www.app-server.example/user_mobile/brandCategory/industryAllList.do", typeparas);
		requestType.setListener(this);
		TaskEvent eventType = new TaskEvent(608, requestType);
		TaskQueue.getInstance().enqueue(eventType);
		// One dialog covers both list requests; whichever response reaches onAdded first hides it.
		showSloadingDialog(true);
		//得到可选的区域集合
		buildRegionList();
		//将所有的点击事件绑定上
		spinnerLayout.setOnClickListener(this);
		findViewById(R.id.asrelease_typechose).setOnClickListener(this);
		findViewById(R.id.titlebar_submit).setOnClickListener(this);
		findViewById(R.id.asrelease_regionchose).setOnClickListener(this);
		findViewById(R.id.asrelease_addpic).setOnClickListener(this);
		findViewById(R.id.asrelease_photo_take).setOnClickListener(this);
		findViewById(R.id.asrelease_photo_chose).setOnClickListener(this);
		findViewById(R.id.asrelease_photo_cancel).setOnClickListener(this);
		findViewById(R.id.asrelease_moneychose).setOnClickListener(this);
	}
	
	private void buildRegionList(){
		TypeToken<Response<List<Region>>> type = new RegionListToken2(this);
		// RegionListToken2 supplies the wrapped generic type, so Gson produces typed Region
		// objects instead of plain maps.
		Response<List<Region>> temp = new Gson().fromJson(ShopCache.getRegionListJson(), type.getType());
		//区域列表尚未保存过（未打开过品牌列表）时没有可选区域
		List<Region> regions = temp == null || temp.data == null ? new ArrayList<Region>() : temp.data;
		//包装成一个Map
		Map<DoubleListUseEntity, List<? extends DoubleListUseEntity>> map = new HashMap<DoubleListUseEntity, List<? extends DoubleListUseEntity>>();
		// The nationwide entry has id 0, the value onMapSelected tests to show 全国. It maps to a
		// list holding only itself and goes into the map, not into the regions list passed as the
		// left column.
		Region region = new Region();
		region.setRegionId(0);
		region.setRegionName("全国");
		List<Region> childrens = new ArrayList<Region>();
		childrens.add(region);
		map.put(region, childrens);
		for(int i=0;i<regions.size();i++){
			map.put(regions.get(i), regions.get(i).getCities());
		}
		// The region picker gets the OK button inside regionsView and is added to typeContainer at
		// once, unlike the industry and money pickers, which are created only when their responses
		// arrive.
		DoubleListLinearLayout regionList = new DoubleListLinearLayout(ShopReleaseActivity.this,regions,map, this, R.layout.item_selectelemnt3,  R.id.item_selectelement_des,regionsView.findViewById(R.id.item_customertype_ok));
		typeContainer.addView(regionList);
	}


	/**
	 * Industry picker callback: shows the second-level name plus two spaces of padding, hides the
	 * overlay and stores both levels for submission.
	 */
	@Override
	public void onItemSelected(DoubleListUseEntity 主要项,DoubleListUseEntity 次要项) {
		((TextView) findViewById(R.id.asrelease_typechose)).setText(次要项.getContent()+"  ");
		spinnerLayout.setVisibility(View.GONE);//主要选择区域隐藏
		this.selectedSubIndustry = 次要项;
		this.selectedIndustry = 主要项;
	}

	@Override
	public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> resultMap) {
		// Example: picks Beijing and Shanghai build ",Beijing,Shanghai", and replaceFirst drops
		// the leading comma to give "Beijing,Shanghai". Any pick with id 0 shows 全国 instead.
		String areaNames="";
		boolean containsAll = false;
		selectedRegions.clear();
		for(DoubleListUseEntity key : resultMap.keySet()){
			List<DoubleListUseEntity> itemList = resultMap.get(key);
			for(int i=0;i<itemList.size();i++){
				selectedRegions.add(itemList.get(i));
				if(itemList.get(i).getId()==0){
					containsAll = true;
				}
				areaNames += ","+itemList.get(i).getContent();
			}
		}
		String areaNames1 = areaNames.replaceFirst(",", "");
		if(containsAll){
			((TextView) findViewById(R.id.asrelease_regionchose)).setText("全国");
		}else{
			((TextView) findViewById(R.id.asrelease_regionchose)).setText(areaNames1+"  ");
		}
		// Routing through onClick with the overlay view hides the keyboard and falls into the case
		// that hides the overlay.
		onClick(spinnerLayout);
	}
	
	@Override
	public void onClick(View v) {
		//隐藏键盘
		InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
		// getCurrentFocus can return null when no view has focus, so the keyboard is hidden only
		// when a focused view supplies a window token.
		View focus = getCurrentFocus();
		if(focus != null){
			inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		switch (v.getId()) {
		case R.id.asrelease_spinnerview://只要点击了主要区域，都隐藏
		case R.id.asrelease_photo_cancel:
			spinnerLayout.setVisibility(View.GONE);
			break;
		case R.id.titlebar_submit://点击确定，向服务器提交信息
			// validateInput returns true when input is missing, so break leaves the switch before
			// the request, the log and the dialog below.
			if(picPath==null || picPath.equals("")){
				//判断输入框是否为空
				if(validateInput()){
					break;
				}
				Map<String,Object> paras = new HashMap<String, Object>();
				paras.put("brandContacts", contactsEdit.getText().toString());
				paras.put("brandName", brandNameEdit.getText().toString());
				// Both industry fields are non-null here because validateInput rejects null.
				paras.put("industryCategoryId2", selectedSubIndustry.getId());
				paras.put("industryCategoryId1", selectedIndustry.getId());
				paras.put("phone", phoneEdit.getText().toString());
				paras.put("storeAmount", storeAmountEdit.getText().toString());
				paras.put("investmentAmountCategoryId", selectedMoney.getId());
				List<Object> selectedIds = new ArrayList<Object>();
				for(int i=0;i<selectedRegions.size();i++){
					selectedIds.add(selectedRegions.get(i).getId());
				}
				paras.put("regionIds", selectedIds);
				// brandFirstId is always sent as 0 from this screen.
				paras.put("brandFirstId", 0);
				Log.i("shoplist", "map---"+paras);
				MapRequest request = new MapRequest("http://www.app-server.example/user_mobile/brandFirst/save.do", paras);
				request.setListener(this);
				TaskEvent event = new TaskEvent(600, request);
				TaskQueue.getInstance().enqueue(event);
				showSloadingDialog(true);
			}else{
				if(validateInput()){
					break;
				}
				// The upload result returns to onAdded as kind 601, where the save request is
				// built from the current field values and the returned image path.
				HttpUtil.uploadImage("images", "http://www.app-server.example/user_mobile/upload/images.do", new File(picPath), this,
						601);
			}
			Log.i("shoplist", "map---"+picPath);
			// Runs after either branch; the direct-save branch has already shown the dialog, so
			// this call repeats it.
			showSloadingDialog(true);
			break;
		case R.id.asrelease_regionchose://放出区域选择View
			// Each chooser case shows the overlay and only its own panel. moneyList and typeList
			// stay null until their responses arrive, hence the null checks.
			spinnerLayout.setVisibility(View.VISIBLE);
			regionsView.setVisibility(View.VISIBLE);
			if(moneyList!=null){
				moneyList.setVisibility(View.GONE);
			}
			if(typeList!=null){
				typeList.setVisibility(View.GONE);
			}
			photoView.setVisibility(View.GONE);
			break;
		case R.id.asrelease_typechose://放出行业类型选择View
			spinnerLayout.setVisibility(View.VISIBLE);
			regionsView.setVisibility(View.GONE);
			if(moneyList!=null){
				moneyList.setVisibility(View.GONE);
			}
			if(typeList!=null){
				typeList.setVisibility(View.VISIBLE);
			}
			photoView.setVisibility(View.GONE);
			break;
		case R.id.asrelease_moneychose:
			spinnerLayout.setVisibility(View.VISIBLE);
			regionsView.setVisibility(View.GONE);
			if(moneyList!=null){
				moneyList.setVisibility(View.VISIBLE);
			}
			if(typeList!=null){
				typeList.setVisibility(View.GONE);
			}
			photoView.setVisibility(View.GONE);
			break;
		case R.id.asrelease_addpic:
			spinnerLayout.setVisibility(View.VISIBLE);
			regionsView.setVisibility(View.GONE);
			if(moneyList!=null){
				moneyList.setVisibility(View.GONE);
			}
			if(typeList!=null){
				typeList.setVisibility(View.GONE);
			}
			photoView.setVisibility(View.VISIBLE);//指定区域显示
			break;
		// Photo actions leave the overlay open; onActivityResult closes it once a cropped picture
		// is saved.
		case R.id.asrelease_photo_take:
			takePhoto();
			break;
		case R.id.asrelease_photo_chose:
			choosePhoto();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true when something is missing, the reverse of a validity flag. It toasts only the
	 * first gap, in this order: contact, brand name, industry, sub-industry, phone, store count,
	 * investment amount. Regions are not checked.
	 */
	private boolean validateInput(){
		if(contactsEdit.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(), "请输入品牌联系人", Toast.LENGTH_SHORT).show();
			return true;
		}
		if(brandNameEdit.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(), "请输入品牌名称", Toast.LENGTH_SHORT).show();
			return true;
		}
		if (selectedIndustry==null) {
			Toast.makeText(getBaseContext(), "请选择行业类别", Toast.LENGTH_SHORT).show();
			return true;
		}
		if(selectedSubIndustry==null){
			Toast.makeText(getBaseContext(), "请选择行业类别", Toast.LENGTH_SHORT).show();
			return true;
		}
		if(phoneEdit.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(), "请输入联系电话", Toast.LENGTH_SHORT).show();
			return true;
		}
		if(storeAmountEdit.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(), "请输入门店数量", Toast.LENGTH_SHORT).show();
			return true;
		}
		// Investment amount is judged by the label text, not by selectedMoney.
		if(moneyText.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(), "请选择投资额度", Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}
	
	/**
	 * 拍照获取图片
	 */
	public void takePhoto() {
		if (StorageUtil.isSdCardMounted()) { 
			// Joining the user name and the current milliseconds gives each capture a fresh name;
			// mkdirs creates the image directory when absent.
			photoFile = new File(PathUtil.getInstance().getImagePath(), UserSession.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
			photoFile.getParentFile().mkdirs();
			// With EXTRA_OUTPUT the camera writes the full image into photoFile, which
			// onActivityResult reads under code 17528.
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
							.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)),17528 );
		} else {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 从相册获取图片
	 */
	public void choosePhoto() {
		Log.d("PersonalInformationActivity", "pic ===--------------------------------");
		Intent intent;
		// Below API 19 a generic content picker filtered to images is used; from 19 on, the
		// gallery pick over external media is used. Both answer under 17529.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 17529);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("PersonalInformationActivity", "resultCode ===" + resultCode + "  data==" + data);
		// The three checks are independent ifs. Gallery and camera results each start a 200x200
		// crop, whose result comes back here under cropRequestCode.
		if (requestCode == 17529 && data != null) {
			Uri selectedImage = data.getData();
			Log.d("PersonalInformationActivity", "selectedImage ===" + selectedImage);
			if (selectedImage != null) {
				cropImage(selectedImage, 200, 200, cropRequestCode);
			}
		}
		// The camera result is detected by photoFile existing, not by data, because with
		// EXTRA_OUTPUT the returned intent may carry no data.
		if (requestCode == 17528 && photoFile != null && photoFile.exists()) {
			cropImage(Uri.fromFile(photoFile), 200, 200, cropRequestCode);
		}
		// take photo and crop
		if (requestCode == cropRequestCode && data != null) {
			// The crop was started with return-data, so the cropped bitmap arrives in the "data"
			// extra; without it nothing changes.
			Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
			if (bitmap == null)
				return;
			// The picture is always written to head.jpg at the root of external storage, replacing
			// the previous one. picPath is set only if the file exists after saving.
			String path = Environment.getExternalStorageDirectory() + "/head.jpg";
			// 保存文件  
			saveBitmap(bitmap, path);
			File oldFilePath = new File(path);
			if (oldFilePath.exists()) {
				picPath = path;
				this.picImage.setImageBitmap(BitmapFactory.decodeFile(picPath));
				// Closes the overlay once the preview is shown.
				onClick(spinnerLayout);
			}
		}
	}
	/**
	 * 
	 * @Description 保存bitmap到本地
	 */
	public void saveBitmap(Bitmap bitmap, String path) {
		// On any failure the stream is closed and the partial file deleted, so a missing file
		// tells the caller that saving failed.
		File file = new File(path);
		FileOutputStream fos = null;
		boolean saved = false;
		try {
			fos = new FileOutputStream(file);
			// For PNG, Bitmap.compress ignores the quality value 70 because PNG is lossless. The
			// success path closes the stream itself and sets saved, so finally keeps the file.
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos)) {
				fos.flush();
				fos.close();
				saved = true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (!saved) {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				file.delete();
			}
		}
	}

	/**
	 * @Description Crop photo
	 * @param uri
	 * @param outputX
	 * @param outputY
	 * @param requestCode
	 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Uses the crop action with a 1:1 aspect and the given output size; return-data asks for
		// the bitmap inside the result intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);// 人脸识别 黑边
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onAdded(Task task) {
		// Runs for each completed request: the dialog is hidden first, then kind selects the
		// handler, and UI changes are posted through runOnUiThread.
		Log.i("shoplist", task.getPayload().toString());
		showSloadingDialog(false);
		switch (task.getKind()) {
		case 600://提交品牌信息
			Response response = new Gson().fromJson(task.getPayload().toString(), Response.class);
			// Status -2 goes to the login-expired handler, 1 to success, and any other value to
			// the failure handler with the response.
			if(response.status==-2){
				runOnUiThread(new LoginExpiredRunnable(this));
			}else if(response.status==1){
				runOnUiThread(new SubmitSuccessRunnable(this));
			}else{
				runOnUiThread(new SubmitFailureRunnable(this,response));
			}
			break;
		case 601:
			try {
				Response replist = new Gson().fromJson(task.getPayload().toString(), Response.class);
				// Only statuses -2, 0 and 1 are handled; any other upload status does nothing.
				if(replist.status==-2){
					runOnUiThread(new UploadExpiredRunnable(this));
				}else if(replist.status==0){
					runOnUiThread(new UploadFailureRunnable(this,replist));
				}else if(replist.status==1){
					// The fields are checked again, without per-field toasts, because they may
					// have changed while the upload ran.
					if(!contactsEdit.getText().toString().trim().equals("") && !brandNameEdit.getText().toString().trim().equals("") 
							&& selectedIndustry!= null && selectedSubIndustry != null && !phoneEdit.getText().toString().trim().equals("") && !storeAmountEdit.getText().toString().trim().equals("") && !moneyText.getText().toString().trim().equals("")){
						Map<String,Object> paras = new HashMap<String, Object>();
						paras.put("brandContacts", contactsEdit.getText().toString());
						paras.put("brandName", brandNameEdit.getText().toString());
						paras.put("industryCategoryId2", selectedSubIndustry.getId());
						paras.put("industryCategoryId1", selectedIndustry.getId());
						paras.put("phone", phoneEdit.getText().toString());
						paras.put("storeAmount", storeAmountEdit.getText().toString());
						paras.put("investmentAmountCategoryId", selectedMoney.getId());
						List<Object> selectedIds = new ArrayList<Object>();
						for(int i=0;i<selectedRegions.size();i++){
							selectedIds.add(selectedRegions.get(i).getId());
						}
						paras.put("regionIds", selectedIds);
						paras.put("brandFirstId", 0);
						// Removes the first and last characters of data's string form, so a list
						// printed as "[img/a.jpg]" becomes "img/a.jpg".
						paras.put("defaultImage", replist.data.toString().substring(1, replist.data.toString().length()-1));
						Log.i("shoplist", "map---"+paras);
						MapRequest request = new MapRequest("http://www.app-server.example/user_mobile/brandFirst/save.do", paras);
						request.setListener(this);
						TaskEvent event = new TaskEvent(600, request);
						TaskQueue.getInstance().enqueue(event);
						showSloadingDialog(true);
					}else{
						Toast.makeText(ShopReleaseActivity.this, "请确保数据完整", Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				// Any exception while parsing or building the request ends in the upload-failed
				// toast on the UI thread.
				runOnUiThread(() -> Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show());
			}
			break;
		case 608://得到行业类型集合
			TypeToken<Response<List<ShopTypeEntity>>> type = new IndustryTypeToken(this);
			Response<List<ShopTypeEntity>> temp = new Gson().fromJson(task.getPayload().toString(), type.getType());
			// When data is null the current list, initially empty, is kept, so the picker is still
			// built.
			if(temp.data != null)
				industryTypes = temp.data;
			for(int i=0;i<industryTypes.size();i++){//包装Map
				typeChildrenMap.put(industryTypes.get(i), industryTypes.get(i).getChildren());
			}
			// typeList is created here; the UI-thread work that follows is handed to
			// IndustryLoadedRunnable.
			typeList = new DoubleListLinearLayout(ShopReleaseActivity.this,industryTypes,typeChildrenMap, this, R.layout.item_selectelemnt3,  R.id.item_selectelement_des);
			runOnUiThread(new IndustryLoadedRunnable(this));
			break;
		case 609://得到投资额列表
			TypeToken<Response<List<ShopMoneyEntity>>> typeMoney = new ShopMoneyListToken(this);
			Response<List<ShopMoneyEntity>> tempMoney = new Gson().fromJson(task.getPayload().toString(), typeMoney.getType());
			if(tempMoney.data != null)
				moneyOptions = tempMoney.data;
			ShopMoneyEntity shopMoneyEntity = new ShopMoneyEntity();
			shopMoneyEntity.setId(-1);
			shopMoneyEntity.setContent("不限");
			// A 不限 option with id -1 is inserted at index 0, so it heads the investment list.
			moneyOptions.add(0, shopMoneyEntity);
			// Unlike the two-level pickers, this single-list form takes ShopReleaseSelectListener
			// for selections.
			moneyList = new DoubleListLinearLayout(ShopReleaseActivity.this,moneyOptions,new ShopReleaseSelectListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
			runOnUiThread(new ReleaseAddViewRunnable(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
		// Any removed task, whatever its kind, hides the dialog and shows the timeout toast.
		showSloadingDialog(false);
		runOnUiThread(() -> Toast.makeText(this, "网络连接超时，请重试", Toast.LENGTH_SHORT).show());
	}
	
}

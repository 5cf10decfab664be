/*
 * Shows and edits the signed-in user's profile. onResume refreshes the text fields from
 * SddApplication.getCurrentUser() on every return to the screen, and closes the screen when no
 * user is present. Taps on rows do one of three things: open another activity with a "type" extra,
 * toggle overlay panels in this layout (photo source, gender, industry picker), or send a
 * MapRequest through the TaskQueue. Changing the avatar is a chain of activity results: camera
 * (request 1) or gallery (2), then crop (600), then a save to external storage and an upload on a
 * background thread. Replies arrive in onAdded, where kind 100 builds the industry picker and
 * every other kind goes to SaveProfileTask.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.UserSession;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.HouseTwoTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.HttpClientUtil;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.ChatUtil;
import com.brarono.view.custom.DoubleListLinearLayout;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener, ItemListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so a screen returning after the user was cleared closes
        // instead of showing the old profile.
        if (SddApplication.getCurrentUser() == null) {
            finish();
        } else {
            nameText.setText(SddApplication.getCurrentUser().getRealName());
            // Optional fields overwrite the view only when non-null, so a null value leaves the
            // text the view already had.
            if (SddApplication.getCurrentUser().getIndustryName() != null) {
                TextView industry = (TextView) findViewById(R.id.activity_personal_information_industry);
                industry.setText(SddApplication.getCurrentUser().getIndustryName());
            }
            if (SddApplication.getCurrentUser().getBrand() != null) {
                TextView industry = (TextView) findViewById(R.id.activity_personal_information_brand);
                industry.setText(SddApplication.getCurrentUser().getBrand());
            }
            if (SddApplication.getCurrentUser().getEmail() != null) {
                TextView industry = (TextView) findViewById(R.id.activity_personal_information_email);
                industry.setText(SddApplication.getCurrentUser().getEmail());
            }

            // Only 1 displays as male; 0, -1 or any other value displays as female.
            if (1 == SddApplication.getCurrentUser().getGender()) {
                sexText.setText("男");
            } else {
                sexText.setText("女");
            }

            telephoneText.setText(SddApplication.getCurrentUser().getPhone());
        }
    }

    /**
     * These row layouts only act as click targets; all of them are routed through onClick.
     */
    private LinearLayout headPicLayout;
    private LinearLayout nameLayout, sexLayout, telephoneLayout, passwordLayout;
    /**
     * This is the photo-source panel (camera, gallery, cancel), shown by tapping the avatar row
     * and hidden by tapping the panel itself or cancel.
     */
    private RelativeLayout dialogLayout;
    CubeImageView headPicView;
    private TextView nameText, telephoneText;
    TextView sexText;
    /**
     * This is the shared backdrop for both the gender panel and the industry picker, and tapping
     * it hides whichever one is showing.
     */
    RelativeLayout sexIndustryDialog;
    private LinearLayout sexDialog;
    /**
     * This stays null until the industry list has been fetched and parsed once; onClick uses that
     * null to choose between requesting the list and re-showing the picker.
     */
    DoubleListLinearLayout industryDialog;

    private void initViews() {
        headPicLayout = (LinearLayout) findViewById(R.id.activity_personal_information_head_pic_layout);
        nameLayout = (LinearLayout) findViewById(R.id.activity_personal_information_name_layout);
        sexLayout = (LinearLayout) findViewById(R.id.activity_personal_information_sex_layout);
        telephoneLayout = (LinearLayout) findViewById(R.id.activity_personal_information_telephone_layout);
        passwordLayout = (LinearLayout) findViewById(R.id.activity_personal_information_password_layout);
        dialogLayout = (RelativeLayout) findViewById(R.id.activity_personal_information_dialog_layout);
        dialogLayout.setOnClickListener(this);
        headPicView = (CubeImageView) findViewById(R.id.activity_personal_information_head_pic);
        nameText = (TextView) findViewById(R.id.activity_personal_information_name);
        sexText = (TextView) findViewById(R.id.activity_personal_information_sex);
        telephoneText = (TextView) findViewById(R.id.activity_personal_information_telephone);

        // The avatar is drawn rounded, and the icon URL is converted to a 145 by 145 scaled
        // variant before it is loaded.
        DefaultImageLoadHandler handler = new DefaultImageLoadHandler(this);
        handler.setImageRounded(true, 150);
        ImageLoader loader = ImageLoaderFactory.create(this);
        loader.setImageLoadHandler(handler);
        headPicView.loadImage(loader, ImageUrls.toScaledImageUrl(SddApplication.getCurrentUser().getIcon(), 145, 145));
        headPicLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        telephoneLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        findViewById(R.id.activity_personal_information_seve_btn).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_back_btn).setOnClickListener(this);
        findViewById(R.id.dialog_update_check_camera).setOnClickListener(this);
        findViewById(R.id.dialog_update_check_pic).setOnClickListener(this);
        findViewById(R.id.dialog_update_check_cancel_btn).setOnClickListener(this);

        sexIndustryDialog = (RelativeLayout) findViewById(R.id.activity_personal_information_dialog_sex_industry);
        sexIndustryDialog.setOnClickListener(this);
        sexDialog = (LinearLayout) findViewById(R.id.activity_personal_information_dialog_sex);
        findViewById(R.id.activity_personal_information_dialog_sex_boy).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_dialog_sex_girl).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_dialog_sex_cancle).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_industry_layout).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_brand_layout).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_email_layout).setOnClickListener(this);
        findViewById(R.id.activity_personal_information_setting_layout).setOnClickListener(this);
    }

    /**
     * The industry list request carries an empty parameter map; kind 100 is the only kind onAdded
     * sends to parseIndustryList.
     */
    private void requestIndustryList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        MapRequest request = new MapRequest("http://www.app.example/user_mobile/house/industryAllList.do", map);
        request.setListener(this);
        TaskEvent event = new TaskEvent(100, request);
        TaskQueue.getInstance().enqueue(event);
        this.showSloadingDialog(true);
    }

    private void parseIndustryList(String json) {
        // Gson needs a TypeToken subclass to keep the full generic type
        // Response<List<HouseTwoTypeEntity>> when it deserialises.
        TypeToken<Response<List<HouseTwoTypeEntity>>> token = new HouseTwoTypeListToken(this);
        Gson gson = new Gson();
        Response<List<HouseTwoTypeEntity>> response = gson.fromJson(json, token.getType());
        // When data is null nothing is built and industryDialog stays null, so the next tap on the
        // industry row requests the list again.
        if (response.data != null) {
            List<HouseTwoTypeEntity> parents = response.data;
            Map<HouseTwoTypeEntity, List<HouseTwoTypeEntity>> children = new HashMap<HouseTwoTypeEntity, List<HouseTwoTypeEntity>>();
            // Each parent gets a synthetic child with id 0 and text "不限" inserted at index 0 of
            // its own children list, which changes the parsed list in place. For example, a parent
            // whose children are [A, B] becomes [不限 (id 0), A, B]. Id 0 is the value that
            // submitIndustryCategory rejects with a toast.
            for (int i = 0; i < (parents.size()); i++) {
                HouseTwoTypeEntity entity = new HouseTwoTypeEntity();
                entity.setId(0);
                entity.setContent("不限");
                parents.get(i).getChildren().add(0, entity);
                children.put(parents.get(i), parents.get(i).getChildren());
            }

            // The picker is built from the parsed lists, and ShowIndustryPickerTask is posted
            // through runOnUiThread.
            industryDialog = new DoubleListLinearLayout(this, parents, children,
                    new IndustrySelectedListener(this), R.layout.item_selectelemnt3,
                    R.id.item_selectelement_des);
            runOnUiThread(new ShowIndustryPickerTask(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_personal_information_head_pic_layout:
                dialogLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_personal_information_back_btn:
                finish();
                break;
            // The "seve" button signs the user out: it clears the current user, stores an empty
            // cookie string and drops the HTTP client's cookie store before closing the screen.
            case R.id.activity_personal_information_seve_btn:

                SddApplication.clearCurrentUser();
                SddApplication.saveCookies("");
                HttpClientUtil.setCookieStore(null);
                finish();
                break;

            case R.id.activity_personal_information_name_layout:
                // NameAndSexActivity receives type 0 for name, 1 for brand and 2 for email.
                // PassWordActivity receives 0 for phone and 1 for password, matching its own mode
                // check.
                Intent intent = new Intent(this, NameAndSexActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.activity_personal_information_sex_layout:
                sexIndustryDialog.setVisibility(View.VISIBLE);
                sexDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_personal_information_industry_layout:
                // The first tap fetches the list, and the picker appears once parsing finishes.
                // Later taps simply re-show the cached picker.
                if (this.industryDialog == null) {
                    requestIndustryList();
                } else {
                    sexIndustryDialog.setVisibility(View.VISIBLE);
                    industryDialog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_personal_information_brand_layout:
                Intent intent1 = new Intent(this, NameAndSexActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.activity_personal_information_telephone_layout:
                Intent intent2 = new Intent(this, PassWordActivity.class);
                intent2.putExtra("type", 0);
                startActivity(intent2);
                break;
            case R.id.activity_personal_information_email_layout:
                Intent intent3 = new Intent(this, NameAndSexActivity.class);
                intent3.putExtra("type", 2);
                startActivity(intent3);
                break;
            case R.id.activity_personal_information_setting_layout:
                Intent intent4 = new Intent(this, MySettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.activity_personal_information_password_layout:
                Intent intent5 = new Intent(this, PassWordActivity.class);
                intent5.putExtra("type", 1);
                startActivity(intent5);
                break;
            case R.id.activity_personal_information_dialog_layout:
                dialogLayout.setVisibility(View.GONE);
                break;
            case R.id.dialog_update_check_cancel_btn:
                dialogLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_personal_information_dialog_sex_industry:
                sexIndustryDialog.setVisibility(View.GONE);
                // Null checks are kept because the backdrop can be tapped before the industry
                // picker has ever been built.
                if (this.industryDialog != null) {
                    industryDialog.setVisibility(View.GONE);
                }
                if (this.sexDialog != null) {
                    sexDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.activity_personal_information_dialog_sex_boy:
                sexIndustryDialog.setVisibility(View.GONE);
                sexDialog.setVisibility(View.GONE);
                // 1 is stored for the boy choice and 0 for the girl choice, the same encoding
                // onResume uses for display.
                gender = 1;
                submitGender();
                break;
            case R.id.activity_personal_information_dialog_sex_girl:
                sexIndustryDialog.setVisibility(View.GONE);
                sexDialog.setVisibility(View.GONE);
                gender = 0;
                submitGender();
                break;
            case R.id.activity_personal_information_dialog_sex_cancle:
                sexIndustryDialog.setVisibility(View.GONE);
                sexDialog.setVisibility(View.GONE);
                break;
            case R.id.dialog_update_check_camera:
                // The camera button goes through initTitleBar, which launches image capture; the
                // gallery button goes through initDialogs. Either way the panel hides at once.
                initTitleBar();
                dialogLayout.setVisibility(View.GONE);
                break;
            case R.id.dialog_update_check_pic:
                initDialogs();
                dialogLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * -1 until a gender is picked; submitGender sends whatever value is current.
     */
    int gender = -1;

    private void submitGender() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gender", gender);
        MapRequest request = new MapRequest("http://www.app.example/user_mobile/user/modify_gender.do", map);
        request.setListener(this);
        // Gender and industry updates both use kind 1365, so their replies fall into the default
        // branch of onAdded and reach showRequestResult.
        TaskEvent event = new TaskEvent(1365, request);
        TaskQueue.getInstance().enqueue(event);
        this.showSloadingDialog(true);
    }

    /**
     * 0 is both the default and the id of the "不限" entry, so either one makes
     * submitIndustryCategory show a toast instead of sending.
     */
    int industryCategoryId;

    final void submitIndustryCategory() {
        if (industryCategoryId == 0) {

            Toast.makeText(this, "请选择行业类别", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("industryCategoryId", industryCategoryId);
            MapRequest request = new MapRequest("http://www.app.example/user_mobile/user/modify_industry_category_id.do", map);
            request.setListener(this);
            TaskEvent event = new TaskEvent(1365, request);
            TaskQueue.getInstance().enqueue(event);

            gender = -1;
            this.showSloadingDialog(true);
        }
    }

    String industryName;


    private void showRequestResult(String json) {
        runOnUiThread(new SaveProfileTask(this, json));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAdded(Task task) {
        String json = task.getPayload().toString();
        // The dialog is hidden before routing, so it also closes for the industry reply, which may
        // go on to show the picker.
        showSloadingDialog(false);
        Log.d("PersonalInformationActivity", "json===" + json);
        switch (task.getKind()) {
            case 100:
                parseIndustryList(json);
                break;
            default:
                showRequestResult(json);
                break;

        }
    }

    @Override
    public void onRemoved(Task task) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * initTitleBar sets this before launching the camera, and the request-1 branch of
     * onActivityResult reads it. The camera app writes into this file through EXTRA_OUTPUT rather
     * than returning data.
     */
    private File photoFile;
    String imagePath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 2 is the gallery pick. The chosen image URI goes on to a 200 by 200 crop
            // that returns under request code 600.
            case 2:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        cropImage(uri, 200, 200, 600);
                    }
                }
                break;
            case 1:
                // resultCode is not consulted here; whether the capture file exists decides
                // whether cropping starts.
                if (photoFile != null && photoFile.exists()) {
                    cropImage(Uri.fromFile(photoFile), 200, 200, 600);
                }
                break;
            case 600:
                if (data != null) {
                    // Because cropImage sets return-data to true, the cropped image comes back as
                    // a Bitmap in the "data" extra.
                    Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                    if (bitmap == null)
                        break;
                    String imagePath = Environment.getExternalStorageDirectory() + "/" + "head.jpg";
                    saveBitmap(bitmap, imagePath);
                    File file = new File(imagePath);
                    // saveBitmap deletes the file when saving fails, so this existence check skips
                    // the upload in that case.
                    if (file.exists()) {
                        uploadHeadPic(file);
                    }
                }
                break;
        }
    }

    /**
     * Every call in this class passes 200, 200 and 600. The aspect extras force a square crop box,
     * and the result comes back to onActivityResult as request 600.
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);

        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, requestCode);

    }

    public void saveBitmap(Bitmap bitmap, String path) {

        File file = new File(path);
        FileOutputStream fos;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            // The file counts as saved only when compress returns true and flush and close
            // complete without throwing.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos)) {
                fos.flush();
                fos.close();
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed or partial write leaves no file behind, so callers can test existence to detect
        // success.
        if (!saved) {
            file.delete();
        }
    }

    public void initTitleBar() {
        // Without external storage the capture file cannot be created, so the method shows a toast
        // and returns before launching the camera.
        if (!ChatUtil.isSdCardMounted()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
            return;
        }

        // The name is the session user name followed by the current time in milliseconds, so each
        // capture gets a fresh file. The parent directories are created so the camera app has
        // somewhere to write.
        photoFile = new File(PathUtil.getInstance().getImagePath(), UserSession.getInstance().getUserName() + System.currentTimeMillis()
                + ".jpg");
        photoFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, 1);
    }

    public void initDialogs() {

        // Below API 19 a generic GET_CONTENT picker for images is used; from 19 on, an ACTION_PICK
        // on external images is used. Both return under request code 2.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // 在onActivityResult方法中获取
            startActivityForResult(intent, 2);
        }

    }

    private void uploadHeadPic(File file) {
        // The loading dialog is shown first, then UploadIconTask runs on a new Thread instead of
        // going through the TaskQueue.
        showSloadingDialog(true);
        new Thread(new UploadIconTask(this, file)).start();
    }
}

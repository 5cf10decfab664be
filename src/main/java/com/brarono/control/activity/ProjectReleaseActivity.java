/*
 * Drives a three-step project release screen: three fragments declared in the layout are found
 * once, and onProgress shows exactly one of them while marking the matching step tab as selected.
 * When the launching intent carries a pre_id, the activity enqueues a detail request on the shared
 * TaskQueue with itself as listener and shows a loading dialog. onAdded hides the dialog and, for
 * kind 1361, hands the JSON to ProjectReleaseParseRunnable on the UI thread. The
 * ProjectReleaseEntity field is shared state: initTitleBar lazily creates it, onRelease replaces
 * it, and initDialogs copies it into the views of all three steps.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarono.control.fragment.ProjectReleaseOne;
import com.brarono.control.fragment.ProjectReleaseThree;
import com.brarono.control.fragment.ProjectReleaseTwo;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ReleaseCallback;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class ProjectReleaseActivity extends BaseActivity implements View.OnClickListener, ReleaseCallback, ItemListener {
	/**
	 * 楼盘发布实体
	 */
	ProjectReleaseEntity entity;

	FragmentManager fragmentManager = getSupportFragmentManager();
	private ProjectReleaseOne releaseOneFragment;
	private ProjectReleaseTwo releaseTwoFragment;
	private ProjectReleaseThree releaseThreeFragment;
	/**
	 * Current step, 1 to 3 once initViews has run; onClick compares against it so the tabs only
	 * move backwards.
	 */
	int step = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_release);

		// initViews must follow setContentView, since it looks up the fragments declared in that
		// layout.
		initViews();
		//是否查看楼盘的参数
		long id = getIntent().getLongExtra("pre_id", -1);
		Log.d("ProjectReleaseActivity", "id===" + id);
		// -1 is the default when no pre_id extra is given, so a fresh release skips the detail
		// request and the loading dialog.
		if(id!=-1){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("houseFirstId", id);
			MapRequest request = new MapRequest("http://www.realestate.example/user_mobile/houseFirst/detail.do", params);
			request.setListener(this);
			// 1361 为楼盘详情请求
			TaskEvent event = new TaskEvent(1361,
					request);
			TaskQueue.getInstance().enqueue(event);
			
			showSloadingDialog(true);
		}
		findViewById( R.id.main_back ).setOnClickListener( new ProjectReleaseBackListener(ProjectReleaseActivity.this) );
		
	}

	//填充值
	final void initDialogs() {
		// With no entity nothing is filled. Views are looked up in the activity's hierarchy, which
		// holds the fields of all three fragments, so filling works whichever step is showing.
		if(entity!=null){
			((TextView)findViewById( R.id.pr1_projectname )).setText( entity.getHouseName() );
			((TextView)findViewById( R.id.pr1_developers_text )).setText( entity.getDevelopersName() );
			((TextView)findViewById( R.id.pr1_projectaddress )).setText( entity.getAddress() );
			((TextView)findViewById( R.id.pr1_projectdes )).setText( entity.getHouseDescription() );
			// 合作方式
			try {
				// Any exception from converting the category id is caught and logged, leaving the
				// cooperation text unchanged; ids other than 1, 2 or 3 likewise leave it as it
				// was.
				switch( Integer.valueOf(entity.getActivityCategoryId()) ) {
					case 1:
						((TextView)findViewById( R.id.pr1_cooperation_text )).setText( "新项目团购合作" );
						break;
					case 2:
						((TextView)findViewById( R.id.pr1_cooperation_text )).setText( "新项目团租合作" );
						break;
					case 3:
						((TextView)findViewById( R.id.pr1_cooperation_text )).setText( "新项目发布合作" );
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("ERROR","ID为空");
			}
			//pr2
			((TextView)findViewById( R.id.pr2_price )).setText( entity.getPrice()+"" );
			((TextView)findViewById( R.id.pr2_rentprice )).setText( entity.getRentPrice()+"" );

			//dropdownlist
			((TextView)findViewById( R.id.pr2_merchants_text )).setText( entity.getMerchantsState() );
			// Times of 0 or below leave the field's text untouched.
			if(entity.getOpenedTime()>0) //getopenedtime getOpeningTime 处理1970年时间
				((TextView)findViewById( R.id.pr2_opened_text )).setText( AppUtil.formatDate(entity.getOpenedTime()) );
			if(entity.getOpeningTime()>0)
				((TextView)findViewById( R.id.pr2_opening_text )).setText( AppUtil.formatDate(entity.getOpeningTime()) );
			((TextView)findViewById( R.id.pr2_planarea )).setText( entity.getPlanArea().intValue()+"" );
			((TextView)findViewById( R.id.pr2_buildingarea )).setText( entity.getBuildingArea().intValue()+"" );
			((TextView)findViewById( R.id.pr2_format_text )).setText( entity.getPlanFormat() );

			//楼盘形态
			//取出所有楼盘形态，再与楼盘所属形态比较
			
			for(int i = 0 ; i < HouseDataHolder.getProjectCategories().size( ) ; i ++) {
				// Linear scan of the cached project categories for the first id equal to the
				// entity's type id, so type 4 shows the content of the category whose id is 4;
				// with no match the type text stays unchanged.
				if ( ((HouseTypeEntity) HouseDataHolder.getProjectCategories().get(i)).getId() == entity.getTypeCategoryId()){
					((TextView)findViewById( R.id.pr2_type_text )).setText(
							((HouseTypeEntity) HouseDataHolder.getProjectCategories().get( i )).getContent() );
					break;
				}
			}
			// 实拍效果
			((CubeImageView) findViewById(R.id.project_release_3_iamage_scztxg)).loadImage(
					SddApplication.getImageLoader(),entity.getDefaultImage());
			((CubeImageView) findViewById(R.id.project_release_3_iamage_scyxzx)).loadImage(
					SddApplication.getImageLoader(),entity.getRealMapImage());
			//联系方式
			((EditText) findViewById(R.id.project_release_3_name)).setText(entity.getContacts());
			((EditText) findViewById(R.id.project_release_3_phone)).setText(entity.getPhone());
			((EditText) findViewById(R.id.project_release_3_department)).setText(entity.getDepartment());
			//职务
			TextView textJob = ((TextView)findViewById( R.id.project_release_3_job ));
			// The same two image values also go to the step-three fragment, alongside the images
			// loaded into its views above.
			releaseThreeFragment.setDefaultImage2(entity.getDefaultImage());
			releaseThreeFragment.setRealMapImage2(entity.getRealMapImage());
			// Post ids 1 to 5 map to job titles; any other value leaves the job text as it was.
			switch (entity.getPostCategoryId()){
			case 1: textJob.setText("总裁"); break;
			case 2: textJob.setText("总经理"); break;
			case 3: textJob.setText("总监"); break;
			case 4: textJob.setText("经理"); break;
			case 5: textJob.setText("其他"); break;
			}
		}
		
		

	}

	private void initViews() {
		fragmentManager.beginTransaction();
		// All three fragments come from the layout by id; onProgress dereferences them, so these
		// lookups must succeed before the call below.
		releaseOneFragment = (ProjectReleaseOne)fragmentManager.findFragmentById( R.id.apr_release_1 );
		releaseTwoFragment = (ProjectReleaseTwo)fragmentManager.findFragmentById( R.id.apr_release_2 );
		releaseThreeFragment = (ProjectReleaseThree)fragmentManager.findFragmentById( R.id.apr_release_3 );
		onProgress( 1 );
		// Only tabs 1 and 2 have cases in onClick, so clicks on tab 3 do nothing.
		findViewById( R.id.release_process_1 ).setOnClickListener( this );
		findViewById( R.id.release_process_2 ).setOnClickListener( this );
		findViewById( R.id.release_process_3 ).setOnClickListener( this );
		findViewById( R.id.apr_browse ).setOnClickListener( new ProjectReleaseBrowseListener(ProjectReleaseActivity.this) );
	}

	@Override
	public void onProgress(int step) {
		// Step is stored before the switch, so a value outside 1 to 3 is kept while nothing on
		// screen changes.
		this.step = step;
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		switch (step) {
		case 1:
			findViewById( R.id.release_process_1 ).setSelected( true );
			findViewById( R.id.release_process_2 ).setSelected( false );
			findViewById( R.id.release_process_3 ).setSelected( false );
			beginTransaction.show( releaseOneFragment ).hide( releaseThreeFragment ).hide( releaseTwoFragment ).commit();
			break;
		case 2:
			findViewById( R.id.release_process_1 ).setSelected( false );
			findViewById( R.id.release_process_2 ).setSelected( true );
			findViewById( R.id.release_process_3 ).setSelected( false );
			beginTransaction.hide( releaseOneFragment ).hide( releaseThreeFragment ).show( releaseTwoFragment ).commit();
			break;
		case 3:
			findViewById( R.id.release_process_1 ).setSelected( false );
			findViewById( R.id.release_process_2 ).setSelected( false );
			findViewById( R.id.release_process_3 ).setSelected( true );
			beginTransaction.hide( releaseOneFragment ).hide( releaseTwoFragment ).show( releaseThreeFragment ).commit();
			break;
		}
	}

	@Override
	public ProjectReleaseEntity initTitleBar() {
		// Lazily creates an empty entity so callers get a non-null instance; later calls return
		// the same object until onRelease replaces it.
		if(entity==null){
			entity = new ProjectReleaseEntity();
		}
		return entity;
	}

	@Override
	public void onRelease(ProjectReleaseEntity entity) {
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// From step 3, tab 1 or tab 2 jumps back; from step 2, only tab 1 does; on step 1 no tab
		// click does anything.
		switch (v.getId()) {
		case R.id.release_process_1:
		//跳转第一页
			if( step > 1 )
				onProgress( 1 );
			break;

		case R.id.release_process_2:
		//跳转第二页
			if( step > 2 )
				onProgress( 2 );
			break;
		}
	}

	@Override
	public void onAdded(Task taskEvent) {
		String resulString = taskEvent.getPayload().toString();
		Log.d("ProjectReleaseActivity", "json===" + resulString);
		showSloadingDialog(false);
		
		// The loading dialog is dismissed above for every completed task; only kind 1361, the
		// detail request sent from onCreate, is then handled and other kinds are ignored.
		switch(taskEvent.getKind()){
		case 1361:
				showResult(resulString);
				break;
			default: break;
		}
	}
	private void showResult(final String json){
		// runOnUiThread runs the parser at once when already on the UI thread and otherwise posts
		// it there, so the runnable can touch views either way.
		ProjectReleaseActivity.this.runOnUiThread( new ProjectReleaseParseRunnable(ProjectReleaseActivity.this, json) );
	}

	@Override
	public void onRemoved(Task taskEvent) {
		
	}

}

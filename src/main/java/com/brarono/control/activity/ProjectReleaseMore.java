/*
 * Edits the supplementary fields of a ProjectReleaseEntity received under the "pre" extra and
 * hands the updated entity back under the same key. On start the current values are copied into
 * the text fields. Brand category and building start time are chosen in an overlay container that
 * holds a three-item DoubleListLinearLayout and a date picker, and onClick shows one of them at a
 * time. The category and date choices go to ProjectReleaseMoreCategoryListener and
 * ProjectReleaseMoreDateListener, which are constructed with this activity. Pressing OK reads the
 * text fields back into the entity, sets result code 104 and finishes.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

public class ProjectReleaseMore extends BaseActivity implements View.OnClickListener {

	private DoubleListLinearLayout spinnerLayout;
	private LinearLayout datePickerLayout;
	/**
	 * Overlay holding both the category list and the date picker; clicking the container itself
	 * hides it.
	 */
	ViewGroup container;
	/**
	 * Entity being edited; read from the intent in onCreate, then updated in place and returned on
	 * OK.
	 */
	ProjectReleaseEntity release;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_project_more );
		// Every later method dereferences release, so the caller must supply the "pre" extra.
		release = (ProjectReleaseEntity) getIntent( ).getSerializableExtra( "pre" );
		initSpinner( );
		initTitleBar();
		findViewById( R.id.main_back ).setOnClickListener( new MoreBackClickListener(ProjectReleaseMore.this) );
		findViewById( R.id.apr_browse ).setOnClickListener( new ProjectReleaseMoreBrowseListener(ProjectReleaseMore.this) );
	}

	/**
	 * Despite its name, copies the entity into the form. Category ids 1 to 3 match the SpinnerItem
	 * ids built in initSpinner; other ids, a start time of 0, null strings and a property count of
	 * 0 are treated as unset and leave the field's layout text.
	 */
	private void initTitleBar() {
		if (release.getProjectNatureCategoryId()==1) {
			((TextView)findViewById( R.id.apm_propertytext )).setText( "全国品牌" );
		} else if (release.getProjectNatureCategoryId()==2) {
			((TextView)findViewById( R.id.apm_propertytext )).setText( "区域品牌" );
		} else if (release.getProjectNatureCategoryId()==3) {
			((TextView)findViewById( R.id.apm_propertytext )).setText( "地方品牌" );
		}
		if ( release.getBuildingStartTime() != 0 ) {
			((TextView)findViewById( R.id.apm_starttime_text )).setText( AppUtil.formatDateTime(release.getBuildingStartTime()) );
		}
		if (release.getPropertyAge()!=null) {
			((TextView)findViewById( R.id.apm_property_year_edit )).setText( release.getPropertyAge() );
		}
		if (release.getPublicRoundRate()!=null) {
			((TextView)findViewById( R.id.apm_gongtan_mianji_edit )).setText( release.getPublicRoundRate() );
		}
		if (release.getGreeningRate()!=null) {
			((TextView)findViewById( R.id.apm_lv_hua_lv_edit )).setText( release.getGreeningRate() );
		}
		if (release.getVolumeRate()!=null) {
			((TextView)findViewById( R.id.apm_rongji_lv_edit )).setText( release.getVolumeRate() );
		}
		if (release.getProperties()!=0) {
			((TextView)findViewById( R.id.apm_wuye_shuliang_edit )).setText( release.getProperties()+"" );
		}
		if (release.getGroundParkingSpaces()!=null) {
			((TextView)findViewById( R.id.apm_dishang_tingchewei_edit )).setText( release.getGroundParkingSpaces() );
		}
		if (release.getUndergroundParkingSpaces()!=null) {
			((TextView)findViewById( R.id.apm_dixia_tingchewei_edit )).setText( release.getUndergroundParkingSpaces() );
		}
		if (release.getSurroundingCompetingProducts()!=null) {
			((TextView)findViewById( R.id.apm_zhoubian_jingping_ziliao_edit )).setText( release.getSurroundingCompetingProducts() );
		}
		if (release.getBusinessComment()!=null) {
			((TextView)findViewById( R.id.apm_shanghu_pingjia_edit )).setText( release.getBusinessComment() );
		}
	}

	/**
	 * Reads the editable fields back into the entity. Strings are stored as typed, so an empty
	 * field becomes an empty string rather than null; brand category and start time are not read
	 * here.
	 */
	private void initDialogs() {
		String propertyYear = ((TextView)findViewById( R.id.apm_property_year_edit )).getText( ).toString( );
		release.setPropertyAge( propertyYear );
		
		String acreage = ((TextView)findViewById( R.id.apm_gongtan_mianji_edit )).getText( ).toString( );
		release.setPublicRoundRate( acreage );

		String greening = ((TextView)findViewById( R.id.apm_lv_hua_lv_edit )).getText( ).toString( );
		release.setGreeningRate( greening );

		String volumn = ((TextView)findViewById( R.id.apm_rongji_lv_edit )).getText( ).toString( );
		release.setVolumeRate( volumn );
		// Empty text clears the count to 0 (unset). Non-numeric or out-of-int-range text throws and
		// keeps the previous count. For example, "12" sets 12, "" sets 0, while "99999999999" leaves
		// the old value.
		String count = ((TextView)findViewById( R.id.apm_wuye_shuliang_edit )).getText( ).toString( ).trim( );
		if (count.length() == 0) {
			release.setProperties( 0 );
		} else try {
			int number = Integer.valueOf( count );
			release.setProperties( number );
		} catch (Exception e) {
		}

		String albeit = ((TextView)findViewById( R.id.apm_dishang_tingchewei_edit )).getText( ).toString( );
		release.setGroundParkingSpaces( albeit );

		String spaces = ((TextView)findViewById( R.id.apm_dixia_tingchewei_edit )).getText( ).toString( );
		release.setUndergroundParkingSpaces( spaces );

		String mate = ((TextView)findViewById( R.id.apm_zhoubian_jingping_ziliao_edit )).getText( ).toString( );
		release.setSurroundingCompetingProducts( mate );

		String re = ((TextView)findViewById( R.id.apm_shanghu_pingjia_edit )).getText( ).toString( );
		release.setBusinessComment( re );
	}

	private void initSpinner( ) {
		container = (ViewGroup) findViewById( R.id.apm_spinnerview );
		List<DoubleListUseEntity> liste = new ArrayList<DoubleListUseEntity>();
		// Ids 1 to 3 are the same values initTitleBar maps to these labels.
		liste.add(new SpinnerItem(1, "全国品牌"));
		liste.add(new SpinnerItem(2, "区域品牌"));
		liste.add(new SpinnerItem(3, "地方品牌"));

		spinnerLayout = new DoubleListLinearLayout(this, liste, new ProjectReleaseMoreCategoryListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des );
		container.addView( spinnerLayout );
		
		// The picker layout must exist before it is added to the container, so initDatePicker runs
		// first.
		initDatePicker();
		container.addView( datePickerLayout );

		findViewById( R.id.apm_property_chose ).setOnClickListener( this );
		findViewById( R.id.apm_starttime_chose ).setOnClickListener( this );
		// A click on the container's own background closes the overlay through the apm_spinnerview
		// case in onClick.
		container.setOnClickListener( this );
		findViewById( R.id.apm_ok ).setOnClickListener( this );
	}
	
	private void initDatePicker() {
		datePickerLayout = new LinearLayout( this );
		DatePicker datePicker = new DatePicker( this );
		// Hides the calendar view so only the date fields show.
		datePicker.setCalendarViewShown( false );
		Button confirmBtn = new Button( this );
		confirmBtn.setPadding( 0, 25, 0, 25 );
		confirmBtn.setText( "确定" );
		confirmBtn.setTextColor( getResources().getColor( R.color.main_textcolor_red ) );
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling it a second time.
		confirmBtn.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.main_textsize_secondly ) );
		confirmBtn.setBackgroundColor( getResources().getColor( R.color.transparent ) );
		confirmBtn.setOnClickListener( new ProjectReleaseMoreDateListener(ProjectReleaseMore.this, datePicker) );
		// A one-pixel-high TextView in the line colour acts as a divider between picker and
		// button.
		TextView lineview = new TextView( this );
		lineview.setBackgroundColor( getResources().getColor( R.color.line_color ) );
		lineview.setHeight( 1 );
		datePickerLayout.setOrientation( LinearLayout.VERTICAL );
		datePickerLayout.addView( datePicker );
		datePickerLayout.addView( lineview );
		datePickerLayout.addView( confirmBtn );
		datePickerLayout.setBackgroundColor( Color.WHITE );
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apm_property_chose:
			// Each chooser first hides the soft keyboard, then shows the container with just one
			// of its two children visible.
			hideKeyboard();
			container.setVisibility( View.VISIBLE );
			spinnerLayout.setVisibility( View.VISIBLE );
			datePickerLayout.setVisibility( View.GONE );
			break;

		case R.id.apm_starttime_chose:
			hideKeyboard();
			container.setVisibility( View.VISIBLE );
			spinnerLayout.setVisibility( View.GONE );
			datePickerLayout.setVisibility( View.VISIBLE );
			break;

		// Fields are copied into the entity before it goes into the result intent; the caller has
		// to match result code 104 and read the "pre" extra.
		case R.id.apm_ok:
			hideKeyboard();
			initDialogs();
			Intent intent = new Intent();
			intent.putExtra( "pre", release );
			setResult( 104, intent );
			finish();
			break;

		case R.id.apm_spinnerview:
			container.setVisibility( View.GONE );
			break;
		}
	}

	/**
	 * getCurrentFocus can return null when no view has focus; any exception here is swallowed, and
	 * the keyboard is then left as it is.
	 */
	private void hideKeyboard() {
		try {
			InputMethodManager mgr = (InputMethodManager)this.getSystemService( Context.INPUT_METHOD_SERVICE );
			mgr.hideSoftInputFromWindow( ProjectReleaseMore.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
		} catch (Exception e) {
		}
	}
	/**
	 * Fixed list row for the category chooser; isSelect always returns false and setSelect
	 * discards its argument, so no selection state is kept in the item.
	 */
	class SpinnerItem implements DoubleListUseEntity {
		int id;
		String content;

		/**
		 * 构造一个数据行
		 */
		public SpinnerItem(int id, String content) {
			setId(id);
			setContent(content);
		}
		@Override
		public boolean isSelect() {
			return false;
		}
		@Override
		public int getId() {
			return id;
		}

		@Override
		public String getContent() {
			return content;
		}
		@Override
		public void setSelect(boolean select) {		
		}
		@Override
		public void setId(int id) {
			this.id = id;
		}
		@Override
		public void setContent(String content) {
			this.content = content;
		}
	}
}

/*
 * Shows a signup confirmation built from three extras: the server's "data" reply, the forum under
 * "fe" and the category text under "type". It finishes at once if either of the first two is
 * missing. The back icon and back() close the screen, and the submit button is handed to
 * BBSApplyNavListener. The task callbacks do nothing.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.ApplyResult;
import com.brarono.model.entity.ForumEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;

import jofly.sdd.personal.R;

public class BBSApplySuccessActivity extends BaseActivity implements OnClickListener,ItemListener{

	private ApplyResult.Data data;
	private ForumEntity forum;
	private String categoryText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_apply_success);
		data = (ApplyResult.Data) getIntent().getSerializableExtra("data");
		forum = (ForumEntity) getIntent().getSerializableExtra("fe");
		// Only data and forum are required. The "type" extra is optional.
		if (data == null || forum == null){
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		categoryText = getIntent().getStringExtra("type");
		initTitleBar();
	}
	
	private void initTitleBar(){
		((TextView)findViewById(R.id.apply_num)).setText("" +data.peopleQty);
		((ImageView)findViewById(R.id.back)).setOnClickListener(this);
		((TextView)findViewById(R.id.text_bbs_apply_address)).setText(forum.getActivityAddress());
		((TextView)findViewById(R.id.apply_name)).setText(data.realName);
		((TextView)findViewById(R.id.text_industry)).setText(categoryText);
		((TextView)findViewById(R.id.text_brand)).setText(data.brandName);
		findViewById(R.id.abi_submit_jump).setOnClickListener(new BBSApplyNavListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
	public void back(View v){
		finish();
	}
	
	public void goToMyActivity(View v){
	}

	@Override
	public void onAdded(Task task) {
		
	}

	@Override
	public void onRemoved(Task task) {
		
	}
}

/*
 * Shows a list of search conditions for houses. The "type" extra picks both the title and the
 * options: 1 gives five floor-area ranges and 2 gives eight orientations. Row taps and the back
 * button are handled by separate listener classes.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jofly.sdd.personal.R;

/**
 * 查询房子条件
 */
public class SearchHousConditionActivity extends BaseActivity {
	private ListView listView;
	private TextView titleText;
	String[] options;
	private int conditionType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_hous_condition);
		initTitleBar();
	}
	
	//初始化控件
	private void initTitleBar() {
		// A missing extra reads as 0, which matches neither case in loadOptions.
		conditionType = getIntent().getIntExtra("type", 0);
		listView = (ListView) findViewById(R.id.activity_search_hous_condition_listview);
		titleText = (TextView) findViewById(R.id.activity_search_hous_condition_title);
		// This must run after titleText is looked up, because loadOptions writes the title, and
		// before the adapter is built from options.
		loadOptions(conditionType);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, options));
		findViewById(R.id.activity_search_hous_condition_back_btn).setOnClickListener(new FinishHouseConditionListener(this));
		listView.setOnItemClickListener(new HouseConditionItemClickListener(this));
	}
	
	private void loadOptions(int type){
		// A type other than 1 or 2 sets neither the title nor options.
		switch(type){
			case 1:
				titleText.setText("户型");
				options = new String[5];
				options[0] = "不限";
				options[1] = "50㎡以下";
				options[2] = "50-150㎡";
				options[3] = "150-300㎡";
				options[4] = "300㎡以上";
				break;
			case 2:
				titleText.setText("朝向");
				options = new String[8];
				options[0] = "南北通透";
				options[1] = "东西通透";
				options[2] = "东向";
				options[3] = "西向";
				options[4] = "南向";
				options[5] = "北向";
				options[6] = "东南向";
				options[7] = "东北向";
				break;
		}
	}
}

/*
 * Shows the user's released projects. Each onResume asks the server for the whole list, and
 * onAdded parses it with Gson into a new projects list and posts a refresh runnable. The adapter
 * reads projects through the outer field, so a replaced list is picked up on the next notify. A
 * tap chooses the release form or the preview by status and passes the project's id as pre_id.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * 我的新项目: the projects the user has released. A tap on a saved or rejected project opens it
 * again in the release form; any other opens its preview.
 */
public class MyNewProjectActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ItemListener {

	List<ProjectReleaseEntity> projects = new ArrayList<ProjectReleaseEntity>();
	/**
	 * An inner class that reads the activity's projects field directly rather than a copy of it.
	 */
	private ProjectAdapter adapter = new ProjectAdapter();
	private TextView noDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_new_project);
		findViewById(R.id.main_back).setOnClickListener(this);
		noDataView = (TextView) findViewById(R.id.amnp_no_data);
		ListView listView = (ListView) findViewById(R.id.amnp_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded every time, so a project saved or released meanwhile shows up.
		MapRequest request = new MapRequest("http://www.property.example/user_mobile/userHouseFirst/myPublish.do",
				new HashMap<String, Object>());
		request.setListener(this);
		// Kind 101 is the only task sent, so onAdded does not check the kind.
		TaskQueue.getInstance().enqueue(new TaskEvent(101, request));
		showLoadingDialog(true);
	}

	/**
	 * 刷新列表
	 */
	final void initDialogs() {
		adapter.notifyDataSetChanged();
		// An empty list shows the no-data text; one or more projects hide it.
		noDataView.setVisibility(projects.size() < 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onAdded(Task task) {
		showLoadingDialog(false);
		// The anonymous TypeToken keeps the generic list type for Gson. A null response or missing
		// data becomes an empty list.
		Response<List<ProjectReleaseEntity>> response = new Gson().fromJson(task.getPayload().toString(),
				new TypeToken<Response<List<ProjectReleaseEntity>>>() {
				}.getType());
		// Replaced rather than appended, since every resume loads the whole list again.
		projects = response != null && response.data != null ? response.data
				: new ArrayList<ProjectReleaseEntity>();
		// The adapter is notified only from the UI thread, through this runnable.
		runOnUiThread(new MyNewProjectRefreshRunnable(this));
	}

	@Override
	public void onRemoved(Task task) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_back) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes projects directly, since the list has no headers.
		ProjectReleaseEntity project = projects.get(position);
		// 状态：-2未发布，3未通过 可继续编辑
		boolean editable = project.getStatus() == ProjectReleaseEntity.STATUS_SAVE
				|| project.getStatus() == ProjectReleaseEntity.STATUS_FAIL;
		// Editable projects reopen in the release form; every other status opens the read-only
		// preview. Both get the same id.
		Intent intent = new Intent(this, editable ? ProjectReleaseActivity.class : ProjectBrowse.class);
		intent.putExtra("pre_id", project.getHouseFirstId());
		startActivity(intent);
	}

	class ProjectAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return projects.size();
		}

		@Override
		public Object getItem(int position) {
			return projects.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflating with a null parent drops the row layout's root params.
				convertView = getLayoutInflater().inflate(R.layout.item_selectelemnt, null);
			}
			ProjectReleaseEntity project = projects.get(position);
			String status;
			// An unknown status leaves the text as the house name followed by two spaces.
			switch (project.getStatus()) {
			case ProjectReleaseEntity.STATUS_SAVE:
				status = "未发布";
				break;
			case ProjectReleaseEntity.STATUS_DEFAULT:
				status = "审核中";
				break;
			case ProjectReleaseEntity.STATUS_SUCCESS:
				status = "已发布";
				break;
			case ProjectReleaseEntity.STATUS_FAIL:
				status = "未通过";
				break;
			default:
				status = "";
				break;
			}
			((TextView) convertView.findViewById(R.id.item_selectelement_des))
					.setText(project.getHouseName() + "  " + status);
			return convertView;
		}
	}
}

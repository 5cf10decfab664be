/*
 * Lists the comments on the shop item from the "item" extra and lets the user like or unlike each
 * one. onCreate wires the buttons and fetches up to 100 comments through initDialogs. The list is
 * fetched again on resume when needRefresh is set, and after any activity result that carries
 * data. The list, like and unlike requests share one loading flag, so only one runs at a time and
 * a call made meanwhile is dropped. onAdded dispatches each reply by its kind to a runnable on the
 * UI thread.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.JoinConmentEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class JoinConmentListActivity extends BaseLoadingActivity implements ItemListener{

	ListView listView;
	/**
	 * The adapter reads its count and rows from this list by position; it starts empty in
	 * initTitleBar.
	 */
	List<JoinConmentEntity> comments;
	CommentAdapter adapter;
	Context context;
	ShopItem shopItem;
	
	/**
	 * The three kinds are given to TaskEvent when enqueuing and compared with task.getKind() in
	 * onAdded to choose the reply handler.
	 */
	private final int REQUEST_LIST = 100;
	private final int REQUEST_LIKE = 101;
	private final int REQUEST_UNLIKE = 102;
	int pageIndex = 0;
	
	/**
	 * Set by each of the three request methods and cleared in onAdded for any reply.
	 */
	private boolean loading = false;
	
	/**
	 * When true at onResume the list is fetched again; it is reset there either way, so one
	 * setting causes at most one reload.
	 */
	boolean needRefresh = false;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_conment_list);
		context = this;
		shopItem = (ShopItem)getIntent().getSerializableExtra("item");
		if(shopItem == null){
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			initTitleBar();
			initDialogs();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh){
			initDialogs();
		}
		needRefresh = false;
	}

	private void initTitleBar() {
		findViewById(R.id.main_back).setOnClickListener(new JoinConmentBackClickListener(this));
		findViewById(R.id.activity_join_conment_comment)
				.setOnClickListener(new JoinConmentAddClickListener(this));
		listView = (ListView)findViewById(R.id.activity_join_conment_list_lv);
		// Created here, so the adapter count is 0 until a reply fills the list.
		comments = new ArrayList<JoinConmentEntity>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result with a non-null Intent reloads the list, whatever the request or result code.
		// The log reads "index", defaulting to 1.
		if(data != null){
			Log.d("PicShowActivity", "index====" + data.getIntExtra("index", 1));
			initDialogs();
		}
	}
	
	/**
	 * Fetches page 1 with page size 100, with brandId nested under "params". If another request is
	 * still running, the call does nothing and no reload happens later.
	 */
	private void initDialogs(){
		if(!loading){
			loading = true;
			Map<String,Object> map = new HashMap<String, Object>();
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("brandId", shopItem.getBrandId());
			map.put("pageNumber", 1);
			map.put("pageSize", 100);
			map.put("params", params);
			MapRequest request = new MapRequest("http://www.server.example/user_mobile/brand/commentList.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(REQUEST_LIST, request);
			TaskQueue.getInstance().enqueue(event);
			// The list request uses showLoadingDialog, while like and unlike use
			// showSloadingDialog; onAdded closes the one that matches the reply kind.
			showLoadingDialog(true);
		}
	}
	
	public class CommentAdapter extends BaseAdapter{
		final JoinConmentListActivity activity = JoinConmentListActivity.this;
		
		CommentAdapter() {
		}

		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the entity; rows are read from comments directly in
			// getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View recycleView = convertView;
			// A new row is inflated only when no recycled view is given. Every field and listener
			// is set again below, so a reused row shows nothing from its earlier comment.
			if(recycleView == null){
				recycleView = LayoutInflater.from(context)
						.inflate(R.layout.item_join_conment_list, null);
			}
			final JoinConmentEntity cmt = comments.get(position);
			final CubeImageView iconImage = (CubeImageView) recycleView
					.findViewById(R.id.item_join_conment_head_pic);
			final TextView name = (TextView) recycleView
					.findViewById(R.id.item_join_conment_name);
			final RatingBar rb = (RatingBar) recycleView
					.findViewById(R.id.item_join_conment_ratingbar);
			final TextView score = (TextView) recycleView
					.findViewById(R.id.item_join_conment_comment_score_text);
			final TextView description = (TextView) recycleView
					.findViewById(R.id.item_join_conment_content_text);
			final TextView time = (TextView) recycleView
					.findViewById(R.id.item_join_conment_time);
			final ImageView likeImage = (ImageView) recycleView
					.findViewById(R.id.item_join_conment_like_image);
			final TextView like = (TextView) recycleView
					.findViewById(R.id.item_join_conment_like_num);

			iconImage.loadImage(SddApplication.getImageLoader(), cmt.getIcon());
			name.setText(cmt.getRealName());
			float starScore = 0.0f;
			// If the conversion throws, the rating stays 0.0, which shows as "差评".
			try {
				starScore = Float.valueOf(cmt.getStarScore());
			} catch (Exception e) {

			}
			rb.setRating(starScore);
			// Labels are chosen by upper bound; for example 3.5 fails the ≤3 test and shows
			// "非常满意".
			if (starScore <= 1) {
				score.setText("差评");
			} else if (starScore <= 2) {
				score.setText("一般");
			} else if (starScore <= 3) {
				score.setText("满意");
			} else if (starScore <= 4) {
				score.setText("非常满意");
			} else if (starScore <= 5) {
				score.setText("无可挑剔");
			}
			description.setText(cmt.getDescription());
			time.setText(AppUtil.formatDateTime(cmt.getAddTime()));
			// isLike equal to 1 means liked: red text and icon_like_d; any other value gets the
			// normal style.
			if (cmt.getIsLike() == 1) {
				likeImage.setImageResource(R.drawable.icon_like_d);
				like.setTextColor(getResources().getColor(R.color.main_textcolor_red));
			} else {
				likeImage.setImageResource(R.drawable.icon_like_n);
				like.setTextColor(getResources().getColor(R.color.main_textcolor_small));
			}
			like.setText(cmt.getLikeTotal() + "");
			// Both the count text and the icon get a listener that is given the entity and its
			// position.
			like.setOnClickListener(new JoinConmentToggleClickListener(this, cmt, position));
			likeImage.setOnClickListener(new JoinConmentToggleClickListenerAlt(this, cmt, position));
			return recycleView;
		}

	}

	/**
	 * Sends a like for commentId; it is dropped without notice while another request is running.
	 */
	void likeComment(long commentId) {
		if (!loading) {
			loading = true;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commentId", commentId);
			MapRequest request = new MapRequest(
					"http://www.server.example/user_mobile/brand/like/comment.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(REQUEST_LIKE, request);
			TaskQueue.getInstance().enqueue(event);
			showSloadingDialog(true);
		}
	}

	/**
	 * Same as likeComment, but posts to the deleteLike endpoint with kind REQUEST_UNLIKE.
	 */
	void unlikeComment(long commentId) {
		if (!loading) {
			loading = true;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commentId", commentId);
			MapRequest request = new MapRequest(
					"http://www.server.example/user_mobile/brand/deleteLike/comment.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(REQUEST_UNLIKE, request);
			TaskQueue.getInstance().enqueue(event);
			showSloadingDialog(true);
		}
	}

	private void showComments(final String result) {
		Log.d("JoinConmentListActivity", "json===" + result);
		runOnUiThread(new JoinConmentListLoader(this, result));
	}
	
	private void showLikeResult(final String result){
		Log.d("JoinConmentListActivity", "json===" + result);
		runOnUiThread(new JoinConmentLikeTask(this, result));
	}

	private void showUnlikeResult(final String result) {
		Log.d("JoinConmentListActivity", "json===" + result);
		runOnUiThread(new JoinConmentUnlikeTask(this, result));
	}

	/**
	 * Closes the dialog that matches the kind and passes the payload on. loading is cleared after
	 * any reply, including a kind not listed.
	 */
	@Override
	public void onAdded(Task task) {
		if(task.getKind() == REQUEST_LIST){
			showLoadingDialog(false);
			showComments(task.getPayload().toString());
		}else if(task.getKind() == REQUEST_LIKE){
			showSloadingDialog(false);
			showLikeResult(task.getPayload().toString());
		}else if(task.getKind() == REQUEST_UNLIKE){
			showSloadingDialog(false);
			showUnlikeResult(task.getPayload().toString());
		}
		loading = false;
	}

	@Override
	public void onRemoved(Task task) {

	}
}

/*
 * Shows the reviews of one house, whose id comes from the launching intent. Each resume enqueues a
 * listing request, and onAdded hides the loading dialog and posts the reply text and task kind to
 * the UI thread through OnLineCommentRunnable. loadComments fills the header's score bars and
 * rebuilds two lists: every comment, and only the isTop == 1 ones, which are the same entity
 * objects. The two header buttons swap which list a fresh CommentAdapter shows. likeComment posts
 * a like, and onLikeResult bumps the count of the entity whose id is in pendingCommentId.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.CommentEntity;
import com.brarono.model.data.ImageUrls;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnLineCommentHouseActivity extends BaseLoadingActivity
        implements View.OnClickListener, ItemListener {
    /**
     * These header widgets are looked up in the inflated header view, not the activity layout, so
     * they are only usable after initTitleBar has run.
     */
    private Button allButton, essenceButton;
    private TextView averageScoreText,
            priceScoreText, areaScoreText, supportingScoreText,
            trafficScoreText, policyScoreText, competeScoreText;
    private RatingBar averageScoreBar,
            priceScoreBar, areaScoreBar, supportingScoreBar,
            trafficScoreBar, policyScoreBar, competeScoreBar;

    /**
     * Read once in initTitleBar, defaulting to 0 when the intent has no such extra, and sent with
     * every listing request.
     */
    private long houseId;

    private ListView commentListView;
    /**
     * Both lists are created once, then cleared and refilled in place on each load, so an adapter
     * built over either one sees the new contents after notifyDataSetChanged.
     */
    private List<CommentEntity> allComments, essenceComments;
    /**
     * Null until the first successful load or tab click; replaced with a new instance on each load
     * and tab switch.
     */
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_comment_house_new);
        // Must follow setContentView, because initTitleBar finds the list view and the two title
        // buttons in the content layout.
        initTitleBar();
    }

    private void initTitleBar() {
        houseId = this.getIntent().getLongExtra("houseId", 0l);

        View view = getLayoutInflater().inflate(R.layout.item_online_comment_headview, null);

        allButton = (Button) view.findViewById(R.id.activity_online_comment_house_btn_all);
        allButton.setOnClickListener(this);
        essenceButton = (Button) view.findViewById(R.id.activity_online_comment_house_btn_essence);
        essenceButton.setOnClickListener(this);
        averageScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_score_average_text);
        averageScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_score_average_ratingbar);
        priceScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_1_value);
        priceScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_1);
        areaScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_2_value);
        areaScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_2);
        supportingScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_3_value);
        supportingScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_3);
        trafficScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_4_value);
        trafficScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_4);
        policyScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_5_value);
        policyScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_5);
        competeScoreText = (TextView) view.findViewById(R.id.activity_online_comment_house_ratingbar_6_value);
        competeScoreBar = (RatingBar) view.findViewById(R.id.activity_online_comment_house_ratingbar_6);

        findViewById(R.id.activity_online_comment_house_comment_btn).setOnClickListener(this);
        findViewById(R.id.activity_online_comment_house_back_btn).setOnClickListener(this);

        this.commentListView = (ListView) this.findViewById(R.id.activity_online_comment_house_listview);
        // The header is added before any setAdapter call, which older Android versions require.
        // Passing false marks it unselectable, and it takes list position 0, ahead of the
        // adapter's rows.
        this.commentListView.addHeaderView(view, null, false);

        this.allComments = new ArrayList<>();
        this.essenceComments = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the write screen fetches and rebuilds the
        // lists again.
        this.requestComments(1);
    }

    void loadComments(String results, int isAll) {
        try {
            // The lists are cleared before any parsing. If parsing then fails, they stay empty or
            // hold only the comments read before the failure.
            this.allComments.clear();
            this.essenceComments.clear();
            JSONObject object = new JSONObject(results);
            JSONObject dataObject = object.getJSONObject("data");
            // isNull is true both for a missing key and for a JSON null; in that case this score's
            // widgets keep their previous values.
            String avgScore = dataObject.isNull("avgScore") ? null : dataObject.getString("avgScore");
            if (avgScore != null) {
                // This truncates rather than rounds: "4.267" becomes "4.2", while "4" is kept as
                // is. A value that is not a number makes Float.valueOf throw, which ends the whole
                // load in the catch block.
                if ((avgScore).length() > 3) {
                    avgScore = avgScore.substring(0, 3);
                }
                this.averageScoreBar.setRating(Float.valueOf(avgScore));
                // The average's text gets no suffix, unlike the six category scores below.
                this.averageScoreText.setText(avgScore);
            }
            String priceScore = dataObject.isNull("priceScore") ? null : dataObject.getString("priceScore");
            if (priceScore != null) {
                if ((priceScore).length() > 3) {
                    priceScore = priceScore.substring(0, 3);
                }
                this.priceScoreText.setText(priceScore + "分");
                this.priceScoreBar.setRating(Float.valueOf(priceScore));
            }

            String areaScore = dataObject.isNull("areaScore") ? null : dataObject.getString("areaScore");
            if (areaScore != null) {
                if ((areaScore).length() > 3) {
                    areaScore = areaScore.substring(0, 3);
                }
                this.areaScoreText.setText(areaScore + "分");
                this.areaScoreBar.setRating(Float.valueOf(areaScore));
            }

            String trafficScore = dataObject.isNull("trafficScore") ? null : dataObject.getString("trafficScore");
            if (trafficScore != null) {
                if ((trafficScore).length() > 3) {
                    trafficScore = trafficScore.substring(0, 3);
                }
                this.trafficScoreText.setText(trafficScore + "分");
                this.trafficScoreBar.setRating(Float.valueOf(trafficScore));
            }

            String supportingScore = dataObject.isNull("supportingScore") ? null : dataObject.getString("supportingScore");
            if (supportingScore != null) {
                if ((supportingScore).length() > 3) {
                    supportingScore = supportingScore.substring(0, 3);
                }
                this.supportingScoreText.setText(supportingScore + "分");
                this.supportingScoreBar.setRating(Float.valueOf(supportingScore));
            }

            String policyScore = dataObject.isNull("policyScore") ? null : dataObject.getString("policyScore");
            if (policyScore != null) {
                if ((policyScore).length() > 3) {
                    policyScore = policyScore.substring(0, 3);
                }
                this.policyScoreText.setText(policyScore + "分");
                this.policyScoreBar.setRating(Float.valueOf(policyScore));
            }

            String competeScore = dataObject.isNull("competeScore") ? null : dataObject.getString("competeScore");
            if (competeScore != null) {
                if ((competeScore).length() > 3) {
                    competeScore = competeScore.substring(0, 3);
                }
                this.competeScoreText.setText(competeScore + "分");
                this.competeScoreBar.setRating(Float.valueOf(competeScore));
            }

            // The counts on the buttons come from the server's total and topTotal fields, not from
            // the list sizes. A missing field throws here, before any comment is parsed.
            this.allButton.setText("全部(" + dataObject.getString("total") + ")");
            this.essenceButton.setText("精华(" + dataObject.getString("topTotal") + ")");
            JSONArray jsonArray = dataObject.getJSONArray("commentList");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                CommentEntity entity = new CommentEntity();
                JSONObject ob = jsonArray.getJSONObject(i);
                entity.setIcon(ob.getString("icon"));
                entity.setRealName(ob.getString("realName"));
                entity.setDescription(ob.getString("description"));
                // A missing, null or empty avgScore gives 0 stars; any other value must parse as a
                // float, or the load aborts.
                String score = ob.isNull("avgScore") ? null : ob.getString("avgScore");
                if (score == null || "".equals(score)) {
                    entity.setAvgScore(0.0F);
                } else {
                    entity.setAvgScore(Float.valueOf(score));
                }
                entity.setReplyTotal(ob.getInt("replyTotal"));
                entity.setLikeTotal(ob.getInt("likeTotal"));
                entity.setAddTime(ob.getLong("addTime"));
                entity.setIsTop(ob.getInt("isTop"));
                entity.setCommentId(ob.getLong("commentId"));
                this.allComments.add(entity);
                // Only isTop exactly 1 counts as essence. The same object goes into both lists, so
                // a later change to likeTotal shows in either tab.
                if (entity.getIsTop() == 1) {
                    this.essenceComments.add(entity);
                }
            }
            Log.d("OnLineWriteCommentActivity", "mList===" + this.allComments.size());
            // Each load switches the list back to all comments, whichever tab was chosen before;
            // the button backgrounds are not touched.
            this.commentAdapter = new CommentAdapter(allComments);

            this.commentListView.setAdapter(commentAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("OnLineWriteCommentActivity", "e===" + e.getMessage());
            // The existing adapter still wraps one of the two cleared lists, so notifying it shows
            // only the entries parsed before the failure.
            if (this.commentAdapter != null) {
                this.commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only houseId is sent. The dialog is shown after enqueueing and hidden again in onAdded.
     */
    private void requestComments(int isAll) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("houseId", houseId);
        MapRequest request = new MapRequest("http://www.housing.example/user_mobile/houseComment/comments.do", parmas);
        request.setListener(this);
        TaskEvent event = new TaskEvent(101, request);
        TaskQueue.getInstance().enqueue(event);
        this.showSloadingDialog(true);
    }

    /**
     * The reply comes back through onAdded, just like the listing reply.
     */
    void likeComment(long commentId) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("commentId", commentId);
        MapRequest request = new MapRequest("http://www.housing.example/user_mobile/user/house/commentLike.do", parmas);
        request.setListener(this);
        TaskEvent event = new TaskEvent(102, request);
        TaskQueue.getInstance().enqueue(event);
        this.showSloadingDialog(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_online_comment_house_back_btn:
                this.finish();
                break;
            case R.id.activity_online_comment_house_btn_all:
                // A tab switch builds a new adapter over the chosen list that is already in
                // memory, so it needs no network call.
                this.allButton.setBackgroundResource(R.drawable.onlinecommenthouse_btn_bg_normal);
                this.essenceButton.setBackgroundResource(R.drawable.onlinecommenthouse_btn_bg_select);
                commentAdapter = new CommentAdapter(allComments);
                this.commentListView.setAdapter(commentAdapter);
                break;
            case R.id.activity_online_comment_house_btn_essence:
                this.allButton.setBackgroundResource(R.drawable.onlinecommenthouse_btn_bg_select);
                this.essenceButton.setBackgroundResource(R.drawable.onlinecommenthouse_btn_bg_normal);
                commentAdapter = new CommentAdapter(essenceComments);
                this.commentListView.setAdapter(commentAdapter);
                break;
            case R.id.activity_online_comment_house_comment_btn: {
                Intent intent = new Intent(this, OnLineWriteCommentActivity.class);
                // The extra is read again with a default of -1, not taken from the houseId field,
                // whose default is 0.
                intent.putExtra("houseId", this.getIntent().getLongExtra("houseId", -1));
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onAdded(Task task) {
        // The dialog is hidden first, whatever kind of task finished.
        showSloadingDialog(false);
        String results = task.getPayload().toString();
        int id = task.getKind();
        Log.d("OnLineWriteCommentActivity", "id===" + id);
        Log.d("OnLineWriteCommentActivity", "json===" + results);
        // runOnUiThread runs the work at once if this is the main thread, and otherwise queues it
        // there, so the view updates always happen on the main thread.
        this.runOnUiThread(new OnLineCommentRunnable(this,id,results));
    }

    //点赞
    long pendingCommentId = -1l;  //正在点赞的id

    /**
     * The server's message is toasted whatever the status. Only status 1 adds one like, to the
     * entity whose id equals pendingCommentId, so that field must hold the liked comment's id
     * before the reply arrives.
     */
    void onLikeResult(String results) {
        try {
            JSONObject object = new JSONObject(results);
            int status = object.getInt("status");
            String msg = object.getString("message");
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            if (status == 1) {
                int size = this.allComments.size();
                for (int i = 0; i < size; i++) {
                    // The loop does not stop at the first match, so every entry carrying that id
                    // is incremented.
                    if (pendingCommentId == this.allComments.get(i).getCommentId()) {
                        this.allComments.get(i).setLikeTotal(this.allComments.get(i).getLikeTotal() + 1);
                    }
                }

                // essenceComments holds the same entities, so they are counted once above.
                this.commentAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Only JSON errors are caught. If status or message is missing, no toast is shown and
            // no count changes.
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoved(Task task) {

    }

    /**
     * Adapts one of the activity's comment lists to review rows, binding each row's widgets and
     * listeners to its entity.
     */
    public class CommentAdapter extends BaseAdapter {

        private Context context = OnLineCommentHouseActivity.this;

        private List<CommentEntity> list;

        public CommentAdapter(List<CommentEntity> list) {
            super();
            // The adapter keeps a reference to the caller's list, not a copy. Clearing or
            // refilling that list changes what getCount reports, so notifyDataSetChanged has to
            // follow.
            this.list = list;
            Log.d("OnLineWriteCommentActivity","a mList.size()==="+list.size());
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {

            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The id is just the row position, so ids are not stable across reloads or tab
            // switches.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The text watcher is attached only when a row is first inflated, so recycled rows do
            // not pile up watchers. The click listeners below are set on every bind and replace
            // the old ones, so they always follow the row's current entity.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_online_review, null);
                ((EditText) view.findViewById(R.id.item_on_review_comment_add_view_edit)).addTextChangedListener(new EmptyTextWatcher(this));
            }
            Log.d("OnLineWriteCommentActivity","position==="+position+"  mList="+this.list.size());
            CommentEntity entity = this.list.get(position);
            TextView name = (TextView) view.findViewById(R.id.item_on_review_name);
            name.setText(entity.getRealName());
            CubeImageView img = (CubeImageView) view.findViewById(R.id.item_on_review_img);
            // The icon address is turned into a 70 by 70 scaled image address before it is loaded.
            img.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(entity.getIcon(), 70, 70));

            TextView content = (TextView) view.findViewById(R.id.item_on_review_content);
            content.setText(entity.getDescription());

            TextView time = (TextView) view.findViewById(R.id.item_on_review_time);
            time.setText(AppUtil.formatDateTime(entity.getAddTime()));

            RatingBar ratingbar = (RatingBar) view.findViewById(R.id.item_on_review_rating);
            ratingbar.setRating(entity.getAvgScore());

            ImageView praise_image = (ImageView) view.findViewById(R.id.item_on_review_image_praise);
            ImageView comment_image = (ImageView) view.findViewById(R.id.item_on_review_comment_image_comment);

            TextView praise_num = (TextView) view.findViewById(R.id.item_on_review_praise_num);
            TextView comment_num = (TextView) view.findViewById(R.id.item_on_review_comment_num);

            // Appending "" turns the ints into text; setText with a bare int would look them up as
            // resource ids.
            comment_num.setText(entity.getReplyTotal() + "");
            praise_num.setText(entity.getLikeTotal() + "");

            // The count text and the icon get separate listener classes, both bound to this row's
            // entity.
            praise_num.setOnClickListener(new CommentActionClickListener(this, entity));
            praise_image.setOnClickListener(new CommentActionAltClickListener(this, entity));

            final LinearLayout addCommentLayout = (LinearLayout) view.findViewById(R.id.item_on_review_comment_add_view_layout);
            final EditText addCommentEdit = (EditText) view.findViewById(R.id.item_on_review_comment_add_view_edit);

            final View addCommentBtn = view.findViewById(R.id.item_on_review_publish_btn);
            // The publish button's listener gets this row's edit box and layout, so it acts on the
            // row it belongs to.
            addCommentBtn.setOnClickListener(new AddCommentClickListener(this, addCommentEdit, addCommentLayout));
            addCommentEdit.setOnEditorActionListener(new NoOpEditorActionListener(this));

            // Both the reply count and the reply icon toggle the row's add-comment layout.
            comment_num.setOnClickListener(new ToggleVisibilityClickListener(this, addCommentLayout));
            comment_image.setOnClickListener(new ToggleVisibilitySecondClickListener(this, addCommentLayout));

            return view;
        }

        /**
         * Gives the adapter's helpers a direct handle on the enclosing activity.
         */
        final OnLineCommentHouseActivity activity = OnLineCommentHouseActivity.this;
    }

}

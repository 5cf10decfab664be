/*
 * Shows a paged list of questions with a load-more footer, a row of tag buttons and an
 * unread-answer count, all fetched through TaskQueue with this fragment as the listener. Requests
 * are told apart by task kind: 35 is the first page, 36 the next page, 37 the new-answer count and
 * 38 the tags. onAdded moves to the UI thread, and showResult branches on the kind. The shared
 * questions list and totalSize drive the adapter, which requests the next page itself when it
 * draws the last row. The loading flag and the footer state gate those adapter requests.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.QuestionsSearch;
import com.brarono.model.data.ToggleHolder;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QandAF extends Fragment implements View.OnClickListener, ItemListener {

    TextView unreadCount;
    ListView questionList;

    /**
     * The adapter reads the questions field each time it is called, so replacing the list in the
     * first-page case is picked up on the next refresh.
     */
    QuestionListAdapter adapter = new QuestionListAdapter();
    List<QuestionEntity> questions = new ArrayList<>();

    private View footerView;
    /**
     * True both while a page request is pending and after the end is reached. Either way, getView
     * stops asking for more pages.
     */
    private boolean loading = false;
    /**
     * The total count reported by the server; a further page is requested only while
     * questions.size() is below it.
     */
    int totalSize = 0;

    private LinearLayout tagsLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        questionList = (ListView) getActivity().findViewById(R.id.fqa_list);
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_bottom_load_more, null);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        questionList.addFooterView(footerView);
        questionList.setAdapter(adapter);
        questionList.setOnItemClickListener(new QandAItemClickListener(this));

        unreadCount = (TextView) getActivity().findViewById(R.id.fd_unreadcount);
        unreadCount.setOnClickListener(this);

        getActivity().findViewById(R.id.qa_search_btn).setOnClickListener(this);

        tagsLayout = (LinearLayout) getActivity().findViewById(R.id.fqa_tags_lyout);

        // The footer starts in its load-more state before the first page and the tags are
        // requested. The unread count is fetched in onResume, which runs after this.
        showLoadMoreButton();
        loadQuestions();
        loadTags();
    }

    final void showLoadMoreButton() {
        loading = false;

        footerView.findViewById(R.id.iblm_progress).setVisibility(View.GONE);
        ((TextView) footerView.findViewById(R.id.iblm_text)).setText("点击加载更多");
        footerView.setClickable(true);
    }

    private void showLoadingState() {
        loading = true;

        footerView.findViewById(R.id.iblm_progress).setVisibility(View.VISIBLE);
        ((TextView) footerView.findViewById(R.id.iblm_text)).setText("正在加载");
        footerView.setClickable(false);
    }

    /**
     * Sets loading to true so that redrawing the last row no longer enqueues a page request.
     */
    final void showNoMoreState() {
        loading = true;

        footerView.findViewById(R.id.iblm_progress).setVisibility(View.GONE);
        ((TextView) footerView.findViewById(R.id.iblm_text)).setText("没有更多数据");
        footerView.setClickable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_qa, container, false);
    }

    public void loadQuestions() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Always asks for page 1 with 10 items, and the result replaces the whole list. The
        // loading dialog shown here is closed in showResult for every task kind.
        params.put("pageNumber", 1);
        params.put("pageSize", 10);

        MapRequest request = new MapRequest("http://www.property-app.example/user_mobile/questions/list.do", params);
        request.setListener(this);
        final TaskEvent taskEvent = new TaskEvent(35, request);
        TaskQueue.getInstance().enqueue(taskEvent);

        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    public void loadNewAnswerCount() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        MapRequest request = new MapRequest("http://www.property-app.example/user_mobile/questionsUser/myNewAnswerQty.do", params);
        request.setListener(this);
        final TaskEvent taskEvent = new TaskEvent(37, request);
        TaskQueue.getInstance().enqueue(taskEvent);
    }

    private void loadTags() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNumber", 1);
        // Asks for the first 15 tags only.
        params.put("pageSize", 15);
        MapRequest request = new MapRequest("http://www.property-app.example/user_mobile/questionsSystemTag/list.do", params);
        request.setListener(this);
        final TaskEvent taskEvent = new TaskEvent(38, request);
        TaskQueue.getInstance().enqueue(taskEvent);
    }

    private void addTag(String tagStr) {
        View tagView = getActivity().getLayoutInflater().inflate(R.layout.item_tags_layout, null);
        TextView tag = (TextView) tagView.findViewById(R.id.item_tags_content);
        tag.setText(tagStr);
        // Each tag's listener is given that tag's own text.
        tag.setOnClickListener(new TagsSearchClickListener(this, tagStr));
        tagsLayout.addView(tagView);
    }

    final void showTags(String jsonStr) {
        Log.d("QandAF", "json===" + jsonStr);
        // Existing tags are cleared first so that a reload does not duplicate them. A JSON error
        // leaves the row empty. For example, {"status":1,"data":["a","b"]} adds two tags, and any
        // other status shows the server message instead.
        tagsLayout.removeAllViews();
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.getInt("status") == 1) {
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    addTag(array.getString(i));
                }
            } else {
                Toast.makeText(getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qa_search_btn: // 搜索按钮
                startActivity(new Intent(getActivity(), QuestionsSearch.class));
                break;
        }
    }

    @Override
    public void onAdded(final Task task) {
        // After the fragment is detached, getActivity returns null and the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The question list that the adapter reads may change only on the UI thread.
        activity.runOnUiThread(() -> showResult(task));
    }

    final void showResult(Task task) {
        Log.d("QandAF", "json===" + task.getPayload().toString());

        ((BaseActivity) getActivity()).showSloadingDialog(false);

        // The dialog is closed before the switch, so any reply, including the count or tags,
        // closes it.
        switch (task.getKind()) {
            case 35:   // 获取最新问题
                TypeToken<Response<List<QuestionEntity>>> questionListType = new QuestionListTypeToken(this);
                Response<List<QuestionEntity>> response = new Gson().fromJson(task.getPayload().toString(), questionListType.getType());

                // totalSize and the list are replaced together. If data is null, the old list
                // stays.
                totalSize = response.totalSize;

                if (response.data != null) {
                    questions = response.data;
                }

                // showResult already runs on the UI thread, so runOnUiThread runs this refresh
                // task immediately rather than queuing it.
                getActivity().runOnUiThread(new QandARefreshTask(this));
                break;

            case 37:  // 获取未读信息
                showUnreadCount(task.getPayload().toString());
                break;

            case 36: // 加载更多
                // Cleared before appending so that the next draw of the new last row can request
                // the following page.
                loading = false;

                TypeToken<Response<List<QuestionEntity>>> questionListMore = new QandAListTypeToken(this);
                Response<List<QuestionEntity>> responseMore = new Gson().fromJson(task.getPayload().toString(), questionListMore.getType());

                totalSize = responseMore.totalSize;
                if (responseMore.data != null) {
                    for (int i = 0; i < responseMore.data.size(); i++) {
                        // Rows are appended in arrival order, which keeps the pages in sequence
                        // after the rows already shown.
                        questions.add(responseMore.data.get(i));
                    }
                }
                getActivity().runOnUiThread(new QandAUpdateTask(this));
                break;

            case 38: // 问题标签
                // The whole task is passed on so the tag task can read the payload itself.
                getActivity().runOnUiThread(new QandAAnswerTask(this, task));
                break;
        }
    }

    private void showUnreadCount(String jsonStr) {
        // The raw JSON is handed to AnswerCountTask on the UI thread.
        getActivity().runOnUiThread(new AnswerCountTask(this, jsonStr));
    }

    @Override
    public void onRemoved(Task task) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded only when the ToggleHolder flag is enabled, but the unread
        // count is refreshed on every resume.
        if (ToggleHolder.getInstance().getEnabled()) {    // 刷新信息
            loadQuestions();
        }
        loadNewAnswerCount();
    }

    /**
     * 问题列表适配器
     */
    class QuestionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts only questions; the footer is managed by ListView and is not counted here.
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_qalist, null);
            }

            // 问题描述
            ((TextView) convertView.findViewById(R.id.iqa_content)).setText(questions.get(position).getContent());
            // 回复数
            ((TextView) convertView.findViewById(R.id.iqa_msgcount)).setText(questions.get(position).getTotalAnswerQty() + "");
            // show review comment 显示回复评论内容
            String goodsAnswerContent = questions.get(position).getGoodsAnswerContent();
            // Because rows are recycled, visibility is set in both branches so that a reused row
            // never keeps an old review or old tags.
            if (null == goodsAnswerContent || goodsAnswerContent.equals("")) { // 判断获取值
                convertView.findViewById(R.id.iqa_review).setVisibility(View.GONE); // 隐藏
            } else {
                convertView.findViewById(R.id.iqa_review).setVisibility(View.VISIBLE); // 显示
                ((TextView) convertView.findViewById(R.id.iqa_review)).setText(goodsAnswerContent);
            }
            // 问题标签列表
            LinearLayout tagsLayout = (LinearLayout) convertView.findViewById(R.id.iqa_tips);
            if (questions.get(position).getTagList() == null || questions.get(position).getTagList().size() < 1) {
                tagsLayout.setVisibility(View.GONE);
            } else {
                bindTags(tagsLayout, questions.get(position).getTagList());
            }

            // The last data row triggers paging. The page number is size/10+1: with 10 loaded and
            // totalSize 23 it asks for page 2, after 20 it asks for page 3, and at 23 it shows the
            // no-more state.
            if (position >= questions.size() - 1 && !loading) {     //  加载更多
                if (questions.size() >= totalSize) {
                    showNoMoreState();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("pageNumber", (questions.size() / 10) + 1);
                    params.put("pageSize", 10);

                    String url = "http://www.property-app.example/user_mobile/questions/list.do";     // 获取数据，与之前一致
                    MapRequest request = new MapRequest(url, params);
                    request.setListener(QandAF.this);
                    final TaskEvent taskEvent = new TaskEvent(36, request);
                    TaskQueue.getInstance().enqueue(taskEvent);

                    // Called right after enqueuing, so redraws of the same row before the reply
                    // arrives do not enqueue a duplicate request.
                    showLoadingState();
                }
            }

            return convertView;
        }

        /**
         * 绑定标签数据
         */
        private void bindTags(LinearLayout layout, List<String> tags) {
            // At most three tags are shown and any beyond the third are ignored. For example,
            // ["x","y"] fills tag1 and tag2 and hides tag3.
            if (tags == null || tags.size() < 1) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.iqa_tag1)).setText(tags.get(0));
                if (tags.size() > 1) {
                    layout.findViewById(R.id.iqa_tag2).setVisibility(View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.iqa_tag2)).setText(tags.get(1));

                    if (tags.size() > 2) {
                        layout.findViewById(R.id.iqa_tag3).setVisibility(View.VISIBLE);
                        ((TextView) layout.findViewById(R.id.iqa_tag3)).setText(tags.get(2));
                    } else {
                        layout.findViewById(R.id.iqa_tag3).setVisibility(View.GONE);
                    }
                } else {
                    layout.findViewById(R.id.iqa_tag2).setVisibility(View.GONE);
                    layout.findViewById(R.id.iqa_tag3).setVisibility(View.GONE);
                }
            }
        }

    }
}

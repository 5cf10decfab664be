package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class TagsQuestionSearchResult extends BaseActivity implements
        ItemListener {

    ListView listView;
    List<QuestionEntity> questions = new ArrayList<QuestionEntity>();
    private TextView titleView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_question_search_result);
        String tags = getIntent().getStringExtra("tags");
        findViewById(R.id.main_back).setOnClickListener(new ResultCloseClickListener(this));
        titleView = (TextView) findViewById(R.id.titlebar_title);
        titleView.setText(tags);
        listView = (ListView) findViewById(R.id.activity_tags_question_search_result_lv);
        listView.setOnItemClickListener(new TagQuestionClickListener(this));
        loadQuestions(tags);
    }


    public void loadQuestions(String tag) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNumber", 1);
        map.put("pageSize", 10);

        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("keyword", tag);
        map.put("params", subMap);
        MapRequest task = new MapRequest("http://www.housing.example/user_mobile/questions/list.do", map);
        task.setListener(this);
        TaskEvent ev = new TaskEvent(101, task);
        TaskQueue.getInstance().enqueue(ev);
        showSloadingDialog(true);
        Log.d("TagsQuestionSearchResult", "map===" + map);
    }

    @Override
    public void onAdded(Task task) {
        showSloadingDialog(false);
        Log.d("TagsQuestionSearchResult", "json===" + task.getPayload().toString());
        runOnUiThread(new ParseTagsQuestionsTask(this, task));

    }


    @Override
    public void onRemoved(Task task) {

    }

    class QuestionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int arg0) {
            return questions.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            if (arg1 == null) {
                arg1 = getLayoutInflater()
                        .inflate(R.layout.item_qalist, null);
            }
            ((TextView) arg1.findViewById(R.id.iqa_content))
                    .setText(questions.get(arg0).getContent());
            ((TextView) arg1.findViewById(R.id.iqa_msgcount))
                    .setText(questions.get(arg0).getTotalAnswerQty() + "");
            String answer = questions.get(arg0).getGoodsAnswerContent();
            if (answer == null || answer.equals("")) {
                arg1.findViewById(R.id.iqa_review).setVisibility(View.GONE);
            } else {
                arg1.findViewById(R.id.iqa_review).setVisibility(View.VISIBLE);
                ((TextView) arg1.findViewById(R.id.iqa_review)).setText(answer);
            }
            LinearLayout tipsLayout = (LinearLayout) arg1
                    .findViewById(R.id.iqa_tips);
            if (questions.get(arg0).getTagList() == null
                    || questions.get(arg0).getTagList().size() < 1)
                tipsLayout.setVisibility(View.GONE);
            else {
                bindTags(tipsLayout, questions.get(arg0).getTagList());
            }

            return arg1;
        }

        private void bindTags(LinearLayout tagLayout, List<String> tags) {
            if (tags == null || tags.size() < 1) {
                tagLayout.setVisibility(View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                ((TextView) tagLayout.findViewById(R.id.iqa_tag1))
                        .setText(tags.get(0));
                if (tags.size() > 1) {
                    tagLayout.findViewById(R.id.iqa_tag2).setVisibility(
                            View.VISIBLE);
                    ((TextView) tagLayout.findViewById(R.id.iqa_tag2))
                            .setText(tags.get(1));
                } else {
                    tagLayout.findViewById(R.id.iqa_tag2).setVisibility(
                            View.GONE);
                    tagLayout.findViewById(R.id.iqa_tag3).setVisibility(
                            View.GONE);
                    return;
                }
                if (tags.size() > 2) {
                    tagLayout.findViewById(R.id.iqa_tag3).setVisibility(
                            View.VISIBLE);
                    ((TextView) tagLayout.findViewById(R.id.iqa_tag3))
                            .setText(tags.get(2));
                } else {
                    tagLayout.findViewById(R.id.iqa_tag3).setVisibility(
                            View.GONE);
                    return;
                }
            }
        }
    }
}

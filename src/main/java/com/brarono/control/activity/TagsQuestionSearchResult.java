/*
 * Shows the questions that match one tag keyword. onCreate takes the "tags" extra and uses it as
 * both the title and the search term. It wires the back button and the row clicks, then calls
 * loadQuestions. loadQuestions sends one paged request through the shared TaskQueue with this
 * activity as listener and shows the loading dialog. When the task comes back, onAdded hides the
 * dialog and hands the task to a ParseTagsQuestionsTask on the UI thread. QuestionListAdapter
 * draws its rows straight from the shared questions field.
 */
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
    /**
     * The adapter reads this list on every call instead of keeping a copy, so the rows always
     * reflect its current size and contents.
     */
    List<QuestionEntity> questions = new ArrayList<QuestionEntity>();
    private TextView titleView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_question_search_result);
        // The same string becomes the title text and the keyword sent in loadQuestions.
        String tags = getIntent().getStringExtra("tags");
        findViewById(R.id.main_back).setOnClickListener(new ResultCloseClickListener(this));
        titleView = (TextView) findViewById(R.id.titlebar_title);
        titleView.setText(tags);
        listView = (ListView) findViewById(R.id.activity_tags_question_search_result_lv);
        listView.setOnItemClickListener(new TagQuestionClickListener(this));
        loadQuestions(tags);
    }


    /**
     * Always asks for the first page of ten. The body nests the keyword, as {pageNumber: 1,
     * pageSize: 10, params: {keyword: tag}}.
     */
    public void loadQuestions(String tag) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNumber", 1);
        map.put("pageSize", 10);

        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("keyword", tag);
        map.put("params", subMap);
        MapRequest task = new MapRequest("http://www.housing.example/user_mobile/questions/list.do", map);
        task.setListener(this);
        // Kind 101 labels the task in the queue; onAdded here does not branch on the kind.
        TaskEvent ev = new TaskEvent(101, task);
        TaskQueue.getInstance().enqueue(ev);
        // The dialog opened here is closed at the start of onAdded, so every request leaves it
        // hidden once the task is added back.
        showSloadingDialog(true);
        Log.d("TagsQuestionSearchResult", "map===" + map);
    }

    @Override
    public void onAdded(Task task) {
        showSloadingDialog(false);
        Log.d("TagsQuestionSearchResult", "json===" + task.getPayload().toString());
        // Work on views is posted through runOnUiThread so it runs on the main thread whichever
        // thread delivers this callback.
        runOnUiThread(new ParseTagsQuestionsTask(this, task));

    }


    @Override
    public void onRemoved(Task task) {

    }

    /**
     * Builds one row per entry of questions; getItemId is simply the position.
     */
    class QuestionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused. Every view in it is set again below, including visibility
            // on both branches, so no old values carry over.
            if (convertView == null) {
                convertView = getLayoutInflater()
                        .inflate(R.layout.item_qalist, null);
            }
            ((TextView) convertView.findViewById(R.id.iqa_content))
                    .setText(questions.get(position).getContent());
            ((TextView) convertView.findViewById(R.id.iqa_msgcount))
                    .setText(questions.get(position).getTotalAnswerQty() + "");
            String answer = questions.get(position).getGoodsAnswerContent();
            // A null or empty best answer hides the review text; otherwise the text is shown and
            // filled.
            if (answer == null || answer.equals("")) {
                convertView.findViewById(R.id.iqa_review).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.iqa_review).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.iqa_review)).setText(answer);
            }
            LinearLayout tipsLayout = (LinearLayout) convertView
                    .findViewById(R.id.iqa_tips);
            // An empty tag list hides the tag strip here. bindTags repeats the same check, so
            // calling it directly is also covered.
            if (questions.get(position).getTagList() == null
                    || questions.get(position).getTagList().size() < 1)
                tipsLayout.setVisibility(View.GONE);
            else {
                bindTags(tipsLayout, questions.get(position).getTagList());
            }

            return convertView;
        }

        /**
         * Fills at most three fixed tag slots in list order and ignores any tags past the third.
         * For example, ["a", "b"] shows a in slot 1 and b in slot 2, and hides slot 3.
         */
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
                    // With only one tag, slots 2 and 3 are both hidden and the method returns
                    // early.
                    tagLayout.findViewById(R.id.iqa_tag2).setVisibility(
                            View.GONE);
                    tagLayout.findViewById(R.id.iqa_tag3).setVisibility(
                            View.GONE);
                    return;
                }
                // Slot 2 is already visible by this point; slot 3 appears only for three or more
                // tags.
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

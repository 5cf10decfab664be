package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped question of the tag results in QAInfoActivity, under the "qe" extra.
 */
class TagQuestionClickListener implements AdapterView.OnItemClickListener {
    final TagsQuestionSearchResult activity;

    TagQuestionClickListener(TagsQuestionSearchResult activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QAInfoActivity.class);
        intent.putExtra("qe", activity.questions.get(position));
        activity.startActivity(intent);
    }
}

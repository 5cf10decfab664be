/*
 * Item click handler that opens QAInfoActivity for the tapped question, passing the results entry
 * at that position as the extra qe.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionsSearch activity;

    QuestionItemClickListener(QuestionsSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QAInfoActivity.class);
        // The position indexes results directly, so the adapter must list results in the same
        // order.
        intent.putExtra("qe", (Serializable) activity.results.get(position));
        activity.startActivity(intent);
    }
}

/*
 * Opens QAInfoActivity for the tapped question in QandAF, passing the QuestionEntity in the "qe"
 * extra.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.QAInfoActivity;
import com.brarono.model.entity.QuestionEntity;

class QandAItemClickListener implements AdapterView.OnItemClickListener {
    private final QandAF owner;

    QandAItemClickListener(QandAF owner2) {
        owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows at or past the size of owner.questions are ignored; with 10 questions, positions 0
        // to 9 open a question and 10 does nothing.
        if (position < owner.questions.size()) {
            Intent intent = new Intent(owner.getActivity(), QAInfoActivity.class);
            intent.putExtra("qe", (QuestionEntity) parent.getItemAtPosition(position));
            owner.startActivity(intent);
        }
    }
}

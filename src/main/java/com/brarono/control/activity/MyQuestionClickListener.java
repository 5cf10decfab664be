/*
 * Opens QAInfoActivity for a tapped question, passing under "qe" a new QuestionEntity that holds
 * only the question id. The position indexes activity.questions directly, so it must line up with
 * that list's order.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.MyAskHomeEntity;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.view.custom.zrclistview.ZrcListView;

class MyQuestionClickListener implements ZrcListView.b_2 {
    final MyAskHomekActivity activity;
    MyQuestionClickListener(MyAskHomekActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(ZrcListView parent, View view, int position, long id) {
        Intent it = new Intent(activity,
                QAInfoActivity.class);
        QuestionEntity qe = new QuestionEntity();
        qe.setQuestionsId((int)((MyAskHomeEntity) activity.questions.get(position)).getQuestionsId());
        it.putExtra("qe", qe);
        activity.startActivity(it);
    }
}

/*
 * Takes the AnswerEntity stored as the clicked view's tag, records it as the activity's
 * selectedAnswer and shows adoptDialog. The activity is reached through the adapter.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.AnswerEntity;

/**
 * 
 * @category 回答标签管理器
 *
 */

class QAInfoAnswerTagListener implements View.OnClickListener {

	final QAInfoActivity.AnswerAdapter holder;

	QAInfoAnswerTagListener(QAInfoActivity.AnswerAdapter ra) {
		this.holder = ra;
	}

	@Override
	public void onClick(View v) {
		AnswerEntity ae = (AnswerEntity) v.getTag();
		holder.activity.selectedAnswer = ae;
		holder.activity.adoptDialog.show();
	}

}

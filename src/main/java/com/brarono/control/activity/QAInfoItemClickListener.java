/*
 * Opens a new QAInfoActivity for a tapped question. The QuestionEntity at the tapped position is
 * passed under the key qe, so question screens can stack on top of each other.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.QuestionEntity;

/**
 * 
 * @category 问题子项点选事件监听器
 *
 */

class QAInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoItemClickListener(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity.getBaseContext(),
				QAInfoActivity.class);
		// The cast needs every row the parent returns to be a QuestionEntity.
		intent.putExtra("qe", (QuestionEntity) parent
				.getItemAtPosition(position));
		activity.startActivity(intent);
	}

}

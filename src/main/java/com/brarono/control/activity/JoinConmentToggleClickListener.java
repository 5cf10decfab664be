/*
 * Like button handler for one comment row. If isLike is anything but 1 it asks the activity to
 * like the comment, otherwise to unlike it.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.JoinConmentEntity;

class JoinConmentToggleClickListener implements View.OnClickListener {
    final JoinConmentListActivity.CommentAdapter adapter;
    final JoinConmentEntity entity;
    final int position;

    JoinConmentToggleClickListener(JoinConmentListActivity.CommentAdapter adapter, JoinConmentEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.entity.getIsLike() != 1) {
            this.adapter.activity.likeComment(this.entity.getCommentId());
        } else {
            this.adapter.activity.unlikeComment(this.entity.getCommentId());
        }
        // The like and unlike reply tasks update comments.get(pageIndex), so this must be the
        // tapped row's position.
        this.adapter.activity.pageIndex = this.position;
    }
}

/*
 * Handles a click on a comment's action. It stores that comment's id in the activity's
 * pendingCommentId and then asks the activity to like the comment.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.CommentEntity;

class CommentActionAltClickListener implements View.OnClickListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    private final CommentEntity comment;
    CommentActionAltClickListener(OnLineCommentHouseActivity.CommentAdapter holder,CommentEntity comment)
    {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The id is stored before likeComment runs, so the field already holds it during that
        // call.
        holder.activity.pendingCommentId = comment.getCommentId();
        holder.activity.likeComment(comment.getCommentId());
    }
}

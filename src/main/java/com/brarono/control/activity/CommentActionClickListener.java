/*
 * On click, records the comment's id in pendingCommentId on the activity and then calls
 * likeComment with the same id.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.CommentEntity;

class CommentActionClickListener implements View.OnClickListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    private final CommentEntity comment;
    CommentActionClickListener(OnLineCommentHouseActivity.CommentAdapter holder,CommentEntity comment)
    {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Setting the field first means it already names this comment when likeComment is entered.
        holder.activity.pendingCommentId = comment.getCommentId();
        holder.activity.likeComment(comment.getCommentId());
    }
}

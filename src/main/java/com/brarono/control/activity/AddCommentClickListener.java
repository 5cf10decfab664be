/*
 * Appends a typed reply under a comment when the button is clicked. It inflates a comment row
 * through the adapter's activity, fills the row with the input's text, clears the input and adds
 * the row to the given layout.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import jofly.sdd.personal.R;

class AddCommentClickListener implements View.OnClickListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    private final EditText text;
    private final LinearLayout layout;
    AddCommentClickListener(OnLineCommentHouseActivity.CommentAdapter holder,EditText text,LinearLayout layout)
    {
        this.holder = holder;
        this.text = text;
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        View view = holder.activity.getLayoutInflater().inflate(R.layout.item_online_comment_comment, null);
        ((TextView)view.findViewById(R.id.item_online_comment_comment_content)).setText(text.getText().toString());
        // The input is cleared only after its text has been copied into the new row, so the row
        // keeps the typed words.
        text.setText("");
        layout.addView(view);
    }
}

/*
 * Each listener carries one tag string, fixed at construction. A click opens
 * TagsQuestionSearchResult from QandAF with that string in the "tags" extra.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.TagsQuestionSearchResult;

class TagsSearchClickListener implements View.OnClickListener {
    final String tags;
    private final QandAF owner;

    TagsSearchClickListener(QandAF owner2, String tag) {
        owner = owner2;
        tags = tag;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), TagsQuestionSearchResult.class);
        intent.putExtra("tags", tags.toString());
        owner.startActivity(intent);
    }
}

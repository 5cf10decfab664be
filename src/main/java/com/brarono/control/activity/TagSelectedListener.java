/*
 * Tag selection callback that copies the chosen tag's title into the QuestionsSearch input field,
 * replacing its current text.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.view.custom.TagListView;
import com.brarono.view.custom.TagView;

class TagSelectedListener implements TagListView.OnTagSelectedListener {
    final QuestionsSearch activity;

    TagSelectedListener(QuestionsSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(TagView tv, Tag tag) {
        activity.searchInput.setText(tag.getTitle());
    }
}

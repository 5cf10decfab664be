/*
 * When a tag is picked, puts its shown text into the search box; the tag's data object is not
 * used.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.view.custom.TagListView;
import com.brarono.view.custom.TagView;

class HomeSearchTagSelectListener implements TagListView.OnTagSelectedListener {

    final HomeSearchActivity activity;

    HomeSearchTagSelectListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(TagView tagView, Tag data) {
        activity.searchEditText.setText(tagView.getText());
    }
}

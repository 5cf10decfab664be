package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.view.custom.TagListView;
import com.brarono.view.custom.TagView;

/**
 * A hot-search tag puts its text in the search field, which starts the search.
 */
class TagSelectedListener2 implements TagListView.OnTagSelectedListener {

    final ShopSearchActivity activity;

    TagSelectedListener2(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(TagView tagView, Tag tag) {
        activity.searchEditText.setText(tagView.getText());
    }
}

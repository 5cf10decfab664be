/*
 * Bound to one Tag: each check change stores the new state in that Tag, then notifies
 * TagListView's listener if one is set. The button is cast to TagView, so only TagView instances
 * may use it.
 */
package com.brarono.view.custom;

import android.widget.CompoundButton;

import com.brarono.model.entity.Tag;

class TagCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TagListView	tagListView;

    final Tag	tag;

    TagCheckedListener(TagListView taglistview, Tag checkedTag) {
        tagListView = taglistview;
        tag = checkedTag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        tag.setChecked(flag);
        if (tagListView.onTagCheckedChangedListener != null) {
            tagListView.onTagCheckedChangedListener.onTagCheckedChanged((TagView) compoundbutton, tag);
        }
    }
}

package com.brarono.view.custom;

import android.content.Context;
import android.widget.ToggleButton;

/**
 * One tag of a TagListView. A tap toggles its checked state and tells the list's listener.
 */
public class TagView extends ToggleButton {

    public TagView(Context context) {
        super(context);
    }

    /** The title stays shown whether the tag is checked or not. */
    void setTitle(CharSequence title) {
        setTextOn(title);
        setTextOff(title);
        setText(title);
    }
}

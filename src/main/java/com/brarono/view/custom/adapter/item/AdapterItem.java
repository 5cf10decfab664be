package com.brarono.view.custom.adapter.item;

import android.graphics.drawable.Drawable;

/**
 * A row of the plain text lists (CenteredTextAdapter, LeftAlignedTextAdapter): its text, an
 * optional background (null clears the row's background) and the object it stands for.
 */
public interface AdapterItem {
    String getText();

    Drawable getBg();

    Object getItem();
}

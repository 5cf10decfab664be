/*
 * Minimal DoubleListUseEntity holding an id and a content string, which default to -1 and empty.
 * Selection is not tracked: isSelect always returns false and setSelect discards its argument.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.DoubleListUseEntity;

class SimpleDoubleListEntity implements DoubleListUseEntity {
    final ShopListActivity shopListActivity;
    /**
     * A negative id is the case ShopTypeSelectListener treats as no choice, replacing the label
     * with its fixed text.
     */
    int id = -1;
    String content = "";

    SimpleDoubleListEntity(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void setSelect(boolean select) {

    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}

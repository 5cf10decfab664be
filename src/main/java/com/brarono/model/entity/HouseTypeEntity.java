/*
 * Wraps a house type label and its id for list use, serving as both a DoubleListUseEntity and an
 * AdapterItem; the id is kept as a string and parsed when an int is asked for.
 */
package com.brarono.model.entity;

import android.graphics.drawable.Drawable;

import com.brarono.view.custom.adapter.item.AdapterItem;

public class HouseTypeEntity implements  DoubleListUseEntity, AdapterItem{

	private String typeId;
	private String typeText;
    private String netKey;

    public String getNetKey() {
        return netKey;
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public HouseTypeEntity setNetKey(String netKey) {
        this.netKey = netKey;
        return this;
    }

	public HouseTypeEntity(String typeText, String typeId) {
		this.typeId = typeId;
		this.typeText = typeText;
	}
	
	public HouseTypeEntity(String typeText, int typeId) {
		this.typeId = "" + typeId;
		this.typeText = typeText;
	}

	/**
	 * Selection is not stored: this always returns false, and setSelect ignores its argument.
	 */
	@Override
	public boolean isSelect() {
		return false;
	}

	@Override
	public void setSelect(boolean select) {

	}

	public String getdId() {
		return typeId;
	}

	/**
	 * Parses the string id. "12" yields 12, while a non-numeric, null or out-of-int-range value
	 * such as "abc" yields 0 instead of throwing.
	 */
	@Override
	public int getId() {
		int result = 0;
		try {
			result = Integer.valueOf(typeId);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void setId(int id) {
		typeId = "" + id;
	}

	@Override
	public String getContent() {
		return typeText;
	}

	@Override
	public void setContent(String content) {
		typeText = content;
	}

	@Override
	public String getText() {
		return typeText;
	}

	@Override
	public Drawable getBg() {
		return null;
	}

	@Override
	public Object getItem() {
		return this;
	}
}

package com.brarono.model.entity;

import android.graphics.drawable.Drawable;

import com.brarono.view.custom.adapter.item.AdapterItem;

import java.io.Serializable;
import java.util.List;

/**
 * A province, city or district, with its cities below it. Both interface pairs map onto the
 * region's own fields: getId/setId use regionId, getContent/setContent and getText use
 * regionName.
 */
public class Region implements DoubleListUseEntity, AdapterItem, Serializable {
	private int regionId;
	private String regionName;
	private List<Region> cities;
	private boolean selected = false;

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public List<Region> getCities() {
		return cities;
	}

	public String getText() {
		return regionName;
	}

	public Drawable getBg() {
		return null;
	}

	public Object getItem() {
		return this;
	}

	@Override
	public int getId() {
		return regionId;
	}

	@Override
	public void setId(int id) {
		regionId = id;
	}

	@Override
	public String getContent() {
		return regionName;
	}

	@Override
	public void setContent(String content) {
		regionName = content;
	}

	@Override
	public boolean isSelect() {
		return selected;
	}

	@Override
	public void setSelect(boolean select) {
		selected = select;
	}
}

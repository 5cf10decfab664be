package com.brarono.model.entity;

/**
 * What a TagListView shows for one tag: title, background and text color, and whether it is
 * checked. id -1 marks the placeholder tag that is not sent.
 */
public class Tag {
	private int id;
	private String title;
	private int backgroundResId;
	private int textColor;
	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}

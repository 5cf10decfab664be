package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A news item ("dynamic"), passed to the detail screen as an extra. index is its section (1 to 8);
 * isCollection is 1 once the user has collected it.
 */
public class HouseAd implements Serializable {
	private long dynamicId;
	private String title;
	private String icon;
	private String summary;
	private int index;
	private int isCollection;

	public long getDynamicId() {
		return dynamicId;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getSummary() {
		return summary;
	}

	public int getIndex() {
		return index;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
}

package com.brarono.model.entity;

/**
 * Contract for list items exposing a readable, writable int id, text content and selection flag.
 */
public interface DoubleListUseEntity {
	public int getId();

	public void setId(int id);

	public String getContent();

	public void setContent(String content);

	public boolean isSelect();

	public void setSelect(boolean select);
}

/*
 * Lets different item types be read the same way, through a name and an integer id.
 */
package com.brarono.model.entity;

/**
 * 提供选择数据实体封装
 */
public interface OnlineChoseEntityInterface {
	
	String getName();
	
	int getId();
}

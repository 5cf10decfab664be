/*
 * Holds one brand comment for a list: author, time, text, star score and like state. Most fields
 * have both a getter and a setter, so a comment can be built locally, but userId and brandId can
 * only be set, not read back.
 */
package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A user's comment on a brand. starScore comes as text; isLike is 1 once the user liked it.
 * addTime is in seconds.
 */
public class JoinConmentEntity implements Serializable {
	private long commentId;
	private long userId;
	private long brandId;
	/**
	 * setAddTime also takes seconds, so a System.currentTimeMillis() value must be divided by
	 * 1000, e.g. 1500000000000 becomes 1500000000.
	 */
	private long addTime;
	private String description;
	/**
	 * Parse the text before doing arithmetic with it. Parsing fails on null or an empty string.
	 */
	private String starScore;
	private String icon;
	private String realName;
	private int likeTotal;
	/**
	 * Defaults to 0, meaning not liked, when it is never set.
	 */
	private int isLike;

	public long getCommentId() {
		return commentId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStarScore() {
		return starScore;
	}

	public void setStarScore(String starScore) {
		this.starScore = starScore;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getLikeTotal() {
		return likeTotal;
	}

	public void setLikeTotal(int likeTotal) {
		this.likeTotal = likeTotal;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
}

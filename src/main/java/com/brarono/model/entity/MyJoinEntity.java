package com.brarono.model.entity;

/**
 * A brand in the user's lists (joined, collected, published, reviewed). Lists read from JSON by
 * hand fill name, pic, time and the rest; the release list parsed by Gson fills brandName,
 * defaultImage and addTime (seconds). type: 1, 2 or 3 by kind of release.
 */
public class MyJoinEntity {
	private long brandId;
	private long joinedId;
	private long commentId;
	private String name;
	private String brandName;
	private String industry;
	private String amounts;
	private String num;
	private String pic;
	private String picLog;
	private String defaultImage;
	private float starScore;
	private long time;
	private long addTime;
	private int type;

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public void setJoinedId(long joinedId) {
		this.joinedId = joinedId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getAmounts() {
		return amounts;
	}

	public void setAmounts(String amounts) {
		this.amounts = amounts;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPicLog() {
		return picLog;
	}

	public void setPicLog(String picLog) {
		this.picLog = picLog;
	}

	public String getDefaultImage() {
		return defaultImage;
	}

	public float getStarScore() {
		return starScore;
	}

	public void setStarScore(float starScore) {
		this.starScore = starScore;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getAddTime() {
		return addTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

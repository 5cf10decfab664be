package com.brarono.model.entity;

/**
 * Holds one user comment on a house: the author's name, icon and system-user flag, per-aspect
 * scores, an average score, like and reply counts, a pinned flag and the time it was added. The
 * per-aspect scores are Strings, while avgScore is a float stored on its own. No method computes
 * the average from the individual scores, so a caller that changes one score must also set
 * avgScore if the two should agree. Unlike several entities here, it is not Serializable.
 */
public class CommentEntity {
	private int isSystemUser;
	private String realName;
	private String icon;
	/**
	 * Scores are stored as text, so nothing here checks that they are numbers or within any range.
	 */
	private String competeScore;
	private String trafficScore;
	private String supportingScore;
	private String policyScore;
	private String priceScore;
	private String milieuScore;
	private String areaScore;
	/**
	 * isTop and isSystemUser are int flags; this class accepts any integer and gives no meaning to
	 * particular values.
	 */
	private int isTop;
	/**
	 * Counters are stored as given; no method increments them or prevents negative values.
	 */
	private int likeTotal;
	private int replyTotal;
	/**
	 * A long timestamp whose unit is not fixed by this class.
	 */
	private long addTime;
	private String description;
	/**
	 * userId, houseId and commentId are longs, and nothing checks a link between this comment and
	 * the house or user they name.
	 */
	private long userId;
	private long houseId;
	private long commentId;
	private float avgScore;
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getSupportingScore() {
		return supportingScore;
	}
	public void setSupportingScore(String supportingScore) {
		this.supportingScore = supportingScore;
	}
	public int getReplyTotal() {
		return replyTotal;
	}
	public void setReplyTotal(int replyTotal) {
		this.replyTotal = replyTotal;
	}
	public String getPolicyScore() {
		return policyScore;
	}
	public void setPolicyScore(String policyScore) {
		this.policyScore = policyScore;
	}
	public String getMilieuScore() {
		return milieuScore;
	}
	public void setMilieuScore(String milieuScore) {
		this.milieuScore = milieuScore;
	}
	public String getAreaScore() {
		return areaScore;
	}
	public void setAreaScore(String areaScore) {
		this.areaScore = areaScore;
	}
	public String getPriceScore() {
		return priceScore;
	}
	public void setPriceScore(String priceScore) {
		this.priceScore = priceScore;
	}
	public float getAvgScore() {
		return avgScore;
	}
	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}
	public String getCompeteScore() {
		return competeScore;
	}
	public void setCompeteScore(String competeScore) {
		this.competeScore = competeScore;
	}
	public String getTrafficScore() {
		return trafficScore;
	}
	public void setTrafficScore(String trafficScore) {
		this.trafficScore = trafficScore;
	}
	public long getCommentId() {
		return commentId;
	}
	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}
	public int getLikeTotal() {
		return likeTotal;
	}
	public void setLikeTotal(int likeTotal) {
		this.likeTotal = likeTotal;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public int getIsTop() {
		return isTop;
	}
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}
	public long getHouseId() {
		return houseId;
	}
	public void setHouseId(long houseId) {
		this.houseId = houseId;
	}
	public int getIsSystemUser() {
		return isSystemUser;
	}
	public void setIsSystemUser(int isSystemUser) {
		this.isSystemUser = isSystemUser;
	}
	public long getAddTime() {
		return addTime;
	}
	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}
}

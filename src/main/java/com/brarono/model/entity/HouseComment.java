/*
 * Holds one comment on a house as a mutable Serializable bean. It carries ids for the comment,
 * house and user, a text description and six BigDecimal scores, along with the commenter's display
 * fields, like and reply counters and two int flags. Each field has one plain getter and setter
 * with no validation and no derived values. The average score is whatever a caller stores; nothing
 * here computes it from the other five.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class HouseComment implements Serializable {

	private long commentId;

    private int addTime;

    /**
     * Every score field starts as a BigDecimal of zero rather than null, so arithmetic on a fresh
     * instance works. A setter given null replaces that zero, and later getters then return null.
     */
    private BigDecimal areaScore = new BigDecimal("0");

    private BigDecimal avgScore = new BigDecimal("0");

    private String description;

    private long houseId;

    private BigDecimal milieuScore = new BigDecimal("0");

    private BigDecimal priceScore = new BigDecimal("0");

    private BigDecimal supportingScore = new BigDecimal("0");

    private BigDecimal trafficScore = new BigDecimal("0");

    private long userId;

    private String icon;

    private String realName;

    /**
     * likeTotal and replyTotal are counters that callers copy in; nothing in this class increments
     * them or keeps them in step with anything else.
     */
    private long likeTotal;

    private long replyTotal;

    /**
     * isTop and isSystemUser are ints, not booleans. The setters accept any int value, and an
     * instance whose setter was never called reports 0.
     */
    private int isTop;

    private int isSystemUser;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public BigDecimal getAreaScore() {
        return areaScore;
    }

    public void setAreaScore(BigDecimal areaScore) {
        this.areaScore = areaScore;
    }

    /**
     * Returns the stored value only; it is not recalculated when any of the five other scores
     * change.
     */
    public BigDecimal getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(BigDecimal avgScore) {
        this.avgScore = avgScore;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public BigDecimal getMilieuScore() {
        return milieuScore;
    }

    public void setMilieuScore(BigDecimal milieuScore) {
        this.milieuScore = milieuScore;
    }

    public BigDecimal getPriceScore() {
        return priceScore;
    }

    public void setPriceScore(BigDecimal priceScore) {
        this.priceScore = priceScore;
    }

    public BigDecimal getSupportingScore() {
        return supportingScore;
    }

    public void setSupportingScore(BigDecimal supportingScore) {
        this.supportingScore = supportingScore;
    }

    public BigDecimal getTrafficScore() {
        return trafficScore;
    }

    public void setTrafficScore(BigDecimal trafficScore) {
        this.trafficScore = trafficScore;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public long getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(long replyTotal) {
        this.replyTotal = replyTotal;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsSystemUser() {
        return isSystemUser;
    }

    public void setIsSystemUser(int isSystemUser) {
        this.isSystemUser = isSystemUser;
    }
}

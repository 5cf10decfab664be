/*
 * Holds one of the user's house-viewing appointments: the house and activity ids, add time, used
 * flag, activity title, end time, image, house name, application id and applied amount. Every
 * numeric value, including the ids and the used flag, is a BigDecimal. No field has a default, so
 * each starts null, and callers must check for null before reading or comparing. There are plain
 * accessors only and no equals override, so two records with the same ids remain distinct.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyAppointmentHouseShow implements Serializable {
    /**
     * Fixed key string for this type; nothing in this class reads it.
     */
    public static final String KEY_STRING = "hs";
    /**
     * Fixing serialVersionUID keeps Java serialization from rejecting stored instances after
     * compatible class changes, since the default id is computed from the class's shape.
     */
    private static final long serialVersionUID = 10584632L;

    /**
     * 房子id
     */
    private BigDecimal houseId;

    /**
     * 活动类型Id
     */
    private BigDecimal activityCategoryId;

    /**
     * 添加时间
     */
    private BigDecimal addTime;

    /**
     * 是否使用
     */
    private BigDecimal isUsed;

    /**
     * 看房活动id
     */
    private BigDecimal houseShowingsId;

    /**
     * 标题
     */
    private String showingsTitle;

    /**
     * 活动结束时间
     */
    private BigDecimal showingsEndtime;

    /**
     * 文件地址
     */
    private String defaultImage;

    /**
     * 房子名称
     */
    private String houseName;

    /**
     * 看房申请id
     */
    private BigDecimal showingsApplyId;

    /**
     * 申请数量
     */
    private BigDecimal applyAmount;

    public BigDecimal getShowingsApplyId() {
        return showingsApplyId;
    }

    public void setShowingsApplyId(BigDecimal showingsApplyId) {
        this.showingsApplyId = showingsApplyId;
    }

    public BigDecimal getHouseId() {
        return houseId;
    }

    public void setHouseId(BigDecimal houseId) {
        this.houseId = houseId;
    }

    public BigDecimal getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(BigDecimal activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public BigDecimal getAddTime() {
        return addTime;
    }

    public void setAddTime(BigDecimal addTime) {
        this.addTime = addTime;
    }

    /**
     * isUsed is a BigDecimal, so compare it with compareTo rather than equals: new BigDecimal("1")
     * and new BigDecimal("1.0") are not equal under equals.
     */
    public BigDecimal getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(BigDecimal isUsed) {
        this.isUsed = isUsed;
    }

    public BigDecimal getHouseShowingsId() {
        return houseShowingsId;
    }

    public void setHouseShowingsId(BigDecimal houseShowingsId) {
        this.houseShowingsId = houseShowingsId;
    }

    public String getShowingsTitle() {
        return showingsTitle;
    }

    public void setShowingsTitle(String showingsTitle) {
        this.showingsTitle = showingsTitle;
    }

    public BigDecimal getShowingsEndtime() {
        return showingsEndtime;
    }

    public void setShowingsEndtime(BigDecimal showingsEndtime) {
        this.showingsEndtime = showingsEndtime;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public BigDecimal getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(BigDecimal applyAmount) {
        this.applyAmount = applyAmount;
    }

}

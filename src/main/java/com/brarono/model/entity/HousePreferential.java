/*
 * Describes one discount offer for a house: its activity type, content, title, sort order, end
 * time, the house's salable count, the applied flag, the application id and the count. It is a
 * serializable holder with plain accessors. Equality and hashing use only activityCategoryId,
 * content, houseId and title. So two offers with the same text for the same house and activity
 * match even if their apply state or counts differ.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HousePreferential implements Serializable {

    /**
     * Fixed key string for this type; nothing in this class reads it.
     */
    public static final String KEY_STRING = "prefer";
    /**
     * 活动类型Id
     */
    private int activityCategoryId;

    /**
     * 优惠内容
     */
    private String content = "";

    /**
     * 房子ID
     */
    private long houseId;

    /**
     * 房子可售
     */
    private int houseSalableQty;

    /**
     * 已选或者未选
     */
    private int isApply;

    /**
     * 排序
     */
    private int sort;

    /**
     * 标题
     */
    private String title = "";

    /**
     * 用户优惠申请id
     */
    private long preferentialId;

    /**
     * 申请数量
     */
    private long count;

    /**
     * 活动结束时间
     */
    private int preferentialEndtime;

    /**
     * Returns the stored int unchanged; nothing here maps its values to selected or unselected.
     */
    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public long getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(long preferentialId) {
        this.preferentialId = preferentialId;
    }

    public int getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(int activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHouseSalableQty() {
        return houseSalableQty;
    }

    public void setHouseSalableQty(int houseSalableQty) {
        this.houseSalableQty = houseSalableQty;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getPreferentialEndtime() {
        return preferentialEndtime;
    }

    public void setPreferentialEndtime(int preferentialEndtime) {
        this.preferentialEndtime = preferentialEndtime;
    }

    /**
     * Combines the four fields equals compares, multiplying by 31 at each step; a null content or
     * title adds 0. Title and content have setters, so changing either while the object sits in a
     * HashSet or serves as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + activityCategoryId;
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + (int) (houseId ^ (houseId >>> 32));
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    /**
     * Compares activityCategoryId, content, houseId and title, treating two nulls as equal.
     * preferentialId, isApply, sort, count and the end time are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HousePreferential other = (HousePreferential) obj;
        if (activityCategoryId != other.activityCategoryId) {
            return false;
        }
        if (content == null) {
            if (other.content != null) {
                return false;
            }
        } else if (!content.equals(other.content)) {
            return false;
        }
        if (houseId != other.houseId) {
            return false;
        }
        if (title == null) {
            if (other.title != null) {
                return false;
            }
        } else if (!title.equals(other.title)) {
            return false;
        }
        return true;
    }
}

/*
 * Links one house to one tag by id, with an optional tag name, as a serializable holder with plain
 * accessors; it mirrors HouseModelTag but is keyed on a house id.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseTag implements Serializable{

    /**
     * 户型标签Id
     */
    private long houseTagId;

    /**
     * 房子id
     */
    private long houseId;

    /**
     * 标签Id
     */
    private long tagId;

    /**
     * 标签名称（tagId对应的名称）
     */
    private String tagName;

    /**
     * Leaves houseTagId at 0 and tagName null. There is no equals override, so two tags with the
     * same ids are still distinct objects.
     */
    public HouseTag(long houseId, long tagId) {
        super();
        this.houseId = houseId;
        this.tagId = tagId;
    }

    public HouseTag() {
        super();
    }

    public long getHouseTagId() {
        return houseTagId;
    }

    public void setHouseTagId(long houseTagId) {
        this.houseTagId = houseTagId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

}

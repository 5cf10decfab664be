/*
 * Links one house model to one tag by id, with an optional tag name for display, as a serializable
 * holder with three constructors and plain accessors.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseModelTag implements Serializable{

    /**
     * 户型标签Id
     */
    private long houseModelTagId;

    /**
     * 房子户型Id
     */
    private long houseModelId;

    /**
     * 标签Id
     */
    private long tagId;

    /**
     * 标签名称（tagId对应的名称）
     */
    private String tagName;

    /**
     * Leaves houseModelTagId at 0 and tagName null.
     */
    public HouseModelTag(long houseModelId, long tagId) {
        this.houseModelId = houseModelId;
        this.tagId = tagId;
    }

    /**
     * Copies the three ids from an existing tag and attaches a name. A null tag leaves every id at
     * 0 but still sets the name.
     */
    public HouseModelTag(HouseModelTag tag, String tagName) {
        if (tag != null) {
            this.houseModelTagId = tag.getHouseModelTagId();
            this.houseModelId = tag.getHouseModelId();
            this.tagId = tag.getTagId();
        }
        this.tagName = tagName;
    }

    public HouseModelTag() {
        super();
    }

    public long getHouseModelTagId() {
        return houseModelTagId;
    }

    public void setHouseModelTagId(long houseModelTagId) {
        this.houseModelTagId = houseModelTagId;
    }

    public long getHouseModelId() {
        return houseModelId;
    }

    public void setHouseModelId(long houseModelId) {
        this.houseModelId = houseModelId;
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

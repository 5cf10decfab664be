/*
 * Holds one model unit of a house as a serializable record: area, decoration, layout, image, name,
 * buy and rent prices, region, status, salable and first-open quantities, and its consultants, tag
 * objects and tag ids. Every field is reached through a plain getter and setter, and none of them
 * checks its input. Equality and hashing depend only on the owning house id and the model name.
 * Two instances with those values are therefore matched or de-duplicated in hash-based
 * collections, even when their prices, ids or lists differ.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HouseModel implements Serializable {
    /**
     * Fixed key string for this type; nothing in this class reads it.
     */
    public static final String KEY_STRING = "model";
    /**
     * 样板房id
     */
    private long modelId;

    /**
     * 面积
     */
    private int area;

    /**
     * 装修
     */
    private String decoration = "";

    /**
     * 描述
     */
    private String description = "";

    /**
     * 房子id
     */
    private long houseId;

    /**
     * 户型
     */
    private String houseUnit = "";

    /**
     * 样板房图片
     */
    private String modelImageUrl = "";

    /**
     * 模型名称
     */
    private String modelName = "";

    /**
     * 售价
     */
    private BigDecimal buyPrice = new BigDecimal("0");

    /**
     * 租金
     */
    private BigDecimal rentPrice = new BigDecimal("0");

    /**
     * 区域名称
     */
    private String regionName = "";

    /**
     * Starts as an empty mutable list rather than null, so callers can iterate or add without a
     * null check; setConsultants can still replace it with null.
     */
    private List<HouseConsultant> consultants = new ArrayList<HouseConsultant>();

    /**
     * Also starts empty, for the same reason as consultants.
     */
    private List<HouseModelTag> tags = new ArrayList<HouseModelTag>();

    /**
     * No range or set of values is enforced here; it is 0 until set.
     */
    private int status;

    /**
     * 可售数
     */
    private int salableQty;

    /**
     * 首开量
     */
    private int firstQty;

    /**
     * Unlike tags and consultants, this starts as null, so readers must check it before iterating.
     */
    private List<Long> tagIds;

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this model.
     */
    public List<HouseModelTag> getTags() {
        return tags;
    }

    public void setTags(List<HouseModelTag> tags) {
        this.tags = tags;
    }

    public List<HouseConsultant> getConsultants() {
        return consultants;
    }

    public void setConsultants(List<HouseConsultant> consultants) {
        this.consultants = consultants;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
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

    public String getHouseUnit() {
        return houseUnit;
    }

    public void setHouseUnit(String houseUnit) {
        this.houseUnit = houseUnit;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        this.buyPrice = buyPrice;
    }

    public BigDecimal getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(BigDecimal rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSalableQty() {
        return salableQty;
    }

    public void setSalableQty(int salableQty) {
        this.salableQty = salableQty;
    }

    public int getFirstQty() {
        return firstQty;
    }

    public void setFirstQty(int firstQty) {
        this.firstQty = firstQty;
    }

    public List<Long> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Long> tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * Mixes only houseId and modelName, the same fields equals compares. The long is folded by XOR
     * of its high and low 32 bits. For example, houseId 5 with a null name gives 31*1+5 = 36, then
     * 36*31+0 = 1116.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (houseId ^ (houseId >>> 32));
        result = prime * result
                + ((modelName == null) ? 0 : modelName.hashCode());
        return result;
    }

    /**
     * Two models are equal when houseId matches and modelName matches, with two null names
     * counting as a match; modelId, prices and lists are ignored. getClass is used rather than
     * instanceof, so a subclass instance never equals this class.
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
        HouseModel other = (HouseModel) obj;
        if (houseId != other.houseId) {
            return false;
        }
        if (modelName == null) {
            if (other.modelName != null) {
                return false;
            }
        } else if (!modelName.equals(other.modelName)) {
            return false;
        }
        return true;
    }

}

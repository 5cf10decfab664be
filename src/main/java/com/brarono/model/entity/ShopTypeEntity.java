/*
 * Holds one category node with several category id fields, a name, a parent id and a list of child
 * nodes of the same type, so nodes form a tree. Through DoubleListUseEntity, getId and setId use
 * industryCategoryId, getContent and setContent use categoryName, and isSelect and setSelect read
 * and write this node's own selected flag.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺类型的实体类
 */
public class ShopTypeEntity implements DoubleListUseEntity, Serializable {
    private int characterCategoryId;
    /**
     * Has no initialiser, so getChildren returns null on any node whose children were never set;
     * code walking the tree must check for null as well as for an empty list.
     */
    private List<ShopTypeEntity> children;
    private String categoryName;
    private int industryCategoryId;
    private int investmentAmountCategoryId;
    private int parentId;
    private int propertyTypeCategoryId;
    private int regionalLocationCategoryId;
    /**
     * Each node keeps its own flag: selecting a parent leaves its children's flags unchanged.
     */
    private boolean selected = false;

    public int getPropertyTypeCategoryId() {
        return propertyTypeCategoryId;
    }

    public void setPropertyTypeCategoryId(int propertyTypeCategoryId) {
        this.propertyTypeCategoryId = propertyTypeCategoryId;
    }

    public int getCharacterCategoryId() {
        return characterCategoryId;
    }

    public void setCharacterCategoryId(int characterCategoryId) {
        this.characterCategoryId = characterCategoryId;
    }

    public int getInvestmentAmountCategoryId() {
        return investmentAmountCategoryId;
    }

    public void setInvestmentAmountCategoryId(int investmentAmountCategoryId) {
        this.investmentAmountCategoryId = investmentAmountCategoryId;
    }

    public int getRegionalLocationCategoryId() {
        return regionalLocationCategoryId;
    }

    public void setRegionalLocationCategoryId(int regionalLocationCategoryId) {
        this.regionalLocationCategoryId = regionalLocationCategoryId;
    }

    public int getIndustryCategoryId() {
        return industryCategoryId;
    }

    public void setIndustryCategoryId(int industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ShopTypeEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ShopTypeEntity> children) {
        this.children = children;
    }

    @Override
    public boolean isSelect() {
        return selected;
    }

    @Override
    public void setSelect(boolean isSelect) {
        selected = isSelect;
    }

    @Override
    public int getId() {
        // Only industryCategoryId is reached here; a node filled through characterCategoryId or
        // propertyTypeCategoryId alone reports 0 from getId.
        return industryCategoryId;
    }

    @Override
    public void setId(int id) {
        industryCategoryId = id;
    }

    //----------------------重写两个方法--------------------------
    @Override
    public String getContent() {
        return categoryName;
    }

    @Override
    public void setContent(String content) {
        categoryName = content;
    }
}

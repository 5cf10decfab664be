/*
 * Holds one investment-amount category as an id, a name and a sort value, and maps the
 * DoubleListUseEntity methods onto those same fields: getId and setId use
 * investmentAmountCategoryId, getContent and setContent use categoryName.
 */
package com.brarono.model.entity;

import java.io.Serializable;

/**
 * 商铺加入资金的多选实体类
 */
public class ShopMoneyEntity implements DoubleListUseEntity, Serializable {
    private int investmentAmountCategoryId;
    private String categoryName;
    private int sort;

    public int getInvestmentAmountCategoryId() {
        return investmentAmountCategoryId;
    }

    public void setInvestmentAmountCategoryId(int investmentAmountCategoryId) {
        this.investmentAmountCategoryId = investmentAmountCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    //---------------------------重写父类的提供的抽象方法-----------------------------
    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void setSelect(boolean isSelect) {

    }

    @Override
    public int getId() {
        // Aliases investmentAmountCategoryId, so setId(5) makes getInvestmentAmountCategoryId()
        // return 5 and the reverse.
        return investmentAmountCategoryId;
    }

    @Override
    public void setId(int id) {
        investmentAmountCategoryId = id;
    }

    @Override
    public String getContent() {
        // Shares categoryName with getCategoryName, so both accessor pairs always see the same
        // text.
        return categoryName;
    }

    @Override
    public void setContent(String content) {
        categoryName = content;
    }
}

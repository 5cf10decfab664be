/*
 * Project nature category item adapted to DoubleListUseEntity, with its id and its content each
 * stored in one field.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class ProjectNatureEntity implements DoubleListUseEntity, Serializable {

    /**
     * projectNatureCategoryId : 分类id
     * categoryName : 分类名字
     */

    private int projectNatureCategoryId;
    private String categoryName;
    private int sort;

    /**
     * Despite its name, this pair reads and writes projectNatureCategoryId, the same field behind
     * getId and setId, so all four accessors share one value.
     */
    public int getPostCategoryId() {
        return projectNatureCategoryId;
    }

    public void setPostCategoryId(int projectNatureCategoryId) {
        this.projectNatureCategoryId = projectNatureCategoryId;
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

    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void setSelect(boolean isSelect) {

    }

    @Override
    public int getId() {
        return projectNatureCategoryId;
    }

    @Override
    public void setId(int id) {
        this.projectNatureCategoryId = id;
    }

    /**
     * getContent and setContent alias categoryName, so setting it through either side changes what
     * the other returns.
     */
    @Override
    public String getContent() {
        return categoryName;
    }

    @Override
    public void setContent(String content) {
        this.categoryName = content;
    }
}

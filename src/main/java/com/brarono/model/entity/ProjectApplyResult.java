/*
 * Paging and status values are set once through the constructor and then held in public mutable
 * fields.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class ProjectApplyResult implements Serializable {
    public int totalSize;
    public int currentSize;
    public int totalPage;
    public int currentPage;
    public int status;
    public String message;

    /**
     * Non-static inner class, so each Data instance needs an enclosing ProjectApplyResult. Its
     * package-private fields have no accessors.
     */
    public class Data {
        int guestId;
        String realName;
        String phone;
        String industryCategoryName;
        String guestTypeName;
        String brandName;
        int type;
        int lastLogTime;
        String[] historyFilingProjectNameList;
        String lastLogContent;
    }

    /**
     * Assigns all six arguments in order, with no range checks.
     */
    public ProjectApplyResult(int totalSize, int currentSize, int totalPage, int currentPage, int status, String message) {
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        this.status = status;
        this.message = message;
    }
}

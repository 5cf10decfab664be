/*
 * Carries one response's paging counts, a String data value, a status and a message, all set by
 * the single constructor and kept in public, non-final fields.
 */
package com.brarono.model.entity;

import java.io.Serializable;

/**
 * 获取验证码的返回结果实体类
 */
public class VerificationCode implements Serializable {
    public int totalSize;
    public int currentSize;
    public int totalPage;
    public int currentPage;
    public String data;
    public int status;
    public String message;

    /**
     * The first four arguments are all ints, so swapping two of them compiles and silently mixes
     * up the counts.
     */
    public VerificationCode(int totalSize, int currentSize, int totalPage, int currentPage, String data, int status, String message) {
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        this.data = data;
        this.status = status;
        this.message = message;
    }
}

/*
 * Generic reply envelope holding counts, status, message and a typed data payload.
 */
package com.brarono.model.entity;

public class Response<T> {

    public int total;

    public int status;

    public String message;

    public T data;

    public int totalSize;
}

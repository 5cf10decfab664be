/*
 * Describes one recommended application by title, icon, short text and detail link, all supplied
 * together through the constructor.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class RecommendAppEntity implements Serializable {


    /**
     * 应用名称
     */
    private String appTitle;

    /**
     * 应用图标
     */
    private String appPicUrl;

    /**
     * 应用简短介绍
     */
    private String appContent;


    /**
     * 应用detail url
     */
    private String androidUrl;

    /**
     * The only constructor, so every instance is created with all four strings. Null arguments are
     * stored as they are, and the setters can later replace each one.
     */
    public RecommendAppEntity(String appTitle, String appPicUrl, String appContent,String androidUrl) {
        this.appTitle = appTitle;
        this.appPicUrl = appPicUrl;
        this.appContent = appContent;
        this.androidUrl=androidUrl;
    }

    /**
     * Returns the detail link exactly as it was passed in; no format is checked.
     */
    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppPicUrl() {
        return appPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        this.appPicUrl = appPicUrl;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }
}

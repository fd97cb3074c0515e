/*
 * Describes the result of an app update check: version text and number, a download URL, a summary,
 * and two flags for whether a newer version exists and whether the update is forced.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class VersionUpdate implements Serializable {

    private String app_version, download_url, summary; //版本号, 下载地址，总结
    /**
     * These are boxed Booleans, so each is null when never set. Unboxing a null one in a condition
     * such as if (getIs_must_update()) throws NullPointerException, so callers test for null first
     * or use Boolean.TRUE.equals.
     */
    private Boolean is_has_new_version,is_must_update; //有新版本 ，强制更新
    private String app_version_num;

    public String getApp_version() {
        return app_version;
    }

    public String getApp_version_num() { return app_version_num; }

    public String getDownload_url() {
        return download_url;
    }

    public Boolean getIs_has_new_version() {
        return is_has_new_version;
    }

    public Boolean getIs_must_update() {
        return is_must_update;
    }

    public String getSummary() {
        return summary;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setApp_version_num(String app_version_num) { this.app_version_num = app_version_num; }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_has_new_version(Boolean is_has_new_version) {
        this.is_has_new_version = is_has_new_version;
    }

    public void setIs_must_update(Boolean is_must_update) {
        this.is_must_update = is_must_update;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Leaves out download_url, and prints app_version_num without the quotes that app_version
     * gets.
     */
    @Override
    public String toString() {
        return "VersionUpdate{" +
                "app_version='" + app_version + '\'' +
                ", app_version_num=" + app_version_num +
                ", is_has_new_version=" + is_has_new_version +
                ", is_must_update=" + is_must_update +
                ", summary='" + summary + '\'' +
                '}';
    }
}

/*
 * Holds a version name, download URL, description and path, set either through the constructors or
 * through the setters.
 */
package com.prinotor.itrade.api.bean.jsonbean;

/**
 * Unlike the other beans in this package, it does not implement Serializable.
 */
public class VersionInfoBean {

    private String versionName;
    private String downloadUrl;
    private String desc;
    private String path;


    /**
     * Leaves every field null, to be filled in afterwards through the setters.
     */
    public VersionInfoBean() {
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPath() {
        return path;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public VersionInfoBean(String versionName, String downloadUrl,String desc,String path) {
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.desc = desc;
        this.path = path;
    }

    /**
     * Leaves path null; use the four-argument constructor or setPath when a path is needed.
     */
    public VersionInfoBean(String versionName, String downloadUrl,String desc) {
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.desc = desc;
    }
}

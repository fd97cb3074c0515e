/*
 * Holds one entry of the follow list used by PendingDetils as eight Strings, each with a plain
 * getter and setter and no checks, so an unset field reads as null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class PendingFollowList implements Serializable {

    private String content;
    private String fileId;
    private String followDate;
    private String followUser;
    private String followUserId;
    private String pendingFollowId;
    /**
     * filePath and file_type are independent of fileId; nothing here derives one from another.
     */
    private String filePath;
    private String file_type;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFollowDate() {
        return followDate;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public String getFollowUser() {
        return followUser;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getPendingFollowId() {
        return pendingFollowId;
    }

    public void setPendingFollowId(String pendingFollowId) {
        this.pendingFollowId = pendingFollowId;
    }

    @Override
    public String toString() {
        // Prints six of the eight fields, leaving out filePath and file_type, so two records that
        // differ only in those print the same. An empty record prints
        // PendingFollowList{content='null', with every listed field shown as 'null'.
        return "PendingFollowList{" +
                "content='" + content + '\'' +
                ", fileId='" + fileId + '\'' +
                ", followDate='" + followDate + '\'' +
                ", followUser='" + followUser + '\'' +
                ", followUserId='" + followUserId + '\'' +
                ", pendingFollowId='" + pendingFollowId + '\'' +
                '}';
    }
}

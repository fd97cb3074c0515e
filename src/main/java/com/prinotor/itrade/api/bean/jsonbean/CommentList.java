/*
 * Holds one comment: the comment's id, its text, its creation time, and the writer's advisor id,
 * name and head image. Unlike most neighbouring holders its fields use camelCase, so field and
 * getter names line up without underscores.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 评论列表数据
 */

public class CommentList implements Serializable{

    private String channelAdvisorId;
    private String comments;
    /**
     * createdAt is raw text; no parsing or format check happens here, so any date handling is up
     * to the caller.
     */
    private String createdAt;
    private String headImg;
    private String id;
    private String name;

    public String getChannelAdvisorId() {
        return channelAdvisorId;
    }

    public String getComments() {
        return comments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChannelAdvisorId(String channelAdvisorId) {
        this.channelAdvisorId = channelAdvisorId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Quotes every field, so an unset value prints as 'null' and an empty one as '', which keeps
     * the two apart in logs.
     */
    @Override
    public String toString() {
        return "CommentList{" +
                "channelAdvisorId='" + channelAdvisorId + '\'' +
                ", comments='" + comments + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", headImg='" + headImg + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

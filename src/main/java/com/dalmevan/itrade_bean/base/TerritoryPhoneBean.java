/*
 * Holds one content record as text: an id, a key and its content, a remark, and creation and
 * update times. It is not Serializable, and toString prints every field in braces without a class
 * name.
 */
package com.dalmevan.itrade_bean.base;

public class TerritoryPhoneBean {
    /**
     * The times are strings, so ordering or comparing create_at and update_at needs parsing by the
     * caller.
     */
    private String content, content_key,create_at,id,remark,update_at; //内容,内容键,remark,id

    public String getContent() {
        return content;
    }

    public String getContent_key() {
        return content_key;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_key(String content_key) {
        this.content_key = content_key;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Null fields print as null inside quotes: an unset remark gives remark='null'.
     */
    @Override
    public String toString() {
        return "{" +
                "content='" + content + '\'' +
                ", content_key='" + content_key + '\'' +
                ", create_at='" + create_at + '\'' +
                ", id='" + id + '\'' +
                ", remark='" + remark + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}

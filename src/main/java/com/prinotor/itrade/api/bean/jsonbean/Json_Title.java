/*
 * Holds six text values (an id, a key, its content, a remark and two timestamps), set and read
 * through plain accessors with no parsing or checks.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class Json_Title {

    private String id;
    private String content_key;
    private String content;
    private String remark;
    /**
     * Both timestamps are plain text and are never parsed or compared here.
     */
    private String create_at;
    private String update_at;

    public String getId() {
        return id;
    }

    public String getContent_key() {
        return content_key;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent_key(String content_key) {
        this.content_key = content_key;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Prints all six fields in declaration order, each quoted; an unset one prints as 'null', as
     * in Json_Title{id='null', ...}, so an empty object is easy to spot in logs.
     */
    @Override
    public String toString() {
        return "Json_Title{" +
                "id='" + id + '\'' +
                ", content_key='" + content_key + '\'' +
                ", content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                ", create_at='" + create_at + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}

/*
 * Holds nine string fields: two ids, a url, a number, a type, three date or time values and a
 * validity marker, with getters, setters and a quoted toString. Every value is stored and returned
 * unchanged, and order_id is the only link to another record.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FileList implements Serializable{

    private String create_at;
    /**
     * create_at, file_expire_date and modify_at are Strings, so ordering or expiry checks need the
     * caller to parse them. Comparing the strings directly follows time order only if every value
     * uses one fixed-width format.
     */
    private String file_expire_date;
    private String file_number;
    private String file_type;
    private String file_url;
    private String id;
    /**
     * is_valid is text rather than a boolean, so callers compare it against string values and must
     * handle null separately.
     */
    private String is_valid;
    private String modify_at;
    private String order_id;

    public String getCreate_at() {
        return create_at;
    }

    public String getFile_expire_date() {
        return file_expire_date;
    }

    public String getFile_number() {
        return file_number;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getId() {
        return id;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public String getModify_at() {
        return modify_at;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setFile_expire_date(String file_expire_date) {
        this.file_expire_date = file_expire_date;
    }

    public void setFile_number(String file_number) {
        this.file_number = file_number;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public void setModify_at(String modify_at) {
        this.modify_at = modify_at;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each in single quotes.
        return "FileList{" +
                "create_at='" + create_at + '\'' +
                ", file_expire_date='" + file_expire_date + '\'' +
                ", file_number='" + file_number + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_url='" + file_url + '\'' +
                ", id='" + id + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", modify_at='" + modify_at + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}

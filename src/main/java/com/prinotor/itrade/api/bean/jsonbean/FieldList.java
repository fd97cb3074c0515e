/*
 * Holds five strings, dic_key, field_cn_name, field_name, field_type and field_value, with
 * getters, setters and a toString that lists them. field_type is only text, and nothing here reads
 * it to check or convert field_value, so the value stays a String whatever type is named.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FieldList implements Serializable{

    private String dic_key;
    private String field_cn_name;
    private String field_name;
    private String field_type;
    private String field_value;

    public String getDic_key() {
        return dic_key;
    }

    public String getField_cn_name() {
        return field_cn_name;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public String getField_value() {
        return field_value;
    }

    public void setDic_key(String dic_key) {
        this.dic_key = dic_key;
    }

    public void setField_cn_name(String field_cn_name) {
        this.field_cn_name = field_cn_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes, showing unset ones as 'null'.
        return "FieldList{" +
                "dic_key='" + dic_key + '\'' +
                ", field_cn_name='" + field_cn_name + '\'' +
                ", field_name='" + field_name + '\'' +
                ", field_type='" + field_type + '\'' +
                ", field_value='" + field_value + '\'' +
                '}';
    }
}

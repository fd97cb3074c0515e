/*
 * Holds five settings for one field, as four Strings and one int, plus a value of type T that the
 * user of the class picks. The class has no logic beyond its accessors.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 活动申请项
 */

public class ActApplyItem<T> implements Serializable{

    private String dic_key;//字典key
    private String field_cn_name;//参数显示名称
    private String field_name;//参数
    /**
     * Stays 0 if never set, because an int cannot be null.
     */
    private int field_type;//参数类型
    private String field_value;//输入框默认值
    /**
     * Public as well as wrapped by getValue and setValue, so code can change it directly. For the
     * object to serialize, whatever T holds must itself be Serializable or be null.
     */
    public  T value;

    public String getDic_key() {
        return dic_key;
    }

    public String getField_cn_name() {
        return field_cn_name;
    }

    public String getField_name() {
        return field_name;
    }

    public int getField_type() {
        return field_type;
    }

    public String getField_value() {
        return field_value;
    }

    public T getValue() {
        return value;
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

    public void setField_type(int field_type) {
        this.field_type = field_type;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}

/*
 * Serializable record of nine string fields: id, parent, level, code, encode, cellcode, name,
 * orders and valid. Each has a plain getter and setter, plus a toString that lists every field.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class MyAccEss implements Serializable {
    private String cellcode;
    private String code;
    private String encode;
    private String id;
    /**
     * level, orders and valid are Strings even where they hold numbers, so String comparison is
     * textual: "10".compareTo("9") is negative, placing 10 before 9.
     */
    private String level;
    private String name;
    private String orders;
    /**
     * parent is a plain String like id; nothing in this class resolves it to another instance.
     */
    private String parent;
    private String valid;

    public String getCellcode() {
        return this.cellcode;
    }

    public String getCode() {
        return this.code;
    }

    public String getEncode() {
        return this.encode;
    }

    public String getId() {
        return this.id;
    }

    public String getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public String getOrders() {
        return this.orders;
    }

    public String getParent() {
        return this.parent;
    }

    public String getValid() {
        return this.valid;
    }

    public void setCellcode(String cellcode) {
        this.cellcode = cellcode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and cannot be told apart
     * from the literal text null.
     */
    public String toString() {
        return "MyAccEss{cellcode='" + this.cellcode + "', code='" + this.code + "', encode='" + this.encode + "', id='" + this.id + "', level='" + this.level + "', name='" + this.name + "', orders='" + this.orders + "', parent='" + this.parent + "', valid='" + this.valid + "'}";
    }
}

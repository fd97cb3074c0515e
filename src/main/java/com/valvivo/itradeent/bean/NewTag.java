/*
 * Holds a name and id pair. The empty constructor leaves both null for setter-based filling; the
 * two-argument one takes the name first and the id second.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class NewTag implements Serializable {
    private String name;
    private String id;

    public NewTag() {
    }

    public NewTag(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

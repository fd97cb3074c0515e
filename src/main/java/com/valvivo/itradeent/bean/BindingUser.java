/*
 * Pairs a user's id and name with a second name and a binding flag, all read and written through
 * plain accessors.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BindingUser implements Serializable {
    private String name;
    private String binding_name;
    private String id;
    /**
     * This is a primitive boolean, so it reads false until set and is never null.
     */
    private boolean binding;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBinding_name() {
        return binding_name;
    }

    public void setBinding_name(String binding_name) {
        this.binding_name = binding_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }
}

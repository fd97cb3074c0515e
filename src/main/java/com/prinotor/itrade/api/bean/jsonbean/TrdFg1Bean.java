/*
 * A name and a context string, stored and returned as given, with no defaults or checks.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class TrdFg1Bean implements Serializable {
    private String name;
    private String context;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

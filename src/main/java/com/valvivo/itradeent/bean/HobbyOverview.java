/*
 * Holds one named share as a name and a percent. The percent is kept as the string received, so it
 * must be parsed before any arithmetic.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class HobbyOverview implements Serializable {
    private String name;
    private String percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}

/*
 * A serializable value holding a title, a type string and an int icon. toString returns the title,
 * so widgets that print items show it.
 */
package com.valvivo.itradeent.proset;

import java.io.Serializable;

public class PType implements Serializable{
    public PType(String title, String type, int icon) {
        this.title = title;
        this.type = type;
        this.icon = icon;
    }
    public String title, type;
    public int icon;

    @Override
    public String toString() {
        return title;
    }
}

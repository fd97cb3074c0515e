/*
 * Serializable holder for one area entry: an area id, a display name, a first field and a
 * first_spell field, all strings. The sample shows first as a single letter; nothing here derives
 * either first or first_spell from the name, so each holds whatever was set.
 */
package com.valvivo.itradeent.bean.city;

import java.io.Serializable;

public class CityList implements Serializable{

    /**
     * area_id : 1
     * first : d
     * first_spell : str
     * name : str
     */

    private String area_id;
    private String first;
    private String first_spell;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public String getFirst() {
        return first;
    }

    public String getFirst_spell() {
        return first_spell;
    }

    public String getName() {
        return name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFirst_spell(String first_spell) {
        this.first_spell = first_spell;
    }

    public void setName(String name) {
        this.name = name;
    }
}

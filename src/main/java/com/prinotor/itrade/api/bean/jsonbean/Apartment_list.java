/*
 * Holds one apartment as an id and a name, both strings, with getters, setters and a toString that
 * prints both in quotes.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Apartment_list implements Serializable {
    private String apartment_id;
    private String apartment_name;

    public String getApartment_id() {
        return apartment_id;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    @Override
    public String toString() {
        // A null id prints as apartment_id='null', exactly as the literal text null would.
        return "Apartment_list{" +
                "apartment_id='" + apartment_id + '\'' +
                ", apartment_name='" + apartment_name + '\'' +
                '}';
    }
}

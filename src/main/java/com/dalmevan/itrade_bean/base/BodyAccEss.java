package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BodyAccEss implements Serializable {
    private String country;
    private String region;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

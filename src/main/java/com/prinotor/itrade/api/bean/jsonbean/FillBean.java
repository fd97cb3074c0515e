/*
 * Holds eleven string fields for one record, with getters, setters and a quoted toString. These
 * include an address with address_lat and address_long, a currency, a deposit and a
 * rent_year_return_rate. No value is parsed or checked, so numbers stay text and their meaning is
 * left to the caller.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FillBean implements Serializable{

    private String address;
    /**
     * address_lat and address_long are Strings, so any numeric use needs parsing.
     * Double.parseDouble throws NumberFormatException on malformed text and NullPointerException
     * on null.
     */
    private String address_lat;
    private String address_long;
    private String currency;
    private String default_floor_plan;
    /**
     * deposit and currency are separate fields, and nothing here checks that they are set
     * together.
     */
    private String deposit;
    private String id;
    private String logo_url;
    private String name;
    private String property_type;
    /**
     * rent_year_return_rate is stored as given, so this class does not fix whether it is a
     * fraction or a percentage, for example "0.05" versus "5".
     */
    private String rent_year_return_rate;

    public String getAddress() {
        return address;
    }

    public String getAddress_lat() {
        return address_lat;
    }

    public String getAddress_long() {
        return address_long;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDefault_floor_plan() {
        return default_floor_plan;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getId() {
        return id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getRent_year_return_rate() {
        return rent_year_return_rate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_lat(String address_lat) {
        this.address_lat = address_lat;
    }

    public void setAddress_long(String address_long) {
        this.address_long = address_long;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefault_floor_plan(String default_floor_plan) {
        this.default_floor_plan = default_floor_plan;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setRent_year_return_rate(String rent_year_return_rate) {
        this.rent_year_return_rate = rent_year_return_rate;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes in declaration order, with unset ones as 'null'.
        return "FillBean{" +
                "address='" + address + '\'' +
                ", address_lat='" + address_lat + '\'' +
                ", address_long='" + address_long + '\'' +
                ", currency='" + currency + '\'' +
                ", default_floor_plan='" + default_floor_plan + '\'' +
                ", deposit='" + deposit + '\'' +
                ", id='" + id + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", name='" + name + '\'' +
                ", property_type='" + property_type + '\'' +
                ", rent_year_return_rate='" + rent_year_return_rate + '\'' +
                '}';
    }
}

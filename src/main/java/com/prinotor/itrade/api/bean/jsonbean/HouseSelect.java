/*
 * Describes one property project as a Serializable bean: location, money and count fields as
 * Strings, plus lists of apartments, block names, floors and houses. The current apartment, block
 * and floor are stored separately from those lists. Accessors read and replace fields directly
 * with no checks or copies. toString prints every field, calling toString on each nested list and
 * object.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @class：HouseSelect
 * @description：好房精选banner实体
 */

public class HouseSelect implements Serializable{
    /**
     * 地址
     */
    private String address;
    /**
     * 地址纬度
     */
    private String address_lat;
    /**
     * 地址经度
     */
    private String address_long;
    /**
     * 楼栋列表
     */
    private ArrayList<Apartment_list> apartment_list;
    /**
     * 楼栋名称列表
     */
    private ArrayList<String> block_list;
    /**
     * 可售数量
     */
    private String can_sale_house_num;
    /**
     * 币种
     */
    private String currency;
    /**
     * 默认选中楼栋
     */
    private Apartment_list  current_apartment;
    /**
     * 默认选中楼栋名称
     */
    private String current_block;
    /**
     * 当前选中楼层
     */
    private Floor_list current_floor;
    /**
     * 定金
     */
    private String deposit;
    /**
     * 楼层列表
     */
    private ArrayList<Floor_list> floor_list;
    /**
     * 房屋列表
     */
    private ArrayList<Houses>  house_list;
    /**
     * 房屋数量
     */
    private String house_num;
    /**
     * 唯一标识
     */
    private String id;
    /**
     * 项目logo
     */
    private String logo_url;
    /**
     * 项目名称
     */
    private String name;
    /**
     * 物业类型, 例如公寓
     */
    private String property_type;
    /**
     * 年收益率
     */
    private String rent_year_return_rate;
    /**
     * H5项目详情地址
     */
    private String url;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Latitude and the longitude below are Strings, so map or distance code must parse them and
     * handle null or malformed text; nothing validates them here.
     */
    public String getAddress_lat() {
        return address_lat;
    }

    public void setAddress_lat(String address_lat) {
        this.address_lat = address_lat;
    }

    public String getAddress_long() {
        return address_long;
    }

    public void setAddress_long(String address_long) {
        this.address_long = address_long;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean and in
     * toString.
     */
    public ArrayList<Apartment_list> getApartment_list() {
        return apartment_list;
    }

    public void setApartment_list(ArrayList<Apartment_list> apartment_list) {
        this.apartment_list = apartment_list;
    }

    public ArrayList<String> getBlock_list() {
        return block_list;
    }

    public void setBlock_list(ArrayList<String> block_list) {
        this.block_list = block_list;
    }

    public String getCan_sale_house_num() {
        return can_sale_house_num;
    }

    public void setCan_sale_house_num(String can_sale_house_num) {
        this.can_sale_house_num = can_sale_house_num;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * current_apartment, current_block and current_floor are independent fields. Nothing here
     * checks that they match an entry in apartment_list, block_list or floor_list, so code that
     * changes one selection must update the others.
     */
    public Apartment_list getCurrent_apartment() {
        return current_apartment;
    }

    public void setCurrent_apartment(Apartment_list current_apartment) {
        this.current_apartment = current_apartment;
    }

    public String getCurrent_block() {
        return current_block;
    }

    public void setCurrent_block(String current_block) {
        this.current_block = current_block;
    }

    /**
     * Floor_list serves both as the type of this single current floor and as the element type of
     * floor_list.
     */
    public Floor_list getCurrent_floor() {
        return current_floor;
    }

    public void setCurrent_floor(Floor_list current_floor) {
        this.current_floor = current_floor;
    }

    /**
     * The deposit stays text, and currency is stored in its own field, so code that shows or
     * computes amounts has to pair the two itself.
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public ArrayList<Floor_list> getFloor_list() {
        return floor_list;
    }

    public void setFloor_list(ArrayList<Floor_list> floor_list) {
        this.floor_list = floor_list;
    }

    public ArrayList<Houses> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(ArrayList<Houses> house_list) {
        this.house_list = house_list;
    }

    /**
     * house_num and can_sale_house_num are separate String counts, and nothing derives either from
     * house_list's size.
     */
    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    /**
     * The rate is kept as the received String and is never parsed or formatted here, so any
     * percent sign or scaling is whatever the source supplied.
     */
    public String getRent_year_return_rate() {
        return rent_year_return_rate;
    }

    public void setRent_year_return_rate(String rent_year_return_rate) {
        this.rent_year_return_rate = rent_year_return_rate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Concatenates every field, and nested lists and objects print through their own toString. A
     * large house_list makes this string long, and null fields print as null.
     */
    @Override
    public String toString() {
        return "HouseSelect{" +
                "address='" + address + '\'' +
                ", address_lat='" + address_lat + '\'' +
                ", address_long='" + address_long + '\'' +
                ", apartment_list=" + apartment_list +
                ", block_list=" + block_list +
                ", can_sale_house_num='" + can_sale_house_num + '\'' +
                ", currency='" + currency + '\'' +
                ", current_apartment=" + current_apartment +
                ", current_block='" + current_block + '\'' +
                ", current_floor=" + current_floor +
                ", deposit='" + deposit + '\'' +
                ", floor_list=" + floor_list +
                ", house_list=" + house_list +
                ", house_num='" + house_num + '\'' +
                ", id='" + id + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", name='" + name + '\'' +
                ", property_type='" + property_type + '\'' +
                ", rent_year_return_rate='" + rent_year_return_rate + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

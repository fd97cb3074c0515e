/*
 * Holds a floor's details as strings plus a list of Houses, with getters, setters and a toString.
 * The houses list is stored and returned as the same reference, so the caller and this object
 * share it.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class Floors implements Serializable{

    private String block;
    private String can_sale_house_num;
    private String estate_id;
    private String floor_no;
    /**
     * house_num and can_sale_house_num are strings set independently of houses. Nothing here keeps
     * them equal to houses.size() or checks can_sale_house_num against house_num.
     */
    private String house_num;
    private ArrayList<Houses> houses;
    private String id;
    private String url;

    public String getBlock() {
        return block;
    }

    public String getCan_sale_house_num() {
        return can_sale_house_num;
    }

    public String getEstate_id() {
        return estate_id;
    }

    public String getFloor_no() {
        return floor_no;
    }

    public String getHouse_num() {
        return house_num;
    }

    public ArrayList<Houses> getHouses() {
        return houses;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCan_sale_house_num(String can_sale_house_num) {
        this.can_sale_house_num = can_sale_house_num;
    }

    public void setEstate_id(String estate_id) {
        this.estate_id = estate_id;
    }

    public void setFloor_no(String floor_no) {
        this.floor_no = floor_no;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public void setHouses(ArrayList<Houses> houses) {
        this.houses = houses;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // houses is printed without quotes through the list's own toString, which calls toString
        // on each element, so a long list gives a long string and a null list prints as null.
        return "Floors{" +
                "block='" + block + '\'' +
                ", can_sale_house_num='" + can_sale_house_num + '\'' +
                ", estate_id='" + estate_id + '\'' +
                ", floor_no='" + floor_no + '\'' +
                ", house_num='" + house_num + '\'' +
                ", houses=" + houses +
                ", id='" + id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

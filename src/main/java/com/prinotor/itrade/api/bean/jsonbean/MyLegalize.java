/*
 * Holds an advisor's verification record. It keeps identity card and passport numbers with their
 * image URLs, a carte_url, name, profession, industry years, province and city. It also holds
 * favoured asset types, a legalize type, status and timestamps. Getters and setters store values
 * as given, and toString prints most of them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class, and any
 * field change alters it.
 */
public class MyLegalize implements Serializable {
    private String advisor_id;
    private String card_back_url;
    private String card_front_url;
    private String card_number;//证件编号
    private String carte_url;
    private String city;//市
    /**
     * create_at and update_at are kept as strings, with no date parsing or format check.
     */
    private String create_at;
    /**
     * An array, not a list. The getter returns the same array object and the setter keeps the one
     * passed in, so writing to its elements changes this bean's state.
     */
    private String[] favor_asset_type;//偏好资产类型
    private String id;//主键
    private String industry_years;//从业年限
    /**
     * Integer rather than int, so it stays null until set. Unboxing it into an int while it is
     * null throws NullPointerException.
     */
    private Integer legalize_type;
    private String name;//真实姓名
    private String passport_number;//护照编号
    private String passport_url;
    private String profession;//职业
    private String province;//省
    /**
     * Status is kept as free text; nothing here limits it to a set of values.
     */
    private String status;//状态
    private String update_at;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public String getCard_back_url() {
        return card_back_url;
    }

    public void setCard_back_url(String card_back_url) {
        this.card_back_url = card_back_url;
    }

    public String getCard_front_url() {
        return card_front_url;
    }

    public void setCard_front_url(String card_front_url) {
        this.card_front_url = card_front_url;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCarte_url() {
        return carte_url;
    }

    public void setCarte_url(String carte_url) {
        this.carte_url = carte_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String[] getFavor_asset_type() {
        return favor_asset_type;
    }

    public void setFavor_asset_type(String[] favor_asset_type) {
        this.favor_asset_type = favor_asset_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry_years() {
        return industry_years;
    }

    public void setIndustry_years(String industry_years) {
        this.industry_years = industry_years;
    }

    public Integer getLegalize_type() {
        return legalize_type;
    }

    public void setLegalize_type(Integer legalize_type) {
        this.legalize_type = legalize_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassport_number() {
        return passport_number;
    }

    public void setPassport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public String getPassport_url() {
        return passport_url;
    }

    public void setPassport_url(String passport_url) {
        this.passport_url = passport_url;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    @Override
    public String toString() {
        return "{" +
                "advisor_id='" + advisor_id + '\'' +
                ", card_back_url='" + card_back_url + '\'' +
                ", card_front_url='" + card_front_url + '\'' +
                ", card_number='" + card_number + '\'' +
                ", carte_url='" + carte_url + '\'' +
                ", city='" + city + '\'' +
                ", create_at='" + create_at + '\'' +
                ", favor_asset_type=" + Arrays.toString(favor_asset_type) +
                ", id='" + id + '\'' +
                ", industry_years='" + industry_years + '\'' +
                ", name='" + name + '\'' +
                ", profession='" + profession + '\'' +
                ", province='" + province + '\'' +
                ", status='" + status + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}

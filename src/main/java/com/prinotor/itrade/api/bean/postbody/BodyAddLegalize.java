/*
 * Holds the fields of a submission built around identity documents: card and passport numbers,
 * their image URLs, location, profession and a list of favoured asset types. Each field is read
 * and written through its own getter and setter with no validation, and toString builds a one-line
 * summary for display or logging. The favour list is the only array field, so it is the only one
 * that toString renders with Arrays.toString.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.util.Arrays;

public class BodyAddLegalize {

    private String card_back_url;
    private String card_front_url;
    private String card_number;
    private String carte_url;
    private String city;
    /**
     * Null until set; once set, the array may hold any number of entries, including none.
     */
    private String[] favor_asset_type;
    /**
     * Stored as text, so no numeric range is enforced.
     */
    private String industry_years;
    private String legalize_type;
    private String name;
    private String passport_number;
    private String passport_url;
    private String profession;
    private String province;

    public String getCard_back_url() {
        return this.card_back_url;
    }

    public String getCard_front_url() {
        return this.card_front_url;
    }

    public String getCard_number() {
        return this.card_number;
    }

    public String getCarte_url() {
        return this.carte_url;
    }

    public String getCity() {
        return this.city;
    }

    public String[] getFavor_asset_type() {
        return this.favor_asset_type;
    }

    public String getIndustry_years() {
        return this.industry_years;
    }

    public String getLegalize_type() {
        return this.legalize_type;
    }

    public String getName() {
        return this.name;
    }

    public String getPassport_number() {
        return this.passport_number;
    }

    public String getPassport_url() {
        return this.passport_url;
    }

    public String getProfession() {
        return this.profession;
    }

    public String getProvince() {
        return this.province;
    }

    public void setCard_back_url(String card_back_url) {
        this.card_back_url = card_back_url;
    }

    public void setCard_front_url(String card_front_url) {
        this.card_front_url = card_front_url;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCarte_url(String carte_url) {
        this.carte_url = carte_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores the caller's array reference as is, so later edits to that array show through
     * getFavor_asset_type and toString.
     */
    public void setFavor_asset_type(String[] favor_asset_type) {
        this.favor_asset_type = favor_asset_type;
    }

    public void setIndustry_years(String industry_years) {
        this.industry_years = industry_years;
    }

    public void setLegalize_type(String legalize_type) {
        this.legalize_type = legalize_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public void setPassport_url(String passport_url) {
        this.passport_url = passport_url;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, so an array holding stock and fund prints as
        // [stock, fund]; a null array prints as null and an empty one as [].
        String favorAssetTypes = Arrays.toString(this.favor_asset_type);
        // Lists ten of the thirteen fields; legalize_type, passport_number and passport_url do not
        // appear in the output.
        return "BodyAddLegalize{card_back_url='" + this.card_back_url + '\'' + ", card_front_url='" + this.card_front_url + '\'' + ", card_number='" + this.card_number + '\'' + ", carte_url='" + this.carte_url + '\'' + ", city='" + this.city + '\'' + ", favor_asset_type=" + favorAssetTypes + ", industry_years='" + this.industry_years + '\'' + ", name='" + this.name + '\'' + ", profession='" + this.profession + '\'' + ", province='" + this.province + '\'' + '}';
    }
}

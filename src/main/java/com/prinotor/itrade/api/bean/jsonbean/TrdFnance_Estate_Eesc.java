/*
 * Holds the detail values of one property record, linked to another record by finance_id: thirty
 * text fields plus a Boolean support_loans flag, each with a getter and setter. Setters store the
 * reference given and getters return it unchanged. Numbers, dates, calculator_json and map_json
 * therefore stay as raw text that callers must parse themselves. The accessors are ordered
 * alphabetically rather than in declaration order, and toString builds its text from the stored
 * values without changing them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 房产论述
 */

public class TrdFnance_Estate_Eesc implements Serializable {

  private String address;
  /**
   * Money values here (amount, deposit, down_payment and the fees) are text, so a sum such as
   * amount minus down_payment needs parsing, and "1,000,000" would make Long.parseLong throw
   * NumberFormatException.
   */
  private String amount;
  private String apartment_layout_desc;
  /**
   * Held as an unparsed string; whatever structure it carries is decoded outside this class, and a
   * malformed value is stored without complaint.
   */
  private String calculator_json;
  private String compete_date;
  private String deposit;
  private String developer;
  private String down_payment;
  private String finance_id;
  /**
   * Counts such as house_num, parking_num and shop_num are text too, so an empty string and "0"
   * are different values to this class.
   */
  private String house_num;
  private String id;
  private String increase;
  private String international_share;
  /**
   * maintenance_funds, property_fee and deposit are each separate text values, and none is
   * computed from amount here.
   */
  private String maintenance_funds;
  private String map_image;
  /**
   * Kept as raw text beside map_image; the two are independent, so setting one never fills or
   * clears the other.
   */
  private String map_json;
  private String parking_num;
  private String project_area;
  private String project_structure;
  private String property_fee;
  private String property_type;
  private String shop_num;
  private String supplement;
  /**
   * A Boolean wrapper, so it can be true, false, or null when never set; unboxing it into a
   * boolean, as in if (getSupport_loans()), throws NullPointerException when it is null.
   */
  private Boolean support_loans;
  private String year_rent_increase;

  /**
   * delivery_date and compete_date are separate values, and neither is derived from the other.
   */
  private String delivery_date;
  private String descs;
  private String property_years;
  private String project_intro;
  /**
   * Rates such as this one and year_rent_increase are text, so "5%" and "0.05" are both accepted
   * as is, and any arithmetic must first settle which form is in use.
   */
  private String year_rent_return_rate;
  private String country;

  public String getAddress() {
    return address;
  }

  public String getAmount() {
    return amount;
  }

  public String getApartment_layout_desc() {
    return apartment_layout_desc;
  }

  public String getCalculator_json() {
    return calculator_json;
  }

  public String getCompete_date() {
    return compete_date;
  }

  public String getCountry() {
    return country;
  }

  public String getDelivery_date() {
    return delivery_date;
  }

  public String getDeposit() {
    return deposit;
  }

  public String getDescs() {
    return descs;
  }

  public String getDeveloper() {
    return developer;
  }

  public String getDown_payment() {
    return down_payment;
  }

  public String getFinance_id() {
    return finance_id;
  }

  public String getHouse_num() {
    return house_num;
  }

  public String getId() {
    return id;
  }

  public String getIncrease() {
    return increase;
  }

  public String getInternational_share() {
    return international_share;
  }

  public String getMaintenance_funds() {
    return maintenance_funds;
  }

  public String getMap_image() {
    return map_image;
  }

  public String getMap_json() {
    return map_json;
  }

  public String getParking_num() {
    return parking_num;
  }

  public String getProject_area() {
    return project_area;
  }

  public String getProject_intro() {
    return project_intro;
  }

  public String getProject_structure() {
    return project_structure;
  }

  public String getProperty_fee() {
    return property_fee;
  }

  public String getProperty_type() {
    return property_type;
  }

  public String getProperty_years() {
    return property_years;
  }

  public String getShop_num() {
    return shop_num;
  }

  public String getSupplement() {
    return supplement;
  }

  /**
   * Returns the wrapper itself, so callers see null, not false, for an unset flag.
   */
  public Boolean getSupport_loans() {
    return support_loans;
  }

  public String getYear_rent_increase() {
    return year_rent_increase;
  }

  public String getYear_rent_return_rate() {
    return year_rent_return_rate;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setApartment_layout_desc(String apartment_layout_desc) {
    this.apartment_layout_desc = apartment_layout_desc;
  }

  public void setCalculator_json(String calculator_json) {
    this.calculator_json = calculator_json;
  }

  public void setCompete_date(String compete_date) {
    this.compete_date = compete_date;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setDelivery_date(String delivery_date) {
    this.delivery_date = delivery_date;
  }

  public void setDeposit(String deposit) {
    this.deposit = deposit;
  }

  public void setDescs(String descs) {
    this.descs = descs;
  }

  public void setDeveloper(String developer) {
    this.developer = developer;
  }

  public void setDown_payment(String down_payment) {
    this.down_payment = down_payment;
  }

  public void setFinance_id(String finance_id) {
    this.finance_id = finance_id;
  }

  public void setHouse_num(String house_num) {
    this.house_num = house_num;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIncrease(String increase) {
    this.increase = increase;
  }

  public void setInternational_share(String international_share) {
    this.international_share = international_share;
  }

  public void setMaintenance_funds(String maintenance_funds) {
    this.maintenance_funds = maintenance_funds;
  }

  public void setMap_image(String map_image) {
    this.map_image = map_image;
  }

  public void setMap_json(String map_json) {
    this.map_json = map_json;
  }

  public void setParking_num(String parking_num) {
    this.parking_num = parking_num;
  }

  public void setProject_area(String project_area) {
    this.project_area = project_area;
  }

  public void setProject_intro(String project_intro) {
    this.project_intro = project_intro;
  }

  public void setProject_structure(String project_structure) {
    this.project_structure = project_structure;
  }

  public void setProperty_fee(String property_fee) {
    this.property_fee = property_fee;
  }

  public void setProperty_type(String property_type) {
    this.property_type = property_type;
  }

  public void setProperty_years(String property_years) {
    this.property_years = property_years;
  }

  public void setShop_num(String shop_num) {
    this.shop_num = shop_num;
  }

  public void setSupplement(String supplement) {
    this.supplement = supplement;
  }

  /**
   * Accepts null, which returns the flag to the unknown state rather than setting it to false.
   */
  public void setSupport_loans(Boolean support_loans) {
    this.support_loans = support_loans;
  }

  public void setYear_rent_increase(String year_rent_increase) {
    this.year_rent_increase = year_rent_increase;
  }

  public void setYear_rent_return_rate(String year_rent_return_rate) {
    this.year_rent_return_rate = year_rent_return_rate;
  }

  /**
   * support_loans is the only value printed without quotes; for a fresh instance it shows
   * support_loans=null, while each text field shows 'null'.
   */
  @Override public String toString() {
    return "TrdFnance_Estate_Eesc{" +
        "address='" + address + '\'' +
        ", amount='" + amount + '\'' +
        ", apartment_layout_desc='" + apartment_layout_desc + '\'' +
        ", calculator_json='" + calculator_json + '\'' +
        ", compete_date='" + compete_date + '\'' +
        ", deposit='" + deposit + '\'' +
        ", developer='" + developer + '\'' +
        ", down_payment='" + down_payment + '\'' +
        ", finance_id='" + finance_id + '\'' +
        ", house_num='" + house_num + '\'' +
        ", id='" + id + '\'' +
        ", increase='" + increase + '\'' +
        ", international_share='" + international_share + '\'' +
        ", maintenance_funds='" + maintenance_funds + '\'' +
        ", map_image='" + map_image + '\'' +
        ", map_json='" + map_json + '\'' +
        ", parking_num='" + parking_num + '\'' +
        ", project_area='" + project_area + '\'' +
        ", project_structure='" + project_structure + '\'' +
        ", property_fee='" + property_fee + '\'' +
        ", property_type='" + property_type + '\'' +
        ", shop_num='" + shop_num + '\'' +
        ", supplement='" + supplement + '\'' +
        ", support_loans=" + support_loans +
        ", year_rent_increase='" + year_rent_increase + '\'' +
        ", project_intro='" + project_intro + '\'' +
        ", delivery_date='" + delivery_date + '\'' +
        ", property_years='" + property_years + '\'' +
        ", descs='" + descs + '\'' +
        ", year_rent_return_rate='" + year_rent_return_rate + '\'' +
        '}';
  }
}

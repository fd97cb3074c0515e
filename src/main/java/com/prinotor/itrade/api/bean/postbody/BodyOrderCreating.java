/*
 * Holds the data for creating an order: product id, invested amount, contact details, channel
 * code, third-party id and a list of house ids. Each field has a plain getter and setter with no
 * validation, and toString builds a one-line summary of all eight fields.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.util.Arrays;

public class BodyOrderCreating {

  private String channel_code;
  private String email;
  private String[] house_ids;
  /**
   * The amount is text; no parsing, rounding or range check happens here, so a value such as
   * "1000.50" is kept exactly as given.
   */
  private String invest_amount;
  private String phone;
  private String product_id;
  private String third_party_id;
  private String user_name_cn;

  @Override
  public String toString() {
    // Arrays.toString shows each id, so ids h1 and h2 print as [h1, h2], and it yields null when
    // house_ids was never set.
    String houseIds = Arrays.toString(house_ids);
    return "BodyOrderCreating{" +
        "channel_code='" + channel_code + '\'' +
        ", email='" + email + '\'' +
        ", house_ids=" + houseIds +
        ", invest_amount='" + invest_amount + '\'' +
        ", phone='" + phone + '\'' +
        ", product_id='" + product_id + '\'' +
        ", third_party_id='" + third_party_id + '\'' +
        ", user_name_cn='" + user_name_cn + '\'' +
        '}';
  }

  public String getChannel_code() {
    return channel_code;
  }

  public void setChannel_code(String channel_code) {
    this.channel_code = channel_code;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String[] getHouse_ids() {
    return house_ids;
  }

  /**
   * Keeps the caller's array reference rather than a copy.
   */
  public void setHouse_ids(String[] house_ids) {
    this.house_ids = house_ids;
  }

  public String getInvest_amount() {
    return invest_amount;
  }

  public void setInvest_amount(String invest_amount) {
    this.invest_amount = invest_amount;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getProduct_id() {
    return product_id;
  }

  public void setProduct_id(String product_id) {
    this.product_id = product_id;
  }

  public String getThird_party_id() {
    return third_party_id;
  }

  public void setThird_party_id(String third_party_id) {
    this.third_party_id = third_party_id;
  }

  public String getUser_name_cn() {
    return user_name_cn;
  }

  public void setUser_name_cn(String user_name_cn) {
    this.user_name_cn = user_name_cn;
  }
}

/*
 * Holds eleven text values describing one immigration-related record, tied to another record
 * through finance_id, with a getter and setter per field. The class only stores and returns
 * references: nothing is computed, converted or checked. Null or empty values are kept exactly as
 * set, and toString prints all eleven in declaration order.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 移民理财表详情
 */

public class TrdFinance_Immigrant_Extend implements Serializable {

  private String advantage;
  private String cycle_time;
  /**
   * finance_id is text rather than a number, so matching it against another record's id is a
   * string comparison, and "07" and "7" would not be equal.
   */
  private String finance_id;
  private String id;
  private String immigrant_country;
  private String immigration_type;
  private String introduction;
  /**
   * The requirement and fee values below are free text; amounts or periods inside them are not
   * parsed, so any comparison or sum is the caller's job.
   */
  private String invest_amount_requirement;
  private String resident_requirement;
  private String service_fee;
  private String supplement;

  public String getAdvantage() {
    return advantage;
  }

  public String getCycle_time() {
    return cycle_time;
  }

  public String getFinance_id() {
    return finance_id;
  }

  public String getId() {
    return id;
  }

  public String getImmigrant_country() {
    return immigrant_country;
  }

  public String getImmigration_type() {
    return immigration_type;
  }

  public String getIntroduction() {
    return introduction;
  }

  public String getInvest_amount_requirement() {
    return invest_amount_requirement;
  }

  public String getResident_requirement() {
    return resident_requirement;
  }

  public String getService_fee() {
    return service_fee;
  }

  public String getSupplement() {
    return supplement;
  }

  public void setAdvantage(String advantage) {
    this.advantage = advantage;
  }

  public void setCycle_time(String cycle_time) {
    this.cycle_time = cycle_time;
  }

  public void setFinance_id(String finance_id) {
    this.finance_id = finance_id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImmigrant_country(String immigrant_country) {
    this.immigrant_country = immigrant_country;
  }

  public void setImmigration_type(String immigration_type) {
    this.immigration_type = immigration_type;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public void setInvest_amount_requirement(String invest_amount_requirement) {
    this.invest_amount_requirement = invest_amount_requirement;
  }

  public void setResident_requirement(String resident_requirement) {
    this.resident_requirement = resident_requirement;
  }

  public void setService_fee(String service_fee) {
    this.service_fee = service_fee;
  }

  public void setSupplement(String supplement) {
    this.supplement = supplement;
  }

  /**
   * Concatenation turns each unset field into 'null'; for example, with only immigrant_country set
   * to "X" the output reads advantage='null', ..., immigrant_country='X', and so on.
   */
  @Override public String toString() {
    return "TrdFinance_Immigrant_Extend{" +
        "advantage='" + advantage + '\'' +
        ", cycle_time='" + cycle_time + '\'' +
        ", finance_id='" + finance_id + '\'' +
        ", id='" + id + '\'' +
        ", immigrant_country='" + immigrant_country + '\'' +
        ", immigration_type='" + immigration_type + '\'' +
        ", introduction='" + introduction + '\'' +
        ", invest_amount_requirement='" + invest_amount_requirement + '\'' +
        ", resident_requirement='" + resident_requirement + '\'' +
        ", service_fee='" + service_fee + '\'' +
        ", supplement='" + supplement + '\'' +
        '}';
  }
}

/*
 * Bundles eleven free-text descriptive values for one record behind plain getters and setters, and
 * is Serializable so an instance can be written out through Java object streams. No field is
 * derived from another and none is validated: setters store whatever reference they get, null
 * included, and toString reports all eleven.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdFinance_Extend implements Serializable {


  private String administration;
  private String audit_authority;
  private String custodian_bank;
  private String dividend_way;
  /**
   * The fee is text, not a number, so any rate or amount inside it must be parsed by the caller;
   * this class keeps it verbatim.
   */
  private String fee;
  private String fund_manager;
  /**
   * Unlike the other detail beans here, this one has no finance_id field, so id is the only key it
   * carries.
   */
  private String id;
  private String invest_object;
  private String qualified_investor;
  /**
   * Redeem time is free text; no date or period format is imposed here.
   */
  private String redeem_time;
  private String supplement;


  public String getAdministration() {
    return administration;
  }

  public String getAudit_authority() {
    return audit_authority;
  }

  public String getCustodian_bank() {
    return custodian_bank;
  }

  public String getDividend_way() {
    return dividend_way;
  }

  public String getFee() {
    return fee;
  }

  public String getFund_manager() {
    return fund_manager;
  }

  public String getId() {
    return id;
  }

  public String getInvest_object() {
    return invest_object;
  }

  public String getQualified_investor() {
    return qualified_investor;
  }

  public String getRedeem_time() {
    return redeem_time;
  }

  public String getSupplement() {
    return supplement;
  }

  public void setAdministration(String administration) {
    this.administration = administration;
  }

  public void setAudit_authority(String audit_authority) {
    this.audit_authority = audit_authority;
  }

  public void setCustodian_bank(String custodian_bank) {
    this.custodian_bank = custodian_bank;
  }

  public void setDividend_way(String dividend_way) {
    this.dividend_way = dividend_way;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public void setFund_manager(String fund_manager) {
    this.fund_manager = fund_manager;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInvest_object(String invest_object) {
    this.invest_object = invest_object;
  }

  public void setQualified_investor(String qualified_investor) {
    this.qualified_investor = qualified_investor;
  }

  public void setRedeem_time(String redeem_time) {
    this.redeem_time = redeem_time;
  }

  public void setSupplement(String supplement) {
    this.supplement = supplement;
  }

  /**
   * Every value is wrapped in single quotes, so a stored null prints as 'null' and an empty string
   * as '', and the two can be told apart in logs.
   */
  @Override public String toString() {
    return "TrdFinance_Extend{" +
        "administration='" + administration + '\'' +
        ", audit_authority='" + audit_authority + '\'' +
        ", custodian_bank='" + custodian_bank + '\'' +
        ", dividend_way='" + dividend_way + '\'' +
        ", fee='" + fee + '\'' +
        ", fund_manager='" + fund_manager + '\'' +
        ", id='" + id + '\'' +
        ", invest_object='" + invest_object + '\'' +
        ", qualified_investor='" + qualified_investor + '\'' +
        ", redeem_time='" + redeem_time + '\'' +
        ", supplement='" + supplement + '\'' +
        '}';
  }
}

/*
 * Holds the detail values of one insurance record, sixteen as text plus a list of
 * FfProductHighlight entries, linked to another record by finance_id. Getters and setters pass
 * references straight through, so the list handed to setProduct_highlights is the same object that
 * getProduct_highlights returns. Changes made to that list by any holder show up everywhere.
 * Nothing is validated, and toString prints every field.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * 保险详情
 */

public class TrdFinance_Insurance_Extend implements Serializable {

  private String extra_guarantee;
  private String finance_id;
  private String id;
  private String insurance_company;
  private String insurance_type;
  /**
   * Ages, years and periods are kept as text, so values of any form fit, and the class never
   * checks which form arrives.
   */
  private String insured_age;
  private String insured_years;
  private String mid_class;
  /**
   * The minimum amount is text; to compare it with a sum the caller must parse it, because this
   * class offers no parsing.
   */
  private String minimum_insured_amount;
  private String payment_period;
  private String permium_example_file_url;
  private String payment_years;
  private String policy_currency;
  private String policy_holders_age;
  private String policy_period;
  /**
   * May be null until set; a caller iterating it must check for null, since nothing here supplies
   * an empty list.
   */
  private List<FfProductHighlight> product_highlights;
  private String supplement;

  public String getExtra_guarantee() {
    return extra_guarantee;
  }

  public String getFinance_id() {
    return finance_id;
  }

  public String getId() {
    return id;
  }

  public String getInsurance_company() {
    return insurance_company;
  }

  public String getInsurance_type() {
    return insurance_type;
  }

  public String getInsured_age() {
    return insured_age;
  }

  public String getInsured_years() {
    return insured_years;
  }

  public String getMid_class() {
    return mid_class;
  }

  public String getMinimum_insured_amount() {
    return minimum_insured_amount;
  }

  public String getPayment_period() {
    return payment_period;
  }

  public String getPayment_years() {
    return payment_years;
  }

  public String getPermium_example_file_url() {
    return permium_example_file_url;
  }

  public String getPolicy_currency() {
    return policy_currency;
  }

  public String getPolicy_holders_age() {
    return policy_holders_age;
  }

  public String getPolicy_period() {
    return policy_period;
  }

  /**
   * Returns the stored list itself, not a copy, so adding or removing entries through the result
   * changes this bean.
   */
  public List<FfProductHighlight> getProduct_highlights() {
    return product_highlights;
  }

  public String getSupplement() {
    return supplement;
  }

  public void setExtra_guarantee(String extra_guarantee) {
    this.extra_guarantee = extra_guarantee;
  }

  public void setFinance_id(String finance_id) {
    this.finance_id = finance_id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInsurance_company(String insurance_company) {
    this.insurance_company = insurance_company;
  }

  public void setInsurance_type(String insurance_type) {
    this.insurance_type = insurance_type;
  }

  public void setInsured_age(String insured_age) {
    this.insured_age = insured_age;
  }

  public void setInsured_years(String insured_years) {
    this.insured_years = insured_years;
  }

  public void setMid_class(String mid_class) {
    this.mid_class = mid_class;
  }

  public void setMinimum_insured_amount(String minimum_insured_amount) {
    this.minimum_insured_amount = minimum_insured_amount;
  }

  public void setPayment_period(String payment_period) {
    this.payment_period = payment_period;
  }

  public void setPayment_years(String payment_years) {
    this.payment_years = payment_years;
  }

  public void setPermium_example_file_url(String permium_example_file_url) {
    this.permium_example_file_url = permium_example_file_url;
  }

  public void setPolicy_currency(String policy_currency) {
    this.policy_currency = policy_currency;
  }

  public void setPolicy_holders_age(String policy_holders_age) {
    this.policy_holders_age = policy_holders_age;
  }

  public void setPolicy_period(String policy_period) {
    this.policy_period = policy_period;
  }

  /**
   * Keeps the caller's list reference, so later changes the caller makes to that list appear in
   * this bean too.
   */
  public void setProduct_highlights(List<FfProductHighlight> product_highlights) {
    this.product_highlights = product_highlights;
  }

  public void setSupplement(String supplement) {
    this.supplement = supplement;
  }

  /**
   * The highlight list prints through the list's own toString without quotes, while every String
   * field is quoted, so an unset list shows as null and an unset text field as 'null'.
   */
  @Override public String toString() {
    return "TrdFinance_Insurance_Extend{" +
        "extra_guarantee='" + extra_guarantee + '\'' +
        ", finance_id='" + finance_id + '\'' +
        ", id='" + id + '\'' +
        ", insurance_company='" + insurance_company + '\'' +
        ", insurance_type='" + insurance_type + '\'' +
        ", insured_age='" + insured_age + '\'' +
        ", insured_years='" + insured_years + '\'' +
        ", mid_class='" + mid_class + '\'' +
        ", minimum_insured_amount='" + minimum_insured_amount + '\'' +
        ", payment_period='" + payment_period + '\'' +
        ", payment_years='" + payment_years + '\'' +
        ", policy_currency='" + policy_currency + '\'' +
        ", policy_holders_age='" + policy_holders_age + '\'' +
        ", policy_period='" + policy_period + '\'' +
        ", product_highlights=" + product_highlights +
        ", supplement='" + supplement + '\'' +
        '}';
  }
}

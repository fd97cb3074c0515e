/*
 * Holds eleven text values for one record, with a getter and setter for each field and a toString
 * that prints every field. Nothing is parsed or checked: each setter stores the given reference as
 * is, null included, and each getter hands it back unchanged. Callers may therefore fill the
 * object field by field and read it in any order.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class TrdAptatment {

  /**
   * Kept as a String, so a caller that needs a number must parse it; a value such as "1,200" or an
   * empty string is stored unchanged.
   */
  private String amount;
  private String area;
  private String create_by;
  private String create_time;
  private String finance_id;
  private String id;
  private String image;
  private String name;
  private String sort_order;
  private String update_by;
  private String update_time;

  public String getAmount() {
    return amount;
  }

  public String getArea() {
    return area;
  }

  public String getCreate_by() {
    return create_by;
  }

  public String getCreate_time() {
    return create_time;
  }

  public String getFinance_id() {
    return finance_id;
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getName() {
    return name;
  }

  public String getSort_order() {
    return sort_order;
  }

  public String getUpdate_by() {
    return update_by;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setCreate_by(String create_by) {
    this.create_by = create_by;
  }

  public void setCreate_time(String create_time) {
    this.create_time = create_time;
  }

  public void setFinance_id(String finance_id) {
    this.finance_id = finance_id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSort_order(String sort_order) {
    this.sort_order = sort_order;
  }

  public void setUpdate_by(String update_by) {
    this.update_by = update_by;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  /**
   * Builds the text by concatenation, so an unset field shows as 'null'; for example, amount "100"
   * with all else unset gives TrdAptatment{amount='100', area='null', ... update_time='null'}.
   */
  @Override public String toString() {
    return "TrdAptatment{" +
        "amount='" + amount + '\'' +
        ", area='" + area + '\'' +
        ", create_by='" + create_by + '\'' +
        ", create_time='" + create_time + '\'' +
        ", finance_id='" + finance_id + '\'' +
        ", id='" + id + '\'' +
        ", image='" + image + '\'' +
        ", name='" + name + '\'' +
        ", sort_order='" + sort_order + '\'' +
        ", update_by='" + update_by + '\'' +
        ", update_time='" + update_time + '\'' +
        '}';
  }
}

/*
 * Holds an order number, order type and reason string with plain accessors; it implements
 * Serializable, and since every field is a String the whole object can be written by Java
 * serialization.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

public class CanlenOrder implements Serializable {

  private String order_number;
  private String order_type;
  private String reason;

  public String getOrder_number() {
    return order_number;
  }

  public void setOrder_number(String order_number) {
    this.order_number = order_number;
  }

  public String getOrder_type() {
    return order_type;
  }

  public void setOrder_type(String order_type) {
    this.order_type = order_type;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}

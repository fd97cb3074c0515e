/*
 * Declares six private order-filter fields with no constructors, accessors or other methods.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyOrder {
  private String junior_id;
  private String junior_type_enum;
  private String order_source;
  private String order_status;
  private int order_type;
  private String time_kind;
}

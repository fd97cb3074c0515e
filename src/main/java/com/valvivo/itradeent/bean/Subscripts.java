/*
 * Holds four String values, one each for channel, plan, order and statement, with plain getters
 * and setters and no conversion.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class Subscripts implements Serializable {
	/**
	 * The values stay as Strings and start as null, so an unset entry is null rather than a
	 * number. Callers must handle that before showing or comparing them.
	 */
	private String my_channel_subscript;
	private String my_plan_subscript;
	private String order_subscript;
	private String statement_subscript;
	public String getMy_channel_subscript() {
		return my_channel_subscript;
	}
	public String getMy_plan_subscript() {
		return my_plan_subscript;
	}
	public String getOrder_subscript() {
		return order_subscript;
	}
	public String getStatement_subscript() {
		return statement_subscript;
	}
	public void setMy_channel_subscript(String my_channel_subscript) {
		this.my_channel_subscript = my_channel_subscript;
	}
	public void setMy_plan_subscript(String my_plan_subscript) {
		this.my_plan_subscript = my_plan_subscript;
	}
	public void setOrder_subscript(String order_subscript) {
		this.order_subscript = order_subscript;
	}
	public void setStatement_subscript(String statement_subscript) {
		this.statement_subscript = statement_subscript;
	}
}

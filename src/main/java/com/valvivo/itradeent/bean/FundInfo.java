/*
 * Holds one fund's summary: display name, code, type and id; net value and its date; product base
 * id; purchase rates; quote change; risk level; a start level; two which-day values; and two
 * flags, one for shop and one for sell. Numeric values such as net, purchase_rates and
 * quote_change are kept as Strings, so callers must parse them before doing arithmetic. Boolean
 * fields default to false and the int to 0 until set, while the Strings default to null.
 */
package com.valvivo.itradeent.bean;

public class FundInfo {
	private String display_name;
	private String fund_code;
	private String fund_type;
	private String id;
	/**
	 * Read through isIs_add_to_shop, the boolean getter name built from this field name. Renaming
	 * the field without renaming the accessor leaves them out of step.
	 */
	private boolean is_add_to_shop;
	private String net;
	private String net_date;
	private String prd_base_id;
	private String purchase_rates;
	private String quote_change;
	private String risk_level;
	/**
	 * The only int field. An unset value reads 0, which cannot be told apart from a level actually
	 * set to zero.
	 */
	private int start_level;
	private String which_day_confirm;
	private String which_day_view;
	/**
	 * Declared after the other fields but read and written the same way, through isShow_sell and
	 * setShow_sell. It is false until set.
	 */
	private boolean show_sell;

	public String getDisplay_name() {
		return display_name;
	}

	public String getFund_code() {
		return fund_code;
	}

	public String getFund_type() {
		return fund_type;
	}

	public String getId() {
		return id;
	}

	public boolean isIs_add_to_shop() {
		return is_add_to_shop;
	}

	public String getNet() {
		return net;
	}

	public String getNet_date() {
		return net_date;
	}

	public String getPrd_base_id() {
		return prd_base_id;
	}

	public String getPurchase_rates() {
		return purchase_rates;
	}

	public String getQuote_change() {
		return quote_change;
	}

	public String getRisk_level() {
		return risk_level;
	}

	public int getStart_level() {
		return start_level;
	}

	public String getWhich_day_confirm() {
		return which_day_confirm;
	}

	public String getWhich_day_view() {
		return which_day_view;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public void setFund_code(String fund_code) {
		this.fund_code = fund_code;
	}

	public void setFund_type(String fund_type) {
		this.fund_type = fund_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_add_to_shop(boolean is_add_to_shop) {
		this.is_add_to_shop = is_add_to_shop;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public void setNet_date(String net_date) {
		this.net_date = net_date;
	}

	public void setPrd_base_id(String prd_base_id) {
		this.prd_base_id = prd_base_id;
	}

	public void setPurchase_rates(String purchase_rates) {
		this.purchase_rates = purchase_rates;
	}

	public void setQuote_change(String quote_change) {
		this.quote_change = quote_change;
	}

	public void setRisk_level(String risk_level) {
		this.risk_level = risk_level;
	}

	public void setStart_level(int start_level) {
		this.start_level = start_level;
	}

	public void setWhich_day_confirm(String which_day_confirm) {
		this.which_day_confirm = which_day_confirm;
	}

	public void setWhich_day_view(String which_day_view) {
		this.which_day_view = which_day_view;
	}

	public boolean isShow_sell() {
		return show_sell;
	}

	public void setShow_sell(boolean show_sell) {
		this.show_sell = show_sell;
	}

}

/*
 * Carries a product list, a list of Integer values and a count as public fields, which can be read
 * either directly or through the accessors.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.ArrayList;

public class SelePro {
	public ArrayList<TradiongListBean> product_list_item_sel_list;
	/**
	 * sel_count is stored on its own and is not derived from sel_list, so code that changes one
	 * has to set the other as well.
	 */
	public ArrayList<Integer> sel_list;
	public int sel_count;
	public ArrayList<TradiongListBean> getProduct_list_item_sel_list() {
		return product_list_item_sel_list;
	}
	public ArrayList<Integer> getSel_list() {
		return sel_list;
	}
	public int getSel_count() {
		return sel_count;
	}
	public void setProduct_list_item_sel_list(
			ArrayList<TradiongListBean> product_list_item_sel_list) {
		this.product_list_item_sel_list = product_list_item_sel_list;
	}
	public void setSel_list(ArrayList<Integer> sel_list) {
		this.sel_list = sel_list;
	}
	public void setSel_count(int sel_count) {
		this.sel_count = sel_count;
	}
}

/*
 * Groups three separate NewTag lists, for activities, articles and products. Each setter stores
 * the given list itself, so later changes to that list show through the getter, and a list that
 * was never set is null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TagBean implements Serializable {
	private ArrayList<NewTag> activity_tag;
	private ArrayList<NewTag> article_tag;
	private ArrayList<NewTag> product_tag;
	public ArrayList<NewTag> getActivity_tag() {
		return activity_tag;
	}
	public ArrayList<NewTag> getArticle_tag() {
		return article_tag;
	}
	public ArrayList<NewTag> getProduct_tag() {
		return product_tag;
	}
	public void setActivity_tag(ArrayList<NewTag> activity_tag) {
		this.activity_tag = activity_tag;
	}
	public void setArticle_tag(ArrayList<NewTag> article_tag) {
		this.article_tag = article_tag;
	}
	public void setProduct_tag(ArrayList<NewTag> product_tag) {
		this.product_tag = product_tag;
	}

}

/*
 * Serializable group of three lists: one of ProArticle entries, plus earnings report and product
 * document lists that share the ProFileItem type. Each list is null until its setter runs and is
 * returned as stored.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MaterialBean implements Serializable{

    /**
     * Nested interface with one method, getTypeString. Any class implementing MaterialBean.Item
     * must supply it.
     */
    public interface Item{
        public String getTypeString();
    }

    private ArrayList<ProArticle> article_list;
    private ArrayList<ProFileItem> earnings_report_list;
    private ArrayList<ProFileItem> product_doc_list;

    public ArrayList<ProArticle> getArticle_list() {
        return article_list;
    }

    public ArrayList<ProFileItem> getEarnings_report_list() {
        return earnings_report_list;
    }

    public ArrayList<ProFileItem> getProduct_doc_list() {
        return product_doc_list;
    }

    public void setArticle_list(ArrayList<ProArticle> article_list) {
        this.article_list = article_list;
    }

    public void setEarnings_report_list(ArrayList<ProFileItem> earnings_report_list) {
        this.earnings_report_list = earnings_report_list;
    }

    public void setProduct_doc_list(ArrayList<ProFileItem> product_doc_list) {
        this.product_doc_list = product_doc_list;
    }
}

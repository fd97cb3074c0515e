/*
 * Serializable wrapper for a list of suggestion strings; getSuggestBeans and setSuggestBeans read
 * and write the suggest_list field.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;
import java.util.ArrayList;

public class SuggestBean implements Serializable {
    private ArrayList<String> suggest_list;

    public ArrayList<String> getSuggestBeans() {
        return suggest_list;
    }

    public void setSuggestBeans(ArrayList<String> suggest_list) {
        this.suggest_list = suggest_list;
    }
}

/*
 * Serializable pair of an array of letters and a list of UserListBean entries. The two are set
 * separately, so nothing here ties letters to particular users. The getter returns the array
 * itself, so writes to it change this object.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LetterUserList implements Serializable {
    private String[] letter_list;
    private ArrayList<UserListBean> letter_user_list;

    public String[] getLetter_list() {
        return letter_list;
    }

    public ArrayList<UserListBean> getLetter_user_list() {
        return letter_user_list;
    }

    public void setLetter_list(String[] letter_list) {
        this.letter_list = letter_list;
    }

    public void setLetter_user_list(ArrayList<UserListBean> letter_user_list) {
        this.letter_user_list = letter_user_list;
    }
}

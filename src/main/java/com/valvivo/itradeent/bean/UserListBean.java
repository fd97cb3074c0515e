/*
 * Groups a list of ClientSearchBean users under one letter String, storing both as given with no
 * check that the users match the letter.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserListBean implements Serializable {
	private String letter;
	private ArrayList<ClientSearchBean> userlist;
	public String getLetter() {
		return letter;
	}
	public ArrayList<ClientSearchBean> getUserlist() {
		return userlist;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
	public void setUserlist(ArrayList<ClientSearchBean> userlist) {
		this.userlist = userlist;
	}
}

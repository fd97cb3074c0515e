/*
 * Carries two lists of String-to-String maps, archives_list and doc_list. The getters hand back
 * the stored lists, and the setters replace them. The keys in each map are not fixed here, and
 * both lists are null until set.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class FundArchives {
	private ArrayList<HashMap<String, String>> archives_list;
	private ArrayList<HashMap<String, String>> doc_list;

	public ArrayList<HashMap<String, String>> getArchives_list() {
		return archives_list;
	}

	public ArrayList<HashMap<String, String>> getDoc_list() {
		return doc_list;
	}

	public void setArchives_list(
			ArrayList<HashMap<String, String>> archives_list) {
		this.archives_list = archives_list;
	}

	public void setDoc_list(ArrayList<HashMap<String, String>> doc_list) {
		this.doc_list = doc_list;
	}

}

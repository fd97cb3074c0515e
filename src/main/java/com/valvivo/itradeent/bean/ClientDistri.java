/*
 * Wraps a list of VisitCount entries in a public field. The no-argument constructor leaves the
 * list null, while the one-argument constructor stores the given list reference as is.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientDistri implements Serializable {

    public ClientDistri() {
    }

    public ClientDistri(ArrayList<VisitCount> tag_visit_count_list) {
        this.tag_visit_count_list = tag_visit_count_list;
    }

    public ArrayList<VisitCount> getTag_visit_count_list() {
        return tag_visit_count_list;
    }

    public void setTag_visit_count_list(ArrayList<VisitCount> tag_visit_count_list) {
        this.tag_visit_count_list = tag_visit_count_list;
    }

    public ArrayList<VisitCount> tag_visit_count_list;
}

/*
 * One option of a BeanFilter2, holding a name, a value and the child filters that form the next
 * level of a nested filter tree.
 */
package com.dalmevan.itrade_bean.fun;

import java.util.ArrayList;
import java.util.List;

public class BeanFilterItem  {
    private String field_name;
    private String field_value;
    /**
     * Starts as an empty list rather than null, so child can be iterated without a null check
     * unless setChild later stores null.
     */
    private List<BeanFilter2> child=new ArrayList<BeanFilter2>();

    public BeanFilterItem(String field_name,String field_value){
        this.field_name=field_name;
        this.field_value=field_value;
    }

    public List<BeanFilter2> getChild() {
        return child;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public void setChild(List<BeanFilter2> child) {
        this.child = child;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    @Override
    public String toString() {
        return field_name;
    }
}

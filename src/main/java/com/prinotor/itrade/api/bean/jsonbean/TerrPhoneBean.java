/*
 * A code and name pair that can fill a picker. Implementing IPickerViewData makes
 * getPickerViewText the label, which is the name, while code stays the value carried along.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class TerrPhoneBean implements Serializable, IPickerViewData {
    private String code;
    private String name;

    /**
     * Leaves both fields null, so getPickerViewText returns null until setName is called.
     */
    public TerrPhoneBean() {
    }

    public TerrPhoneBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The area-code picker shows the name. */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

/*
 * Holds one block label with its list of Floors objects. The getter returns the stored list
 * itself, not a copy, so changes made through it alter this instance.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class Block_Detail implements Serializable {
    private String block;
    private List<Floors> floors;

    public String getBlock() {
        return block;
    }

    public List<Floors> getFloors() {
        return floors;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFloors(List<Floors> floors) {
        this.floors = floors;
    }

    @Override
    public String toString() {
        return "Block_Detail{" +
                "block='" + block + '\'' +
                ", floors=" + floors +
                '}';
    }
}

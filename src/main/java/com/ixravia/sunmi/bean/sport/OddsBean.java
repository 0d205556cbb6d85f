/*
 * Holds two lists of doubles, min and max, each starting empty. The setters keep the reference
 * they are given, so the caller and this bean share that list.
 */
package com.ixravia.sunmi.bean.sport;

import java.util.ArrayList;
import java.util.List;

public class OddsBean {

    List<Double> minList = new ArrayList<>();
    List<Double> maxList = new ArrayList<>();

    public List<Double> getMinList() {
        return minList;
    }

    public void setMinList(List<Double> minList) {
        this.minList = minList;
    }

    public List<Double> getMaxList() {
        return maxList;
    }

    public void setMaxList(List<Double> maxList) {
        this.maxList = maxList;
    }
}

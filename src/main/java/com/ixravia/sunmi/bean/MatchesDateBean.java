package com.ixravia.sunmi.bean;

/**
 * A tab: the label shown, the value sent for it, and whether it is the selected one.
 */
public class MatchesDateBean {

    private String name;
    private String value;
    private boolean type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}

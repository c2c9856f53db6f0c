/*
 * Holds one subscription type parsed from JSON by field name, plus a selected flag for the UI.
 */
package com.pelnelix.ventures.tm_subscribe.bean;

/**
 * A subscription type: its id, name, tab colour and logo.
 */
public class SubscribeTypeBean {
    /**
     * The fields keep the JSON key spelling, snake case included, since by default Gson maps keys
     * to field names.
     */
    private int type_id;
    private String type_name;
    private String color;
    private String head_logo;
    /**
     * Marks the type chosen in the UI; it is changed through setSelected.
     */
    private boolean selected;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHead_logo(String head_logo) {
        this.head_logo = head_logo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one subscription as Gson fills it from the list JSON, with field names matching the JSON
 * keys.
 */
package com.pelnelix.ventures.tm_subscribe.bean;

/**
 * A subscription: its id, name, logo and type.
 */
public class SubscribeChildBean {
    private int id;
    private String name;
    private String logo;
    private int type_id;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}

/*
 * Holds site_code from JSON; Gson keeps it "" when the JSON, such as "{}", lacks that key.
 */
package com.pelnelix.ventures.bean;

/**
 * The app's base configuration from the server.
 */
public class TMBaseConfig {
    private String site_code = "";

    public String getSiteCode() {
        return site_code;
    }
}

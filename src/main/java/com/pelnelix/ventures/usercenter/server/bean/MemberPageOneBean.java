/*
 * Of the data object, only value has a getter; id, page_name and is_show are parsed but kept
 * without getters.
 */
package com.pelnelix.ventures.usercenter.server.bean;

/**
 * The user centre's page layout: data.value holds the function list as a JSON string.
 */
public class MemberPageOneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String page_name;
        private String value;
        private int is_show;

        public String getValue() {
            return value;
        }
    }
}

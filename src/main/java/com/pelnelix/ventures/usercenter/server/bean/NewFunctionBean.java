/*
 * Describes one layout entry and its items as parsed from JSON. The class and both nested classes
 * are Serializable because the whole list travels in a fragment's arguments Bundle and is read
 * back with getSerializable. A nested field of a non-serializable type would make that fail.
 */
package com.pelnelix.ventures.usercenter.server.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the user centre's layout: its type (header, banner, menu, grid, long_banner,
 * short_banner), style and items.
 */
public class NewFunctionBean implements Serializable {
    /**
     * type decides where the base fragment files the entry: only "header" goes to the header list,
     * and every other value, null included, goes to the other list.
     */
    private String type;
    private String style_type;
    private String img_src;
    private String title;
    /**
     * For the first header entry, these items fill the style's header grid; for other entries they
     * go to the function list's adapter.
     */
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public String getStyle_type() {
        return style_type;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** An item: inner_page_id names a page of the app, jump_url a web page. */
    public static class DataBean implements Serializable {
        private String text;
        private String img_src;
        private int jump_type;
        private int inner_page_id;
        private String jump_url;
        private List<ParamsBean> params;
        /** Shown unless the layout says otherwise. */
        private boolean show = true;

        public String getText() {
            return text;
        }

        public String getImg_src() {
            return img_src;
        }

        public int getInner_page_id() {
            return inner_page_id;
        }

        public String getJump_url() {
            return jump_url;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * One key and value pair of an item, both kept as strings.
         */
        public static class ParamsBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

/*
 * icon is a boxed Integer; getIcon unboxes it, so calling it before a non-null setIcon throws
 * NullPointerException.
 */
package com.pelnelix.ventures.share.bean;

/**
 * One entry of the share sheet: its icon and label.
 */
public class TMSharePlatformIcon {
    private Integer icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

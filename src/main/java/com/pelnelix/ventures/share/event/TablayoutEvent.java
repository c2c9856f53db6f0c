/*
 * hide starts false, so an event posted without setHide(true) means show.
 */
package com.pelnelix.ventures.share.event;

/**
 * Posted on EventBus to tell the tab host whether to hide its tab bar.
 */
public class TablayoutEvent {
    private boolean hide;

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}

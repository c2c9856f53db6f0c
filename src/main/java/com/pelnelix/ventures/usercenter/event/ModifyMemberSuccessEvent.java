/*
 * Event object with one flag set through its setter. BaseLoginActivity reacts to it by checking
 * for a stored member and closing when one exists.
 */
package com.pelnelix.ventures.usercenter.event;

/**
 * Posted on EventBus when the signed-in member was stored or changed.
 */
public class ModifyMemberSuccessEvent {
    /** Whether the member's new messages are to be fetched too. */
    private boolean getMemberNewMessage;

    public void setGetMemberNewMessage(boolean getMemberNewMessage) {
        this.getMemberNewMessage = getMemberNewMessage;
    }
}

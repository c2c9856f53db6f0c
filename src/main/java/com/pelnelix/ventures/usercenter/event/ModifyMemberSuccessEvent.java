package com.pelnelix.ventures.usercenter.event;

/**
 * Posted on EventBus when the signed-in member was stored or changed.
 */
public class ModifyMemberSuccessEvent {
}

package com.pelnelix.ventures.tm_subscribe.event;

/**
 * Posted on EventBus when the user followed or unfollowed a subscription.
 */
public class RefreshFollowStatusEvent {
}

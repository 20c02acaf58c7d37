/*
 * Holds the previous and the new MessagingState that Messaging.setState passes to its listener,
 * created just before the state field itself changes.
 */
package io.valtevex.sdk.call.messaging;

import io.valtevex.sdk.call.enums.MessagingState;

public class MessagingStateChangedEvent
{
    MessagingState oldState;
    MessagingState newState;

    public MessagingStateChangedEvent(MessagingState oldState , MessagingState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public MessagingState getOldState() {
        return oldState;
    }

    public MessagingState getNewState() {
        return newState;
    }
}

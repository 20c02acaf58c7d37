/*
 * A single-method callback, so a handler can be written as a lambda.
 */
package io.valtevex.sdk.call.core;

/**
 * Receives one value of type T, such as a join response, a state change or a generated offer.
 */
public interface EventHandler<T> {
    void handle(T value);
}

package com.selsatix.client.request.subscriber;

/**
 * Subscribes to a request whose answer is not used.
 */
public class EmptySubscriber extends SimpleSubscriber<Object> {
}

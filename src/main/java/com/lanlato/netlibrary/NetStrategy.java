/*
 * Contract for a network backend: one-time configuration, queued requests, blocking string or
 * typed calls, and cancellation by tag.
 */
package com.lanlato.netlibrary;

public interface NetStrategy {
    void init(RequestConfig requestConfig);

    void enqueue(Request request);

    <T> T executeBean(Request<T> request);

    String executeString(Request request);

    void cancel(Object tag);
}

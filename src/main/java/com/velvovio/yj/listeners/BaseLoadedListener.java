/*
 * A pair of callbacks: a tagged result on success, or a message on failure.
 */
package com.velvovio.yj.listeners;

/**
 * Where a request's reply, or its failure, is delivered (on the main thread).
 */
public interface BaseLoadedListener<T> {

    void onSuccess(String tag, T data);

    void onException(String msg);
}

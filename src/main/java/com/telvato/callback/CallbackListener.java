/*
 * Single callback type that every asynchronous SDK call answers through.
 */
package com.telvato.callback;

/**
 * Result callback of the SDK calls: code 0 is success, data the call's result.
 */
public interface CallbackListener<T> {
    void callback(int code, T data);
}

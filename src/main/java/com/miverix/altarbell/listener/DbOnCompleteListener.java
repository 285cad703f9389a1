/*
 * Generic completion callback with success and failure overloads taking data, an exception, a
 * message, or nothing.
 */
package com.miverix.altarbell.listener;

public interface DbOnCompleteListener<T> {

     void onSuccessful(T data);

    void onFailure(Exception error);

    void onSuccessful(String message);
    void onFailure(String message);
     void onSuccessful() throws InterruptedException;
}

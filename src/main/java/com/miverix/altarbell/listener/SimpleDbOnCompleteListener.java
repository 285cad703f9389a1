/*
 * Default DbOnCompleteListener whose data, exception and no-argument callbacks do nothing, so
 * subclasses override only what they need. The two String-message overloads throw
 * kotlin.NotImplementedError instead, so a subclass must override them before any caller uses
 * them.
 */
package com.miverix.altarbell.listener;

import kotlin.NotImplementedError;

public class SimpleDbOnCompleteListener<T> implements DbOnCompleteListener<T> {
    @Override
    public void onSuccessful(T data) {

    }

    @Override
    public void onFailure(Exception error) {

    }

    @Override
    public void onSuccessful(String message) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onFailure(String message) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");

    }

    @Override
    public void onSuccessful() throws InterruptedException {

    }
}

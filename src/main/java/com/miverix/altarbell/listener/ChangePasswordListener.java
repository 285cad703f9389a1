/*
 * Reports an outcome as a success or failure message string.
 */
package com.miverix.altarbell.listener;

public interface ChangePasswordListener
{
    void onSuccess(String message);
    void onFailure(String message);
}

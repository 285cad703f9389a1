/*
 * The three states a Resource can carry: loading, success or error.
 */
package com.miverix.altarbell.listener;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR

}

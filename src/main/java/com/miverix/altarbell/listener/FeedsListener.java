/*
 * Callbacks for a paged load: success, failure message, first page, load-more start and end.
 */
package com.miverix.altarbell.listener;

public interface FeedsListener {
    void onSuccess();
    void onFailure(String message);
    void firstloadSuccess(int pagetoload);
    void onLoadMorefinished();
    void onLoadMoreStarted();
}

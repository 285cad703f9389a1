/*
 * Holds private fields for one download entry: text, URL, two ids, a status string and progress
 * values, with lastEmittedDownloadPercent starting at -1.
 */
package com.miverix.altarbell.downloads;

public class DownloadableItem {

    private String itemTitle;
    private int itemCoverId;
    private String itemDownloadUrl;
    private String id;
    private long downloadId;
    private String downloadingStatus;
    private int itemDownloadPercent;
    private long lastEmittedDownloadPercent = -1;

}

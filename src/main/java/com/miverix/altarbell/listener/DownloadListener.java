/*
 * Callbacks for a download's start, integer progress, finished file path and failure message.
 */
package com.miverix.altarbell.listener;

public interface DownloadListener
{
     void onProgress(int progress);

     void onStartDownload();

     void onFinishDownload(String filePath);

     void onFail(String errorMessage);
}

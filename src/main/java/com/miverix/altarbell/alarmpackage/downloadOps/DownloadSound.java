/*
 * Saves a download under Common.DIRECTORY with the ".mp3" extension, through FileDownload's shared
 * download path.
 */
package com.miverix.altarbell.alarmpackage.downloadOps;

import android.content.Context;

import com.miverix.altarbell.listener.DownloadListener;

/**
 * Saves an alarm's sound as Common.DIRECTORY/<name>.mp3.
 */
public final class DownloadSound extends FileDownload {
    public DownloadSound(Context context, DownloadListener listener) {
        super(context, listener, ".mp3");
    }
}

package com.miverix.altarbell.alarmpackage.downloadOps;

import android.content.Context;

import com.miverix.altarbell.listener.DownloadListener;

/**
 * Saves an album's art or a provider's avatar as Common.DIRECTORY/<name>.jpg.
 */
public final class DownloadImage extends FileDownload {
    public DownloadImage(Context context, DownloadListener listener) {
        super(context, listener, ".jpg");
    }
}

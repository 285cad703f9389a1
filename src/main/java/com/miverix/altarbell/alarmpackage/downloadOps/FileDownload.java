/*
 * Runs one download off the main thread and reports to a DownloadListener on the main thread:
 * onStartDownload first, then onProgress as percentages, then onFinishDownload with the saved
 * file's name or onFail with the error text. doInBackground fetches the URL with a shared OkHttp
 * client, streams the body into Common.DIRECTORY under a random name plus the subclass's
 * extension, and leaves any failure text in error for onPostExecute to pass on.
 */
package com.miverix.altarbell.alarmpackage.downloadOps;

import android.content.Context;
import android.os.AsyncTask;

import com.miverix.altarbell.api.ServerAddress;
import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file into Common.DIRECTORY as "<name><extension>" and reports the name (what the
 * readers put before the extension) through onFinishDownload, or the error through onFail.
 */
abstract class FileDownload extends AsyncTask<String, Integer, String> {
    /**
     * A single static client serves all downloads, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final DownloadListener listener;
    private final String extension;
    private String error;

    FileDownload(Context context, DownloadListener listener, String extension) {
        this.listener = listener;
        this.extension = extension;
    }

    @Override
    protected void onPreExecute() {
        listener.onStartDownload();
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first argument is used and at least one must be given; ServerAddress.of may
        // point it at another server.
        Request request = new Request.Builder().url(ServerAddress.of(urls[0])).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                error = "HTTP " + response.code() + " for " + urls[0];
                return null;
            }
            File directory = new File(Common.DIRECTORY);
            directory.mkdirs();
            // A fresh random name for each download, so one download does not overwrite another's
            // file.
            String name = UUID.randomUUID().toString();
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(new File(directory, name + extension))) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when the size is unknown, and this check then skips
                    // progress rather than divide by it; e.g. 4096 of 16384 bytes gives 25.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return name;
        } catch (Exception e) {
            // String.valueOf keeps a null message from failing and passes the text "null" on.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        listener.onProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String name) {
        // A null name is how doInBackground signals failure.
        if (name != null) {
            listener.onFinishDownload(name);
        } else {
            listener.onFail(error);
        }
    }
}

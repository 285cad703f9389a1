/*
 * Holds a reply's status and message strings and one Albums object, which Gson fills from the JSON
 * key data.
 */
package com.miverix.altarbell.model.albums;

import com.google.gson.annotations.SerializedName;

public class SingleAlbumResponse {
    public String status, message;
    /**
     * Renamed key: JSON data fills album, and serializing writes data back.
     */
    @SerializedName("data")
    public Albums album;

    public SingleAlbumResponse(String status, String message, Albums album) {
        this.status = status;
        this.message = message;
        this.album = album;
    }

    /**
     * Leaves status, message and album null until they are set.
     */
    public SingleAlbumResponse() {
    }

    public Albums getAlbum() {
        return album;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setAlbum(Albums album) {
        this.album = album;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

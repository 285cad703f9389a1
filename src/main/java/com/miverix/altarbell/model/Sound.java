/*
 * Describes one sound track: ids, title, file path, album and user ownership, description and two
 * dates. Gson maps the JSON keys path and description onto sound_file and sound_description; the
 * other fields take their JSON keys from the field names.
 */
package com.miverix.altarbell.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class Sound {

    /**
     * id is an Integer, so it stays null when never set, unlike a primitive that would read 0.
     */
    private Integer id;
    private String title;

    private String uuid;
    /**
     * Renamed key: JSON path fills this field, and serializing writes path back rather than
     * sound_file.
     */
    @SerializedName("path")
    private String sound_file;
    private String album_id;
    private String user_id;

    @SerializedName("description")
    private String sound_description;
    /**
     * createdat is a Date while play_date stays a raw string that nothing here parses.
     */
    private Date createdat;
    private String play_date;

    /**
     * Leaves every field null, since all of them are object types.
     */
    public Sound() {
    }

    /**
     * Stores each argument as given, with no null or format checks.
     */
    public Sound(Integer id, String title, String uuid, String sound_file, String album_id, String user_id, String sound_description, Date createdat, String play_date) {
        this.id = id;
        this.title = title;
        this.uuid = uuid;
        this.sound_file = sound_file;
        this.album_id = album_id;
        this.user_id = user_id;
        this.sound_description = sound_description;
        this.createdat = createdat;
        this.play_date = play_date;
    }

    public final String getAlbum_id() {
        return this.album_id;
    }

    public final Date getCreatedat() {
        return this.createdat;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPlay_date() {
        return this.play_date;
    }

    public final String getSound_description() {
        return this.sound_description;
    }

    public final String getSound_file() {
        return this.sound_file;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public final void setCreatedat(Date createdat) {
        this.createdat = createdat;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setPlay_date(String play_date) {
        this.play_date = play_date;
    }

    public final void setSound_description(String sound_description) {
        this.sound_description = sound_description;
    }

    public final void setSound_file(String sound_file) {
        this.sound_file = sound_file;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

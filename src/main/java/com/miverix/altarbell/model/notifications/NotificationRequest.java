/*
 * Mutable request body for a notification, with a getter and setter per field and no checks on any
 * value. Flags such as active and is_repeat are ints rather than booleans, and days is a list of
 * strings.
 */
package com.miverix.altarbell.model.notifications;

import java.util.List;

public final class NotificationRequest {
    private int active;
    private String album_id;
    private List<String> days;
    private String name;
    private int snooze_time;
    private String time;
    private String user_id;
    private String uuid;
    private int is_repeat;

    public final int getActive() {
        return this.active;
    }

    public final String getAlbum_id() {
        return this.album_id;
    }

    public final List<String> getDays() {
        return this.days;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSnooze_time() {
        return this.snooze_time;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Reads is_repeat; unlike the other getters it has no get prefix, and set_repeat is its paired
     * setter.
     */
    public final int is_repeat() {
        return this.is_repeat;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getDays.
     */
    public final void setDays(List<String> days) {
        this.days = days;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSnooze_time(int snooze_time) {
        this.snooze_time = snooze_time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void set_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }
}

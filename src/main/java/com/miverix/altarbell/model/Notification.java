/*
 * Carries one scheduled notification: an id and uuid, the owning user and album ids, a name, a
 * time string, int settings, a list of day strings and the linked Albums object. Every field is
 * public and also wrapped by a getter and setter, so either route reads and changes the same
 * state. toString joins all fields, including the nested album's own toString, for logging.
 */
package com.miverix.altarbell.model;

import com.miverix.altarbell.model.albums.Albums;

import java.util.List;

public class Notification {


    public int id;
    public String uuid;
    public String album_id;
    public String user_id;
    public String name;
    /**
     * time is kept as an unparsed string; no format is checked here.
     */
    public String time;
    /**
     * active, is_repeat and snooze_time are plain ints with no range check; this class gives them
     * no meaning beyond storage.
     */
    public int active;
    public int is_repeat;
    public int snooze_time;
    /**
     * days and album are held by reference, not copied, so later changes to a list passed in show
     * through this object.
     */
    public List<String> days;
    public Albums album;

    /**
     * Leaves every reference null and every int 0, for code that fills fields afterwards.
     */
    public Notification() {
    }

    public Notification(int id, String uuid, String album_id, String user_id, String name, String time, int active, int is_repeat, int snooze_time, List<String> days, Albums album) {
        this.id = id;
        this.uuid = uuid;
        this.album_id = album_id;
        this.user_id = user_id;
        this.name = name;
        this.time = time;
        this.active = active;
        this.is_repeat = is_repeat;
        this.snooze_time = snooze_time;
        this.days = days;
        this.album = album;
    }

    public int getActive() {
        return active;
    }

    public Albums getAlbum() {
        return album;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public List<String> getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public String getName() {
        return name;
    }

    public int getSnooze_time() {
        return snooze_time;
    }

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAlbum(Albums album) {
        this.album = album;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnooze_time(int snooze_time) {
        this.snooze_time = snooze_time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // album is appended through its own toString; a null album or days list prints as null.
        return "Notification{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", album_id='" + album_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", active=" + active +
                ", is_repeat=" + is_repeat +
                ", snooze_time=" + snooze_time +
                ", days=" + days +
                ", album=" + album +
                '}';
    }
}

/*
 * Holds one alarm entry as a mutable bean: twelve string fields and one int, filled either all at
 * once through the full constructor or one by one through setters, and read back through getters.
 * No field is checked, converted or defaulted, so the date, time and link fields stay exactly the
 * text they were given and any of them may be null. toString prints every field for logging.
 */
package com.miverix.altarbell.alarmpackage;

public class AlarmModel {

    private String albumid;
    private String datetoplay;
    private String linktomusic;
    private String album_description;
    private String sound_description;
    private String album_name;
    private String sound_file;
    private String sound_text;
    private String mp3;
    private String providername;
    private String notificationtime;
    private String notificationtitle;
    private int downloaded;



    /**
     * Leaves every field at its Java default, null for each string and 0 for downloaded, until
     * setters fill them.
     */
    public AlarmModel() {
    }

    /**
     * Argument order differs from field order: downloaded comes second, between albumid and
     * datetoplay, and the last three are providername, notificationtime and notificationtitle.
     * Eleven of the twelve strings are adjacent String parameters, so swapping two of them still
     * compiles and callers must match this exact sequence.
     */
    public AlarmModel(String albumid, int downloaded, String datetoplay, String linktomusic, String album_description, String sound_description, String album_name, String sound_file, String sound_text, String mp3, String providername,String notificationtime,String notificationtitle) {
        this.albumid = albumid;
        this.downloaded = downloaded;
        this.datetoplay = datetoplay;
        this.linktomusic = linktomusic;
        this.album_description = album_description;
        this.sound_description = sound_description;
        this.album_name = album_name;
        this.sound_file = sound_file;
        this.sound_text = sound_text;
        this.mp3 = mp3;
        this.providername = providername;
        this.notificationtime = notificationtime;
        this.notificationtitle = notificationtitle;
    }

    public String getAlbum_description() {
        return album_description;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getAlbumid() {
        return albumid;
    }

    public String getDatetoplay() {
        return datetoplay;
    }

    /**
     * Returns the stored int unchanged; nothing in this class limits it to any range.
     */
    public int getDownloaded() {
        return downloaded;
    }

    public String getLinktomusic() {
        return linktomusic;
    }

    public String getMp3() {
        return mp3;
    }

    public String getNotificationtime() {
        return notificationtime;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public String getProvidername() {
        return providername;
    }

    public String getSound_description() {
        return sound_description;
    }

    public String getSound_file() {
        return sound_file;
    }

    public String getSound_text() {
        return sound_text;
    }

    public void setAlbum_description(String album_description) {
        this.album_description = album_description;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public void setDatetoplay(String datetoplay) {
        this.datetoplay = datetoplay;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public void setLinktomusic(String linktomusic) {
        this.linktomusic = linktomusic;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setNotificationtime(String notificationtime) {
        this.notificationtime = notificationtime;
    }

    public void setNotificationtitle(String notificationtitle) {
        this.notificationtitle = notificationtitle;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public void setSound_description(String sound_description) {
        this.sound_description = sound_description;
    }

    public void setSound_file(String sound_file) {
        this.sound_file = sound_file;
    }

    public void setSound_text(String sound_text) {
        this.sound_text = sound_text;
    }

    /**
     * Each string is wrapped in single quotes and a null one prints as 'null', while downloaded is
     * printed bare; for example albumid "a1" and downloaded 0 give output starting
     * AlarmModel{albumid='a1' and ending downloaded=0}.
     */
    @Override
    public String toString() {
        return "AlarmModel{" +
                "albumid='" + albumid + '\'' +
                ", datetoplay='" + datetoplay + '\'' +
                ", linktomusic='" + linktomusic + '\'' +
                ", album_description='" + album_description + '\'' +
                ", sound_description='" + sound_description + '\'' +
                ", album_name='" + album_name + '\'' +
                ", sound_file='" + sound_file + '\'' +
                ", sound_text='" + sound_text + '\'' +
                ", mp3='" + mp3 + '\'' +
                ", providername='" + providername + '\'' +
                ", notificationtime='" + notificationtime + '\'' +
                ", notificationtitle='" + notificationtitle + '\'' +
                ", downloaded=" + downloaded +
                '}';
    }
}

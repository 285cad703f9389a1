/*
 * Describes one album: ids and uuid, its category and provider ids, title, art string, three
 * timestamps, a Provider object, a category name and its list of Sound entries.
 * SingleAlbumResponse carries it under the JSON key data; with no renaming annotations here, Gson
 * matches keys such as category_id to the field names. Fields are public and also have getters and
 * setters, except buffering.
 */
package com.miverix.altarbell.model.albums;

import com.miverix.altarbell.model.Sound;

import java.util.Date;
import java.util.List;

public class Albums {
    public int id;
    public String uuid, category_id, provider_id, title, album_art;
    /**
     * The three timestamps are stored as given; nothing in this class compares or formats them.
     */
    public Date created_at, updated_at, deleted_at;
    public Provider provider;
    public String category_name;
    /**
     * sounds holds the album's Sound objects by reference; a null list stays null.
     */
    public List<Sound> sounds;
    /**
     * buffering is set by no constructor and has no getter or setter; it starts false and is
     * changed only by direct field access.
     */
    public boolean buffering = false;

    /**
     * The only constructor takes every field except buffering; with no no-argument constructor,
     * creating an instance in code requires all twelve values.
     */
    public Albums(int id, String uuid, String category_id, String provider_id, String title, String album_art, Date created_at, Date updated_at, Date deleted_at, Provider provider, String category_name, List<Sound> sounds) {
        this.id = id;
        this.uuid = uuid;
        this.category_id = category_id;
        this.provider_id = provider_id;
        this.title = title;
        this.album_art = album_art;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.provider = provider;
        this.category_name = category_name;
        this.sounds = sounds;
    }

    public String getAlbum_art() {
        return album_art;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public Date getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAlbum_art(String album_art) {
        this.album_art = album_art;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public void setSounds(List<Sound> sounds) {
        this.sounds = sounds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Holds one user's ids, names, email, password and confirmation, device name and a list of
 * notifications. Four constructors fill different subsets of these and leave the rest null;
 * getters and setters expose each field, and toString prints every field.
 */
package com.miverix.altarbell.model;

import java.util.List;

public final class User {
    private String uuid;
    private String user_id;

    private String device_name;

    /**
     * id is an Integer, so constructors without an id parameter leave it null.
     */
    private Integer id;
    private String first_name;
    private String last_name;
    private String email;
    private String password;
    private String password_confirmation;
    /**
     * Typed with a wildcard so a list of any Notification subtype can be stored.
     */
    private List<? extends Notification> notification;

    public User() {
    }

    /**
     * Takes a primitive id that is boxed into the Integer field; device name, uuid, user_id and
     * notifications stay null.
     */
    public User(int id, String first_name, String last_name, String email, String password, String password_confirmation) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }

    /**
     * Only constructor that sets device name, notifications and uuid together; user_id is still
     * left null and is set only by setUser_id.
     */
    public User(Integer id, String first_name, String last_name, String email, String password, String password_confirmation, String device_name, List<? extends Notification> notification, String uuid) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.device_name = device_name;
        this.notification = notification;
        this.uuid = uuid;
    }
    /**
     * Fills only email, password and device name; every other field stays null.
     */
    public User(String email, String password, String device_name) {
        this.email = email;
        this.password = password;
        this.device_name = device_name;
    }

    /**
     * Sets names, email, both passwords and device name; id, uuid, user_id and notification stay
     * null.
     */
    public User(String first_name, String last_name, String email, String password, String password_confirmation, String device_name) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.device_name = device_name;
    }

    public final String getDevice_name() {
        return this.device_name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirst_name() {
        return this.first_name;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLast_name() {
        return this.last_name;
    }

    /**
     * Casts the wildcard list to List<Notification> so callers can read elements as Notification;
     * the cast is unchecked, and the returned list is the same stored object, not a copy.
     */
    public final List<Notification> getNotification() {
        return (List<Notification>) this.notification;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPassword_confirmation() {
        return this.password_confirmation;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Stores the given list by reference; later changes to it are visible through getNotification.
     */
    public final void setNotification(List<? extends Notification> notification) {
        this.notification = notification;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "User(id=" + this.id + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", email=" + this.email + ", password=" + this.password + ", password_confirmation=" + this.password_confirmation + ", device_name=" + this.device_name + ", notification=" + this.notification + ", uuid=" + this.uuid + ", user_id=" + this.user_id + ')';
    }
}

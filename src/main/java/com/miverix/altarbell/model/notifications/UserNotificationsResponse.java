/*
 * The getUserNotification answer: the user's notifications, listed under data.
 */
package com.miverix.altarbell.model.notifications;

import com.miverix.altarbell.model.Notification;

import java.util.List;

public class UserNotificationsResponse {
    public List<Notification> data;
}

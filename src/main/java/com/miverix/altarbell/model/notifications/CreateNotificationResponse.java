/*
 * The createNotification answer: status, message and the notification that was created.
 */
package com.miverix.altarbell.model.notifications;

import com.miverix.altarbell.model.Notification;

public class CreateNotificationResponse {
    public String status, message;
    public Notification data;
}

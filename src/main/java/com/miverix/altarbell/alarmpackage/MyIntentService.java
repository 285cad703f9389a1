/*
 * Receives the notification action intents on the IntentService worker thread, copies their extras
 * into fields and passes them with the intent's action to AlarmTasks.executeTasks.
 */
package com.miverix.altarbell.alarmpackage;

import android.app.IntentService;
import android.content.Intent;

public class MyIntentService extends IntentService {

    public String description;
    public String title;
    public int snoozetime;
    public String imageurl;
    public String audiourl;
    public int id;
    public String notificationUuid;

    public MyIntentService() {
        super("MyIntentService");
    }
    public MyIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final String action= intent.getAction();
         description = intent.getStringExtra("description");
         title = intent.getStringExtra("title");
         imageurl = intent.getStringExtra("imageurl");
         audiourl = intent.getStringExtra("audiourl");
        // Missing extras fall back to a snooze of 3 minutes and notification id 100; the string
        // extras stay null.
        snoozetime = intent.getIntExtra("snoozetime",3);
        id = intent.getIntExtra("notificationid", 100);
      notificationUuid = intent.getStringExtra("notification_uuid");

        AlarmTasks.executeTasks(this, action, description,title,id,snoozetime,imageurl,audiourl,notificationUuid);

    }
}

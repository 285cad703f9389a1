/*
 * Declares the albums child component: a no-argument Factory and injection methods for
 * SelectAlbumFragment, CreateNotificationActivity and UpdateNotificationActivity, implemented by
 * DaggerAppComponent.AlbumsComponentImpl.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.CreateNotificationActivity;
import com.miverix.altarbell.SelectAlbumFragment;
import com.miverix.altarbell.UpdateNotificationActivity;

@ActiveUserScope
public interface AlbumsComponent {

  interface Factory {
    AlbumsComponent create();
  }

  void inject(SelectAlbumFragment selectAlbumFragment);

  void inject(CreateNotificationActivity createNotificationActivity);

  void inject(UpdateNotificationActivity createNotificationActivity);
}

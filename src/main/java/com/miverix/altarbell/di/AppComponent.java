/*
 * Root component contract: its Factory takes a Context, and it returns factories for four child
 * components.
 */
package com.miverix.altarbell.di;

import android.content.Context;

public interface AppComponent {

  interface Factory {
    AppComponent create(Context context);
  }

  UserComponent.Factory userComponent();

  LoginComponent.Factory loginComponent();

  RegisterComponent.Factory registerComponent();

  AlbumsComponent.Factory albumsComponent();
}

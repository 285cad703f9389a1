/*
 * Login child component: a no-argument Factory plus injection methods for LoginActivity and
 * ChangePasswordFragment.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.ChangePasswordFragment;
import com.miverix.altarbell.LoginActivity;

@ActivityUserScope
public interface LoginComponent {
  interface Factory {
    LoginComponent create();
  }

  void inject(LoginActivity activity);

  void inject(ChangePasswordFragment changePasswordFragment);
}

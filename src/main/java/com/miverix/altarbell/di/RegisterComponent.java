/*
 * Lists the create-account and sign-up activities that receive injection, with a factory that
 * builds the component.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.CreateAccountActivity;
import com.miverix.altarbell.SignUpActivity;

@ActivityUserScope
public interface RegisterComponent {
    void inject(CreateAccountActivity registerActivity);
    void inject(SignUpActivity loginActivity);

    interface Factory {
        RegisterComponent create();
    }
}

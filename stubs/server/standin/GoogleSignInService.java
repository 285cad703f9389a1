// Stand-in for Google's sign-in service (part of Google Play services, which this host lacks):
// it answers the app's sign-in intent as the service does, with the account that signed in.
package standin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public final class GoogleSignInService {
    private GoogleSignInService() {
    }

    /** The result data of a successful sign-in by this account. */
    public static Intent answer(String id, String email, String givenName, String familyName) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, givenName + " " + familyName,
                givenName, familyName, null, Long.MAX_VALUE / 1000, id, Collections.singleton(new Scope("email")));
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}

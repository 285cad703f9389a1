/*
 * Common screen setup that other activities inherit. In onCreate it sets a base layout, locks the
 * screen to portrait, switches to dark status-bar icons and asks Google Play services to update
 * the security provider. attachBaseContext pins the font scale before any resources are read. The
 * public helpers let subclasses check connectivity, open the home screen, mark a required field
 * and show error dialogs through Helper, all bound to this activity.
 */
package com.miverix.altarbell;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.common.Helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public class BaseActivity extends AppCompatActivity {

    private RelativeLayout progresload;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call setContentView after super.onCreate, as OnboardingActivity does,
        // replace this layout, but the orientation, status bar and provider steps still apply to
        // them.
        setContentView(R.layout.activity_base);
        progresload = findViewById(R.id.progresslayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//Strict one Orientation only
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);

        try {
            // If Play services cannot update the provider, both checked failures are only printed,
            // so the activity still opens on the existing provider.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The configuration is copied, so the context's own Configuration object is left
        // unchanged. applyOverrideConfiguration only takes effect when called before the
        // activity's resources are first used, which is why it runs here.
        Configuration newOverrideConfig = new Configuration(newBase.getResources().getConfiguration());
        // A fixed 0.8 replaces the user's system font scale. A device set to 1.3 still renders
        // text at 0.8 in every activity built on this class.
        newOverrideConfig.fontScale = 0.8f;
        applyOverrideConfiguration(newOverrideConfig);
    }

    /**
     * Shows the cancelable no-internet dialog when offline, then returns whether the device is
     * connected, so a caller can stop its request with one call.
     */
    public boolean connected() {
        if (!Common.isConnectedToInternet(getBaseContext())) {
            Helper.shownoInternetConnectiondialogCancelable(this);
        }
        return Common.isConnectedToInternet(getBaseContext());
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void gotoHomePage() {
        // The new HomeActivity is stacked on top, and this activity is not finished.
        startActivity(new Intent(BaseActivity.this, HomeActivity.class));
    }

    public void setError(TextInputEditText tie) {
        tie.setError(getString(R.string.error_required_field));
        tie.requestFocus();
    }

    /**
     * A message containing "resolve host" is treated as lost connectivity. For example, "Unable to
     * resolve host" shows the no-internet dialog, and any other text shows the generic message. A
     * null error throws in contains, and the catch shows the generic message instead.
     */
    public void showErrorDialog(String error) {
        try {
            if (error.contains("resolve host")) {
                Helper.shownoInternetConnectiondialogMaterialCancelable(this);
            } else {
                Helper.showDialogInformationMaterial(this, "An error occurred\nPlease try again later");
            }
        } catch (Exception ex) {
            Helper.showDialogInformationMaterial(this, "An error occurred\nPlease try again later");
        }
    }

    public void showVisibbleError(String message) {
        // Unlike showErrorDialog, the caller's message is shown as it stands.
        Helper.showErrorDialogInformationMaterial(this, message);
    }
}

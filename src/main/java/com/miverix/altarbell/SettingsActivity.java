/*
 * Shows the settings screen and wires its four controls. Two open web pages in a Custom Tab tinted
 * with the app's primary colour, one starts an email to support through a chooser, and the
 * toolbar's navigation icon acts as Back. onCreate inflates the view binding and sets it as
 * content before calling initializeView, because the listeners are attached to views reached
 * through binding.
 */
package com.miverix.altarbell;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.miverix.altarbell.databinding.ActivitySettingsBinding;

public final class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is kept in a field so initializeView can reach the inflated views.
        binding =
                ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initializeView();
    }

    private void initializeView() {
        binding.faq.setOnClickListener(view -> {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            // The builder's intent is started directly with startActivity rather than through
            // CustomTabsIntent.launchUrl, so the page URI has to be set on it by hand.
            Intent intent = builder.build().intent;
            intent.setData(Uri.parse("https://www.google.com"));
            startActivity(intent, null);
        });

        binding.contactus.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses, and the subject travels in EXTRA_SUBJECT.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:support@chapelnote.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry");
            startActivity(Intent.createChooser(intent, "Contact Chapelnote"));
        });

        binding.privacypolicy.setOnClickListener(view -> {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            Intent intent = builder.build().intent;
            intent.setData(Uri.parse("https://www.chapelnote.example/policy"));
            startActivity(intent, null);
        });

        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }
}

package com.miverix.altarbell.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.miverix.altarbell.di.AppComponent;
import com.miverix.altarbell.di.DaggerAppComponent;

/**
 * Builds the app's Dagger graph once and hands it out; WorkManager takes its configuration from
 * here when it is first used.
 */
public class AltarBellApplication extends Application implements Configuration.Provider {
    private static AltarBellApplication instance;
    private AppComponent appComponent;

    public static AltarBellApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.factory().create(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

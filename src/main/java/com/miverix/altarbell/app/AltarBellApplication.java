package com.miverix.altarbell.app;

import android.app.Application;

import com.miverix.altarbell.di.AppComponent;
import com.miverix.altarbell.di.DaggerAppComponent;

/**
 * Builds the app's Dagger graph once and hands it out.
 */
public class AltarBellApplication extends Application {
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
}

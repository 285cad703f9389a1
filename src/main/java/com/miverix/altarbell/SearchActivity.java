/*
 * Only shows the activity_search layout. It extends AppCompatActivity directly, so BaseActivity's
 * portrait and font setup does not apply.
 */
package com.miverix.altarbell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SearchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
    }
}

package com.miverix.altarbell;

import android.os.Bundle;

import e.b.c.i_2;

/**
 * Does not extend BaseActivity, so it has no portrait lock and no 0.8 font scale.
 */
public final class SearchActivity extends i_2 {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
    }
}

// Stand-in for the LoginButtons library's GoogleButton (not served by any registry): an
// inflatable button on the app's own IconButton, drawing the Google icon before its text.
package com.shaishavgandhi.loginbuttons;

import android.content.Context;
import android.util.AttributeSet;

import com.miverix.altarbell.R;

import app.ui.widget.IconButton;

public class GoogleButton extends IconButton {
    public GoogleButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.color.colorPrimary, R.drawable.ic_google);
    }
}

package app.ui.widget;

import com.miverix.altarbell.R;

// Styleable attributes read by IconButton; the positions match the indices checked there.
public final class StyleAttrs {
    public static final int[] attrs = new int[]{
            android.R.attr.textColor,
            R.attr.iconCenterAligned,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.roundedCorner,
            R.attr.roundedCornerRadius,
            R.attr.transparentBackground
    };
}

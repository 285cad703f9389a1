/*
 * A button that draws a bitmap icon beside its text, on a solid, rounded or outlined background.
 * The four-argument constructor turns the icon resource into a bitmap, reads the styled attributes
 * into fields and builds the background. onDraw then shifts the text and paints the icon next to
 * it from those fields. The two-argument constructor sets no icon, paint or background, and its
 * paddings stay zero, so such a button draws unshifted text only.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.miverix.altarbell.R;


public class IconButton extends androidx.appcompat.widget.AppCompatButton {
    public boolean iconAtStart;
    /**
     * Also used as the icon's drawn width and height in pixels.
     */
    public int iconPadding;
    /**
     * Gap between the text and the icon; it stays zero unless android:text or attribute index 2 is
     * set.
     */
    public int textPadding;
    public boolean rounded;
    public int cornerRadius;
    public Bitmap icon;
    public Rect iconSource;
    public Paint paint;
    public int textColor = -1;
    public boolean outlined;

    @SuppressWarnings("ResourceType")
    public IconButton(Context context, AttributeSet attrs, int backgroundColor, int iconRes) {

        super(context, attrs);

        // getIndex below returns positions in StyleAttrs.attrs: 0 is textColor, 1
        // iconCenterAligned, 2 iconPadding, and so on.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.attrs);

        Drawable drawIcon = this.getResources().getDrawable(iconRes);
        Bitmap bitmapIcon;
        if (drawIcon instanceof BitmapDrawable) {
            bitmapIcon = ((BitmapDrawable) drawIcon).getBitmap();
        } else {
            // Drawables that are not bitmaps, such as vectors, are rasterised at their intrinsic
            // size.
            bitmapIcon = Bitmap.createBitmap(drawIcon.getIntrinsicWidth(), drawIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapIcon);
            drawIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawIcon.draw(canvas);
        }

        icon = bitmapIcon;
        iconPadding = (int) dpToPx(20.0F, context);
        iconAtStart = true;
        rounded = false;
        outlined = false;
        cornerRadius = (int) dpToPx(40.0F, context);

        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text") != null) {
            textPadding = (int) dpToPx(20.0F, context);
        }

        textColor = ta.getColor(0, Color.WHITE);

        // Only attributes present in the layout are visited, so the others keep the defaults set
        // above.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);

            // Index 2 sets the text gap, and index 3 (iconSize) sets iconPadding, the icon size.
            if (attr == 2) {
                textPadding = ta.getDimensionPixelSize(attr, (int) dpToPx(20.0F, context));
            }
            if (attr == 1) {
                iconAtStart = ta.getBoolean(attr, true);
            }
            if (attr == 3) {
                iconPadding = ta.getDimensionPixelSize(attr, (int) dpToPx(20.0F, context));
            }
            if (attr == 4) {
                rounded = ta.getBoolean(attr, false);
            }
            if (attr == 5) {
                cornerRadius = ta.getDimensionPixelSize(attr, (int) dpToPx(40.0F, context));
            }
            if (attr == 6) {
                outlined = ta.getBoolean(attr, false);
            }
        }

        ta.recycle();

        // paint and iconSource exist only when there is an icon, and onDraw uses them behind the
        // same null check.
        if (this.icon != null) {
            this.paint = new Paint();
            this.iconSource = new Rect(0, 0, this.icon.getWidth(), this.icon.getHeight());
        }

        setTextColor(textColor);
        setBackgroundResource(R.drawable.round_corner);
        // mutate keeps these changes from reaching other views that share round_corner's state;
        // the cast needs that resource to be a shape drawable.
        GradientDrawable gradientDrawable = ((GradientDrawable) getBackground().mutate());
        // backgroundColor is a colour resource id, not a colour value.
        gradientDrawable.setColor(this.getResources().getColor(backgroundColor));
        gradientDrawable.setCornerRadius(0);

        if (rounded) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }

        // The fill becomes transparent and a 4px border is drawn in the background colour instead.
        if (outlined) {
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setStroke(4, this.getResources().getColor(backgroundColor));
        }

        gradientDrawable.invalidateSelf();

        setPadding((int) dpToPx(30.0F, context), 0, (int) dpToPx(30.0F, context), 0);
    }

    public IconButton(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: with both paddings at 60, moveCenter is 60, so the text moves 60px away from
        // the icon's side.
        int totalWidth = iconPadding + textPadding;
        int moveCenter = totalWidth / 2;

        canvas.save();
        // Text and icon are centred together; the text moves away from the icon's side.
        canvas.translate(iconAtStart ? moveCenter : -moveCenter, 0);

        // The text is drawn inside the translated canvas, so the text and the icon share the same
        // shift.
        super.onDraw(canvas);

        float textWidth = this.getPaint().measureText(this.getText().toString());

        // Example: width 400, text 100, paddings 60 gives iconLeft = 200 - 50 - 60 - 60 = 30.
        // After the shift the icon spans 90–150 and the text 210–310, which leaves a 60px gap.
        int iconLeft = (int) ((this.getWidth() / 2.0F) - (textWidth / 2.0F) - (iconPadding) - textPadding);
        int iconRight = iconLeft + iconPadding;
        int iconTop = (this.getHeight() / 2) - (iconPadding / 2);
        int iconBottom = iconTop + iconPadding;
        if (!iconAtStart) {
            // Mirror case: the icon starts one gap past the text's right edge, and the negative
            // shift recentres the pair.
            iconLeft = (int) ((this.getWidth() / 2.0F) + (textWidth / 2.0F) + textPadding);
            iconRight = iconLeft + iconPadding;
        }
        Rect iconDest = new Rect(iconLeft, iconTop, iconRight, iconBottom);

        // A button inflated from a layout has no icon, and draws its text alone.
        if (this.icon != null) {
            canvas.drawBitmap(this.icon, iconSource, iconDest, paint);
        }

        // restore undoes the translate, so later drawing is not offset.
        canvas.restore();

    }

    private static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

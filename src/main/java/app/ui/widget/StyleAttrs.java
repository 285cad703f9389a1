package app.ui.widget;

// Styleable attributes read by IconButton; the positions match the indices checked there.
public final class StyleAttrs {
    public static final int[] attrs = new int[]{
            16842904,
            2130903449,
            2130903452,
            2130903453,
            2130903765,
            2130903766,
            2130903983
    };
}

package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the theme gives the attribute, or the colour resource when the theme has none. */
    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            return value.data;
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}

/*
 * Robolectric tests check the generated R class against the resources the runtime loads: every
 * nested type's fields must resolve to ids whose type and entry names match, chosen strings and
 * colors give fixed values, and a dialog theme must float.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads the static constant value.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void stringsGiveTheirTexts() {
        assertEquals("Close drawer", context.getString(R.string.close_drawer));
        // The template is formatted with the argument 50, giving "50 percent".
        assertEquals("50 percent", context.getString(R.string.template_percent, 50));
    }

    @Test
    public void colorsGiveTheirValues() {
        // Color literals are ARGB ints with full alpha, the form getColor returns.
        assertEquals(0xFF000000, context.getColor(R.color.vector_tint_color));
        assertEquals(0xFFFFFFFF, context.getColor(R.color.vector_tint_theme_color));
    }

    @Test
    public void dialogThemeFloats() {
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, windowWidth(R.style.DialogWindowTheme));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, windowWidth(android.R.style.Theme_DeviceDefault));
    }

    private int windowWidth(int theme) {
        Dialog dialog = new Dialog(context, theme);
        // Building the decor view applies the theme, which sets a floating window's width; before
        // that the attributes still hold the default.
        dialog.getWindow().getDecorView();
        return dialog.getWindow().getAttributes().width;
    }
}

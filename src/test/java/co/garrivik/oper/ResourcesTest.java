/*
 * Loads every resource of each kind through its own Android API, so a broken entry fails the test
 * that covers its kind. The ids helper collects the values of a nested R class's public fields,
 * which each test then loads. Two tests go further: one reads a theme's attributes to check which
 * animation and drawable two styles point to, and one checks that each RoundLayout index constant
 * reads the attribute of the same name.
 */
package co.garrivik.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /**
     * getInt(null) works because R fields are static; a field that is not an int would throw
     * IllegalAccessException or IllegalArgumentException.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyStringHasText() throws Exception {
        for (int id : ids(R.string.class)) {
            // An empty string fails here, not just a missing one.
            assertNotEquals(0, resources.getString(id).length());
        }
    }

    @Test
    public void everyColorLoads() throws Exception {
        for (int id : ids(R.color.class)) {
            // Only checks that each color loads without throwing; the next line pins one exact
            // ARGB value with full alpha.
            resources.getColor(id, null);
        }
        assertEquals(0xFF999999, resources.getColor(R.color.garrivik_task_gray_999999, null));
    }

    @Test
    public void everyDrawableAndMipmapLoads() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(resources.getDrawable(id, null));
        }
        // Mipmaps are loaded through getDrawable as well.
        for (int id : ids(R.mipmap.class)) {
            assertNotNull(resources.getDrawable(id, null));
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            // Passing a parent with attachToRoot false resolves the root's layout params against
            // FrameLayout without attaching it, so the inflated root is returned.
            assertNotNull(inflater.inflate(id, new FrameLayout(context), false));
        }
    }

    @Test
    public void bothAnimsLoad() throws Exception {
        for (int id : ids(R.anim.class)) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
    }

    @Test
    public void everyStyleAppliesAsAThemeAndTheAnimAndCheckboxStylesCarryTheirResources() throws Exception {
        for (int id : ids(R.style.class)) {
            // A fresh theme for each style keeps one style's attributes from masking another's.
            resources.newTheme().applyStyle(id, true);
        }
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.garrivik_dialog_anim, true);
        // Values come back in the order of the requested array: index 0 is the enter animation,
        // index 1 the exit.
        TypedArray anim = theme.obtainStyledAttributes(
                new int[] { android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation });
        assertEquals(R.anim.garrivik_dialog_enter, anim.getResourceId(0, 0));
        assertEquals(R.anim.garrivik_dialog_exit, anim.getResourceId(1, 0));
        // Applied on top of the animation style with force true, so the button attribute read next
        // comes from this style.
        theme.applyStyle(R.style.garrivik_checkbox_style, true);
        TypedArray checkbox = theme.obtainStyledAttributes(new int[] { android.R.attr.button });
        assertEquals(R.drawable.garrivik_checkbox_style, checkbox.getResourceId(0, 0));
    }

    @Test
    public void roundLayoutReadsEachRadiusAtItsIndex() {
        // Each name gets a distinct value i + 1, so two swapped index constants would show up as a
        // mismatch, e.g. roundTopLeftRadius is set to "2px" and must read 2 at its own index.
        String[] names = { "roundTopRightRadius", "roundTopLeftRadius", "roundBottomRightRadius", "roundBottomLeftRadius" };
        int[] indexes = {
            R.styleable.garrivik_RoundLayout_roundTopRightRadius,
            R.styleable.garrivik_RoundLayout_roundTopLeftRadius,
            R.styleable.garrivik_RoundLayout_roundBottomRightRadius,
            R.styleable.garrivik_RoundLayout_roundBottomLeftRadius,
        };
        AttributeSetBuilder attributes = Robolectric.buildAttributeSet();
        for (int i = 0; i < names.length; i++) {
            // The attribute id is looked up by name, not taken from the styleable array, so the
            // index constants are tested against an independent source.
            attributes.addAttribute(resources.getIdentifier(names[i], "attr", "co.garrivik.oper"), (i + 1) + "px");
        }
        TypedArray radii = context.obtainStyledAttributes(attributes.build(), R.styleable.garrivik_RoundLayout);
        for (int i = 0; i < names.length; i++) {
            // The attribute name is the failure message; "3px" gives 3 pixels with no density
            // scaling.
            assertEquals(names[i], i + 1, radii.getDimensionPixelSize(indexes[i], 0));
        }
    }
}

/*
 * Checks that every id in each nested R class resolves back to the name of its own type and field,
 * using Robolectric's resources.
 */
package co.garrivik.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields are attribute arrays and index positions, not resource ids, so they
            // cannot be resolved by name.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // E.g. R.string.garrivik_agree must resolve to
                // "co.garrivik.oper:string/garrivik_agree".
                String expected = "co.garrivik.oper:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                checked++;
            }
        }
        // Stops the test passing vacuously when no fields were found.
        assertNotEquals(0, checked);
    }
}

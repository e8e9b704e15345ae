/*
 * Prints one value of each resource kind a calling app would use, so the output shows how the
 * generated R ids are consumed at run time. It reads a string and a color, inflates a layout,
 * builds a dialog whose window animations are set from a style, and reads RoundLayout radii from a
 * hand-built attribute set. Robolectric supplies the application Context that every step reads
 * from. Nothing is asserted, so the test fails only if a lookup throws.
 */
package co.garrivik.oper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a calling app does with R's ids; run it with: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("string garrivik_agree: " + context.getString(R.string.garrivik_agree));
        // The color int carries alpha in its top byte, so %08X prints all four channels, e.g.
        // 0xFF999999 prints as #FF999999.
        System.out.printf("color garrivik_task_gray_f4f4f4: #%08X%n", context.getColor(R.color.garrivik_task_gray_f4f4f4));
        // With a null parent the root's layout params from XML are dropped; only the root view's
        // class is printed.
        View banner = LayoutInflater.from(context).inflate(R.layout.garrivik_banner, null);
        System.out.println("layout garrivik_banner: " + banner.getClass().getSimpleName());
        Dialog dialog = new Dialog(context, R.style.garrivik_task_wrap_dialog);
        dialog.getWindow().setWindowAnimations(R.style.garrivik_dialog_anim);
        // Reads the animation style id back from the window attributes and turns it into its full
        // resource name.
        System.out.println("dialog window animations: " + context.getResources().getResourceName(dialog.getWindow().getAttributes().windowAnimations));
        // Each styleable array holds attribute ids, and the index constant picks one out; only two
        // of the four radii are set here.
        AttributeSet xml = Robolectric.buildAttributeSet()
                .addAttribute(R.styleable.garrivik_RoundLayout[R.styleable.garrivik_RoundLayout_roundTopLeftRadius], "8px")
                .addAttribute(R.styleable.garrivik_RoundLayout[R.styleable.garrivik_RoundLayout_roundBottomRightRadius], "4px")
                .build();
        TypedArray radii = context.obtainStyledAttributes(xml, R.styleable.garrivik_RoundLayout);
        // The two unset radii fall back to the default 0, while "8px" yields 8.0 because px is not
        // scaled by density.
        System.out.println("RoundLayout radii: top left " + radii.getDimension(R.styleable.garrivik_RoundLayout_roundTopLeftRadius, 0)
                + ", top right " + radii.getDimension(R.styleable.garrivik_RoundLayout_roundTopRightRadius, 0)
                + ", bottom left " + radii.getDimension(R.styleable.garrivik_RoundLayout_roundBottomLeftRadius, 0)
                + ", bottom right " + radii.getDimension(R.styleable.garrivik_RoundLayout_roundBottomRightRadius, 0));
    }
}

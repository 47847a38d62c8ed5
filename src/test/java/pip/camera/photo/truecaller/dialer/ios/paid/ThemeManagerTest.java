/*
 * Checks that ThemeManager resolves a string, a colour and a drawable by name through the app's
 * own ThemeManager resources, that the project's pinned id classes agree with R, and that an
 * unknown name gives null.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pip.camera.photo.truecaller.dialer.ios.paid.application.CallerScreenDialer;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void resolvesStringsColoursAndDrawablesByNameThroughThePinnedIds() {
        ThemeManager themeManager = new ThemeManager(CallerScreenDialer.getAppContext());
        Resources resources = themeManager.getThemeResources();

        assertEquals(R.string.mobile_text, StringResourceIds.mobile_text);
        assertEquals("Mobile", themeManager.getString("mobile_text", resources));
        assertEquals(R.color.Red, Color.Red);
        // 0xFFFF0000 is an int literal for opaque red, so it compares directly with the ARGB int
        // from getColor.
        assertEquals(0xFFFF0000, themeManager.getColor("Red", resources));
        assertNotNull(themeManager.getDrawable("d_call", resources));
        assertNull(themeManager.getString("no_such_string", resources));
    }
}

/*
 * Starts the app under Robolectric on the host and reports its first screen. main picks the
 * graphics mode by whether Robolectric's native runtime library for this OS and CPU is on the
 * classpath. It passes the optional argument on as a system property, runs the start test through
 * JUnitCore and exits with 0 or 1. The test builds a dial or launcher intent from that property
 * and runs the main looper for a while. If native graphics is on, it saves the window as a PNG; it
 * then prints every visible text and the first screen the activity started.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README, "Start"): starts the app in Robolectric as a phone would and shows
 * the screen it opens on. main runs the one test below through JUnit, so that Robolectric's runner
 * sets up the device; the optional argument (a tel: URI or a GoTo value) reaches it as a property.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        // Any system that is neither Windows nor macOS is taken as Linux.
        os = os.startsWith("windows") ? "windows" : os.startsWith("mac") ? "mac" : "linux";
        // Any CPU other than amd64 or x86_64 is taken as aarch64; on a 32-bit "x86" the lookup
        // then finds nothing and the mode falls back to LEGACY.
        String arch = System.getProperty("os.arch").matches("amd64|x86_64") ? "x86_64" : "aarch64";
        // mapLibraryName adds the platform's prefix and suffix, such as
        // librobolectric-nativeruntime.so on Linux or robolectric-nativeruntime.dll on Windows.
        String library = "native/" + os + "/" + arch + "/" + System.mapLibraryName("robolectric-nativeruntime");
        boolean nativeGraphics = StartApp.class.getClassLoader().getResource(library) != null;
        // Set before JUnitCore runs, since Robolectric reads the mode when it sets up the sandbox
        // for the test.
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        System.setProperty("start.intent", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // A failed run exits with 1 so a calling script can see it; exit also ends the JVM even if
        // background threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        DeviceHost.install();
        // A plain test run, without main, gets "" and so opens as the launcher would.
        String arg = System.getProperty("start.intent", "");
        // A colon marks a URI: "tel:5551234" gives ACTION_DIAL with that data. Any other non-empty
        // value is sent as the GoTo extra of a launcher intent, and "" gives a plain launcher
        // intent.
        Intent intent = arg.contains(":") ? new Intent(Intent.ACTION_DIAL, Uri.parse(arg))
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (!arg.isEmpty() && !arg.contains(":")) {
            intent.putExtra("GoTo", arg);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), Starting_Activity.class);
        Activity activity = Robolectric.buildActivity(Starting_Activity.class, intent).setup().get();
        // The contact load runs on a background thread; its result and delayed posts land here.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        View decor = activity.getWindow().getDecorView();
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The size comes from the laid-out decor view; a width or height of 0 would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png);
        } else {
            System.out.println("No PNG made: Robolectric's native graphics has no library for this machine.");
        }
        System.out.println("Visible text:");
        printText(decor);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It started next: " + next);
        }
    }

    private static void printText(View view) {
        // getGlobalVisibleRect is false when no part of the view is on screen, so hidden or fully
        // clipped views are skipped along with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text prints as well, depth first in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

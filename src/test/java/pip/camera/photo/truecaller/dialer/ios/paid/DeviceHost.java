package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import android_host.CallLogProviderStandIn;
import android_host.ContactsProviderStandIn;

/**
 * What the device gives the installed app, set up the same way for the tests and the start
 * command: the contacts and call-log providers (empty stand-ins, new ones on each call) and the
 * permissions the manifest asks for, which an install grants at target SDK 22, and a media player
 * that plays any sound the app gives it (here: for 80 ms, silently).
 */
public final class DeviceHost {
    private DeviceHost() {
    }

    public static void install() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProviderStandIn.class, CallLog.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        Application application = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                Shadows.shadowOf(application).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Screen of shortcut buttons, each wired to its own listener that receives this activity and can
 * use the labels read in onCreate. createShortcut maps the icon resource to a "GoTo" extra, wraps
 * a launch intent for Starting_Activity, picks a bitmap or resource icon and broadcasts the
 * launcher install request. onBackPressed plays a slide-out animation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Puts home-screen shortcuts that open Starting_Activity on Contacts, Favourites, Recents or the
 * dialpad.
 */
public class Icon_Create extends Activity {
    /**
     * Theme bitmaps up to 256x256 fall back to the bundled icon; larger ones are scaled to exactly
     * this size, as GroupShortcutAdapter does.
     */
    static final int THEME_SHORTCUT_MAX_SIZE = 256;
    ThemeManager themeManager;
    Resources themeResources;
    /**
     * Shortcut labels read once from string resources in onCreate.
     */
    String contactsShortcut, favShortcut, recentsShortcut, themeIconShortcut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_create);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();
        contactsShortcut = getString(R.string.shortcut_contacts);
        favShortcut = getString(R.string.favourites);
        recentsShortcut = getString(R.string.recent);
        themeIconShortcut = getString(R.string.app_name);
        findViewById(R.id.contacts_shortcut_btn).setOnClickListener(new ContactsShortcutClickListener(this));
        findViewById(R.id.fav_shortcut_btn).setOnClickListener(new FavShortcutClickListener(this));
        findViewById(R.id.recents_shortcut_btn).setOnClickListener(new RecentsShortcutClickListener(this));
        findViewById(R.id.theme_icon_shortcut_btn).setOnClickListener(new ThemeIconShortcutClickListener(this));
        findViewById(R.id.icon_create_close).setOnClickListener(new IconCreateCloseListener(this));
    }

    /**
     * Broadcasts a launcher INSTALL_SHORTCUT request. The page it opens follows from iconId: the
     * contacts, favourites and recents shortcut icons open their tabs, any other the dialpad.
     */
    final void createShortcut(String label, int iconId, Bitmap iconBitmap) {
        // Default page for any icon id outside the three below; for example,
        // R.drawable.fav_shortcut gives "GoToFavourite" and any other id gives "GoToDialer".
        String goTo = "GoToDialer";
        if (iconId == R.drawable.contacts_shortcut) {
            goTo = "GoToContacts";
        } else if (iconId == R.drawable.fav_shortcut) {
            goTo = "GoToFavourite";
        } else if (iconId == R.drawable.recents_shortcut) {
            goTo = "GoToRecent";
        }
        // Uses the application context so the launch intent is not tied to this activity.
        Intent intent = new Intent(getApplicationContext(), Starting_Activity.class);
        intent.putExtra("GoTo", goTo);
        // ACTION_MAIN marks the intent as an entry point into Starting_Activity.
        intent.setAction(Intent.ACTION_MAIN);
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        // A null bitmap, or one within 256 on both sides, uses the resource icon. A 512x300 bitmap
        // becomes 256x256, with its aspect ratio squashed.
        if (iconBitmap != null && (iconBitmap.getWidth() > THEME_SHORTCUT_MAX_SIZE || iconBitmap.getHeight() > THEME_SHORTCUT_MAX_SIZE)) {
            // The true argument turns on filtering for smoother scaling.
            iconBitmap = Bitmap.createScaledBitmap(iconBitmap, THEME_SHORTCUT_MAX_SIZE, THEME_SHORTCUT_MAX_SIZE, true);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
        } else {
            // fromContext records this package and the resource's name, so the launcher can load
            // the icon itself.
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(getApplicationContext(), iconId);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        }
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // sendBroadcast reports no result, so the toast below appears whether or not a launcher
        // acts on the request.
        getApplicationContext().sendBroadcast(shortcutIntent);
        // The leading char '"' joins as text because label is a String.
        Toast.makeText(this, '"' + label + "\" Shortcut is added to home screen.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows super.onBackPressed so this exit animation replaces the default one for the
        // finish.
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}

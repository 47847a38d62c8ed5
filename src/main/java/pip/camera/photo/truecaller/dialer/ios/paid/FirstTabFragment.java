/*
 * Pager page that inflates the favourites container and commits a FavoritesFragment into it
 * through the activity's fragment manager. applyTheme is called separately to repaint the
 * activity's shared bar for this page. Both the theme lookup and the transaction go through
 * getActivity, so onCreateView needs the fragment to be attached.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Favourites tab, pager page 0. It holds the bar that FavoritesFragment looks up in the activity
 * (edit/done, add favourite) and puts FavoritesFragment into its list container.
 */
public class FirstTabFragment extends android.support.v4.app.Fragment {

    ThemeManager themeManager;
    Resources resources;

    /**
     * The platform re-creates fragments through this public no-argument constructor.
     */
    public FirstTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are ignored and the pager
        // sizes the view.
        View view = inflater.inflate(R.layout.favorites_container, null);
        themeManager = new ThemeManager(getActivity());
        resources = themeManager.getThemeResources();

        // Committed, not added through a <fragment> tag: the transaction runs once this view is in
        // the window, where FavoritesFragment.onCreate finds the bar's views.
        android.support.v4.app.FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so rebuilding this view does not
        // stack a second FavoritesFragment.
        transaction.replace(R.id.favorites_list_container, new FavoritesFragment());
        transaction.commit();
        return view;
    }

    /**
     * Restyles the host activity's views when this page is shown: no swipe hint, divider shown,
     * the app background, and the bottom bar with Favourites selected.
     */
    void applyTheme() {
        // The cast means this page only works hosted by Starting_Activity.
        Starting_Activity activity = (Starting_Activity) getActivity();
        // The hint's animation is detached before the image is hidden, so no running animation
        // keeps drawing it.
        activity.swipeTutorialImage.setAnimation(null);
        activity.swipeTutorialImage.setVisibility(View.GONE);
        activity.dividerView.setVisibility(View.VISIBLE);
        activity.applyAppBackground();
        activity.dialButton.setBackground(themeManager.getDrawable("keypad", resources));
        activity.recentButton.setBackground(themeManager.getDrawable("recentcalls", resources));
        // "favorites_s" is the selected variant; the other four buttons get their plain drawables.
        activity.favoritesButton.setBackground(themeManager.getDrawable("favorites_s", resources));
        activity.contactsButton.setBackground(themeManager.getDrawable("contacts", resources));
        activity.settingsButton.setBackground(themeManager.getDrawable("voicemailsettings", resources));
    }
}

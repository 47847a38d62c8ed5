/*
 * Hosts the All/Missed call-log tabs. onCreateView inflates the container, schedules a
 * RecentCallsFragment into viewfragmiss and sends two command broadcasts. It also loads theme
 * resources and styles the tab buttons, attaching listeners that later swap the child fragment.
 * onResume shows a notification-access prompt when the enabled-listeners setting lacks this
 * package. applyTheme, not called within this class, restyles the host activity's bottom bar and
 * background and depends on onCreateView having set themeHelper and resources.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CallTabsFragment extends android.support.v4.app.Fragment {

    /**
     * Set in onCreateView; the tab listeners restyle allButton, missedButton, editButton and
     * cancelButton directly through these fields.
     */
    Button allButton, missedButton;
    ImageButton recentButton, favoritesButton, settingsButton, contactsButton;
    ImageButton dialButton;
    /**
     * Holds only the RecentCallsFragment created in onCreateView; later All clicks create new
     * instances without updating it.
     */
    RecentCallsFragment allCallsFragment;
    TextView editButton, cancelButton;
    LinearLayout mainContainer;
    /**
     * introImage is found in this fragment's layout, while swipeTutorialImage is looked up in the
     * host activity by applyTheme.
     */
    ImageView introImage, swipeTutorialImage;
    TextView introText;
    FrameLayout introFrame;
    RelativeLayout introLayout;
    View dividerView;
    /**
     * Filled by applyTheme from the theme's appbackground entry and read straight back to choose
     * how mainContainer is painted.
     */
    Drawable background;
    int backgroundColor;
    /**
     * Reassigned to the "loadintro" preferences file each time showRecentIntro runs.
     */
    SharedPreferences prefs;
    ThemeManager themeHelper;
    Resources resources;
    LinearLayout checkAccessLayout, allMissedBorder;
    TextView askPermissionText;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public CallTabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing a null parent means the root's XML layout params are not resolved against
        // container.
        View view = inflater
                .inflate(R.layout.misscall_container, null);

        android.support.v4.app.FragmentManager fm = getActivity()
                .getSupportFragmentManager();

        allCallsFragment = new RecentCallsFragment();

        // commit only schedules the transaction; it runs later on the main thread, after this
        // method has returned the view.
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.viewfragmiss, allCallsFragment);
        ft.commit();

        // Both broadcasts share one action string and differ only in the "command" extra;
        // read_notification is sent before remove_own_notification.
        Intent readIntent = new Intent("pip.camera.photo.truecaller.dialer.ios.paid.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
        readIntent.putExtra("command", "read_notification");

        getActivity().sendBroadcast(readIntent);

        Intent removeIntent = new Intent("pip.camera.photo.truecaller.dialer.ios.paid.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
        removeIntent.putExtra("command", "remove_own_notification");
        getActivity().sendBroadcast(removeIntent);

        // themeHelper and resources are also read by the tab click listeners, so both must be set
        // before those listeners are attached below.
        themeHelper = new ThemeManager(getActivity());
        resources = themeHelper.getThemeResources();

        introLayout = (RelativeLayout) view.findViewById(R.id.intro_for_recent);
        introFrame = (FrameLayout) view.findViewById(R.id.frame_for_intro);

        introImage = (ImageView) view.findViewById(R.id.introimg);
        // Each themed lookup passes the resources fetched just above; every themeHelper call in
        // this class and its listeners uses that pair.
        introImage.setImageDrawable(themeHelper.getDrawable("finger_to_swipe", resources));

        introText = (TextView) view.findViewById(R.id.introimg_txt);
        introText.setTextColor(themeHelper.getColor("intro_color", resources));

        dividerView = view.findViewById(R.id.view1);
        dividerView.setBackgroundColor(themeHelper.getColor("divider_color", resources));

        allMissedBorder = (LinearLayout) view.findViewById(R.id.border_for_all_miss);
        allMissedBorder.setBackground(themeHelper.getDrawable("button_all_misscall_border", resources));

        // The notification-access prompt; its visibility is decided in onResume, not here.
        checkAccessLayout = (LinearLayout) view.findViewById(R.id.checkaccess);
        askPermissionText = (TextView) view.findViewById(R.id.ask_permission);
        askPermissionText.setText(themeHelper.getString("ask_persmission", resources));

        cancelButton = (TextView) view
                .findViewById(R.id.calllog_btn_Cancel);
        editButton = (TextView) view.findViewById(R.id.btn_edit);

        editButton.setText(themeHelper.getString("edit_text", resources));
        editButton.setTextColor(themeHelper.getColor("call_log_edit_btn_clr", resources));

        // Cancel starts hidden, the same state both tab listeners restore on every click.
        cancelButton.setVisibility(View.INVISIBLE);

        allButton = (Button) view.findViewById(R.id.allapps);
        allButton.setTextColor(themeHelper.getColor("all_color", resources));
        allButton.setBackground(themeHelper.getDrawable("button_all", resources));
        allButton.setText(themeHelper.getString("all_text", resources));
        // The listener keeps this fragment and reads its fields when clicked, so the fields above
        // must already be set, as they are by this point.
        allButton.setOnClickListener(new AllTabClickListener(this));

        missedButton = (Button) view.findViewById(R.id.misscall);
        missedButton.setBackground(themeHelper.getDrawable("button_misscall", resources));
        missedButton.setTextColor(themeHelper.getColor("missed_call_color", resources));
        missedButton.setText(themeHelper.getString("missed_call_text", resources));
        missedButton.setOnClickListener(new MissedTabClickListener(this));

        // A null transformation method turns off the button's default text transformation, such as
        // all caps, so labels show as the theme spells them.
        allButton.setTransformationMethod(null);
        missedButton.setTransformationMethod(null);

        return view;
    }

    /**
     * Shows the recent-calls intro only on the first call ever. recent_intro defaults to true when
     * absent and is then stored as false with apply, which writes in the background. Later calls
     * leave introLayout unchanged. Only applyTheme calls it.
     */
    private void showRecentIntro() {
        prefs = getActivity().getApplicationContext().getSharedPreferences("loadintro", Context.MODE_PRIVATE);
        boolean firstRun = prefs.getBoolean("recent_intro", true);

        if (firstRun == true) {
            introLayout.setVisibility(View.VISIBLE);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("recent_intro", false);
            editor.apply();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden first, so returning from settings after access was granted leaves the prompt
        // hidden.
        checkAccessLayout.setVisibility(View.GONE);

        // The setting is a single string listing enabled listeners. When it is null the prompt
        // stays hidden; otherwise it shows if the string does not contain this package name as a
        // substring.
        if (Settings.Secure.getString(getActivity().getApplication()
                .getContentResolver(), "enabled_notification_listeners") != null &&
                !Settings.Secure.getString(getActivity().getApplication()
                                .getContentResolver()
                        , "enabled_notification_listeners")
                        .contains
                                (getActivity().getApplication().getPackageName())) {

            checkAccessLayout.setVisibility(View.VISIBLE);

            // A new NotificationSettingsListener is attached each time the prompt is shown.
            checkAccessLayout.setOnClickListener(new NotificationSettingsListener(this));

        }


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    /**
     * Must run after onCreateView, because it uses themeHelper, resources and introLayout.
     * getActivity() is cast to Starting_Activity, so any other host throws ClassCastException.
     */
    void applyTheme() {
        showRecentIntro();

        // The tutorial image is hidden through a lookup by id and again through the activity's own
        // field, with its animation cleared.
        swipeTutorialImage = (ImageView) getActivity().findViewById(R.id.swipe_tutorial_img);
        swipeTutorialImage.setAnimation(null);
        swipeTutorialImage.setVisibility(View.GONE);

        ((Starting_Activity) getActivity()).swipeTutorialImage.setVisibility(View.GONE);

        // The missed-call badge is hidden only on API 18 or newer when this package appears in the
        // enabled-listeners string; otherwise it is left as it was.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && Settings.Secure.getString(getActivity().getApplication()
                .getContentResolver(), "enabled_notification_listeners") != null &&
                Settings.Secure.getString(getActivity().getApplication()
                        .getContentResolver()
                , "enabled_notification_listeners")
                .contains
                        (getActivity().getApplication().getPackageName())) {

            ((Starting_Activity) getActivity()).missedCallBadge
                    .hide();

        }

        // Sets the static AdState flags, shared beyond this fragment, to visible true and loaded
        // false on every call.
        AdState.visible = true;
        AdState.loaded = false;
        getActivity().findViewById(R.id.dividerview).setVisibility(View.VISIBLE);

        mainContainer = (LinearLayout) getActivity().findViewById(R.id.maincontainer);

        // -999 marks that the theme defines no background
        Boolean isBitmap = themeHelper.hasDrawableOrColor("appbackground", resources);
        // hasDrawableOrColor returns a three-way Boolean: true selects the drawable, false the
        // colour, and null neither.
        if (isBitmap != null)
            if (isBitmap)
                background = themeHelper.getDrawable("appbackground", resources);
            else
                backgroundColor = themeHelper.getColor("appbackground", resources);
        else {
            backgroundColor = -999;
            background = null;
        }

        // Priority is the theme drawable, then the theme colour, then the app's own appbackground
        // colour resource as the fallback.
        if (background != null)
            mainContainer.setBackground(background);
        else if (backgroundColor != -999)
            mainContainer.setBackgroundColor(backgroundColor);
        else
            mainContainer.setBackgroundColor(getResources().getColor(R.color.appbackground));

        dialButton = (ImageButton) getActivity().findViewById(R.id.dial);

        recentButton = (ImageButton) getActivity().findViewById(R.id.recent);

        favoritesButton = (ImageButton) getActivity().findViewById(R.id.fav);

        settingsButton = (ImageButton) getActivity().findViewById(R.id.setting);

        contactsButton = (ImageButton) getActivity().findViewById(R.id.contects);

        dialButton.setBackground(themeHelper.getDrawable("keypad", resources));
        // Recent gets the hover drawable while the other four buttons get their plain ones,
        // marking this tab as current in the bottom bar.
        recentButton.setBackground(themeHelper.getDrawable("recentscallshover", resources));
        favoritesButton.setBackground(themeHelper.getDrawable("favorites", resources));
        contactsButton.setBackground(themeHelper.getDrawable("contacts", resources));
        settingsButton.setBackground(themeHelper.getDrawable("voicemailsettings", resources));
    }
}

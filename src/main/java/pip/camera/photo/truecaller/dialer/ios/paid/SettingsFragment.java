/*
 * Builds a themed settings screen. onCreateView inflates the layout, creates a ThemeManager and
 * its Resources, and loads the toggle flags from the "settings" preferences, writing most of them
 * back. It then calls bindTextViews to fill labels with themed strings and colors, sets each
 * toggle image, and gives each row a click listener built with this fragment. The flags live in
 * package-visible fields next to those listeners, and every themed lookup needs themeHelper and
 * resources, so onCreateView sets those two first. onResume redraws the incoming and call-received
 * buttons from fresh preference values, onDestroy clears the toggle images, and setupMainView
 * themes the host activity's container and tab buttons.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsFragment extends Fragment {

    // UI references.


    ImageButton dialButton, recentButton, favButton, settingButton, contactsButton;
    /**
     * Themed background image for the activity container, chosen in setupMainView; it takes
     * priority over backgroundColor when non-null.
     */
    Drawable backgroundDrawable;
    /**
     * Themed background color, or -999 when the theme defines neither a drawable nor a color for
     * "appbackground".
     */
    int backgroundColor;

    /**
     * Created in onCreateView; every getString, getColor and getDrawable call in this class goes
     * through it with the resources field below.
     */
    ThemeManager themeHelper;
    /**
     * Resources returned by themeHelper.getThemeResources(); passed with every theme key so
     * strings, colors and drawables come from the same source.
     */
    Resources resources;
    /**
     * Toggle flags start true and are replaced in onCreateView with the stored values, which also
     * default to true, so a key that was never saved reads as on.
     */
    boolean fullScreenIdEnabled = true;
    boolean outgoingEnabled = true;
    boolean incomingEnabled = true;
    boolean callReceivedEnabled = true;
    boolean touchSoundEnabled = true;
    boolean hideAllIdEnabled = true;
    boolean hideIdEnabled = true;
    boolean blockIdEnabled = true;
    boolean displayByLastNameEnabled = true;
    String storeUrl = "";
    /**
     * Container in the host activity, found by id in setupMainView and given the themed
     * background.
     */
    LinearLayout mainContainer;

    LinearLayout sendSmsLayout, readmeLayout, notificationLayout, rateUsLayout, moreAppLayout;

    /**
     * The private "settings" preferences file, opened in onCreateView; onResume reads it without a
     * null check, so onCreateView must have run first.
     */
    SharedPreferences preferences;
    ImageView fullScreenIdButton;
    ImageView outgoingButton;
    ImageView touchSoundButton, hideAllIdButton, hideIdButton, blockIdButton, incomingButton, callReceivedButton, displayContactsButton;

    LinearLayout simManagementLayout, speedDialLayout, appDialLayout;

    LinearLayout shortcutIconLayout, shortcutGroupLayout, facebookSyncLayout;
    LinearLayout effectLayout, childLockLayout, realCallerIdLayout, screenDelayLayout, themeLayout, aboutLayout;
    /**
     * Found in the activity's layout, not the fragment's, so it only resolves when the host layout
     * contains swipe_tutorial_img.
     */
    ImageView swipeTutorialImage;
    ImageView pictureAdsImage;
    LinearLayout bigAdsLayout;

    TextView buyProAdText, missedCallManageText, missedCallSubText, dualSimText, displayContactText, speedDialSetupText, speedDialAppsText, homeShortcutText,
            groupShortcutText, effectText, keypadSoundText, privacyText, blockIdText,
            blockIdSubText, hideCallerIdServiceText, hideCallerIdServiceSubText, hideCallerIdText, hideCallerIdSubText, childLockText, childLockSubText,
            betaFeatureText, betaFeatureOptionalText, outScreenBetaText, outScreenBetaSubText, incomingBetaText, incomingBetaSubText,
            callReceiveText, callReceiveSubText, screenDelayText, screenDelaySubText, fullScreenIdText, fullScreenIdSubText, autoReplyText,
            autoReplySubText, realCallerIdText, realCallerIdSubText, othersText, readmeText, rateUsText, moreAppText, settingText, themeText, aboutText, generalText, facebookSyncText;


    View dividerView1, dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, dividerView7, dividerView8, dividerView9,
            dividerView10, dividerView11, dividerView12,
            dividerView13, dividerView14, dividerView15, dividerView16, dividerView17, dividerView21, dividerView18, dividerView19,
            dividerView20, dividerView22, dividerView23, dividerView24, dividerView25, dividerView26, dividerView27, dividerView28, dividerView29, dividerView30, dividerView31, dividerView32, dividerView33, dividerView34, dividerView35;
    View screenDelayDivider;
    View dividerView16_1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Themes the host activity: hides the swipe tutorial, sets AdState flags, picks the container
     * background and sets the five tab icons. It dereferences themeHelper and resources, so it
     * needs onCreateView to have run first, and it casts getActivity() to Starting_Activity, so
     * any other host makes the cast throw.
     */
    void setupMainView() {

        // The tutorial image is hidden twice: once through this lookup and once through the
        // activity's own field on the next line.
        swipeTutorialImage = (ImageView) getActivity().findViewById(R.id.swipe_tutorial_img);
        // Clearing the animation before setting GONE detaches any animation still set on the view.
        swipeTutorialImage.setAnimation(null);
        swipeTutorialImage.setVisibility(View.GONE);
        ((Starting_Activity) getActivity()).swipeTutorialImage.setVisibility(View.GONE);
        // Sets two static flags on AdState; this class never reads them back.
        AdState.shown = true;
        AdState.enabled = false;

        mainContainer = (LinearLayout) getActivity().findViewById(R.id.maincontainer);

        //main theme handler
        Boolean hasDrawable = themeHelper.hasDrawableOrColor("appbackground", resources);
        // hasDrawableOrColor gives three outcomes: null when the theme has no "appbackground"
        // entry, true when the entry is a drawable, and false when it is a color.
        if (hasDrawable != null) {
            if (hasDrawable) {
                // Only the drawable is set on this path; backgroundColor keeps its previous value,
                // which is harmless because the drawable wins below.
                backgroundDrawable = themeHelper.getDrawable("appbackground", resources);
            } else {
                // On this path backgroundDrawable is not reset, so it stays null only if no
                // earlier call assigned it.
                backgroundColor = themeHelper.getColor("appbackground", resources);
            }

        } else {
            // Sentinel meaning "no themed value"; a themed color whose int value happens to be
            // -999 cannot be told apart and falls to the app default below.
            backgroundColor = -999;
            backgroundDrawable = null;
        }

        // Priority is themed drawable, then themed color, then the app's own color. For example, a
        // theme with only a color makes hasDrawable false, sets backgroundColor and leaves the
        // drawable null, so setBackgroundColor is used.
        if (backgroundDrawable != null) {
            mainContainer.setBackground(backgroundDrawable);
        } else if (backgroundColor != -999) {
            mainContainer.setBackgroundColor(backgroundColor);
        } else {
            // This uses the fragment's own getResources(), not the theme resources, so the
            // fallback is always the app's bundled appbackground color.
            mainContainer.setBackgroundColor(getResources().getColor(R.color.appbackground));
        }

        //Buttons
        dialButton = (ImageButton) getActivity().findViewById(R.id.dial);
        recentButton = (ImageButton) getActivity().findViewById(R.id.recent);
        favButton = (ImageButton) getActivity().findViewById(R.id.fav);
        settingButton = (ImageButton) getActivity().findViewById(R.id.setting);
        contactsButton = (ImageButton) getActivity().findViewById(R.id.contects);

        // Each tab icon is looked up by its theme key; the settings tab uses the "voicemail_s"
        // key.
        dialButton.setBackground(themeHelper.getDrawable("keypad", resources));
        recentButton.setBackground(themeHelper.getDrawable("recentcalls", resources));
        favButton.setBackground(themeHelper.getDrawable("favorites", resources));
        contactsButton.setBackground(themeHelper.getDrawable("contacts", resources));
        settingButton.setBackground(themeHelper.getDrawable("voicemail_s", resources));


        // initExtras has an empty body, so this call has no effect.
        initExtras();

    }

    /**
     * Returns true when getPackageInfo finds the package; an absent package throws
     * NameNotFoundException, which is caught and mapped to false.
     */
    boolean isPackageInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            // The GET_ACTIVITIES flag only adds activity data to the result, which is discarded;
            // only whether the call throws matters.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    void initExtras() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container; the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.voicemail, null);
        // Must precede the preference and bindTextViews steps, since both the toggle images and
        // every label depend on themeHelper and resources.
        themeHelper = new ThemeManager(getActivity());
        resources = themeHelper.getThemeResources();

        // MODE_PRIVATE restricts the "settings" file to this app; the same file is reread in
        // onResume.
        preferences = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        fullScreenIdEnabled = preferences.getBoolean("offonfullscreenid", true);
        outgoingEnabled = preferences.getBoolean("offonoutgoing", true);
        incomingEnabled = preferences.getBoolean("offonincoming", true);
        callReceivedEnabled = preferences.getBoolean("offoncallreceived", true);

        // hideid and blockid are read here with a default of true, like the others.
        hideAllIdEnabled = preferences.getBoolean("hideallid", true);
        hideIdEnabled = preferences.getBoolean("hideid", true);
        blockIdEnabled = preferences.getBoolean("blockid", true);
        touchSoundEnabled = preferences.getBoolean("keypadsound", true);

        // The default of true for display_by_lastname is shown by the display-contacts button as
        // its off image (see below).
        displayByLastNameEnabled = preferences.getBoolean("display_by_lastname", true);

        // Writes the values just read back to disk, so keys that were missing are now stored
        // explicitly with the defaults. Of the keys read above, hideid and blockid are not in this
        // write-back.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("offonfullscreenid", fullScreenIdEnabled);
        editor.putBoolean("offonoutgoing", outgoingEnabled);
        editor.putBoolean("offonincoming", incomingEnabled);
        editor.putBoolean("offoncallreceived", callReceivedEnabled);
        editor.putBoolean("hideallid", hideAllIdEnabled);
        editor.putBoolean("keypadsound", touchSoundEnabled);
        editor.putBoolean("display_by_lastname", displayByLastNameEnabled);
        // real_id_service is forced to false every time this view is created, whatever was stored
        // before.
        editor.putBoolean("real_id_service", false);
        // commit writes synchronously on the calling thread, here the UI thread; its boolean
        // result is not checked.
        editor.commit();

        //init
        pictureAdsImage = (ImageView) v.findViewById(R.id.picture_ads);
        // The ads block is hidden further down only when both packages are installed.
        bigAdsLayout = (LinearLayout) v.findViewById(R.id.big_ads);


        // Runs before any toggle setup; it needs themeHelper and resources, which were set above,
        // and it colors every divider, including view15, which is hidden later.
        bindTextViews(v);


        // Both packages must be present; if either is missing, the big ads layout keeps its
        // layout-defined visibility.
        if (isPackageInstalled("com.xsquads.superflat.hero") && isPackageInstalled("com.xsquads.musical.chairs")) {
            bigAdsLayout.setVisibility(View.GONE);
        }


        // On API 24 (Nougat) and up, the layout section sdk_7_hide_layout is hidden and a separate
        // screen-delay row is shown in its place.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LinearLayout sdk7HideLayout = (LinearLayout) v.findViewById(R.id.sdk_7_hide_layout);
            sdk7HideLayout.setVisibility(View.GONE);

            //show up extra option for 7
            LinearLayout screenDelayContainerFor7 = (LinearLayout) v.findViewById(R.id.screendelay_for_7);
            // This row gets OpenScreenDelayListener, while the regular screen-delay row gets
            // OpenScreenDelaySettingsListener.
            screenDelayContainerFor7.setOnClickListener(new OpenScreenDelayListener(this));
            screenDelayContainerFor7.setVisibility(View.VISIBLE);

            TextView screenDelayTitleFor7 = (TextView) v.findViewById(R.id.screen_delay_text_for_7);
            TextView screenDelaySubTextFor7 = (TextView) v.findViewById(R.id.screen_delay_subtext_for_7);
            screenDelayTitleFor7.setText(themeHelper.getString("screendelay", resources));
            // Uses "delay_subtext_for_7" instead of "delay_subtext", so the subtitle on this row
            // differs from the regular one.
            screenDelaySubTextFor7.setText(themeHelper.getString("delay_subtext_for_7", resources));

            screenDelayTitleFor7.setTextColor(themeHelper.getColor("field_text_color", resources));
            screenDelaySubTextFor7.setTextColor(themeHelper.getColor("hint_color_setting", resources));

            // The divider for the extra row is colored here directly, since bindTextViews only
            // covers the numbered dividers and view16_1.
            screenDelayDivider = v.findViewById(R.id.view22_1);
            screenDelayDivider.setBackgroundColor(themeHelper.getColor("divider_color", resources));
            screenDelayDivider.setVisibility(View.VISIBLE);

        }

        // A second API 24 check whose body is empty; it changes nothing at runtime.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        }


        rateUsLayout = (LinearLayout) v.findViewById(R.id.rateus);
        // Each listener is constructed with this fragment as its only argument.
        rateUsLayout.setOnClickListener(new RateAppClickListener(this));

        moreAppLayout = (LinearLayout) v.findViewById(R.id.moreapp);
        moreAppLayout.setOnClickListener(new MoreAppsClickListener(this));

        LinearLayout buyProlayout = (LinearLayout) v.findViewById(R.id.buypro);
        // The buy-pro row is given the same listener class as the rate-us row.
        buyProlayout.setOnClickListener(new RateAppClickListener(this));

        notificationLayout = (LinearLayout) v.findViewById(R.id.notification);
       // The notification row is only wired on API 18 (JELLY_BEAN_MR2) and up; on older versions
       // it is hidden, so it is never clickable there.
       if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
           notificationLayout.setOnClickListener(new NotificationSettingsClickListener(this));
       }else {
           notificationLayout.setVisibility(View.GONE);
       }

        sendSmsLayout = (LinearLayout) v.findViewById(R.id.SetSMS_btn_sendSMS);
        sendSmsLayout.setOnClickListener(new SmsClickListener(this));

        readmeLayout = (LinearLayout) v.findViewById(R.id.readme);
        readmeLayout.setOnClickListener(new ReadmeClickListener(this));

        fullScreenIdButton = (ImageView) v.findViewById(R.id.fullscreenidbtn);
        // The view ids do not match the field names: outgoingButton binds cb_incoming_call and
        // incomingButton binds offonbtn. These assignments decide which image shows which
        // preference key.
        outgoingButton = (ImageView) v.findViewById(R.id.cb_incoming_call);
        incomingButton = (ImageView) v.findViewById(R.id.offonbtn);
        callReceivedButton = (ImageView) v.findViewById(R.id.callreceivedbtn);

        hideAllIdButton = (ImageView) v.findViewById(R.id.hideallidbtn);
        touchSoundButton = (ImageView) v.findViewById(R.id.touchsoundbtn);
        displayContactsButton = (ImageView) v.findViewById(R.id.display_contacts_by_btn);


        // Each toggle shows the themed "button_on" or "button_off" drawable for its flag;
        // reassigning the flag inside each branch leaves its value unchanged.
        if (fullScreenIdEnabled) {
            fullScreenIdButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            fullScreenIdEnabled = true;
        } else {
            fullScreenIdButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            fullScreenIdEnabled = false;
        }

        // Listeners are attached after the initial image is set, so the first click starts from
        // the displayed state.
        fullScreenIdButton.setOnClickListener(new FullscreenToggleClickListener(this));

        // This toggle is shown inverted: display_by_lastname true gives the "button_off" image,
        // and false gives "button_on". With the default true, the row first appears off.
        if (displayByLastNameEnabled) {
            displayContactsButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            displayByLastNameEnabled = true;
        } else {
            displayContactsButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            displayByLastNameEnabled = false;
        }

        displayContactsButton.setOnClickListener(new LastNameToggleClickListener(this));


        // outgoingButton reflects the "offonoutgoing" key, not "offonincoming". The incoming
        // key is shown by incomingButton.
        if (outgoingEnabled) {
            outgoingButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            outgoingEnabled = true;
        } else {
            outgoingButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            outgoingEnabled = false;
        }

        outgoingButton.setOnClickListener(new OutgoingToggleListener(this));


        if (incomingEnabled) {
            incomingButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            incomingEnabled = true;
        } else {
            incomingButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            incomingEnabled = false;
        }

        // onResume redraws this button again from the stored "offonincoming" value whenever the
        // fragment resumes.
        incomingButton.setOnClickListener(new IncomingToggleListener(this));

        if (callReceivedEnabled) {
            callReceivedButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            callReceivedEnabled = true;
        } else {
            callReceivedButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            callReceivedEnabled = false;
        }

        // Shown here from "offoncallreceived"; onResume can later force this image off when the
        // incoming flag is false.
        callReceivedButton.setOnClickListener(new CallReceivedToggleListener(this));

        hideIdButton = (ImageView) v.findViewById(R.id.hideidbutton);
        if (hideIdEnabled) {
            // The bundled resource image set here is immediately replaced by the themed drawable
            // on the next line; only the themed one stays visible.
            hideIdButton.setImageResource(R.drawable.button_on);
            hideIdButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            hideIdEnabled = true;
        } else {
            hideIdButton.setImageResource(R.drawable.button_off);
            hideIdButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            hideIdEnabled = false;
        }

        hideIdButton.setOnClickListener(new HideIdToggleListener(this));

        // The id is spelled "blockidbutoon" in the layout and must stay that way for the lookup to
        // succeed.
        blockIdButton = (ImageView) v.findViewById(R.id.blockidbutoon);
        if (blockIdEnabled) {
            blockIdButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            blockIdEnabled = true;
        } else {
            blockIdButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            blockIdEnabled = false;
        }

        blockIdButton.setOnClickListener(new BlockIdToggleListener(this));


        if (hideAllIdEnabled) {
            hideAllIdButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            hideAllIdEnabled = true;
        } else {
            hideAllIdButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            hideAllIdEnabled = false;
        }

        // Reflects "hideallid", which was read and written back above.
        hideAllIdButton.setOnClickListener(new HideAllIdToggleListener(this));

        if (touchSoundEnabled) {
            touchSoundButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            touchSoundEnabled = true;
        } else {
            touchSoundButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            touchSoundEnabled = false;
        }

        // Reflects "keypadsound", which was read and written back above.
        touchSoundButton.setOnClickListener(new KeypadSoundToggleListener(this));

        speedDialLayout = (LinearLayout) v.findViewById(R.id.speedial);
        speedDialLayout.setOnClickListener(new OpenSpeedDialListener(this));

        screenDelayLayout = (LinearLayout) v.findViewById(R.id.screendelay);
        // Regular screen-delay row; on API 24 and up the extra row above uses a different
        // listener.
        screenDelayLayout.setOnClickListener(new OpenScreenDelaySettingsListener(this));

        childLockLayout = (LinearLayout) v.findViewById(R.id.childlock);
        childLockLayout.setOnClickListener(new OpenLockDetailListener(this));

        realCallerIdLayout = (LinearLayout) v.findViewById(R.id.real_caller_id);
        realCallerIdLayout.setOnClickListener(new OpenRealCallerIdListener(this));

        themeLayout = (LinearLayout) v.findViewById(R.id.theme);
        // The theme row is always hidden, along with its divider when the layout has one.
        themeLayout.setVisibility(View.GONE);
        // findViewById returns null when view15 is absent, so the assignment is checked before
        // use. bindTextViews has already colored view15 through its own lookup.
        if ((dividerView15 = v.findViewById(R.id.view15)) != null) {
            dividerView15.setVisibility(View.GONE);
        }

        simManagementLayout = (LinearLayout) v.findViewById(R.id.simmanagement);
        simManagementLayout.setOnClickListener(new OpenDualSimSetupListener(this));

        effectLayout = (LinearLayout) v.findViewById(R.id.effect);
        effectLayout.setOnClickListener(new OpenTransitionEffectListener(this));

        appDialLayout = (LinearLayout) v.findViewById(R.id.appdial);
        appDialLayout.setOnClickListener(new OpenSpeedDialForAppsListener(this));

        shortcutIconLayout = (LinearLayout) v.findViewById(R.id.shortcut_icon);
        shortcutIconLayout.setOnClickListener(new OpenIconCreateListener(this));

        shortcutGroupLayout = (LinearLayout) v.findViewById(R.id.shortcut_icon_group);
        shortcutGroupLayout.setOnClickListener(new OpenIconCreateGroupListener(this));

        aboutLayout = (LinearLayout) v.findViewById(R.id.about_option);
        aboutLayout.setOnClickListener(new OpenAboutListener(this));


        facebookSyncLayout = (LinearLayout) v.findViewById(R.id.facebook_sync);
        // Last row wired before the view is returned; all listeners hold this fragment.
        facebookSyncLayout.setOnClickListener(new FacebookLoginClickListener2(this));

        return v;
    }

    /**
     * Binds every label, heading and subtitle in v, sets its themed string and color, then colors
     * the numbered dividers. Each view id must exist in the inflated layout, because every result
     * is dereferenced without a null check.
     */
    private void bindTextViews(View v) {
        buyProAdText = (TextView) v.findViewById(R.id.buy_pro_ad);
        missedCallManageText = (TextView) v.findViewById(R.id.missed_call_manage_text);
        missedCallSubText = (TextView) v.findViewById(R.id.missed_call_sub_text);
        dualSimText = (TextView) v.findViewById(R.id.dual_sim_text);
        displayContactText = (TextView) v.findViewById(R.id.display_contact_text);
        speedDialSetupText = (TextView) v.findViewById(R.id.speed_dial_setup_text);
        speedDialAppsText = (TextView) v.findViewById(R.id.speen_dial_apps_text);
        homeShortcutText = (TextView) v.findViewById(R.id.home_shortcut_text);
        groupShortcutText = (TextView) v.findViewById(R.id.group_shortcut_text);
        effectText = (TextView) v.findViewById(R.id.effect_text);
        keypadSoundText = (TextView) v.findViewById(R.id.keypad_sound_text);

        blockIdText = (TextView) v.findViewById(R.id.block_id_text);
        hideCallerIdServiceText = (TextView) v.findViewById(R.id.hide_caller_id_service_text);
        hideCallerIdText = (TextView) v.findViewById(R.id.hide_caller_id_text);
        childLockText = (TextView) v.findViewById(R.id.child_lock_text);


        outScreenBetaText = (TextView) v.findViewById(R.id.out_screen_beta_text);
        incomingBetaText = (TextView) v.findViewById(R.id.incoming_beta_text);
        callReceiveText = (TextView) v.findViewById(R.id.call_receive_text);
        screenDelayText = (TextView) v.findViewById(R.id.screen_delay_text);
        fullScreenIdText = (TextView) v.findViewById(R.id.full_screen_id_text);
        autoReplyText = (TextView) v.findViewById(R.id.auto_reply_text);

        readmeText = (TextView) v.findViewById(R.id.readme_text);
        rateUsText = (TextView) v.findViewById(R.id.rateus_text);
        moreAppText = (TextView) v.findViewById(R.id.more_app_text);

        realCallerIdText = (TextView) v.findViewById(R.id.real_caller_id_text);
        aboutText = (TextView) v.findViewById(R.id.about_textview);
        facebookSyncText = (TextView) v.findViewById(R.id.facebook_sync_text);


        //sub text ..
        blockIdSubText = (TextView) v.findViewById(R.id.block_id_subtext);
        hideCallerIdServiceSubText = (TextView) v.findViewById(R.id.hide_caller_id_service_subtext);
        hideCallerIdSubText = (TextView) v.findViewById(R.id.hide_caller_id_subtext);
        childLockSubText = (TextView) v.findViewById(R.id.child_lock_subtext);
        outScreenBetaSubText = (TextView) v.findViewById(R.id.out_screen_beta_subtext);
        incomingBetaSubText = (TextView) v.findViewById(R.id.incoming_beta_subtext);
        callReceiveSubText = (TextView) v.findViewById(R.id.call_receive_subtext);
        screenDelaySubText = (TextView) v.findViewById(R.id.screen_delay_subtext);
        fullScreenIdSubText = (TextView) v.findViewById(R.id.full_screen_id_subtext);
        autoReplySubText = (TextView) v.findViewById(R.id.auto_reply_subtext);

        realCallerIdSubText = (TextView) v.findViewById(R.id.real_caller_id_subtext);
        themeText = (TextView) v.findViewById(R.id.theme_text);
        othersText = (TextView) v.findViewById(R.id.others_text);
        betaFeatureText = (TextView) v.findViewById(R.id.beta_feature_text);
        betaFeatureOptionalText = (TextView) v.findViewById(R.id.beta_feature_optional_text);
        privacyText = (TextView) v.findViewById(R.id.privacy_text);

        generalText = (TextView) v.findViewById(R.id.general_text);
        settingText = (TextView) v.findViewById(R.id.setting_text);

        // Section headings get the "option_heading" background; betaFeatureOptionalText shares it
        // but later gets a field text color instead of the option color.
        othersText.setBackgroundColor(themeHelper.getColor("option_heading", resources));
        betaFeatureText.setBackgroundColor(themeHelper.getColor("option_heading", resources));
        betaFeatureOptionalText.setBackgroundColor(themeHelper.getColor("option_heading", resources));
        privacyText.setBackgroundColor(themeHelper.getColor("option_heading", resources));
        generalText.setBackgroundColor(themeHelper.getColor("option_heading", resources));



        //set texts ...
        buyProAdText.setText(themeHelper.getString("buypro", resources));
        missedCallManageText.setText(themeHelper.getString("notionoff", resources));
        missedCallSubText.setText(themeHelper.getString("noti_subtext", resources));
        dualSimText.setText(themeHelper.getString("simmanagement", resources));
        speedDialSetupText.setText(themeHelper.getString("speeddial", resources));
        effectText.setText(themeHelper.getString("effect_string", resources));
        keypadSoundText.setText(themeHelper.getString("touchsound", resources));

        blockIdText.setText(themeHelper.getString("onoffblockid", resources));
        blockIdSubText.setText(themeHelper.getString("block_subtext", resources));
        hideCallerIdServiceText.setText(themeHelper.getString("onoffhideid", resources));
        hideCallerIdServiceSubText.setText(themeHelper.getString("hide_service_subtext", resources));
        hideCallerIdText.setText(themeHelper.getString("onoffhideallid", resources));
        hideCallerIdSubText.setText(themeHelper.getString("hide_all_subtext", resources));
        childLockText.setText(themeHelper.getString("childlockonoff", resources));
        childLockSubText.setText(themeHelper.getString("outgoinglock", resources));


        outScreenBetaText.setText(themeHelper.getString("onoffoutgoing", resources));
        outScreenBetaSubText.setText(themeHelper.getString("outgoing_subtext_", resources));
        incomingBetaText.setText(themeHelper.getString("onoffincoming", resources));
        // The incoming and call-received subtitles reuse the outgoing subtitle key
        // "outgoing_subtext_".
        incomingBetaSubText.setText(themeHelper.getString("outgoing_subtext_", resources));
        callReceiveText.setText(themeHelper.getString("onoffcallreceived", resources));
        callReceiveSubText.setText(themeHelper.getString("outgoing_subtext_", resources));
        screenDelayText.setText(themeHelper.getString("screendelay", resources));
        screenDelaySubText.setText(themeHelper.getString("delay_subtext", resources));
        fullScreenIdText.setText(themeHelper.getString("onofffullscreenid", resources));
        fullScreenIdSubText.setText(themeHelper.getString("full_screen_photo_id_subtext", resources));
        // The auto-reply title and subtitle are set in separate places; the title is set further
        // down, next to the privacy and beta headings.
        autoReplySubText.setText(themeHelper.getString("auto_reply_subtext", resources));

        readmeText.setText(themeHelper.getString("readme", resources));
        settingText.setText(themeHelper.getString("setting_text", resources));
        // generalText gets its string here and its heading background and option color in the
        // other blocks.
        generalText.setText(themeHelper.getString("general_option_setting", resources));

        displayContactText.setText(themeHelper.getString("display_contact_by_text", resources));
        speedDialAppsText.setText(themeHelper.getString("speed_dial_app_text", resources));
        homeShortcutText.setText(themeHelper.getString("homescreen_shortcut_text", resources));
        groupShortcutText.setText(themeHelper.getString("group_shortcut_text", resources));

        privacyText.setText(themeHelper.getString("privacy_option_setting", resources));
        betaFeatureText.setText(themeHelper.getString("beta_feature_text", resources));
        betaFeatureOptionalText.setText(themeHelper.getString("beta_feature_option_text", resources));
        autoReplyText.setText(themeHelper.getString("auto_reply_text", resources));

        othersText.setText(themeHelper.getString("others_option_text", resources));
        rateUsText.setText(themeHelper.getString("rate_us_text", resources));
        moreAppText.setText(themeHelper.getString("more_app_text", resources));
        realCallerIdText.setText(themeHelper.getString("real_caller_id_text", resources));
        realCallerIdSubText.setText(themeHelper.getString("real_caller_id_subtext", resources));
        themeText.setText(themeHelper.getString("theme_text", resources));
        aboutText.setText(themeHelper.getString("about_us", resources));
        facebookSyncText.setText(themeHelper.getString("fb_sync_login", resources));

        // Main labels use "field_text_color", and the color is fetched again from the theme for
        // each view.
        buyProAdText.setTextColor(themeHelper.getColor("field_text_color", resources));
        missedCallManageText.setTextColor(themeHelper.getColor("field_text_color", resources));
        // missedCallSubText is a subtitle but is colored as a main label, not with the hint color
        // used by the other subtitles below.
        missedCallSubText.setTextColor(themeHelper.getColor("field_text_color", resources));
        dualSimText.setTextColor(themeHelper.getColor("field_text_color", resources));
        displayContactText.setTextColor(themeHelper.getColor("field_text_color", resources));
        speedDialSetupText.setTextColor(themeHelper.getColor("field_text_color", resources));
        speedDialAppsText.setTextColor(themeHelper.getColor("field_text_color", resources));
        homeShortcutText.setTextColor(themeHelper.getColor("field_text_color", resources));
        groupShortcutText.setTextColor(themeHelper.getColor("field_text_color", resources));
        effectText.setTextColor(themeHelper.getColor("field_text_color", resources));
        keypadSoundText.setTextColor(themeHelper.getColor("field_text_color", resources));

        blockIdText.setTextColor(themeHelper.getColor("field_text_color", resources));
        hideCallerIdServiceText.setTextColor(themeHelper.getColor("field_text_color", resources));
        hideCallerIdText.setTextColor(themeHelper.getColor("field_text_color", resources));
        childLockText.setTextColor(themeHelper.getColor("field_text_color", resources));

        betaFeatureOptionalText.setTextColor(themeHelper.getColor("field_text_color", resources));
        outScreenBetaText.setTextColor(themeHelper.getColor("field_text_color", resources));
        incomingBetaText.setTextColor(themeHelper.getColor("field_text_color", resources));
        callReceiveText.setTextColor(themeHelper.getColor("field_text_color", resources));
        screenDelayText.setTextColor(themeHelper.getColor("field_text_color", resources));
        fullScreenIdText.setTextColor(themeHelper.getColor("field_text_color", resources));
        autoReplyText.setTextColor(themeHelper.getColor("field_text_color", resources));
        readmeText.setTextColor(themeHelper.getColor("field_text_color", resources));
        rateUsText.setTextColor(themeHelper.getColor("field_text_color", resources));
        moreAppText.setTextColor(themeHelper.getColor("field_text_color", resources));
        realCallerIdText.setTextColor(themeHelper.getColor("field_text_color", resources));
        themeText.setTextColor(themeHelper.getColor("field_text_color", resources));
        aboutText.setTextColor(themeHelper.getColor("field_text_color", resources));
        facebookSyncText.setTextColor(themeHelper.getColor("field_text_color", resources));


        // Subtitles use "hint_color_setting", the same color applied to the API 24 screen-delay
        // subtitle.
        blockIdSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        hideCallerIdServiceSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        hideCallerIdSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        childLockSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        outScreenBetaSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        incomingBetaSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        callReceiveSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        screenDelaySubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        fullScreenIdSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        autoReplySubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));
        realCallerIdSubText.setTextColor(themeHelper.getColor("hint_color_setting", resources));


        // Headings use "option_color", and only the screen title uses "title_color".
        othersText.setTextColor(themeHelper.getColor("option_color", resources));
        betaFeatureText.setTextColor(themeHelper.getColor("option_color", resources));
        privacyText.setTextColor(themeHelper.getColor("option_color", resources));
        generalText.setTextColor(themeHelper.getColor("option_color", resources));
        settingText.setTextColor(themeHelper.getColor("title_color", resources));

        // Each call finds the divider by its id within v and sets "divider_color". Java passes the
        // field's current value, so these calls never assign the dividerView fields themselves.
        applyDividerColor(v, dividerView1, R.id.view1);
        applyDividerColor(v, dividerView2, R.id.view2);
        applyDividerColor(v, dividerView3, R.id.view3);
        applyDividerColor(v, dividerView4, R.id.view4);
        applyDividerColor(v, dividerView5, R.id.view5);
        applyDividerColor(v, dividerView6, R.id.view6);
        applyDividerColor(v, dividerView7, R.id.view7);
        applyDividerColor(v, dividerView8, R.id.view8);
        applyDividerColor(v, dividerView9, R.id.view9);
        applyDividerColor(v, dividerView10, R.id.view10);
        applyDividerColor(v, dividerView11, R.id.view11);
        applyDividerColor(v, dividerView12, R.id.view12);
        applyDividerColor(v, dividerView13, R.id.view13);
        applyDividerColor(v, dividerView14, R.id.view14);
        // view15 is colored here but then set to GONE in onCreateView together with the theme row.
        applyDividerColor(v, dividerView15, R.id.view15);
        applyDividerColor(v, dividerView16, R.id.view16);
        applyDividerColor(v, dividerView17, R.id.view17);
        applyDividerColor(v, dividerView18, R.id.view18);
        applyDividerColor(v, dividerView19, R.id.view19);
        applyDividerColor(v, dividerView20, R.id.view20);
        applyDividerColor(v, dividerView21, R.id.view21);
        applyDividerColor(v, dividerView22, R.id.view22);
        applyDividerColor(v, dividerView23, R.id.view23);
        applyDividerColor(v, dividerView24, R.id.view24);
        applyDividerColor(v, dividerView25, R.id.view25);
        applyDividerColor(v, dividerView26, R.id.view26);
        applyDividerColor(v, dividerView27, R.id.view27);
        applyDividerColor(v, dividerView28, R.id.view28);
        applyDividerColor(v, dividerView29, R.id.view29);
        applyDividerColor(v, dividerView30, R.id.view30);
        applyDividerColor(v, dividerView31, R.id.view31);
        applyDividerColor(v, dividerView32, R.id.view32);
        applyDividerColor(v, dividerView33, R.id.view33);
        applyDividerColor(v, dividerView34, R.id.view34);
        applyDividerColor(v, dividerView35, R.id.view35);

        // view16_1 is the only divider with a suffixed id in this list.
        applyDividerColor(v, dividerView16_1, R.id.view16_1);


    }

    /**
     * Finds the view by id under rootLayout and sets the themed divider color on it; the view
     * argument is not read. If the id is missing from rootLayout, findViewById returns null and
     * the color call throws.
     */
    public void applyDividerColor(View rootLayout, View view, int id) {
        View dividerView = rootLayout.findViewById(id);
        dividerView.setBackgroundColor(themeHelper.getColor("divider_color", resources));
    }

    final void onPrepare() {
    }

    final void onFinish() {

    }

    /**
     * True only when there is an active network that is connecting or connected, available and
     * connected. With no active network, the null check short-circuits and the result is false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        // The later conditions call getActiveNetworkInfo again instead of reusing
        // activeNetworkInfo, so each check reads the current active network at that moment.
        return (activeNetworkInfo != null && activeNetworkInfo
                .isConnectedOrConnecting() && connMgr.getActiveNetworkInfo()
                .isAvailable()) && connMgr.getActiveNetworkInfo().isConnected();
    }


    /**
     * Runs after onCreateView, so preferences, themeHelper and the buttons are already set. The
     * incoming and call-received flags are reloaded here, so they pick up changes made meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reloaded so a change written by another screen while this one was paused is shown. The
        // same default of true applies as in onCreateView.
        incomingEnabled = preferences.getBoolean("offonincoming", true);
        callReceivedEnabled = preferences.getBoolean("offoncallreceived", true);


        // Only the incoming button is redrawn in both cases. callReceivedButton is redrawn only
        // when incoming is off, and callReceivedEnabled is reloaded but never used here.
        if (incomingEnabled) {
            incomingButton.setImageDrawable(themeHelper.getDrawable("button_on", resources));
            incomingEnabled = true;
        } else {
            incomingButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            // When incoming is off, the call-received image is forced to "button_off" whatever
            // "offoncallreceived" holds; callReceivedEnabled itself is not changed.
            callReceivedButton.setImageDrawable(themeHelper.getDrawable("button_off", resources));
            incomingEnabled = false;
        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Clears the toggle images after the superclass call. The buttons are only assigned in
     * onCreateView, so a fragment destroyed before its view was created would throw here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // setImageBitmap(null) removes the drawable from each ImageView; the field references to
        // the views themselves stay in place.
        outgoingButton.setImageBitmap(null);
        incomingButton.setImageBitmap(null);
        callReceivedButton.setImageBitmap(null);
        touchSoundButton.setImageBitmap(null);
        hideAllIdButton.setImageBitmap(null);
        hideIdButton.setImageBitmap(null);
        blockIdButton.setImageBitmap(null);
        fullScreenIdButton.setImageBitmap(null);

    }

    /**
     * Returns the superclass value unchanged, which is null while the fragment is not attached to
     * a host.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }
}

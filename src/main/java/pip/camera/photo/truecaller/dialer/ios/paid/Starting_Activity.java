/*
 * Hosts a five-page tabbed dialer screen whose tab buttons and backgrounds come from theme
 * resources looked up by name through ThemeManager. onCreate builds the buttons, the pager of five
 * fragments and its listeners, then lets handleLaunchIntent choose startingTab and restyle the
 * buttons and background before the pager moves to that page. onNewIntent repeats the GoTo routing
 * for an already running instance, and onResume shows first-run screens and refreshes the
 * missed-call badge. The apply*Transform methods only set alpha, translation, scale and rotation
 * on the page they receive and read no activity state. Back presses, teardown and cache deletion
 * share the fragment indices fixed by the list order in onCreate.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.badge.view.MissedCallBadge;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.application.CallerScreenDialer;

/**
 * The static viewPager is shared by every instance of this activity and set to null in onDestroy,
 * so code that reaches it after teardown sees null.
 */
public class Starting_Activity extends FragmentActivity {

    ThemeManager themeManager;
    Resources resources;
    static ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    ImageButton dialButton;
    ImageButton recentButton;
    ImageButton favoritesButton;
    ImageButton settingsButton;
    ImageButton contactsButton;
    public ImageView swipeTutorialImage;
    View dividerView;
    MissedCallBadge missedCallBadge;
    /**
     * Pager index to open. The default of 3 is the DialpadFragment slot, and handleLaunchIntent or
     * onNewIntent overwrite it. onResume hides the badge when it is 1.
     */
    Integer startingTab = 3; // current pager tab index
    SharedPreferences prefs;
    SharedPreferences introPrefs;
    SharedPreferences settingsPrefs;
    SharedPreferences missedCallPrefs;
    /**
     * Name of the preferences file whose first_screen flag gates both the Getting_start screen and
     * the swipe hint.
     */
    String prefsName = "preferences";
    int missedCallCount = 0;
    /**
     * List order fixes the pager indices (0 FirstTabFragment, 1 CallTabsFragment, 2
     * ContactsMainFragment, 3 DialpadFragment, 4 SettingsFragment), and the intent routing and
     * back handling rely on these numbers.
     */
    List<Fragment> fragments;
    FirstTabFragment firstTabFragment;
    CallTabsFragment callTabsFragment;
    ContactsMainFragment contactsFragment;
    DialpadFragment dialpadFragment;
    SettingsFragment settingsFragment;
    /**
     * Read from the settings preferences in onCreate and again in onResume, so a change made on
     * another screen is picked up on return; it is 0 when the key is unset.
     */
    int transitionEffect = 0;
    LinearLayout mainContainer;
    /**
     * Holds -999 when the theme supplies no color; both background methods test for this marker
     * before falling back to a bundled resource.
     */
    int backgroundColor;
    Drawable backgroundDrawable;
    CallerScreenDialer callerScreenDialer;
    boolean initialized = false;
    View missedCallAnchor;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        themeManager = new ThemeManager(this);
        // All later drawable and color lookups pass these theme resources together with a name
        // string.
        resources = themeManager.getThemeResources();

        dialButton = (ImageButton) findViewById(R.id.dial);
        recentButton = (ImageButton) findViewById(R.id.recent);
        favoritesButton = (ImageButton) findViewById(R.id.fav);
        settingsButton = (ImageButton) findViewById(R.id.setting);
        contactsButton = (ImageButton) findViewById(R.id.contects);
        swipeTutorialImage = (ImageView) findViewById(R.id.swipe_tutorial_img);

        // The dialpad button starts with its selected variant because the default page is the
        // dialpad. The routing code swaps it to the plain "keypad" image when another tab opens.
        dialButton.setBackground(themeManager.getDrawable("keypad_s",resources));
        recentButton.setBackground(themeManager.getDrawable("recentcalls",resources));
        favoritesButton.setBackground(themeManager.getDrawable("favorites", resources));
        contactsButton.setBackground(themeManager.getDrawable("contacts", resources));
        settingsButton.setBackground(themeManager.getDrawable("voicemailsettings", resources));
        swipeTutorialImage.setImageDrawable(themeManager.getDrawable("finger_to_swipe", resources));

        settingsPrefs = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        transitionEffect = settingsPrefs.getInt("transition_effect", 0);

        missedCallAnchor = findViewById(R.id.recent);
        // The badge is anchored to the recent-calls button, the same view as recentButton.
        missedCallBadge = new MissedCallBadge(this,missedCallAnchor);

        // The field starts null for each new instance, so this cast normally runs. onBackPressed
        // sets the field back to null before finishing.
        if (callerScreenDialer==null){
            callerScreenDialer = (CallerScreenDialer) getApplication();
        }

        // Invokes the application object's onCreate directly each time this activity is created.
        callerScreenDialer.onCreate();

        mainContainer = (LinearLayout) findViewById(R.id.maincontainer);
        // This must follow the mainContainer lookup, because it sets that view's background.
        applyMainBackground();

        fragments = new ArrayList<>();
        fragments.add(Fragment.instantiate(this.getBaseContext(), FirstTabFragment.class.getName()));
        fragments.add(Fragment.instantiate(this.getBaseContext(), CallTabsFragment.class.getName()));
        fragments.add(Fragment.instantiate(this.getBaseContext(), ContactsMainFragment.class.getName()));
        fragments.add(Fragment.instantiate(this.getBaseContext(), DialpadFragment.class.getName()));
        fragments.add(Fragment.instantiate(this.getBaseContext(), SettingsFragment.class.getName()));

        viewPager = (ViewPager) findViewById(R.id.viewpage);
        // onBackPressed finds fragments by the tag "android:switcher:<pager id>:<index>", so the
        // adapter must register them under that form.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        dividerView = findViewById(R.id.dividerview);
        dividerView.setBackgroundColor(themeManager.getColor("divider_color",resources));
        // The divider is hidden for the default dialpad page; the routing code shows it again for
        // the other tabs.
        dividerView.setVisibility(View.GONE);

        // This runs after the buttons, divider and container are assigned, because it restyles
        // them. It also runs before setCurrentItem, so the chosen startingTab is the page that
        // opens.
        handleLaunchIntent();

        viewPager.setCurrentItem(startingTab);

        // Clears the shared AdState.showing flag on each creation of the activity.
        AdState.showing = false;
        viewPager.setPageTransformer(true, new StartingPageTransformer(this));
        viewPager.setOnPageChangeListener(new StartingPageChangeListener(this));

        dialButton.setOnClickListener(new DialButtonListener(this));
        recentButton.setOnClickListener(new RecentButtonListener(this));
        favoritesButton.setOnClickListener(new FavoritesButtonListener(this));
        contactsButton.setOnClickListener(new ContactsButtonListener(this));
        settingsButton.setOnClickListener(new SettingsButtonListener(this));

    }

    /**
     * Assigns prefs, which showFirstStartAnimation reads, so this must run first, as it does in
     * onResume. Until something writes first_screen as false, Getting_start is launched on every
     * resume.
     */
    void startGettingStartedIfNeeded(){
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

        if (prefs.getBoolean("first_screen", true)) {
            startActivity(new Intent(Starting_Activity.this, Getting_start.class));
        }

    }
    void applyMainBackground(){
        // The Boolean has three states: true means the theme has a "bg" drawable, false means it
        // has a color, and null means it has neither. With null, both fields are reset so the
        // bundled R.drawable.bg is used.
        Boolean hasDrawable = themeManager.hasDrawableOrColor("bg",resources);
        if (hasDrawable!= null) {
            if (hasDrawable==true) {
                backgroundDrawable = themeManager.getDrawable("bg", resources);}
            else{
                backgroundColor = themeManager.getColor("bg",resources);}}
        else{
            backgroundColor=-999;
            backgroundDrawable = null;}

        // Precedence is themed drawable, then themed color, then bundled default. For example, a
        // theme with only a "bg" color leaves the drawable null, so the container is painted with
        // that color.
        if (backgroundDrawable!=null) {
            mainContainer.setBackground(backgroundDrawable);}
        else{
            if (backgroundColor!=-999) {
                mainContainer.setBackgroundColor(backgroundColor);}
            else {
                //default
                mainContainer.setBackground(getResources().getDrawable(R.drawable.bg));
            }
        }
    }

    /**
     * Same precedence as applyMainBackground, but keyed on "appbackground" with
     * R.color.appbackground as the fallback; the routing code uses it for every tab except the
     * dialpad.
     */
    void applyAppBackground(){
        Boolean hasDrawable = themeManager.hasDrawableOrColor("appbackground",resources);
        if (hasDrawable!= null) {
            if (hasDrawable==true) {
                backgroundDrawable = themeManager.getDrawable("appbackground", resources);}
            else{
                backgroundColor = themeManager.getColor("appbackground",resources);}}
        else{
            backgroundColor=-999;
            backgroundDrawable = null;}

        if (backgroundDrawable!=null) {
            mainContainer.setBackground(backgroundDrawable);}
        else{
            if (backgroundColor!=-999) {
                mainContainer.setBackgroundColor(backgroundColor);}
            else {
                //default
                mainContainer.setBackgroundColor(getResources().getColor(R.color.appbackground));
            }
        }

    }

    void applyFadeSlide(View page, float position){
        // Pages a full width or more away are pushed along by their offset and made invisible.
        if (position <= -1.0f || position >= 1.0f) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(0.0f);
        } else if ( position == 0.0f ) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(1.0f);
        } else {
            // Translating by -position cancels the pager's own slide, so the page stays in place
            // and cross-fades. For example, at position 0.5 with width 1000 the translation is
            // -500 and alpha is 0.5; at -0.3 the translation is +300 and alpha is 0.7.
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(1.0f - Math.abs(position));
        }
    }

    void applyScaleTransform(View page, float position){
        int pageWidth = page.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving from
            // the current page to an adjacent page
            page.setAlpha(1);
            // Identity values are restored here because a page that was shrunk while on the right
            // keeps its scale when it becomes the current or left page.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);

            // Scale the page down (between 0.75 and 1)
            float scaleFactor = 0.75f
                    + 0.25f * (1 - Math.abs(position));
            // Example: at position 0.4 the scale is 0.75 + 0.25 * 0.6 = 0.9, alpha is 0.6, and the
            // translation is -0.4 of the width, so the page stays put while shrinking.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }

    }

    void applyDepthTransform(View page, float position){
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            // The scale reaches its 0.85 floor once |position| is 0.15 or more. For a 1000x1600
            // page at position 0.5, vertMargin is 1600 * 0.15 / 2 = 120 and horzMargin is 1000 *
            // 0.15 / 2 = 75.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Continuing that example on the right side, the translation is -75 + 60 = -15. A
                // left-side page gets the mirrored +15.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            page.setScaleX(scaleFactor);
            // The alpha below maps a scale of 0.85 to alpha 0.5 and a scale of 1 to alpha 1. At
            // position 0.1 the scale is 0.9 and the alpha is (0.05 / 0.15) * 0.5 + 0.5 ≈ 0.67.
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha((scaleFactor - 0.85f) /
                    (1 - 0.85f) * 0.5f + 0.5f);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }

    /**
     * Puts back the identity values for the properties the other effects change.
     */
    void resetTransform(View page, float position){
        // The position argument is ignored; every call yields the same untransformed page, which
        // clears what the other effects leave behind.
        page.setAlpha(1);
        page.setTranslationX(0);
        page.setTranslationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setRotationY(0);

    }

    void applyRotateTransform(View page, float position){
        // Only the Y rotation changes, for example -15 degrees at position 0.5. Alpha, translation
        // and scale keep whatever values an earlier effect set unless resetTransform ran first.
        page.setRotationY(-30.0f * position);


    }

    private void showFirstStartAnimation() {
        // This reads prefs, which startGettingStartedIfNeeded must already have assigned. The hint
        // only runs after the getting-started flag is false, so the two first-run screens never
        // show together.
        if(!prefs.getBoolean("first_screen", true)  ) {
            introPrefs = getApplicationContext().getSharedPreferences("loadintro", Context.MODE_PRIVATE);
            if (introPrefs.getBoolean("firstStart", true) ) {

                swipeTutorialImage.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(Starting_Activity.this,R.anim.left_to_right);
                swipeTutorialImage.startAnimation(animation);

                // Writing firstStart as false makes the swipe hint a one-time event. apply() saves
                // the flag asynchronously.
                SharedPreferences.Editor editor = introPrefs.edit();
                editor.putBoolean("firstStart", false);
                editor.apply();

            }
        }
    }

    private void handleLaunchIntent(){
        intent = getIntent();

        // The three checks run in order and none of them returns early, so a later matching check
        // overrides startingTab. For example, a call-log type intent that also carries
        // GoTo=GoToContacts opens tab 2.
        if (intent.getType()!=null && intent.getType().equals(CallLog.Calls.CONTENT_TYPE)){

            startingTab = 1;
            dividerView.setVisibility(View.VISIBLE);
            applyAppBackground();

            dialButton.setBackground(themeManager.getDrawable("keypad",resources));
            recentButton.setBackground(themeManager.getDrawable("recentscallshover",resources));

        }

        // An unrecognized GoTo value still shows the divider but leaves startingTab unchanged.
        if (intent.getStringExtra("GoTo")!=null){
            String gotoValue = intent.getStringExtra("GoTo");
            View dividerview = findViewById(R.id.dividerview);
            dividerview.setVisibility(View.VISIBLE);
            if (gotoValue.equals("GoToContacts")){
                startingTab = 2;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                contactsButton.setBackground(themeManager.getDrawable("contacts_s", resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToRecent")){
                startingTab = 1;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                recentButton.setBackground(themeManager.getDrawable("recentscallshover",resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToFavourite")){
                startingTab = 0;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                favoritesButton.setBackground(themeManager.getDrawable("favorites_s", resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToDialer")){
                startingTab = 3;
                applyMainBackground();
                // The divider was made visible just above for every GoTo value, so the dialer
                // branch hides it again to match the plain dialpad layout.
                dividerview.setVisibility(View.GONE);
            }
        }

        if (intent.getStringExtra("OwnNotification")!=null && intent.getStringExtra("OwnNotification").equals("GotoCallLog")){
            View dividerview = findViewById(R.id.dividerview);
            dividerview.setVisibility(View.VISIBLE);
            applyAppBackground();
            startingTab = 1;
            dialButton.setBackground(themeManager.getDrawable("keypad",resources));
            recentButton.setBackground(themeManager.getDrawable("recentscallshover",resources));
            // The badge is hidden only when the secure setting listing enabled notification
            // listeners contains this package name. This is a substring test on that setting
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (android.provider.Settings.Secure.getString(getApplication().getContentResolver(), "enabled_notification_listeners") != null && android.provider.Settings.Secure.getString(getApplication().getContentResolver(), "enabled_notification_listeners").contains(getApplication().getPackageName())) {
                    missedCallBadge.hide();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getStringExtra("GoTo")!=null){
            String gotoValue = intent.getStringExtra("GoTo");
            View dividerview = findViewById(R.id.dividerview);
            dividerview.setVisibility(View.VISIBLE);
            if (gotoValue.equals("GoToContacts")){
                startingTab = 2;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                contactsButton.setBackground(themeManager.getDrawable("contacts_s", resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToRecent")){
                startingTab = 1;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                recentButton.setBackground(themeManager.getDrawable("recentscallshover",resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToFavourite")){
                startingTab = 0;
                dialButton.setBackground(themeManager.getDrawable("keypad",resources));
                favoritesButton.setBackground(themeManager.getDrawable("favorites_s", resources));
                applyAppBackground();
            }
            else if (gotoValue.equals("GoToDialer")){
                startingTab = 3;
                applyMainBackground();
                dividerview.setVisibility(View.GONE);
            }

            // The pager moves only when a GoTo extra was present; otherwise the current page is
            // kept.
            viewPager.setCurrentItem(startingTab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startGettingStartedIfNeeded();
        showFirstStartAnimation();

        // Re-read on every resume so that a transition chosen in settings takes effect on return.
        transitionEffect = settingsPrefs.getInt("transition_effect", 0);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ) {
            if (android.provider.Settings.Secure.getString(getApplication().getContentResolver(), "enabled_notification_listeners") != null && android.provider.Settings.Secure.getString(getApplication().getContentResolver(), "enabled_notification_listeners").contains(getApplication().getPackageName())) {
                missedCallPrefs = getApplicationContext().getSharedPreferences("missedcall_counter", Context.MODE_APPEND);
                missedCallCount = missedCallPrefs.getInt("number_missed_call", 0);
                // The text is set even for a count of 0; the badge is then hidden rather than
                // showing zero.
                missedCallBadge.setText(missedCallCount + "");

                if (missedCallCount > 0) {
                    missedCallBadge.show();
                } else {
                    missedCallBadge.hide();
                }
            }
            // On the recents tab the badge is hidden whatever the count. This check sits inside
            // the version test, so on older versions the badge is left as it is.
            if (startingTab==1) {
                missedCallBadge.hide();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // Routing depends on the fixed indices: 3 is the dialpad, 2 is contacts, and any other
        // page scrolls to the dialpad.
        if (viewPager.getCurrentItem()==3){
            // Dialpad tab: restore the digit buttons first, otherwise clean up and close the app
            dialpadFragment = (DialpadFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpage + ":3");
            // While firstAnimation is false, back only brings the digit buttons back. Once it is
            // true, back clears the cache, destroys ads, drops the application context and
            // finishes.
            if (!dialpadFragment.firstAnimation) {
                dialpadFragment.showDigitButtons();
            }
            else {
                // The cache is cleared through the application context before clearAppContext
                // runs, because getAppContext is read here.
                clearCache(CallerScreenDialer.getAppContext());
                callerScreenDialer = null;
                AdsManager.getInstance().destroy();
                CallerScreenDialer.clearAppContext();
                finish();
            }
        }
        else if (viewPager.getCurrentItem()==2){ // for back to contact layout
            contactsFragment = (ContactsMainFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:"+ R.id.viewpage +":2");
            // With search not enabled, back replays the click on backToSearchLayout to return to
            // the contact list; a second back then goes to the dialpad.
            if(!contactsFragment.searchEnabled) {
                contactsFragment.backToSearchLayout.performClick();
            } else {
                viewPager.setCurrentItem(3, true);
            }
        }else{
            viewPager.setCurrentItem(3,true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Release views and drawables to free memory
        viewPager.destroyDrawingCache();
        // The static pager is emptied and nulled, so any other holder of this class's viewPager
        // sees null from here on.
        viewPager.removeAllViewsInLayout();
        viewPager = null;
        dialButton.setBackground(null);
        recentButton.setBackground(null);
        favoritesButton.setBackground(null);
        settingsButton.setBackground(null);
        contactsButton.setBackground(null);
        mainContainer.setBackground(null);
        // Clearing the list drops this activity's references to the five fragment instances.
        fragments.clear();

        ((ViewGroup)findViewById(R.id.maincontainer)).removeAllViews();
        releaseViews(findViewById(R.id.maincontainer));

        //Calls the garbage collector
        Runtime.getRuntime().gc();
    }

    /**
     * Walks the view tree depth-first, detaching each background drawable's callback and clearing
     * ImageView bitmaps so the drawables no longer hold the views.
     */
    private void releaseViews(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if (view instanceof ImageView)
            ((ImageView) view).setImageBitmap(null);
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++){
                releaseViews(group.getChildAt(i));
            }
            // AdapterView subclasses reject removeAllViews with an UnsupportedOperationException,
            // so they are skipped.
            if (!(view instanceof AdapterView))
                group.removeAllViews();
        }
    }

    /**
     * Any exception thrown while deleting, such as from a null context, is caught and ignored, so
     * closing the app continues.
     */
    public void clearCache(Context context) {
        try {
            File cache = context.getCacheDir();
            deleteDir(cache);

        } catch (Exception e) {
        }
    }

    public boolean deleteDir(File dir) {
        // Deletion is depth-first: children go before their directory, because a non-empty
        // directory cannot be deleted.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // The first child that fails to delete stops the walk and returns false, leaving
                // its remaining siblings and the parent in place.
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if (dir!= null && dir.isFile()){
            return dir.delete();
        }
        else {
            // A null path, or one that is neither a directory nor a file (for example a missing
            // path), returns false.
            return false;
        }
    }
}

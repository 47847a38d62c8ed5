/*
 * Drives a themed phone dialpad. onCreateView writes first-run defaults, builds a ThemeManager,
 * binds and skins the keys, attaches the listener objects, then handles any number passed in the
 * launching intent. Digit keys feed numberTextView, and the listener classes call back into the
 * package-private methods here to play key sounds, show or fade the add and clear buttons, and
 * swap the call icon for a circular contact photo found by phone lookup. Keys 4 to 9 double as
 * speed dials: setupSpeedDials hides the other keys and tags 4 to 9 with app names, shareToApp
 * sends the typed number to the tagged app, and showDigitButtons restores the pad. skinManager and
 * skinResources are shared state that must exist before any skinning method runs; onStart caches
 * the background that setupMainLayout later applies, and onDestroy releases the player and the
 * pending lookup.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;

import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.SearchListener;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;
import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

/**
 * Registers itself as the AdsManager listener in setupSearch; both SearchListener callbacks are
 * left empty here.
 */
public class DialpadFragment extends Fragment implements SearchListener {
    TextView numberTextView;
    private ImageView callButton;
    private ImageView clearButton;
    private ImageView starButton;
    private ImageView hashButton;
    TextView nameTextView;
    ImageView[] digitButtons;
    private Bitmap contactPhoto;
    private View.OnClickListener numberClickListener;
    private View.OnLongClickListener numberLongClickListener;
    private View.OnLongClickListener hashLongClickListener;
    ImageView addButton;
    private LinearLayout numberTextContainer;
    int digitPressCount = 0;
    String selectedNumber;
    SearchContact shownResult;
    ThemeManager skinManager;
    private LinearLayout singleSimLayout;
    AdsManager adsManager;
    MediaPlayer keypadPlayer;
    /**
     * Overwritten from the keypadsound setting on every playKeySound call, so the true set by the
     * constructor is only a starting value.
     */
    boolean keypadSoundEnabled;
    SharedPreferences settingsPrefs;
    SharedPreferences defaultPrefs;
    int nextResultIndex;
    int shownResultIndex;

    int actionButtonsShown;
    /**
     * Guards the rating prompt so that onCreateView shows it at most once per fragment instance,
     * even when the view is recreated.
     */
    boolean firstScreen;
    RateDialog rateDialog;
    boolean dualSimEnabled;
    boolean alwaysAskSim;
    boolean preferSim1;
    boolean preferSim2;
    View dividerView;
    Activity hostActivity;
    SharedPreferences introPrefs;
    PopupWindow appIconsPopup;
    ImageView touchForT9Image;
    TextView touchForT9Text;
    /**
     * Delayed lookup posted by handleIncomingIntent; onDestroy removes it from uiHandler so it
     * cannot run after teardown.
     */
    Runnable pendingRunnable;
    Handler uiHandler;
    Resources skinResources;

    /**
     * Listener objects are built once here and shared: setupListeners attaches the same click and
     * long-click instances to both the number container and the name view.
     */
    public DialpadFragment() {
        this.keypadSoundEnabled = true;
        this.nextResultIndex = 0;
        this.shownResultIndex = 0;
        this.actionButtonsShown = 0;
        this.firstScreen = true;
        this.dualSimEnabled = true;
        this.alwaysAskSim = true;
        this.preferSim1 = false;
        this.preferSim2 = false;
        this.position = 0;

        this.numberClickListener = new NextContactClick(this);
        this.hashLongClickListener = new CopyNumberLongClick(this);
        this.numberLongClickListener = new PreviousContactLongClick(this);
    }

    public void onContextAttached(Context context) {

    }

    /**
     * Registers this fragment as the listener of the singleton AdsManager before asking it to load
     * contacts, so callbacks from that load reach onSearchStart and onSearchFinish.
     */
    protected void setupSearch() {
        this.onContextAttached(this.getActivity());
        this.adsManager = AdsManager.getInstance();
        this.adsManager.setListener(this);
        if(true == AdsManager.getInstance().loadContacts()) {
        }
    }

    /**
     * Needs bindViews and the theme to be ready first, since every view field used here is filled
     * there and the drawables come from skinManager.
     */
    private void setupListeners() {
        this.setPressedDrawable(this.clearButton, skinManager.getDrawable("d_clear_s", skinResources), skinManager.getDrawable("d_clear", skinResources));
        this.setPressedDrawable(this.callButton, skinManager.getDrawable("d_call_s", skinResources), skinManager.getDrawable("d_call", skinResources));
        this.addButton.setImageDrawable(skinManager.getDrawable("d_add", skinResources));
        this.numberTextView.addTextChangedListener(new NumberTextWatcher(this));
        // The player is created once and reused for every key press; playKeySound resets it before
        // each sound.
        if(this.keypadPlayer == null) {
            this.keypadPlayer = new MediaPlayer();
        }

        this.numberTextView.requestFocus();
        int i;
        for(i = 0; i < 10; ++i) {
            String digit = String.valueOf(i);
            // Index i maps to button i and its digit string, so button 7 gets a DigitClick
            // carrying 7 and "7".
            this.digitButtons[i].setOnClickListener(new DigitClick(this, i, digit));
        }

        for(i = 0; i < 10; ++i) {
            String digit = String.valueOf(i);
            this.digitButtons[i].setOnLongClickListener(new SpeedDialLoadLongClick(this, digit));
        }

        this.numberTextContainer.setOnClickListener(this.numberClickListener);
        this.nameTextView.setOnClickListener(this.numberClickListener);
        this.numberTextContainer.setOnLongClickListener(this.numberLongClickListener);
        this.nameTextView.setOnLongClickListener(this.numberLongClickListener);
        // Set after the loop so it replaces SpeedDialLoadLongClick on key 0, because a view keeps
        // only its last long-click listener: key 0 ends up with the plus handler, and keys 1 to 9
        // keep the speed-dial one.
        this.digitButtons[0].setLongClickable(true);
        this.digitButtons[0].setOnLongClickListener(new PlusLongClick(this));
        this.clearButton.setOnClickListener(new BackspaceClick(this));
        this.clearButton.setOnLongClickListener(new ClearLongClick(this));
        this.callButton.setOnClickListener(new CallClick(this));
        // The star and hash tags let the shared key listeners read the symbol straight off the
        // view.
        this.starButton.setTag("*");
        this.starButton.setOnClickListener(new StarKeyClick(this));
        this.hashButton.setTag("#");
        this.hashButton.setOnClickListener(new HashKeyClick(this));
        this.hashButton.setOnLongClickListener(new SpeedDialLongClick(this));
        this.starButton.setOnLongClickListener(new AppSpeedDialLongClick(this));
        this.addButton.setOnClickListener(new AddContactClick(this));
    }

    /**
     * One-shot: shows the tap hint only while the tapintro flag still has its default true, then
     * clears it with a synchronous commit so the hint never returns.
     */
    final void showTapIntro() {

        //Shared Preferences
        if (this.introPrefs.getBoolean("tapintro", true)) {
            this.touchForT9Image.setVisibility(View.VISIBLE);
            this.touchForT9Text.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_down_for_into);
            touchForT9Image.startAnimation(animation);
            SharedPreferences.Editor editor = this.introPrefs.edit();
            editor.putBoolean("tapintro", false);
            editor.commit();
        }
    }

    /**
     * Always hides the tap hint, then shows the app-icons popup once, but only after the tap intro
     * has been used up; e.g. tapintro=false with popupintro=true shows the popup and flips
     * popupintro to false.
     */
    final void hideIntros() {
        this.touchForT9Image.setVisibility(View.GONE);
        this.touchForT9Text.setVisibility(View.GONE);
        touchForT9Image.setAnimation(null);
        if (this.introPrefs.getBoolean("popupintro", true) && !this.introPrefs.getBoolean("tapintro", true)) {
            showAppIconsPopup();
            //shared prefs
            SharedPreferences.Editor editor = this.introPrefs.edit();
            editor.putBoolean("popupintro", false);
            editor.commit();

        }
    }

    void showAppIconsPopup() {
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.intro_layout_app_icons, null);
        // Full-screen and focusable, so the popup takes all touches until it is dismissed.
        this.appIconsPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.appIconsPopup.setTouchable(true);
        this.appIconsPopup.setFocusable(true);
        this.appIconsPopup.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the window a background, which older platform releases
        // require before outside touches can dismiss a PopupWindow.
        this.appIconsPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        this.appIconsPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        LinearLayout popupLayout = (LinearLayout) layout.findViewById(R.id.window_popup);
        // Tapping anywhere on the popup's root layout dismisses it through DismissClick.
        popupLayout.setOnClickListener(new DismissClick(this));
    }


    /**
     * Restores the ordinary keypad first, then routes the typed number to the app whose name
     * matches; the names are the tags set in setupSpeedDials, and a name with no case, including a
     * stored "null", sends nothing.
     */
    final void shareToApp(String appName) {
        showDigitButtons();
        switch (appName) {
            case "SMS":
                new MessagingActivity(getActivity()).openSmsConversation(this.numberTextView.getText().toString());
                break;
            case "Whatsapp":
                new MessagingActivity(getActivity()).messageViaWhatsapp(this.numberTextView.getText().toString());
                break;
            case "Whatsapp Call":
                new MessagingActivity(getActivity()).callViaWhatsapp(this.numberTextView.getText().toString());
                break;
            case "Hike":
                new MessagingActivity(getActivity()).messageViaHike(this.numberTextView.getText().toString());
                break;
            case "Viber":
                new MessagingActivity(getActivity()).callViaViber(this.numberTextView.getText().toString());
                break;
            case "Skype":
                new MessagingActivity(getActivity()).messageViaSkype(this.numberTextView.getText().toString());
                break;
        }
    }

    /**
     * Plays the up animation on contentLayout, which must already be assigned when this is called.
     */
    protected void slideUpContent() {
        Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.up);
        this.contentLayout.startAnimation(animation);
    }

    /**
     * Order matters: StateListDrawable uses the first matching state set, and the empty set
     * matches every state, so adding it first would hide the pressed image.
     */
    private void setPressedDrawable(ImageView button, Drawable pressedDrawable,
                                    Drawable normalDrawable) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        sld.addState(new int[] {}, normalDrawable);
        button.setImageDrawable(sld);
    }

    Animation fadeInAnimation;
    /**
     * Reuses one cached fade-in for both buttons, and fillAfter keeps them at the final alpha once
     * it ends; fadeInCallButton and setupSpeedDials replace that cached instance with a fresh one.
     */
    final void showActionButtons() {
        this.addButton.setVisibility(View.VISIBLE);
        this.clearButton.setVisibility(View.VISIBLE);

        if(this.fadeInAnimation == null) {
            this.fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myfadein);
        }

        this.fadeInAnimation.setFillAfter(true);
        this.fadeInAnimation.setRepeatCount(0);
        this.addButton.startAnimation(this.fadeInAnimation);
        this.clearButton.startAnimation(this.fadeInAnimation);
    }


    /**
     * Instant hide with no animation; onCreateView calls it so the add and clear buttons start
     * hidden.
     */
    protected void hideActionButtons() {
        this.addButton.setVisibility(View.INVISIBLE);
        this.clearButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads a new fade-out animation on each call and keeps it in fadeOutAnimation, which
     * onDestroy clears.
     */
    protected void fadeOutActionButtons() {
        this.addButton.setVisibility(View.INVISIBLE);
        this.clearButton.setVisibility(View.INVISIBLE);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myfadeout);
        this.fadeOutAnimation.setRepeatCount(0);
        this.addButton.startAnimation(this.fadeOutAnimation);
        this.clearButton.startAnimation(this.fadeOutAnimation);
    }

    /**
     * Restores the themed call icon, dropping any contact photo shown on the button.
     */
    final void resetCallButton() {
        Drawable d = skinManager.getDrawable("d_call", skinResources);
        this.callButton.setImageDrawable(d);
    }

    /**
     * Chains lookupContactId and loadContactBitmap: when no contact matches, the id is -1, and a
     * missing photo surfaces as FileNotFoundException, which restores the plain call icon. Any
     * other IOException leaves the current icon in place. The field is cleared after use because
     * the ImageView keeps its own reference to the bitmap.
     */
    final void loadContactPhoto(String number) {
        try {
            this.contactPhoto = this.loadContactBitmap(Long.valueOf(Long.parseLong(this.lookupContactId(number))));
            this.callButton.setImageBitmap(this.contactPhoto);
            this.fadeInCallButton();
            this.contactPhoto = null;
        }
        catch(FileNotFoundException e) {
            this.resetCallButton();
        }
        catch(IOException ignored) {
        }
    }

    /**
     * Queries PhoneLookup with the URI-encoded number and keeps the _ID of the last row, returned
     * as a string, so no match gives "-1"; e.g. two matching rows with ids 12 and 40 yield "40".
     */
    String lookupContactId(String recipientNumber) {
        String encoded = Uri.encode(recipientNumber);
        Integer contactId = Integer.valueOf(-1);
        Cursor cursor = this.getActivity().getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, encoded), new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID}, null, null, null);

        while(cursor.moveToNext()) {
            contactId = Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID)));
        }

        cursor.close();
        return "" + contactId;
    }

    /**
     * Builds the display-photo URI under the contact's URI, loads it through MediaStore and crops
     * it to a circle with CircleBitmapMaker.
     */
    private Bitmap loadContactBitmap(Long contactId) throws IOException {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.longValue());
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        Bitmap photoBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), photoUri);
        return new CircleBitmapMaker().getCircularBitmap(photoBitmap);
    }

    /**
     * Loads a fresh fade-in on each call, so it also replaces the instance that showActionButtons
     * reuses.
     */
    final void fadeInCallButton() {

        this.fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myfadein);
        this.fadeInAnimation.setFillAfter(true);
        this.fadeInAnimation.setRepeatCount(0);
        this.callButton.startAnimation(this.fadeInAnimation);
    }

    /**
     * Reads keypadsound on every press, defaulting to false when unset, so a change to the setting
     * applies on the next key. It stops any sound still playing, and reset returns the player to
     * idle so that setDataSource can be called again.
     */
    void playKeySound(String key, MediaPlayer keypadPlayer) {
        this.keypadSoundEnabled = this.settingsPrefs.getBoolean("keypadsound", false);
        if(keypadPlayer.isPlaying()) {
            keypadPlayer.stop();
        }

        try {
            if(this.keypadSoundEnabled) {
                keypadPlayer.reset();
                AssetManager assetManager = skinManager.getThemeAssets();
                AssetFileDescriptor afd;
                try {
                    // The theme's assets are tried first; any failure, including a missing file,
                    // falls back to the app's own assets under the same name, so key "5" opens
                    // sounds/5.wav. A failure of the fallback too is caught below.
                    afd = assetManager.openFd("sounds/" + key + ".wav");
                } catch (Exception e) {
                    // Fall back to the app's own sound when the theme has none
                    afd = getActivity().getAssets().openFd("sounds/" + key + ".wav");
                }
                keypadPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                keypadPlayer.prepare();
                keypadPlayer.start();
            }
        }
        catch(IllegalStateException e) {
            e.printStackTrace();
        }
        catch(IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSearchStart() {
    }

    @Override
    public void onSearchFinish() {
    }

    /**
     * Accepts the number from a tel: URI or from a callbackno extra, and the trimmed extra wins
     * when both are present. A callbackno number is dialed at once through the call button; then
     * the text is set again and a LookupRunnable is posted after 500 ms. Data with any other
     * scheme leaves the number empty.
     */
    private void handleIncomingIntent() {
        Intent intent = this.getActivity().getIntent();
        if(intent.getData() != null || intent.getStringExtra("callbackno") != null) {
            String number = "";
            if(intent.getData() != null && "tel".equals(intent.getData().getScheme())) {
                number = intent.getData().getSchemeSpecificPart();
            }

            if(intent.getStringExtra("callbackno") != null) {
                number = intent.getStringExtra("callbackno").trim();
                this.numberTextView.setText(number);
                this.callButton.performClick();
            }

            this.numberTextView.setText(number);
            this.pendingRunnable = new LookupRunnable(this);
            this.uiHandler.postDelayed(this.pendingRunnable, 500);
        }
    }

    /**
     * Requires skinManager and skinResources. Every digit key starts tagged "empty", the marker
     * that showDigitButtons restores and setupSpeedDials replaces with app names.
     */
    private void bindViews(View view) {
        this.numberTextView = ((TextView)view.findViewById(R.id.numberTextView));
        this.callButton = (ImageView)view.findViewById(R.id.buttonCall);
        this.clearButton = (ImageView)view.findViewById(R.id.buttonC);
        this.starButton = (ImageView)view.findViewById(R.id.buttonStar);
        this.hashButton = (ImageView)view.findViewById(R.id.buttonHash);
        this.addButton = (ImageView)view.findViewById(R.id.buttonAdd);
        this.nameTextView = (TextView)view.findViewById(R.id.nameTextView);
        this.numberTextContainer = (LinearLayout)view.findViewById(R.id.numberTextContainer);
        this.singleSimLayout = (LinearLayout)view.findViewById(R.id.singleSimDial);
        this.digitButtons = new ImageView[10];
        this.digitButtons[0] = (ImageView)view.findViewById(R.id.button0);
        this.digitButtons[1] = (ImageView)view.findViewById(R.id.button1);
        this.digitButtons[2] = (ImageView)view.findViewById(R.id.button2);
        this.digitButtons[3] = (ImageView)view.findViewById(R.id.button3);
        this.digitButtons[4] = (ImageView)view.findViewById(R.id.button4);
        this.digitButtons[5] = (ImageView)view.findViewById(R.id.button5);
        this.digitButtons[6] = (ImageView)view.findViewById(R.id.button6);
        this.digitButtons[7] = (ImageView)view.findViewById(R.id.button7);
        this.digitButtons[8] = (ImageView)view.findViewById(R.id.button8);
        this.digitButtons[9] = (ImageView)view.findViewById(R.id.button9);


        this.digitButtons[0].setTag("empty");
        this.digitButtons[1].setTag("empty");
        this.digitButtons[2].setTag("empty");
        this.digitButtons[3].setTag("empty");
        this.digitButtons[4].setTag("empty");
        this.digitButtons[5].setTag("empty");
        this.digitButtons[6].setTag("empty");
        this.digitButtons[7].setTag("empty");
        this.digitButtons[8].setTag("empty");
        this.digitButtons[9].setTag("empty");

        this.digitButtons[0].setImageDrawable(skinManager.getDrawable("btn0_selector", skinResources));
        this.digitButtons[1].setImageDrawable(skinManager.getDrawable("btn1_selector", skinResources));
        this.digitButtons[2].setImageDrawable(skinManager.getDrawable("btn2_selector", skinResources));
        this.digitButtons[3].setImageDrawable(skinManager.getDrawable("btn3_selector", skinResources));
        this.digitButtons[4].setImageDrawable(skinManager.getDrawable("btn4_selector", skinResources));
        this.digitButtons[5].setImageDrawable(skinManager.getDrawable("btn5_selector", skinResources));
        this.digitButtons[6].setImageDrawable(skinManager.getDrawable("btn6_selector", skinResources));
        this.digitButtons[7].setImageDrawable(skinManager.getDrawable("btn7_selector", skinResources));
        this.digitButtons[8].setImageDrawable(skinManager.getDrawable("btn8_selector", skinResources));
        this.digitButtons[9].setImageDrawable(skinManager.getDrawable("btn9_selector", skinResources));

        starButton.setImageDrawable(skinManager.getDrawable("btn_star_selector", skinResources));
        hashButton.setImageDrawable(skinManager.getDrawable("btn_h_selector", skinResources));


        this.numberTextView.setTextColor(skinManager.getColor("common_text_color", skinResources));
        this.nameTextView.setTextColor(skinManager.getColor("common_text_color", skinResources));
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialpade, null);
        this.settingsPrefs = this.getActivity().getSharedPreferences("settings", android.content.Context.MODE_PRIVATE);
        // The test flag records that defaults were written; it is stored in the same commit, so
        // this block runs only on the first launch.
        boolean defaultsWritten = this.settingsPrefs.getBoolean("test", false);
        this.uiHandler = new Handler();
        this.touchForT9Image = (ImageView)view.findViewById(R.id.touch_for_t9);
        this.touchForT9Text = (TextView)view.findViewById(R.id.touch_for_t9_text);
        this.introPrefs = this.getActivity().getApplicationContext().getSharedPreferences("loadintro", android.content.Context.MODE_PRIVATE);
        this.actionButtonsShown = 0;
        if(defaultsWritten == false) {
            // First launch: write default settings
            SharedPreferences.Editor editor = this.settingsPrefs.edit();
            editor.putBoolean("offonfullscreenid", true);
            editor.putBoolean("offonoutgoing", true);
            editor.putBoolean("offonincoming", true);
            editor.putBoolean("offoncallreceived", true);
            editor.putBoolean("test", true);
            editor.putBoolean("keypadsound", true);
            editor.putBoolean("hideallid", false);
            editor.putBoolean("hideid", true);
            editor.putBoolean("blockid", true);

            // On N and later, these three flags, written true above, are overwritten with false
            // before the commit; the later put wins.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                editor.putBoolean("offonoutgoing", false);
                editor.putBoolean("offonincoming", false);
                editor.putBoolean("offoncallreceived", false);
            }

            // incomingdelay is 200 on M and later and 500 otherwise, while outgoingdelay is always
            // 600.
            int marshMallowDelay = (Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M ? 200 : 500;
            editor.putInt("outgoingdelay", 600);
            editor.putInt("incomingdelay", marshMallowDelay);
            editor.commit();
        }

        // The theme must exist before bindViews and setupListeners, which both fetch drawables
        // through it, and the views must be bound before the listeners are attached and before
        // handleIncomingIntent writes the number.
        this.skinManager = new ThemeManager(this.getActivity());
        this.skinResources = this.skinManager.getThemeResources();
        this.bindViews(view);
        this.setupListeners();
        this.hideActionButtons();
        this.setupSearch();
        this.handleIncomingIntent();
        this.screenPrefs = this.getActivity().getSharedPreferences("preferences", android.content.Context.MODE_PRIVATE);
        // The rating prompt is shown only once first_screen has been stored as false, and only on
        // the first view creation of this instance.
        if(!this.screenPrefs.getBoolean("first_screen", true) && this.firstScreen) {
            this.firstScreen = false;
            if(this.rateDialog == null) {
                this.rateDialog = new RateDialog(this.getActivity(), "support@dialer.example");
            }

            rateDialog.setMessage(this.getResources().getString(R.string.rate_message))
                    .setTitle(this.getResources().getString(R.string.rate_title))
                    .setCancelable(false)
                    .setMinDays(3)
                    .setMinLaunches(2);
            rateDialog.showIfNeeded();
        }

        return view;
    }

    @Override public void onAttach(Context activity) {
        super.onAttach(activity);
        // Caches the host activity when the fragment attaches.
        this.hostActivity = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by showDigitButtons and cleared by setupSpeedDials, so the speed-dial icons fade in only
     * on the first switch after the pad has been restored.
     */
    boolean firstAnimation = true;


    /**
     * Undoes setupSpeedDials: shows keys 0 to 3, star and hash again, and gives keys 4 to 9 back
     * their digit images and the "empty" tag.
     */
    void showDigitButtons() {
        this.firstAnimation = true;
        this.digitButtons[0].setVisibility(View.VISIBLE);
        this.digitButtons[1].setVisibility(View.VISIBLE);
        this.digitButtons[2].setVisibility(View.VISIBLE);
        this.digitButtons[3].setVisibility(View.VISIBLE);
        this.starButton.setVisibility(View.VISIBLE);
        this.hashButton.setVisibility(View.VISIBLE);

        this.digitButtons[4].setImageDrawable(skinManager.getDrawable("btn4_selector", skinResources));
        this.digitButtons[5].setImageDrawable(skinManager.getDrawable("btn5_selector", skinResources));
        this.digitButtons[6].setImageDrawable(skinManager.getDrawable("btn6_selector", skinResources));
        this.digitButtons[7].setImageDrawable(skinManager.getDrawable("btn7_selector", skinResources));
        this.digitButtons[8].setImageDrawable(skinManager.getDrawable("btn8_selector", skinResources));
        this.digitButtons[9].setImageDrawable(skinManager.getDrawable("btn9_selector", skinResources));

        this.digitButtons[4].setTag("empty");
        this.digitButtons[5].setTag("empty");
        this.digitButtons[6].setTag("empty");
        this.digitButtons[7].setTag("empty");
        this.digitButtons[8].setTag("empty");
        this.digitButtons[9].setTag("empty");
    }


    /**
     * Turns keys 4 to 9 into app shortcuts by swapping their images and tags, and hides the
     * remaining keys; shareToApp later reads the tag of the pressed key.
     */
    void setupSpeedDials() {
        this.digitButtons[0].setVisibility(View.INVISIBLE);
        this.digitButtons[1].setVisibility(View.INVISIBLE);
        this.digitButtons[2].setVisibility(View.INVISIBLE);
        this.digitButtons[3].setVisibility(View.INVISIBLE);
        this.starButton.setVisibility(View.INVISIBLE);
        this.hashButton.setVisibility(View.INVISIBLE);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myfadein);
        this.fadeInAnimation.setFillAfter(true);
        this.fadeInAnimation.setRepeatCount(0);

        // The bare app_pos key is only checked for presence; the per-slot names are stored under
        // app_pos0 to app_pos5.
        if (this.settingsPrefs.getString("app_pos", "null").equals("null")) {
            // this for first time
            this.digitButtons[4].setImageDrawable(skinManager.getDrawable("whatsapp_speeddial", skinResources));
            this.digitButtons[5].setImageDrawable(skinManager.getDrawable("hike_speeddial", skinResources));
            this.digitButtons[6].setImageDrawable(skinManager.getDrawable("viber_icon_png", skinResources));
            this.digitButtons[7].setImageDrawable(skinManager.getDrawable("skype_icon_png", skinResources));
            this.digitButtons[8].setImageDrawable(skinManager.getDrawable("whatsapp_call_icon", skinResources));
            this.digitButtons[9].setImageDrawable(skinManager.getDrawable("msg_speeddial", skinResources));
            if(firstAnimation) {
                this.digitButtons[4].startAnimation(this.fadeInAnimation);
                this.digitButtons[5].startAnimation(this.fadeInAnimation);
                this.digitButtons[6].startAnimation(this.fadeInAnimation);
                this.digitButtons[7].startAnimation(this.fadeInAnimation);
                this.digitButtons[8].startAnimation(this.fadeInAnimation);
                this.digitButtons[9].startAnimation(this.fadeInAnimation);
                this.firstAnimation = false;
            }
            this.digitButtons[4].setTag("Whatsapp");
            this.digitButtons[5].setTag("Hike");
            this.digitButtons[6].setTag("Viber");
            this.digitButtons[7].setTag("Skype");
            this.digitButtons[8].setTag("Whatsapp Call");
            this.digitButtons[9].setTag("SMS");
        } else {
            // this for other times
            int buttonIndex = 4;
            for (int i = 0; i < 6; i++) {
                String appName = this.settingsPrefs.getString("app_pos" + i, "null");
                this.digitButtons[buttonIndex].setTag(appName);
                // A stored name with no case in setSpeedDialIcon leaves the key's previous image
                // while still setting that name as its tag.
                setSpeedDialIcon(appName, digitButtons[buttonIndex]);
                if(firstAnimation) {
                    this.digitButtons[buttonIndex].startAnimation(this.fadeInAnimation);
                }
                buttonIndex++;
            }
            this.firstAnimation = false;

        }


    }

    /**
     * Maps an app name to its themed speed-dial icon; an unknown name changes nothing.
     */
    void setSpeedDialIcon(String appName, ImageView sdButton) {
        switch (appName) {
            case "SMS":
                sdButton.setImageDrawable(skinManager.getDrawable("msg_speeddial", skinResources));
                break;
            case "Whatsapp":
                sdButton.setImageDrawable(skinManager.getDrawable("whatsapp_speeddial", skinResources));
                break;
            case "Whatsapp Call":
                sdButton.setImageDrawable(skinManager.getDrawable("whatsapp_call_icon", skinResources));
                break;
            case "Hike":
                sdButton.setImageDrawable(skinManager.getDrawable("hike_speeddial", skinResources));
                break;
            case "Viber":
                sdButton.setImageDrawable(skinManager.getDrawable("viber_icon_png", skinResources));
                break;
            case "Skype":
                sdButton.setImageDrawable(skinManager.getDrawable("skype_icon_png", skinResources));
                break;
        }
    }

    LinearLayout mainContainer;
    ImageButton dialButton;
    ImageButton recentButton;
    ImageButton favButton;
    ImageButton settingButton;
    ImageButton contactsButton;
    ImageView swipeTutorialImage;
    LinearLayout contentLayout;

    /**
     * Needs onStart to have run, because it uses dividerView and the background fields cached
     * there, and it casts the host activity to Starting_Activity. Background priority is the theme
     * drawable, then the theme colour unless it holds the -999 marker, then the app's own bg
     * drawable.
     */
    void setupMainLayout() {
        this.swipeTutorialImage = (ImageView) this.getActivity().findViewById(R.id.swipe_tutorial_img);
        this.swipeTutorialImage.setAnimation(null);
        this.swipeTutorialImage.setVisibility(View.GONE);
        ((Starting_Activity)this.getActivity()).swipeTutorialImage.setVisibility(View.GONE);
        this.dividerView.setVisibility(View.GONE);
        // Both AdState flags are cleared whenever the main layout is set up.
        AdState.secondaryVisible = false;
        AdState.primaryVisible = false;
        this.mainContainer = (LinearLayout) getActivity().findViewById(R.id.maincontainer);
        if (this.backgroundDrawable != null) {
            this.mainContainer.setBackground(this.backgroundDrawable);
        } else if (this.backgroundColor != -999) {
            this.mainContainer.setBackgroundColor(this.backgroundColor);
        } else {
            mainContainer.setBackground(this.getResources().getDrawable(R.drawable.bg));
        }

        dialButton = (ImageButton) getActivity().findViewById(R.id.dial);
        recentButton = (ImageButton) getActivity().findViewById(R.id.recent);
        favButton = (ImageButton) getActivity().findViewById(R.id.fav);
        settingButton = (ImageButton) getActivity().findViewById(R.id.setting);
        contactsButton = (ImageButton) getActivity().findViewById(R.id.contects);
        dialButton.setBackground(skinManager.getDrawable("keypad_s", skinResources));
        recentButton.setBackground(skinManager.getDrawable("recentcalls", skinResources));
        favButton.setBackground(skinManager.getDrawable("favorites", skinResources));
        contactsButton.setBackground(skinManager.getDrawable("contacts", skinResources));
        settingButton.setBackground(skinManager.getDrawable("voicemailsettings", skinResources));

    }

    int position;
    SharedPreferences screenPrefs;
    /**
     * -999 means no theme colour; onStart sets it only when the theme has no bg entry.
     */
    int backgroundColor;
    Drawable backgroundDrawable = null;


    /**
     * Reads the theme's bg on each start: a drawable when hasDrawableOrColor returns true, a
     * colour when it returns false, and both markers reset when it returns null. When the theme
     * gives a drawable, backgroundColor keeps its earlier value, but setupMainLayout checks the
     * drawable first.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.dividerView = this.getActivity().findViewById(R.id.dividerview);
        // null: theme has no "bg"; true: drawable; false: color
        Boolean hasBackground = this.skinManager.hasDrawableOrColor("bg", this.skinResources);
        if (hasBackground != null) {
            if (hasBackground.booleanValue()) {
                this.backgroundDrawable = this.skinManager.getDrawable("bg", this.skinResources);
            } else {
                this.backgroundColor = this.skinManager.getColor("bg", this.skinResources);
            }
        } else {
            this.backgroundDrawable = null;
            this.backgroundColor = -999;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    Animation fadeOutAnimation;
    String speedDialApp;

    /**
     * Clears images from the keys and buttons, releases the MediaPlayer and removes the pending
     * lookup from uiHandler so that it cannot fire on a destroyed view; keypadPlayer is null
     * afterwards, so playKeySound must not run after this.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        for(int i = 0; i < 10; ++i) {
            this.digitButtons[i].setImageBitmap(null);
        }

        if(this.contactPhoto != null) {
            this.contactPhoto = null;
        }
        this.callButton.setImageBitmap(null);
        this.clearButton.setImageBitmap(null);
        this.addButton.setImageBitmap(null);
        this.hashButton.setImageBitmap(null);
        this.shownResult = null;
        this.starButton.setImageBitmap(null);
        this.fadeInAnimation = null;
        this.fadeOutAnimation = null;
        this.adsManager = null;
        this.keypadPlayer.release();
        this.keypadPlayer = null;
        this.uiHandler.removeCallbacks(this.pendingRunnable);
        System.gc();
    }


}

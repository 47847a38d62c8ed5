/*
 * Holds named int constants for other code to refer to by name instead of by raw number. Every
 * initializer is an int literal, so each field is a compile-time constant that javac copies into
 * the classes that read it; a value changed here reaches those classes only once they are compiled
 * again. The class is final and declares no methods, so it only supplies values. Across all 286
 * fields the values run from 2131165184 to 2131165469 with no gaps and no value used twice.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * No constructor is declared, so Java supplies a public no-argument one; since every field is
 * static, code reads them as StringResourceIds.app_name without making an instance.
 */
public final class StringResourceIds {
    /**
     * The first run, from here to messenger_send_button_text, is sorted by name, and each value is
     * one more than the line above, so abc_action_mode_done, the sixth line, is 2131165184 plus 5
     * = 2131165189. The sort uses plain character codes, so an underscore comes before a lowercase
     * letter, which puts abc_activity_chooser_view_see_all ahead of
     * abc_activitychooserview_choose_application.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * Values keep rising by one across the change of name prefix: the line above is 2131165202 and
     * this one is 2131165203, so numbering does not restart with each prefix.
     */
    public static final int com_facebook_image_download_unknown_error = 2131165203;
    public static final int com_facebook_internet_permission_error_message = 2131165204;
    public static final int com_facebook_internet_permission_error_title = 2131165205;
    public static final int com_facebook_like_button_liked = 2131165206;
    public static final int com_facebook_like_button_not_liked = 2131165207;
    public static final int com_facebook_loading = 2131165208;
    public static final int com_facebook_loginview_cancel_action = 2131165209;
    public static final int com_facebook_loginview_log_in_button = 2131165210;
    public static final int com_facebook_loginview_log_in_button_long = 2131165211;
    public static final int com_facebook_loginview_log_out_action = 2131165212;
    public static final int com_facebook_loginview_log_out_button = 2131165213;
    public static final int com_facebook_loginview_logged_in_as = 2131165214;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165215;
    public static final int com_facebook_send_button_text = 2131165216;
    public static final int com_facebook_share_button_text = 2131165217;
    public static final int com_facebook_tooltip_default = 2131165218;
    /**
     * Last of the first run, at 2131165219. The next two values, 2131165220 and 2131165221, are
     * not used by the following line but by search_menu_title and
     * status_bar_notification_info_overflow much further down.
     */
    public static final int messenger_send_button_text = 2131165219;
    /**
     * dra_rate_app stands outside both sorted runs: it sits between messenger_send_button_text and
     * ApplicationID and takes 2131165222, three more than the line above because two values are
     * held back.
     */
    public static final int dra_rate_app = 2131165222;
    /**
     * A second sorted run starts here and goes to the last field. It compares names by character
     * code, so capital letters come before lowercase ones, which is why ApplicationID and
     * DeveloperID precede abc_font_family_body_1_material.
     */
    public static final int ApplicationID = 2131165223;
    public static final int DeveloperID = 2131165224;
    /**
     * From 2131165223 on, values again rise by one per line, so abc_font_family_title_material,
     * the twelfth font entry, is 2131165225 plus 11 = 2131165236.
     */
    public static final int abc_font_family_body_1_material = 2131165225;
    public static final int abc_font_family_body_2_material = 2131165226;
    public static final int abc_font_family_button_material = 2131165227;
    public static final int abc_font_family_caption_material = 2131165228;
    public static final int abc_font_family_display_1_material = 2131165229;
    public static final int abc_font_family_display_2_material = 2131165230;
    public static final int abc_font_family_display_3_material = 2131165231;
    public static final int abc_font_family_display_4_material = 2131165232;
    public static final int abc_font_family_headline_material = 2131165233;
    public static final int abc_font_family_menu_material = 2131165234;
    public static final int abc_font_family_subhead_material = 2131165235;
    public static final int abc_font_family_title_material = 2131165236;
    /**
     * about_us follows the font names because abc_ sorts before abo, and its value 2131165237
     * continues straight on from abc_font_family_title_material.
     */
    public static final int about_us = 2131165237;
    public static final int action_settings = 2131165238;
    public static final int activity_contact_detail = 2131165239;
    public static final int activity_contacts_list = 2131165240;
    public static final int add_more_fields = 2131165241;
    public static final int add_more_numbers = 2131165242;
    public static final int add_to_existing_contact = 2131165243;
    public static final int add_to_fav = 2131165244;
    public static final int add_to_home = 2131165245;
    public static final int addcont_header = 2131165246;
    public static final int address_button_description = 2131165247;
    public static final int address_text = 2131165248;
    public static final int all = 2131165249;
    public static final int all_contacts_text = 2131165250;
    public static final int all_text = 2131165251;
    public static final int alphabet = 2131165252;
    public static final int alwaysask = 2131165253;
    public static final int app_description = 2131165254;
    /**
     * A name has no bearing on its value: app_name is 2131165255 only because it is the
     * thirty-third line of the second run, 2131165223 plus 32.
     */
    public static final int app_name = 2131165255;
    public static final int appbar_scrolling_view_behavior = 2131165256;
    public static final int ask_persmission = 2131165257;
    public static final int auto_reply_subtext = 2131165258;
    public static final int auto_reply_text = 2131165259;
    public static final int back = 2131165260;
    public static final int back_text = 2131165261;
    public static final int beta_feature_option_text = 2131165262;
    public static final int beta_feature_text = 2131165263;
    public static final int birthday_text = 2131165264;
    public static final int block_con = 2131165265;
    public static final int block_subtext = 2131165266;
    public static final int book_effect = 2131165267;
    public static final int bottom_sheet_behavior = 2131165268;
    public static final int buypro = 2131165269;
    public static final int call_log_analysis = 2131165270;
    public static final int call_log_shortcut_icon_text = 2131165271;
    public static final int cancel = 2131165272;
    public static final int cancel_text = 2131165273;
    public static final int character_counter_pattern = 2131165274;
    public static final int childlocknote = 2131165275;
    public static final int childlockonoff = 2131165276;
    public static final int choose_from_library = 2131165277;
    public static final int clear_call_log = 2131165278;
    public static final int clear_text = 2131165279;
    public static final int close = 2131165280;
    public static final int company_name_text = 2131165281;
    public static final int confirm_passcode = 2131165282;
    public static final int contact_info = 2131165283;
    public static final int contact_number_hint_text = 2131165284;
    public static final int contact_shortcut_icon_text = 2131165285;
    public static final int contacts_list_search_results_title = 2131165286;
    public static final int corner = 2131165287;
    public static final int create_group_shortcut_text = 2131165288;
    public static final int create_new_contact = 2131165289;
    /**
     * The double underscore in the crop__ names is part of each identifier. As with every field
     * here, the name is the only handle other code has, so renaming one breaks every reference to
     * it at compile time.
     */
    public static final int crop__cancel = 2131165290;
    public static final int crop__done = 2131165291;
    public static final int crop__pick_error = 2131165292;
    public static final int crop__saving = 2131165293;
    public static final int crop__wait = 2131165294;
    public static final int default_app_icon_text = 2131165295;
    public static final int default_slide = 2131165296;
    public static final int delay_subtext = 2131165297;
    public static final int delay_subtext_for_7 = 2131165298;
    public static final int delete_contact = 2131165299;
    public static final int delete_text = 2131165300;
    public static final int depth_slide = 2131165301;
    public static final int deviceid = 2131165302;
    public static final int display_contact_by_text = 2131165303;
    public static final int display_name = 2131165304;
    public static final int dob_hint_text = 2131165305;
    public static final int done_text = 2131165306;
    /**
     * dual_sim_text precedes dualsimservice because an underscore has a lower character code than
     * s; placing a new name by the same comparison keeps the run sorted.
     */
    public static final int dual_sim_text = 2131165307;
    public static final int dualsimservice = 2131165308;
    public static final int edit_reminder = 2131165309;
    public static final int edit_sms_text = 2131165310;
    public static final int edit_text = 2131165311;
    public static final int effect_string = 2131165312;
    public static final int email = 2131165313;
    public static final int email_hint_text = 2131165314;
    public static final int email_text = 2131165315;
    public static final int empty_text = 2131165316;
    public static final int enter_current_passcode = 2131165317;
    public static final int enter_passcode_to_call = 2131165318;
    public static final int facebook_sync_app_id = 2131165319;
    public static final int fade_in_slide = 2131165320;
    public static final int fav_shortcut_icon_text = 2131165321;
    public static final int favorites_text = 2131165322;
    public static final int favourite = 2131165323;
    public static final int favourites = 2131165324;
    public static final int fax_field = 2131165325;
    public static final int fb_sync_login = 2131165326;
    public static final int for_theme_icon_shortcuts = 2131165327;
    public static final int full_screen_photo_id_subtext = 2131165328;
    public static final int general_option_setting = 2131165329;
    public static final int group_field = 2131165330;
    public static final int group_shortcut_text = 2131165331;
    public static final int hide = 2131165332;
    public static final int hide_all_subtext = 2131165333;
    public static final int hide_c_id = 2131165334;
    public static final int hide_service_subtext = 2131165335;
    public static final int hike_text = 2131165336;
    public static final int hint_search_text = 2131165337;
    public static final int home_text = 2131165338;
    public static final int homescreen_shortcut_text = 2131165339;
    public static final int imageview_description = 2131165340;
    public static final int in_screen_delay_text = 2131165341;
    /**
     * With values one apart, the difference between two fields in this run equals the distance
     * between their lines: intro_msg_on_dialpade_3 minus intro_msg_on_call_log_1 is 2131165345
     * minus 2131165342, which is 3.
     */
    public static final int intro_msg_on_call_log_1 = 2131165342;
    public static final int intro_msg_on_dialpade_1 = 2131165343;
    public static final int intro_msg_on_dialpade_2 = 2131165344;
    public static final int intro_msg_on_dialpade_3 = 2131165345;
    public static final int job_title_field = 2131165346;
    public static final int lastname_hine_text = 2131165347;
    public static final int maximize = 2131165348;
    public static final int menu_add_contact = 2131165349;
    public static final int menu_edit_contact = 2131165350;
    public static final int menu_search = 2131165351;
    public static final int missed_call_text = 2131165352;
    public static final int mobile_text = 2131165353;
    public static final int more = 2131165354;
    public static final int more_app_text = 2131165355;
    public static final int more_themes = 2131165356;
    public static final int name_hint_text = 2131165357;
    public static final int new_contact_text = 2131165358;
    public static final int no_address = 2131165359;
    public static final int no_contact_selected = 2131165360;
    public static final int no_contacts = 2131165361;
    public static final int no_intent_found = 2131165362;
    public static final int no_storage_card = 2131165363;
    public static final int not_enough_space = 2131165364;
    public static final int note = 2131165365;
    public static final int note_field = 2131165366;
    public static final int note_for_delay = 2131165367;
    public static final int note_for_delay_for_7 = 2131165368;
    public static final int noti_subtext = 2131165369;
    public static final int notification_missedCallTicker = 2131165370;
    public static final int notification_missedCallTitle = 2131165371;
    /**
     * Capitals sort before lowercase letters here, so notification_missedCallsMsg and
     * notification_missedCallsTitle come after notification_missedCallTitle, although with case
     * ignored they would come first.
     */
    public static final int notification_missedCallsMsg = 2131165372;
    public static final int notification_missedCallsTitle = 2131165373;
    public static final int notionoff = 2131165374;
    public static final int onoffblockid = 2131165375;
    public static final int onoffcallreceived = 2131165376;
    public static final int onofffullscreenid = 2131165377;
    public static final int onoffhideallid = 2131165378;
    public static final int onoffhideid = 2131165379;
    public static final int onoffincoming = 2131165380;
    public static final int onoffoutgoing = 2131165381;
    public static final int other_text = 2131165382;
    public static final int others_option_text = 2131165383;
    public static final int out_screen_delay_text = 2131165384;
    public static final int outgoing_subtext_ = 2131165385;
    public static final int outgoinglock = 2131165386;
    public static final int piptheme = 2131165387;
    public static final int pipthemesubtext = 2131165388;
    public static final int preparing_card = 2131165389;
    public static final int preview = 2131165390;
    public static final int privacy_option_setting = 2131165391;
    public static final int privacy_policy_text = 2131165392;
    public static final int private_screen_detaly_text_for_sdk_7 = 2131165393;
    public static final int profile = 2131165394;
    public static final int profile_Image = 2131165395;
    public static final int rate = 2131165396;
    public static final int rate_message = 2131165397;
    public static final int rate_title = 2131165398;
    public static final int rate_us_text = 2131165399;
    public static final int readme = 2131165400;
    public static final int readmetext = 2131165401;
    public static final int real_caller_id_subtext = 2131165402;
    public static final int real_caller_id_text = 2131165403;
    public static final int real_id_note = 2131165404;
    public static final int recent = 2131165405;
    public static final int remove_reminder = 2131165406;
    public static final int reset_passcode_text = 2131165407;
    public static final int reset_rem = 2131165408;
    public static final int retake = 2131165409;
    public static final int ringtone_field = 2131165410;
    public static final int ringtone_text = 2131165411;
    public static final int save = 2131165412;
    public static final int saving_image = 2131165413;
    public static final int screen_delay_setting_text = 2131165414;
    public static final int screendelay = 2131165415;
    public static final int search = 2131165416;
    public static final int search_hint = 2131165417;
    /**
     * search_match_other holds 2131165418, while the next name in sort order, search_menu_title,
     * carries one of the two values skipped after messenger_send_button_text, so order and
     * numbering part ways for one line.
     */
    public static final int search_match_other = 2131165418;
    /**
     * 2131165220 is lower than every value around it, yet it is still unique, since no other line
     * uses it.
     */
    public static final int search_menu_title = 2131165220;
    /**
     * send_sms_text resumes the count at 2131165419, one above search_match_other, so the
     * out-of-place line above takes no value from this sequence.
     */
    public static final int send_sms_text = 2131165419;
    public static final int set_as_sms_text = 2131165420;
    public static final int set_passcode_text = 2131165421;
    public static final int set_rem = 2131165422;
    public static final int setting_text = 2131165423;
    public static final int share = 2131165424;
    public static final int share_contact = 2131165425;
    public static final int shortcut_homescreen = 2131165426;
    /**
     * sim1 and sim2 come before simmanagement because digits have lower character codes than
     * lowercase letters.
     */
    public static final int sim1 = 2131165427;
    public static final int sim2 = 2131165428;
    public static final int simmanagement = 2131165429;
    public static final int skype_text = 2131165430;
    public static final int sms = 2131165431;
    public static final int sms_info_text = 2131165432;
    public static final int smsbody = 2131165433;
    public static final int speed_dial_app_text = 2131165434;
    public static final int speed_dial_apps_text = 2131165435;
    public static final int speed_dial_setup_text = 2131165436;
    public static final int speeddial = 2131165437;
    public static final int stackergamesubtext = 2131165438;
    public static final int stackergametext = 2131165439;
    /**
     * status_bar_notification_info_overflow takes 2131165221, the second held-back value; like
     * search_menu_title, it is placed by name but holds a value just after the first run's last
     * one.
     */
    public static final int status_bar_notification_info_overflow = 2131165221;
    /**
     * The count picks up at 2131165440, one above stackergametext, and rises by one per line to
     * the end.
     */
    public static final int sync_data_privacy = 2131165440;
    public static final int sync_info = 2131165441;
    public static final int sync_photo_text = 2131165442;
    public static final int sync_single_pic = 2131165443;
    public static final int take_picture = 2131165444;
    public static final int theme_shortcut_text = 2131165445;
    public static final int theme_text = 2131165446;
    /**
     * title1 precedes title_activity_home because the digit 1 has a lower character code than an
     * underscore.
     */
    public static final int title1 = 2131165447;
    public static final int title_activity_home = 2131165448;
    public static final int touchsound = 2131165449;
    public static final int transition_effect_text = 2131165450;
    public static final int unblock_con = 2131165451;
    public static final int unhide_c_id = 2131165452;
    public static final int unlock_instructions = 2131165453;
    public static final int unlock_locked = 2131165454;
    public static final int unlock_thumb = 2131165455;
    public static final int unlock_unlocked = 2131165456;
    public static final int uri_authority = 2131165457;
    public static final int uri_param_name = 2131165458;
    public static final int uri_path = 2131165459;
    public static final int uri_scheme = 2131165460;
    public static final int version_name = 2131165461;
    public static final int viber_text = 2131165462;
    public static final int vibrate_text = 2131165463;
    public static final int website_field = 2131165464;
    public static final int whatsapp_call_text = 2131165465;
    public static final int whatsapp_msg_text = 2131165466;
    public static final int window_icon = 2131165467;
    public static final int work_text = 2131165468;
    /**
     * Last field, holding the largest value, 2131165469. A new constant given 2131165470 would
     * extend the range without a clash, while reusing any value already listed would give two
     * names the same int, and a switch using both as case labels would then not compile.
     */
    public static final int zoom_out_effect = 2131165469;
}

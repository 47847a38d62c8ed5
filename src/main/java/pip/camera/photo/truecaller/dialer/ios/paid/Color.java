/*
 * Maps color names to int resource identifiers, one public static final field per name, with no
 * methods and no state. Every value has the high half 0x7f0d, the form Android uses for an app's
 * own resources, and a running index in the low half. The ints are therefore ids to resolve
 * through Resources, not ARGB colors: read as ARGB, 0x7f0d0071 (Red) would be alpha 0x7f, red
 * 0x0d, green 0x00, blue 0x71.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * Shares its simple name with android.graphics.Color, and in a file of this package that imports
 * android.graphics.Color the single-type import shadows this class, so these fields must then be
 * named with the full package. All fields are compile-time constants, so their values are copied
 * into each class that reads them, and changing one here takes effect only after those classes are
 * recompiled.
 */
public final class Color {

    /**
     * Opens the capitalized block, whose ids follow the order of the names: the name at position
     * n, counting AliceBlue as 0, gets 0x7f0d0000 plus n, so Aqua at 2 is 0x7f0d0002 and Chocolate
     * at 15 is 0x7f0d000f.
     */
    public static final int AliceBlue = 0x7f0d0000;

    public static final int AntiqueWhite = 0x7f0d0001;

    public static final int Aqua = 0x7f0d0002;

    public static final int Aquamarine = 0x7f0d0003;

    public static final int Azure = 0x7f0d0004;

    public static final int Beige = 0x7f0d0005;

    public static final int Bisque = 0x7f0d0006;

    /**
     * Field names are case-sensitive, so Black (0x7f0d0007) and black (0x7f0d00a1) are separate
     * resources; the same holds for LightYellow and lightyellow and for White and white, and
     * nothing in this class says the two of a pair resolve to the same color.
     */
    public static final int Black = 0x7f0d0007;

    public static final int BlanchedAlmond = 0x7f0d0008;

    public static final int Blue = 0x7f0d0009;

    public static final int BlueViolet = 0x7f0d000a;

    public static final int Brown = 0x7f0d000b;

    public static final int BurlyWood = 0x7f0d000c;

    public static final int CadetBlue = 0x7f0d000d;

    public static final int Chartreuse = 0x7f0d000e;

    public static final int Chocolate = 0x7f0d000f;

    public static final int Coral = 0x7f0d0010;

    public static final int CornflowerBlue = 0x7f0d0011;

    public static final int Cornsilk = 0x7f0d0012;

    public static final int Crimson = 0x7f0d0013;

    public static final int Cyan = 0x7f0d0014;

    public static final int DarkBlue = 0x7f0d0015;

    public static final int DarkCyan = 0x7f0d0016;

    public static final int DarkGoldenrod = 0x7f0d0017;

    /**
     * Spelled with a, like DarkSlateGray, DimGray, Gray, LightSlateGray and SlateGray, while
     * LightGrey at 0x7f0d0044 uses e; no field covers the other spelling of any of these, so a
     * reference such as Color.DarkGrey or Color.LightGray fails to compile.
     */
    public static final int DarkGray = 0x7f0d0018;

    public static final int DarkGreen = 0x7f0d0019;

    public static final int DarkKhaki = 0x7f0d001a;

    public static final int DarkMagenta = 0x7f0d001b;

    public static final int DarkOliveGreen = 0x7f0d001c;

    public static final int DarkOrange = 0x7f0d001d;

    public static final int DarkOrchid = 0x7f0d001e;

    public static final int DarkRed = 0x7f0d001f;

    public static final int DarkSalmon = 0x7f0d0020;

    public static final int DarkSeaGreen = 0x7f0d0021;

    public static final int DarkSlateBlue = 0x7f0d0022;

    public static final int DarkSlateGray = 0x7f0d0023;

    public static final int DarkTurquoise = 0x7f0d0024;

    public static final int DarkViolet = 0x7f0d0025;

    public static final int DeepPink = 0x7f0d0026;

    public static final int DeepSkyBlue = 0x7f0d0027;

    public static final int DimGray = 0x7f0d0028;

    public static final int DodgerBlue = 0x7f0d0029;

    public static final int FireBrick = 0x7f0d002a;

    public static final int FloralWhite = 0x7f0d002b;

    public static final int ForestGreen = 0x7f0d002c;

    public static final int Fuchsia = 0x7f0d002d;

    public static final int Gainsboro = 0x7f0d002e;

    public static final int GhostWhite = 0x7f0d002f;

    public static final int Gold = 0x7f0d0030;

    public static final int Goldenrod = 0x7f0d0031;

    /**
     * Gray (0x7f0d0032) has no id link to the lowercase gray33, gray66 and gray99, which sit at
     * 0x7f0d00df to 0x7f0d00e1; the digits in those names play no part in their values.
     */
    public static final int Gray = 0x7f0d0032;

    public static final int Green = 0x7f0d0033;

    public static final int GreenYellow = 0x7f0d0034;

    public static final int Honeydew = 0x7f0d0035;

    public static final int HotPink = 0x7f0d0036;

    public static final int IndianRed = 0x7f0d0037;

    public static final int Indigo = 0x7f0d0038;

    public static final int Ivory = 0x7f0d0039;

    public static final int Khaki = 0x7f0d003a;

    public static final int Lavender = 0x7f0d003b;

    public static final int LavenderBlush = 0x7f0d003c;

    public static final int LawnGreen = 0x7f0d003d;

    public static final int LemonChiffon = 0x7f0d003e;

    public static final int LightBlue = 0x7f0d003f;

    public static final int LightCoral = 0x7f0d0040;

    public static final int LightCyan = 0x7f0d0041;

    public static final int LightGoldenrodYellow = 0x7f0d0042;

    public static final int LightGreen = 0x7f0d0043;

    public static final int LightGrey = 0x7f0d0044;

    public static final int LightPink = 0x7f0d0045;

    public static final int LightSalmon = 0x7f0d0046;

    public static final int LightSeaGreen = 0x7f0d0047;

    public static final int LightSkyBlue = 0x7f0d0048;

    public static final int LightSlateGray = 0x7f0d0049;

    public static final int LightSteelBlue = 0x7f0d004a;

    public static final int LightYellow = 0x7f0d004b;

    public static final int Lime = 0x7f0d004c;

    public static final int LimeGreen = 0x7f0d004d;

    public static final int Linen = 0x7f0d004e;

    public static final int Magenta = 0x7f0d004f;

    public static final int Maroon = 0x7f0d0050;

    public static final int MediumAquamarine = 0x7f0d0051;

    public static final int MediumBlue = 0x7f0d0052;

    public static final int MediumOrchid = 0x7f0d0053;

    public static final int MediumPurple = 0x7f0d0054;

    public static final int MediumSeaGreen = 0x7f0d0055;

    public static final int MediumSlateBlue = 0x7f0d0056;

    public static final int MediumSpringGreen = 0x7f0d0057;

    public static final int MediumTurquoise = 0x7f0d0058;

    public static final int MediumVioletRed = 0x7f0d0059;

    public static final int MidnightBlue = 0x7f0d005a;

    public static final int MintCream = 0x7f0d005b;

    public static final int MistyRose = 0x7f0d005c;

    public static final int Moccasin = 0x7f0d005d;

    public static final int NavajoWhite = 0x7f0d005e;

    public static final int Navy = 0x7f0d005f;

    public static final int OldLace = 0x7f0d0060;

    public static final int Olive = 0x7f0d0061;

    public static final int OliveDrab = 0x7f0d0062;

    public static final int Orange = 0x7f0d0063;

    public static final int OrangeRed = 0x7f0d0064;

    public static final int Orchid = 0x7f0d0065;

    public static final int PaleGoldenrod = 0x7f0d0066;

    public static final int PaleGreen = 0x7f0d0067;

    public static final int PaleTurquoise = 0x7f0d0068;

    public static final int PaleVioletRed = 0x7f0d0069;

    public static final int PapayaWhip = 0x7f0d006a;

    public static final int PeachPuff = 0x7f0d006b;

    public static final int Peru = 0x7f0d006c;

    public static final int Pink = 0x7f0d006d;

    public static final int Plum = 0x7f0d006e;

    public static final int PowderBlue = 0x7f0d006f;

    public static final int Purple = 0x7f0d0070;

    public static final int Red = 0x7f0d0071;

    public static final int RosyBrown = 0x7f0d0072;

    public static final int RoyalBlue = 0x7f0d0073;

    public static final int SaddleBrown = 0x7f0d0074;

    public static final int Salmon = 0x7f0d0075;

    public static final int SandyBrown = 0x7f0d0076;

    public static final int SeaGreen = 0x7f0d0077;

    public static final int Seashell = 0x7f0d0078;

    public static final int Sienna = 0x7f0d0079;

    public static final int Silver = 0x7f0d007a;

    public static final int SkyBlue = 0x7f0d007b;

    public static final int SlateBlue = 0x7f0d007c;

    public static final int SlateGray = 0x7f0d007d;

    public static final int Snow = 0x7f0d007e;

    public static final int SpringGreen = 0x7f0d007f;

    public static final int SteelBlue = 0x7f0d0080;

    public static final int Tan = 0x7f0d0081;

    public static final int Teal = 0x7f0d0082;

    public static final int Thistle = 0x7f0d0083;

    public static final int Tomato = 0x7f0d0084;

    public static final int Turquoise = 0x7f0d0085;

    public static final int Violet = 0x7f0d0086;

    public static final int Wheat = 0x7f0d0087;

    public static final int White = 0x7f0d0088;

    public static final int WhiteSmoke = 0x7f0d0089;

    public static final int Yellow = 0x7f0d008a;

    /**
     * Closes the capitalized block at 0x7f0d008b, index 139, so that block holds 140 ids with no
     * gap; the next index, 0x008c, goes to abc_input_method_navigation_guard, not to the first
     * lowercase name in the class.
     */
    public static final int YellowGreen = 0x7f0d008b;

    /**
     * From here textual order stops matching numeric order: this id, 0x7f0d0123, is one past
     * widget_working (0x7f0d0122), the last field of the class. Ids 0x0123 through 0x0138 go, in
     * declaration order, to every abc_ name except abc_input_method_navigation_guard and the three
     * abc_search_url_text_ variants, then to design_error, design_tint_password_toggle and the two
     * switch_thumb_material fields, while all other lowercase names run from 0x008c to 0x0122.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0123;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0124;

    public static final int abc_btn_colored_borderless_text_material = 0x7f0d0125;

    public static final int abc_color_highlight_material = 0x7f0d0126;

    /**
     * Lowest lowercase id, 0x7f0d008c, directly after YellowGreen; from here the main run counts
     * up by one per field in declaration order to widget_working at 0x7f0d0122, skipping the
     * fields numbered 0x0123 and above.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d008c;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d0127;

    public static final int abc_primary_text_disable_only_material_light = 0x7f0d0128;

    public static final int abc_primary_text_material_dark = 0x7f0d0129;

    public static final int abc_primary_text_material_light = 0x7f0d012a;

    /**
     * abc_search_url_text is 0x7f0d012b while abc_search_url_text_normal, _pressed and _selected
     * are 0x7f0d008d to 0x7f0d008f, so related names are not numerically adjacent and no id can be
     * computed from another by adding an offset.
     */
    public static final int abc_search_url_text = 0x7f0d012b;

    public static final int abc_search_url_text_normal = 0x7f0d008d;

    public static final int abc_search_url_text_pressed = 0x7f0d008e;

    public static final int abc_search_url_text_selected = 0x7f0d008f;

    public static final int abc_secondary_text_material_dark = 0x7f0d012c;

    public static final int abc_secondary_text_material_light = 0x7f0d012d;

    public static final int abc_tint_btn_checkable = 0x7f0d012e;

    public static final int abc_tint_default = 0x7f0d012f;

    public static final int abc_tint_edittext = 0x7f0d0130;

    public static final int abc_tint_seek_thumb = 0x7f0d0131;

    public static final int abc_tint_spinner = 0x7f0d0132;

    public static final int abc_tint_switch_thumb = 0x7f0d0133;

    public static final int abc_tint_switch_track = 0x7f0d0134;

    public static final int accent_material_dark = 0x7f0d0090;

    public static final int accent_material_light = 0x7f0d0091;

    public static final int add_contact_field = 0x7f0d0092;

    public static final int add_contact_hint = 0x7f0d0093;

    public static final int add_contact_values = 0x7f0d0094;

    public static final int afterreceivecall = 0x7f0d0095;

    public static final int all_color = 0x7f0d0096;

    public static final int allcontactstext = 0x7f0d0097;

    public static final int app_shortcut_background = 0x7f0d0098;

    public static final int appbackground = 0x7f0d0099;

    public static final int background_floating_material_dark = 0x7f0d009a;

    public static final int background_floating_material_light = 0x7f0d009b;

    public static final int background_material_dark = 0x7f0d009c;

    public static final int background_material_light = 0x7f0d009d;

    public static final int backtosearch_background = 0x7f0d009e;

    public static final int backtosearch_text = 0x7f0d009f;

    public static final int bg = 0x7f0d00a0;

    /**
     * Sits at 0x7f0d00a1, right after bg (0x7f0d00a0), whereas its capitalized twin Black is at
     * 0x7f0d0007; a search by name has to match case to land on the intended one.
     */
    public static final int black = 0x7f0d00a1;

    public static final int blue_i = 0x7f0d00a2;

    public static final int bright_foreground_disabled_material_dark = 0x7f0d00a3;

    public static final int bright_foreground_disabled_material_light = 0x7f0d00a4;

    public static final int bright_foreground_inverse_material_dark = 0x7f0d00a5;

    public static final int bright_foreground_inverse_material_light = 0x7f0d00a6;

    public static final int bright_foreground_material_dark = 0x7f0d00a7;

    public static final int bright_foreground_material_light = 0x7f0d00a8;

    public static final int button_material_dark = 0x7f0d00a9;

    public static final int button_material_light = 0x7f0d00aa;

    public static final int button_pressed = 0x7f0d00ab;

    public static final int button_pressed_background = 0x7f0d00ac;

    public static final int call_log_edit_btn_clr = 0x7f0d00ad;

    public static final int calllog_top_back = 0x7f0d00ae;

    public static final int childlock_text_color = 0x7f0d00af;

    public static final int collaps_toolbar_background = 0x7f0d00b0;

    /**
     * colorAccent and colorPrimaryDark are camelCase, unlike the other lowercase fields, and there
     * is no colorPrimary field here, so a reference to Color.colorPrimary does not compile.
     */
    public static final int colorAccent = 0x7f0d00b1;

    public static final int colorPrimaryDark = 0x7f0d00b2;

    /**
     * Opens a run of thirteen com_facebook_ fields at 0x7f0d00b3 to 0x7f0d00bf; the prefix is only
     * part of the field name, since every name here shares one flat namespace, and a new field
     * that repeats any existing name, whatever its prefix, is a compile error.
     */
    public static final int com_facebook_blue = 0x7f0d00b3;

    public static final int com_facebook_button_background_color = 0x7f0d00b4;

    public static final int com_facebook_button_background_color_disabled = 0x7f0d00b5;

    public static final int com_facebook_button_background_color_pressed = 0x7f0d00b6;

    public static final int com_facebook_button_like_background_color_selected = 0x7f0d00b7;

    public static final int com_facebook_button_login_silver_background_color = 0x7f0d00b8;

    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0d00b9;

    public static final int com_facebook_button_send_background_color = 0x7f0d00ba;

    public static final int com_facebook_button_send_background_color_pressed = 0x7f0d00bb;

    public static final int com_facebook_likeboxcountview_border_color = 0x7f0d00bc;

    public static final int com_facebook_likeboxcountview_text_color = 0x7f0d00bd;

    public static final int com_facebook_likeview_text_color = 0x7f0d00be;

    public static final int com_facebook_share_button_text_color = 0x7f0d00bf;

    public static final int common_text_color = 0x7f0d00c0;

    public static final int common_text_title = 0x7f0d00c1;

    public static final int contact_name_txt = 0x7f0d00c2;

    public static final int dark = 0x7f0d00c3;

    public static final int dark_pressed_color = 0x7f0d00c4;

    public static final int date_time_text = 0x7f0d00c5;

    public static final int delete = 0x7f0d00c6;

    public static final int delete_btn_color = 0x7f0d00c7;

    /**
     * Numbered 0x7f0d0135, far from the design_fab_ fields at 0x7f0d00c8 to 0x7f0d00ce that follow
     * it; likewise design_tint_password_toggle is 0x7f0d0136 although it sits between
     * design_textinput_error_color_light (0x7f0d00d1) and detail_text_color (0x7f0d00d2).
     */
    public static final int design_error = 0x7f0d0135;

    public static final int design_fab_shadow_end_color = 0x7f0d00c8;

    public static final int design_fab_shadow_mid_color = 0x7f0d00c9;

    public static final int design_fab_shadow_start_color = 0x7f0d00ca;

    public static final int design_fab_stroke_end_inner_color = 0x7f0d00cb;

    public static final int design_fab_stroke_end_outer_color = 0x7f0d00cc;

    public static final int design_fab_stroke_top_inner_color = 0x7f0d00cd;

    public static final int design_fab_stroke_top_outer_color = 0x7f0d00ce;

    public static final int design_snackbar_background_color = 0x7f0d00cf;

    public static final int design_textinput_error_color_dark = 0x7f0d00d0;

    public static final int design_textinput_error_color_light = 0x7f0d00d1;

    public static final int design_tint_password_toggle = 0x7f0d0136;

    public static final int detail_text_color = 0x7f0d00d2;

    public static final int detail_text_value_color = 0x7f0d00d3;

    public static final int dim_foreground_disabled_material_dark = 0x7f0d00d4;

    public static final int dim_foreground_disabled_material_light = 0x7f0d00d5;

    public static final int dim_foreground_material_dark = 0x7f0d00d6;

    public static final int dim_foreground_material_light = 0x7f0d00d7;

    public static final int divider_color = 0x7f0d00d8;

    public static final int fav_btn_edit_or_done = 0x7f0d00d9;

    public static final int fav_name_text_color = 0x7f0d00da;

    public static final int favourite_text = 0x7f0d00db;

    public static final int field_text_color = 0x7f0d00dc;

    public static final int foreground_material_dark = 0x7f0d00dd;

    public static final int foreground_material_light = 0x7f0d00de;

    public static final int gray33 = 0x7f0d00df;

    public static final int gray66 = 0x7f0d00e0;

    public static final int gray99 = 0x7f0d00e1;

    public static final int highlighted_text_material_dark = 0x7f0d00e2;

    public static final int highlighted_text_material_light = 0x7f0d00e3;

    public static final int hint_color_setting = 0x7f0d00e4;

    public static final int hint_foreground_material_dark = 0x7f0d00e5;

    public static final int hint_foreground_material_light = 0x7f0d00e6;

    public static final int hint_search_text_color = 0x7f0d00e7;

    public static final int holo_blue = 0x7f0d00e8;

    public static final int in_out_screen_text = 0x7f0d00e9;

    public static final int in_out_text_list = 0x7f0d00ea;

    public static final int intro_color = 0x7f0d00eb;

    public static final int light_pressed_color = 0x7f0d00ec;

    public static final int lightyellow = 0x7f0d00ed;

    /**
     * The numeric suffixes in the material_ names do not enter the ids, and their order is text
     * order: material_grey_100 is 0x7f0d00f3, material_grey_300 is 0x7f0d00f4 and material_grey_50
     * is 0x7f0d00f5, since "50" comes after "300" as text.
     */
    public static final int material_blue_grey_800 = 0x7f0d00ee;

    public static final int material_blue_grey_900 = 0x7f0d00ef;

    public static final int material_blue_grey_950 = 0x7f0d00f0;

    public static final int material_deep_teal_200 = 0x7f0d00f1;

    public static final int material_deep_teal_500 = 0x7f0d00f2;

    public static final int material_grey_100 = 0x7f0d00f3;

    public static final int material_grey_300 = 0x7f0d00f4;

    public static final int material_grey_50 = 0x7f0d00f5;

    public static final int material_grey_600 = 0x7f0d00f6;

    public static final int material_grey_800 = 0x7f0d00f7;

    public static final int material_grey_850 = 0x7f0d00f8;

    public static final int material_grey_900 = 0x7f0d00f9;

    public static final int miss_call_text_list = 0x7f0d00fa;

    public static final int missed_call_color = 0x7f0d00fb;

    public static final int more_app_subtext = 0x7f0d00fc;

    public static final int more_app_txt = 0x7f0d00fd;

    public static final int name_number_popup_color = 0x7f0d00fe;

    public static final int option_color = 0x7f0d00ff;

    public static final int option_heading = 0x7f0d0100;

    public static final int primary_dark_material_dark = 0x7f0d0101;

    public static final int primary_dark_material_light = 0x7f0d0102;

    public static final int primary_material_dark = 0x7f0d0103;

    public static final int primary_material_light = 0x7f0d0104;

    public static final int primary_text_default_material_dark = 0x7f0d0105;

    public static final int primary_text_default_material_light = 0x7f0d0106;

    public static final int primary_text_disabled_material_dark = 0x7f0d0107;

    public static final int primary_text_disabled_material_light = 0x7f0d0108;

    public static final int ripple_material_dark = 0x7f0d0109;

    public static final int ripple_material_light = 0x7f0d010a;

    public static final int search_text_color = 0x7f0d010b;

    public static final int secondary_text_default_material_dark = 0x7f0d010c;

    public static final int secondary_text_default_material_light = 0x7f0d010d;

    public static final int secondary_text_disabled_material_dark = 0x7f0d010e;

    public static final int secondary_text_disabled_material_light = 0x7f0d010f;

    public static final int set_sms_button_text = 0x7f0d0110;

    public static final int slightGrey = 0x7f0d0111;

    public static final int switch_thumb_disabled_material_dark = 0x7f0d0112;

    public static final int switch_thumb_disabled_material_light = 0x7f0d0113;

    /**
     * switch_thumb_material_dark and switch_thumb_material_light take the last two ids, 0x7f0d0137
     * and 0x7f0d0138, although they sit between switch_thumb_disabled_material_light (0x7f0d0113)
     * and switch_thumb_normal_material_dark (0x7f0d0114), whose ids stay consecutive around them.
     */
    public static final int switch_thumb_material_dark = 0x7f0d0137;

    public static final int switch_thumb_material_light = 0x7f0d0138;

    public static final int switch_thumb_normal_material_dark = 0x7f0d0114;

    public static final int switch_thumb_normal_material_light = 0x7f0d0115;

    public static final int tag_background_color = 0x7f0d0116;

    public static final int tag_text_color = 0x7f0d0117;

    public static final int text_back = 0x7f0d0118;

    public static final int text_drawable_background = 0x7f0d0119;

    public static final int text_drawable_text = 0x7f0d011a;

    public static final int text_pref_category = 0x7f0d011b;

    public static final int text_pref_totally_use = 0x7f0d011c;

    public static final int title_color = 0x7f0d011d;

    public static final int trans = 0x7f0d011e;

    /**
     * trans (0x7f0d011e) and transparent (0x7f0d011f) are two distinct ids; their names alone do
     * not show whether they resolve to the same color, so each has to be looked up through its own
     * resource.
     */
    public static final int transparent = 0x7f0d011f;

    public static final int white = 0x7f0d0120;

    public static final int widget_suspended = 0x7f0d0121;

    /**
     * Top of the main lowercase run at 0x7f0d0122; together with 0x0000 to 0x008b and 0x0123 to
     * 0x0138, the fields cover 0x7f0d0000 through 0x7f0d0138 with no gap and no repeat, so the
     * next index not taken here is 0x0139.
     */
    public static final int widget_working = 0x7f0d0122;
}

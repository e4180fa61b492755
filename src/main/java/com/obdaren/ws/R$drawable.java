/*
 * Maps each drawable name to a fixed int resource id, so code can name an image or shape by a
 * constant and pass that id to Android calls that load drawables. The class holds only public
 * static final int fields, with no methods and no mutable state. Every value follows the
 * platform's 0xPPTTEEEE resource id layout: package byte 0x7f and type byte 0x06 are shared by all
 * entries, and the low 16 bits are an entry index. Names appear in alphabetical order, and the
 * indexes rise by one from 0x0000 to 0x00ed, so all 238 ids are distinct.
 */
package com.obdaren.ws;

/**
 * The class is final and holds only static constants, so it acts purely as a namespace. Each field
 * is a compile-time constant, so the Java compiler copies its number into every class that reads
 * it. A class compiled against other values keeps the old number until that class is itself
 * rebuilt.
 */
public final class R$drawable {
    /**
     * First entry, at index 0. For any field here, id & 0xffff gives the entry index and id >>> 16
     * gives 0x7f06. For example, 0x7f060000 & 0xffff is 0.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060000;
    public static final int abc_action_bar_item_background_material = 0x7f060001;
    public static final int abc_btn_borderless_material = 0x7f060002;
    public static final int abc_btn_check_material = 0x7f060003;
    /**
     * The _000 and _015 pair get neighbouring indexes 4 and 5 only because their names sort next
     * to each other. Alphabetical position alone sets every number in this class.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060005;
    public static final int abc_btn_colored_material = 0x7f060006;
    public static final int abc_btn_default_mtrl_shape = 0x7f060007;
    public static final int abc_btn_radio_material = 0x7f060008;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000c;
    public static final int abc_cab_background_internal_bg = 0x7f06000d;
    public static final int abc_cab_background_top_material = 0x7f06000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f06000f;
    public static final int abc_control_background_material = 0x7f060010;
    public static final int abc_dialog_material_background = 0x7f060011;
    public static final int abc_edit_text_material = 0x7f060012;
    public static final int abc_ic_ab_back_material = 0x7f060013;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060014;
    public static final int abc_ic_clear_material = 0x7f060015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060016;
    public static final int abc_ic_go_search_api_material = 0x7f060017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060019;
    public static final int abc_ic_menu_overflow_material = 0x7f06001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001d;
    public static final int abc_ic_search_api_material = 0x7f06001e;
    public static final int abc_ic_star_black_16dp = 0x7f06001f;
    public static final int abc_ic_star_black_36dp = 0x7f060020;
    public static final int abc_ic_star_black_48dp = 0x7f060021;
    public static final int abc_ic_star_half_black_16dp = 0x7f060022;
    public static final int abc_ic_star_half_black_36dp = 0x7f060023;
    public static final int abc_ic_star_half_black_48dp = 0x7f060024;
    public static final int abc_ic_voice_search_api_material = 0x7f060025;
    public static final int abc_item_background_holo_dark = 0x7f060026;
    public static final int abc_item_background_holo_light = 0x7f060027;
    public static final int abc_list_divider_material = 0x7f060028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f060029;
    public static final int abc_list_focused_holo = 0x7f06002a;
    public static final int abc_list_longpressed_holo = 0x7f06002b;
    public static final int abc_list_pressed_holo_dark = 0x7f06002c;
    public static final int abc_list_pressed_holo_light = 0x7f06002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f06002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060031;
    public static final int abc_list_selector_holo_dark = 0x7f060032;
    public static final int abc_list_selector_holo_light = 0x7f060033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060034;
    public static final int abc_popup_background_mtrl_mult = 0x7f060035;
    public static final int abc_ratingbar_indicator_material = 0x7f060036;
    public static final int abc_ratingbar_material = 0x7f060037;
    public static final int abc_ratingbar_small_material = 0x7f060038;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003d;
    public static final int abc_seekbar_thumb_material = 0x7f06003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f06003f;
    public static final int abc_seekbar_track_material = 0x7f060040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060041;
    public static final int abc_spinner_textfield_background_material = 0x7f060042;
    public static final int abc_switch_thumb_material = 0x7f060043;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060044;
    public static final int abc_tab_indicator_material = 0x7f060045;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060046;
    public static final int abc_text_cursor_material = 0x7f060047;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060048;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f060049;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004a;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004b;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004c;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f06004d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f06004e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f06004f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060050;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_search_material = 0x7f060052;
    /**
     * Last of the abc_ prefixed names, at index 0x53 (83), so that block runs from index 0 to 83
     * and holds 84 entries.
     */
    public static final int abc_vector_test = 0x7f060053;
    /**
     * Sorts right after the abc_ block, so unprefixed names start at index 0x54 (84). Because ids
     * follow sorted position, adding a drawable whose name sorts before an existing one shifts
     * every later index by one. An id kept as a number outside the running program may then point
     * at a different drawable.
     */
    public static final int back = 0x7f060054;
    public static final int bg_bl = 0x7f060055;
    public static final int bg_br = 0x7f060056;
    public static final int bg_c_bl = 0x7f060057;
    public static final int bg_c_br = 0x7f060058;
    public static final int bg_c_tl = 0x7f060059;
    public static final int bg_c_tr = 0x7f06005a;
    public static final int bg_normal = 0x7f06005b;
    public static final int bg_normal_s = 0x7f06005c;
    public static final int bg_sweeped = 0x7f06005d;
    public static final int bg_sweeping = 0x7f06005e;
    public static final int bg_sweeping_bg = 0x7f06005f;
    public static final int bg_tc = 0x7f060060;
    public static final int bg_tl = 0x7f060061;
    public static final int bg_tr = 0x7f060062;
    public static final int bg_underline_cc_05dip = 0x7f060063;
    public static final int bg_underline_d1_05dip = 0x7f060064;
    public static final int bg_underline_red_05dip = 0x7f060065;
    public static final int btn_blue = 0x7f060066;
    public static final int btn_green = 0x7f060067;
    /**
     * In each off/on pair, "off" sorts before "on", so the off id plus one is the on id. Here
     * cancel_bg_off is 0x7f060068 and cancel_bg_on is 0x7f060069.
     */
    public static final int cancel_bg_off = 0x7f060068;
    public static final int cancel_bg_on = 0x7f060069;
    public static final int close = 0x7f06006a;
    public static final int close_blue = 0x7f06006b;
    public static final int common_dlg_bg = 0x7f06006c;
    public static final int common_dlg_btn_left = 0x7f06006d;
    public static final int common_dlg_btn_right = 0x7f06006e;
    public static final int common_full_open_on_phone = 0x7f06006f;
    /**
     * These 18 common_google_signin_btn entries fill indexes 0x70 through 0x81 contiguously, since
     * 0x81 - 0x70 + 1 = 18. Icon variants come before text variants because "icon" sorts before
     * "text".
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f060070;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f060071;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f060072;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f060073;
    public static final int common_google_signin_btn_icon_disabled = 0x7f060074;
    public static final int common_google_signin_btn_icon_light = 0x7f060075;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f060076;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f060077;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f060078;
    public static final int common_google_signin_btn_text_dark = 0x7f060079;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06007a;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f06007b;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f06007c;
    public static final int common_google_signin_btn_text_disabled = 0x7f06007d;
    public static final int common_google_signin_btn_text_light = 0x7f06007e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06007f;
    public static final int common_google_signin_btn_text_light_normal = 0x7f060080;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f060081;
    /**
     * corn_0 through corn_9 hold consecutive ids 0x82 through 0x8b, so corn_0 + d equals corn_d
     * for any digit d. For example, corn_0 + 7 = 0x7f060089 = corn_7. This holds only while no
     * other name sorts inside the run. A name such as corn_10 would sort between corn_1 and corn_2
     * and push corn_2 onward up by one.
     */
    public static final int corn_0 = 0x7f060082;
    public static final int corn_1 = 0x7f060083;
    public static final int corn_2 = 0x7f060084;
    public static final int corn_3 = 0x7f060085;
    public static final int corn_4 = 0x7f060086;
    public static final int corn_5 = 0x7f060087;
    public static final int corn_6 = 0x7f060088;
    public static final int corn_7 = 0x7f060089;
    public static final int corn_8 = 0x7f06008a;
    public static final int corn_9 = 0x7f06008b;
    public static final int dlg_ad_bg = 0x7f06008c;
    public static final int exit = 0x7f06008d;
    public static final int googleg_disabled_color_18 = 0x7f06008e;
    public static final int googleg_standard_color_18 = 0x7f06008f;
    public static final int h_line = 0x7f060090;
    /**
     * help_1 and help_2 are adjacent, so help_1 + 1 == help_2 under the same ordering rule.
     */
    public static final int help_1 = 0x7f060091;
    public static final int help_2 = 0x7f060092;
    public static final int ic_arrow_left = 0x7f060093;
    public static final int ic_coins = 0x7f060094;
    public static final int ic_pulltorefresh_arrow_down = 0x7f060095;
    public static final int ic_pulltorefresh_arrow_up = 0x7f060096;
    public static final int loading = 0x7f060097;
    public static final int lock = 0x7f060098;
    public static final int mask_layer = 0x7f060099;
    public static final int menu_left = 0x7f06009a;
    public static final int menu_right = 0x7f06009b;
    public static final int minute = 0x7f06009c;
    public static final int notification_action_background = 0x7f06009d;
    public static final int notification_bg = 0x7f06009e;
    public static final int notification_bg_low = 0x7f06009f;
    public static final int notification_bg_low_normal = 0x7f0600a0;
    public static final int notification_bg_low_pressed = 0x7f0600a1;
    public static final int notification_bg_normal = 0x7f0600a2;
    public static final int notification_bg_normal_pressed = 0x7f0600a3;
    public static final int notification_icon_background = 0x7f0600a4;
    public static final int notification_template_icon_bg = 0x7f0600a5;
    public static final int notification_template_icon_low_bg = 0x7f0600a6;
    public static final int notification_tile_bg = 0x7f0600a7;
    public static final int notify_panel_notification_icon_bg = 0x7f0600a8;
    /**
     * pass_0 through pass_9 follow the same single-digit pattern as the corn_ run, at ids 0xa9
     * through 0xb2. For example, pass_0 + 3 = 0x7f0600ac = pass_3. A two-digit suffix would break
     * the arithmetic in the same way.
     */
    public static final int pass_0 = 0x7f0600a9;
    public static final int pass_1 = 0x7f0600aa;
    public static final int pass_2 = 0x7f0600ab;
    public static final int pass_3 = 0x7f0600ac;
    public static final int pass_4 = 0x7f0600ad;
    public static final int pass_5 = 0x7f0600ae;
    public static final int pass_6 = 0x7f0600af;
    public static final int pass_7 = 0x7f0600b0;
    public static final int pass_8 = 0x7f0600b1;
    public static final int pass_9 = 0x7f0600b2;
    public static final int play = 0x7f0600b3;
    public static final int progressdrawable_loading = 0x7f0600b4;
    /**
     * prop_1 is the only numbered prop_ name. The next entries are prop_bg and prop_help, because
     * digits sort before letters.
     */
    public static final int prop_1 = 0x7f0600b5;
    public static final int prop_bg = 0x7f0600b6;
    public static final int prop_help = 0x7f0600b7;
    /**
     * The three prop_num_bg entries are consecutive at 0xb8 through 0xba, so prop_num_bg1 + (k -
     * 1) equals prop_num_bgk for k from 1 to 3.
     */
    public static final int prop_num_bg1 = 0x7f0600b8;
    public static final int prop_num_bg2 = 0x7f0600b9;
    public static final int prop_num_bg3 = 0x7f0600ba;
    public static final int prop_time = 0x7f0600bb;
    public static final int rank = 0x7f0600bc;
    public static final int rectangle_bg = 0x7f0600bd;
    /**
     * The repeat_ run starts at 2 and has no repeat_0 or repeat_1, so repeat_n equals repeat_2 +
     * (n - 2) for n from 2 to 5. For example, repeat_2 + 3 = 0x7f0600c1 = repeat_5. Any offset
     * arithmetic must subtract 2, not 0.
     */
    public static final int repeat_2 = 0x7f0600be;
    public static final int repeat_3 = 0x7f0600bf;
    public static final int repeat_4 = 0x7f0600c0;
    public static final int repeat_5 = 0x7f0600c1;
    public static final int restart = 0x7f0600c2;
    public static final int second = 0x7f0600c3;
    /**
     * The selector_ entries sit together at 0xc4 through 0xcc only because they share a prefix.
     * Their order inside the block comes from the rest of each name.
     */
    public static final int selector_btn_common = 0x7f0600c4;
    public static final int selector_green_red = 0x7f0600c5;
    public static final int selector_light_green_4c = 0x7f0600c6;
    public static final int selector_photo_dialog_close = 0x7f0600c7;
    public static final int selector_switch_thumb_bg = 0x7f0600c8;
    public static final int selector_switch_track_bg = 0x7f0600c9;
    public static final int selector_underline_05dip = 0x7f0600ca;
    public static final int selector_white_cc_4corners = 0x7f0600cb;
    public static final int selector_white_gray_0corners = 0x7f0600cc;
    public static final int setting = 0x7f0600cd;
    /**
     * The shape_ entries run from 0xce to 0xdb, 14 in total. Within them, uppercase-free ASCII
     * ordering puts digits before letters, so shape_33_stroke_4corners comes first.
     */
    public static final int shape_33_stroke_4corners = 0x7f0600ce;
    public static final int shape_bg_gray_white_6raduis = 0x7f0600cf;
    public static final int shape_blue_0c = 0x7f0600d0;
    public static final int shape_gray_10c = 0x7f0600d1;
    public static final int shape_gray_1s_10c = 0x7f0600d2;
    public static final int shape_line = 0x7f0600d3;
    public static final int shape_main_bg = 0x7f0600d4;
    public static final int shape_rect_ed_4corner = 0x7f0600d5;
    public static final int shape_setting_bg = 0x7f0600d6;
    public static final int shape_setting_bg_main = 0x7f0600d7;
    public static final int shape_setting_bg_top = 0x7f0600d8;
    public static final int shape_white_0stroke_4corners = 0x7f0600d9;
    public static final int shape_word_finded = 0x7f0600da;
    public static final int shape_word_unfind = 0x7f0600db;
    public static final int sign_in = 0x7f0600dc;
    /**
     * star_off and star_on are adjacent (0xdd, 0xde), as are switch_off and switch_on (0xdf,
     * 0xe0). Each on id equals its off id plus one.
     */
    public static final int star_off = 0x7f0600dd;
    public static final int star_on = 0x7f0600de;
    public static final int switch_off = 0x7f0600df;
    public static final int switch_on = 0x7f0600e0;
    public static final int timer = 0x7f0600e1;
    public static final int tooltip_frame_dark = 0x7f0600e2;
    public static final int tooltip_frame_light = 0x7f0600e3;
    public static final int ui_optimized = 0x7f0600e4;
    public static final int ui_simple = 0x7f0600e5;
    public static final int win_bl = 0x7f0600e6;
    public static final int win_br = 0x7f0600e7;
    /**
     * win_cup1 through win_cup3 are consecutive at 0xe8 through 0xea, so win_cup1 + (k - 1) gives
     * win_cupk for k from 1 to 3.
     */
    public static final int win_cup1 = 0x7f0600e8;
    public static final int win_cup2 = 0x7f0600e9;
    public static final int win_cup3 = 0x7f0600ea;
    /**
     * win_star_off and win_star_on follow the same off-then-on order at 0xeb and 0xec, so code
     * that picks between them can add 0 or 1 to win_star_off.
     */
    public static final int win_star_off = 0x7f0600eb;
    public static final int win_star_on = 0x7f0600ec;
    /**
     * Final entry, at index 0xed (237). Counting from index 0, that gives 238 constants in the
     * class. A new drawable whose name sorts after this one would take index 0xee without changing
     * any existing id.
     */
    public static final int x = 0x7f0600ed;
}

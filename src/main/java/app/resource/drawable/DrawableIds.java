/*
 * Gives fixed int values to 317 names that other code reads as plain static fields, with no
 * methods and no state that changes after class initialization. The first 309 fields are
 * compile-time constants with inline initializers; they are sorted by name, and their values rise
 * strictly in the same order. The last 8 are blank finals that get their values in the static
 * block, so compilers and class loading treat them differently, as noted at their declarations.
 * The block's values fill gaps in the constant list's numbering, so no two fields share a value.
 */
package app.resource.drawable;

public final class DrawableIds {
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;

  public static final int abc_action_bar_item_background_material = 2131230747;

  public static final int abc_btn_borderless_material = 2131230748;

  public static final int abc_btn_check_material = 2131230749;

  public static final int abc_btn_check_material_anim = 2131230750;

  /**
   * This field and the next hold neighbouring values, 2131230751 and 2131230752, like the other
   * pairs in this run whose names differ only in a trailing number.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;

  public static final int abc_btn_colored_material = 2131230753;

  public static final int abc_btn_default_mtrl_shape = 2131230754;

  public static final int abc_btn_radio_material = 2131230755;

  public static final int abc_btn_radio_material_anim = 2131230756;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;

  public static final int abc_cab_background_internal_bg = 2131230761;

  public static final int abc_cab_background_top_material = 2131230762;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230763;

  public static final int abc_control_background_material = 2131230764;

  public static final int abc_dialog_material_background = 2131230765;

  public static final int abc_edit_text_material = 2131230766;

  public static final int abc_ic_ab_back_material = 2131230767;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;

  public static final int abc_ic_clear_material = 2131230769;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;

  public static final int abc_ic_go_search_api_material = 2131230771;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;

  public static final int abc_ic_menu_overflow_material = 2131230774;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;

  public static final int abc_ic_search_api_material = 2131230778;

  public static final int abc_ic_star_black_16dp = 2131230779;

  public static final int abc_ic_star_black_36dp = 2131230780;

  public static final int abc_ic_star_black_48dp = 2131230781;

  public static final int abc_ic_star_half_black_16dp = 2131230782;

  public static final int abc_ic_star_half_black_36dp = 2131230783;

  public static final int abc_ic_star_half_black_48dp = 2131230784;

  public static final int abc_ic_voice_search_api_material = 2131230785;

  public static final int abc_item_background_holo_dark = 2131230786;

  public static final int abc_item_background_holo_light = 2131230787;

  public static final int abc_list_divider_material = 2131230788;

  public static final int abc_list_divider_mtrl_alpha = 2131230789;

  public static final int abc_list_focused_holo = 2131230790;

  public static final int abc_list_longpressed_holo = 2131230791;

  public static final int abc_list_pressed_holo_dark = 2131230792;

  public static final int abc_list_pressed_holo_light = 2131230793;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230794;

  public static final int abc_list_selector_background_transition_holo_light = 2131230795;

  public static final int abc_list_selector_disabled_holo_dark = 2131230796;

  public static final int abc_list_selector_disabled_holo_light = 2131230797;

  public static final int abc_list_selector_holo_dark = 2131230798;

  public static final int abc_list_selector_holo_light = 2131230799;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230800;

  public static final int abc_popup_background_mtrl_mult = 2131230801;

  public static final int abc_ratingbar_indicator_material = 2131230802;

  public static final int abc_ratingbar_material = 2131230803;

  public static final int abc_ratingbar_small_material = 2131230804;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230805;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230806;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230807;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230808;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230809;

  public static final int abc_seekbar_thumb_material = 2131230810;

  public static final int abc_seekbar_tick_mark_material = 2131230811;

  public static final int abc_seekbar_track_material = 2131230812;

  public static final int abc_spinner_mtrl_am_alpha = 2131230813;

  public static final int abc_spinner_textfield_background_material = 2131230814;

  public static final int abc_switch_thumb_material = 2131230815;

  public static final int abc_switch_track_mtrl_alpha = 2131230816;

  public static final int abc_tab_indicator_material = 2131230817;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230818;

  public static final int abc_text_cursor_material = 2131230819;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230820;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230821;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230822;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230823;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230824;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230825;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230826;

  public static final int abc_textfield_default_mtrl_alpha = 2131230827;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230828;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230829;

  public static final int abc_textfield_search_material = 2131230830;

  /**
   * This is the last value of the contiguous run, 2131230831. The next field jumps to 2131230837,
   * a step of six, and steps larger than one occur often from here on. None of the numbers inside
   * those steps appears anywhere in this class.
   */
  public static final int abc_vector_test = 2131230831;

  public static final int app_fitness_logo = 2131230837;

  public static final int app_food_logo = 2131230838;

  public static final int arrow_dropdown = 2131230841;

  public static final int avd_hide_password = 2131230842;

  public static final int avd_show_password = 2131230843;

  public static final int become_pro_dialog_bg = 2131230847;

  public static final int bg_snackbar = 2131230849;

  public static final int btn_checkbox_checked_mtrl = 2131230854;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230855;

  public static final int btn_checkbox_unchecked_mtrl = 2131230856;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230857;

  public static final int btn_radio_off_mtrl = 2131230858;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230859;

  public static final int btn_radio_on_mtrl = 2131230860;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230861;

  /**
   * The six callout fields use 2131230872 to 2131230877 in name order: left, middle, then right,
   * with bottom before top inside each.
   */
  public static final int callout_left_bottom = 2131230872;

  public static final int callout_left_top = 2131230873;

  public static final int callout_middle_bottom = 2131230874;

  public static final int callout_middle_top = 2131230875;

  public static final int callout_right_bottom = 2131230876;

  public static final int callout_right_top = 2131230877;

  public static final int circle_filled = 2131230884;

  public static final int circle_grey = 2131230885;

  public static final int circle_white = 2131230886;

  public static final int coach_frontpage_overlay = 2131230895;

  public static final int com_facebook_auth_dialog_background = 2131230899;

  public static final int com_facebook_auth_dialog_cancel_background = 2131230900;

  public static final int com_facebook_auth_dialog_header_background = 2131230901;

  public static final int com_facebook_button_background = 2131230902;

  public static final int com_facebook_button_icon = 2131230903;

  public static final int com_facebook_button_icon_blue = 2131230904;

  public static final int com_facebook_button_icon_white = 2131230905;

  public static final int com_facebook_button_like_background = 2131230906;

  public static final int com_facebook_button_like_icon_selected = 2131230907;

  public static final int com_facebook_button_login_background = 2131230908;

  public static final int com_facebook_button_login_logo = 2131230909;

  public static final int com_facebook_button_login_silver_background = 2131230910;

  public static final int com_facebook_close = 2131230911;

  public static final int com_facebook_favicon_blue = 2131230912;

  public static final int com_facebook_profile_picture_blank_portrait = 2131230913;

  public static final int com_facebook_profile_picture_blank_square = 2131230914;

  public static final int com_facebook_tooltip_black_background = 2131230915;

  public static final int com_facebook_tooltip_black_bottomnub = 2131230916;

  public static final int com_facebook_tooltip_black_topnub = 2131230917;

  public static final int com_facebook_tooltip_black_xout = 2131230918;

  public static final int com_facebook_tooltip_blue_background = 2131230919;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131230920;

  public static final int com_facebook_tooltip_blue_topnub = 2131230921;

  public static final int com_facebook_tooltip_blue_xout = 2131230922;

  public static final int common_full_open_on_phone = 2131230923;

  public static final int common_google_signin_btn_icon_dark = 2131230924;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230925;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230926;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230927;

  public static final int common_google_signin_btn_icon_disabled = 2131230928;

  public static final int common_google_signin_btn_icon_light = 2131230929;

  public static final int common_google_signin_btn_icon_light_focused = 2131230930;

  public static final int common_google_signin_btn_icon_light_normal = 2131230931;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230932;

  public static final int common_google_signin_btn_text_dark = 2131230933;

  public static final int common_google_signin_btn_text_dark_focused = 2131230934;

  public static final int common_google_signin_btn_text_dark_normal = 2131230935;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230936;

  public static final int common_google_signin_btn_text_disabled = 2131230937;

  public static final int common_google_signin_btn_text_light = 2131230938;

  public static final int common_google_signin_btn_text_light_focused = 2131230939;

  public static final int common_google_signin_btn_text_light_normal = 2131230940;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230941;

  public static final int confetti_circle = 2131230942;

  public static final int confetti_line = 2131230943;

  public static final int confetti_plus = 2131230944;

  public static final int confetti_stip = 2131230945;

  public static final int design_bottom_navigation_item_background = 2131230958;

  public static final int design_fab_background = 2131230959;

  public static final int design_ic_visibility = 2131230960;

  public static final int design_ic_visibility_off = 2131230961;

  public static final int design_password_eye = 2131230962;

  public static final int design_snackbar_background = 2131230963;

  public static final int edit_text_error_line = 2131230967;

  public static final int empty_indicator = 2131230968;

  public static final int exercise_icon_white = 2131230972;

  public static final int fab_add = 2131230973;

  public static final int filled_indicator = 2131230976;

  public static final int gender_icon_female = 2131230985;

  public static final int gender_icon_male = 2131230986;

  public static final int gender_selection_container = 2131230987;

  public static final int googleg_disabled_color_18 = 2131230988;

  public static final int googleg_standard_color_18 = 2131230989;

  public static final int gradient_button_ripple = 2131230990;

  /**
   * This value, 2131230991, keeps the ascending order. It sits one above the field before it and
   * ten below the next, 2131231001, and its name also sorts between theirs.
   */
  public static final int i = 2131230991;

  public static final int ic_action_scan_qrcode = 2131231001;

  public static final int ic_add_black_24dp = 2131231043;

  public static final int ic_ads_icon = 2131231045;

  public static final int ic_arc_reversed = 2131231049;

  public static final int ic_arrow_back_white_24dp = 2131231052;

  public static final int ic_arrow_down = 2131231053;

  public static final int ic_arrow_drop_down_black_24dp = 2131231054;

  public static final int ic_arrow_up = 2131231057;

  public static final int ic_birthday = 2131231060;

  public static final int ic_cab_done_holo_dark = 2131231070;

  public static final int ic_check = 2131231086;

  public static final int ic_chevron_right_black_24dp = 2131231088;

  public static final int ic_clear_white_24dp = 2131231092;

  public static final int ic_close_icon = 2131231097;

  public static final int ic_composition_icon = 2131231109;

  public static final int ic_connection_link = 2131231110;

  public static final int ic_delete_white_24dp = 2131231114;

  public static final int ic_diary_today = 2131231121;

  public static final int ic_drag_handle = 2131231124;

  public static final int ic_empty_state_progress = 2131231131;

  public static final int ic_facebook = 2131231134;

  public static final int ic_female_icon_active = 2131231137;

  public static final int ic_female_icon_inactive = 2131231138;

  public static final int ic_female_symbol = 2131231139;

  public static final int ic_heart = 2131231156;

  public static final int ic_heart_black_24dp = 2131231157;

  public static final int ic_heart_white_24dp = 2131231160;

  public static final int ic_height = 2131231161;

  public static final int ic_infinity_outline_circle_icon = 2131231169;

  public static final int ic_info_filled = 2131231170;

  public static final int ic_level_1 = 2131231174;

  public static final int ic_level_2 = 2131231175;

  public static final int ic_level_3 = 2131231176;

  public static final int ic_lock = 2131231185;

  public static final int ic_lock_black_24dp = 2131231186;

  public static final int ic_male_icon_active = 2131231192;

  public static final int ic_male_icon_inactive = 2131231193;

  public static final int ic_male_symbol = 2131231194;

  public static final int ic_menu_app_workouts_white = 2131231208;

  public static final int ic_menu_moreoverflow_mtrl_alpha_grey = 2131231210;

  public static final int ic_minus_outline = 2131231215;

  public static final int ic_mode_edit_black_24dp = 2131231217;

  public static final int ic_mode_edit_white_24dp = 2131231218;

  public static final int ic_mtrl_checked_circle = 2131231221;

  public static final int ic_mtrl_chip_checked_black = 2131231222;

  public static final int ic_mtrl_chip_checked_circle = 2131231223;

  public static final int ic_mtrl_chip_close_circle = 2131231224;

  public static final int ic_no_search_results = 2131231229;

  public static final int ic_notify = 2131231235;

  public static final int ic_notify_msg = 2131231236;

  public static final int ic_notify_sync = 2131231237;

  public static final int ic_play = 2131231253;

  public static final int ic_play_arrow_white_24dp = 2131231254;

  public static final int ic_plus = 2131231255;

  public static final int ic_plus_outline = 2131231257;

  public static final int ic_pro_activities_icon = 2131231259;

  public static final int ic_pro_arc = 2131231260;

  public static final int ic_pro_background = 2131231261;

  public static final int ic_pro_background_stars = 2131231262;

  public static final int ic_pro_banner = 2131231263;

  public static final int ic_pro_banner_stars = 2131231264;

  public static final int ic_pro_confirmation_background = 2131231265;

  public static final int ic_pro_custom_nutrition_icon = 2131231266;

  public static final int ic_pro_label = 2131231267;

  public static final int ic_pro_label_white = 2131231268;

  public static final int ic_pro_nutrition_plans_icon = 2131231269;

  public static final int ic_pro_salad_icon = 2131231270;

  public static final int ic_pro_tracking_icon = 2131231271;

  public static final int ic_pro_video_icon = 2131231272;

  public static final int ic_scale = 2131231289;

  public static final int ic_search_black_24dp = 2131231294;

  public static final int ic_search_white_24dp = 2131231295;

  public static final int ic_skill_icon_1 = 2131231299;

  public static final int ic_skill_icon_2 = 2131231300;

  public static final int ic_skill_icon_3 = 2131231301;

  public static final int ic_star = 2131231307;

  public static final int ic_star_white = 2131231308;

  public static final int ic_steps = 2131231315;

  public static final int ic_sync_white_24dp = 2131231322;

  public static final int ic_virtuagym_avatar = 2131231339;

  public static final int ic_virtuagym_text = 2131231340;

  public static final int ic_warning_filled = 2131231342;

  public static final int ic_workout = 2131231345;

  public static final int ic_workout_plans_icon = 2131231347;

  public static final int ic_workouts_icon = 2131231349;

  public static final int img_pro = 2131231360;

  public static final int img_yourock_label_left = 2131231375;

  public static final int img_yourock_label_middle = 2131231376;

  public static final int img_yourock_label_right = 2131231377;

  public static final int img_yourock_stars_left = 2131231378;

  public static final int img_yourock_stars_middle = 2131231379;

  public static final int img_yourock_stars_right = 2131231380;

  public static final int img_yourock_stars_tail_left = 2131231381;

  public static final int img_yourock_stars_tail_middle = 2131231382;

  public static final int img_yourock_stars_tail_right = 2131231383;

  public static final int img_yourock_text = 2131231384;

  public static final int input_background = 2131231385;

  public static final int mtrl_clear_text_button = 2131231438;

  public static final int mtrl_popupmenu_background = 2131231439;

  public static final int mtrl_popupmenu_background_dark = 2131231440;

  public static final int mtrl_tabs_default_indicator = 2131231441;

  public static final int navigation_empty_icon = 2131231442;

  public static final int neo_health_devices = 2131231443;

  public static final int neo_health_gradient = 2131231446;

  public static final int neo_health_logo = 2131231447;

  public static final int neo_health_onyx_instruction = 2131231451;

  /**
   * Notification-named fields fall into three runs: 2131231456 alone, 2131231458 to 2131231463,
   * and 2131231465 to 2131231469. Values 2131231457 and 2131231464 are unused.
   */
  public static final int notification_action_background = 2131231456;

  public static final int notification_bg = 2131231458;

  public static final int notification_bg_low = 2131231459;

  public static final int notification_bg_low_normal = 2131231460;

  public static final int notification_bg_low_pressed = 2131231461;

  public static final int notification_bg_normal = 2131231462;

  public static final int notification_bg_normal_pressed = 2131231463;

  public static final int notification_icon_background = 2131231465;

  public static final int notification_template_icon_bg = 2131231466;

  public static final int notification_template_icon_low_bg = 2131231467;

  public static final int notification_tile_bg = 2131231468;

  public static final int notify_panel_notification_icon_bg = 2131231469;

  /**
   * These five fields use 2131231479 to 2131231484 except 2131231482. The rounded_ group that
   * follows uses 2131231493 to 2131231496 in a row.
   */
  public static final int pro_button_background = 2131231479;

  public static final int pro_button_most_popular = 2131231480;

  public static final int pro_card_background = 2131231481;

  public static final int pro_list_scroll_gradient = 2131231483;

  public static final int pro_pricing_gradient = 2131231484;

  public static final int rounded_corners_layout = 2131231493;

  public static final int rounded_corners_pro_layout = 2131231494;

  public static final int rounded_corners_top = 2131231495;

  public static final int rounded_dash_line = 2131231496;

  public static final int stars = 2131231506;

  public static final int tooltip_frame_dark = 2131231511;

  public static final int tooltip_frame_light = 2131231512;

  public static final int white_circle = 2131231521;

  public static final int white_circle_padding = 2131231522;

  public static final int white_ring = 2131231523;

  /**
   * These eight fields have no initializer, so the compiler requires the static block to assign
   * each one exactly once. Leaving one out, or assigning it twice, is a compile error. Because
   * they are not constant variables, reading one runs this class's static initialization first.
   * Callers then read the current value instead of a copy fixed when they were compiled. They
   * cannot serve as switch case labels or annotation element values, which need constant
   * expressions.
   */
  public static final int neo_health_go_detail;

  /**
   * The thumb-named fields here all hold values above their detail-named partners, either by one
   * or, for onyx, by two.
   */
  public static final int neo_health_go_thumb;

  public static final int neo_health_one_detail;

  public static final int neo_health_one_thumb;

  public static final int neo_health_onyx_detail;

  public static final int neo_health_onyx_thumb;

  public static final int neo_health_pulse_detail;

  public static final int neo_health_pulse_thumb;

  // Assigned at class initialization rather than as compile-time constants.
  static {
    // The static block runs once, when the class is initialized, and assigns the fields in
    // declaration order with ascending values. These two values, 2131231444 and 2131231445, fit
    // between neo_health_devices at 2131231443 and neo_health_gradient at 2131231446.
    neo_health_go_detail = 2131231444;
    neo_health_go_thumb = 2131231445;
    neo_health_one_detail = 2131231448;
    neo_health_one_thumb = 2131231449;
    neo_health_onyx_detail = 2131231450;
    neo_health_onyx_thumb = 2131231452;
    neo_health_pulse_detail = 2131231453;
    // The last assignment, 2131231454, leaves 2131231455 unused before
    // notification_action_background at 2131231456. Every right-hand side in the block is an int
    // literal, so initialization runs no other code and has nothing to throw.
    neo_health_pulse_thumb = 2131231454;
  }
}

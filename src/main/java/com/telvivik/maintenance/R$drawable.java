/*
 * Declares a fixed table of 380 public static final int fields, one per name, and no run-time
 * logic: nothing here reads, writes or computes a value. The numbers run without gaps from
 * 0x7f080007 on the first field to 0x7f080182 on the last. Each field is one higher than the field
 * before it. The names appear in character-code order, so a field's position in the list decides
 * its number. Every value is a literal and so a compile-time constant, which any class can read by
 * name without an instance.
 */
package com.telvivik.maintenance;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end stops any
 * instance from being made, so the fields are reachable only as statics. Since each field is set
 * from a literal, loading the class computes nothing for them.
 */
public final class R$drawable {
  /**
   * Lowest value in the table, and the base for the rest. Counting fields from 1 in declaration
   * order, the Nth field holds 0x7f080006 + N. For example, the tenth field,
   * abc_btn_radio_material, holds 0x7f080006 + 10 = 0x7f080010.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * No two fields share a value. Because of that, any two of them can be case labels in one
   * switch, which Java rejects when labels repeat, and each can serve as a distinct key in a map.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  /**
   * A class that reads this field as a constant expression gets the number copied in when that
   * class is compiled. Changing a value here does not reach such a class until it is compiled
   * again.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * A name that is a prefix of another sorts first. So abc_btn_check_material takes 0x7f08000a and
   * abc_btn_check_material_anim takes the next value, 0x7f08000b.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  /**
   * The names compare character by character. abc_scrubber_control_off_mtrl_alpha, at 0x7f08003c,
   * comes before the two _to_pressed_ names because 'o' has a lower code than 't'.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  /**
   * '_' has a lower character code than any lowercase letter. So this field and the three
   * abc_text_select_ fields after it all sort before the abc_textfield_ fields that start at
   * 0x7f080050.
   */
  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The abc_ block above fills the 79 values from 0x7f080007 through 0x7f080055. The avd_ names
   * come next because, at the second character, 'v' sorts after 'b'.
   */
  public static final int avd_hide_password = 0x7f080056;

  public static final int avd_show_password = 0x7f080057;

  public static final int backxhdpi = 0x7f080058;

  public static final int baichexhdpi = 0x7f080059;

  public static final int battery_icon = 0x7f08005a;

  /**
   * These three names start with the same text, and each later one extends the one before. That
   * keeps them adjacent at 0x7f08005b, 0x7f08005c and 0x7f08005d.
   */
  public static final int bg_btn_calendar = 0x7f08005b;

  public static final int bg_btn_calendar_today = 0x7f08005c;

  public static final int bg_btn_calendar_today_selected = 0x7f08005d;

  public static final int bg_calendar_point_blue = 0x7f08005e;

  public static final int bg_calendar_point_white = 0x7f08005f;

  public static final int bg_day_type_blue = 0x7f080060;

  public static final int bg_day_type_gray = 0x7f080061;

  public static final int bg_day_type_green = 0x7f080062;

  public static final int bg_day_type_red = 0x7f080063;

  public static final int bg_home_cat_normal = 0x7f080064;

  public static final int bg_home_cat_selected = 0x7f080065;

  public static final int bg_home_order_list = 0x7f080066;

  public static final int bg_line_vertical = 0x7f080067;

  public static final int bg_r_14_light = 0x7f080068;

  public static final int bg_r_16_viewbg_bottom = 0x7f080069;

  public static final int bg_round_8_white = 0x7f08006a;

  public static final int bg_round_theme = 0x7f08006b;

  public static final int bg_round_theme_88 = 0x7f08006c;

  public static final int bg_theme_button = 0x7f08006d;

  public static final int bg_theme_button_stroke = 0x7f08006e;

  public static final int bg_theme_stroke_r_18 = 0x7f08006f;

  public static final int bg_welcome = 0x7f080070;

  public static final int bg_white_r_4 = 0x7f080071;

  public static final int bg_white_r_4_stroke_gray_1 = 0x7f080072;

  public static final int bg_white_r_8 = 0x7f080073;

  /**
   * Numeric suffixes order as text, not as numbers. bicycle_1 is 0x7f080074, and bicycle_10
   * (0x7f080075) and bicycle_11 (0x7f080076) come before bicycle_2 (0x7f080077). So bicycle_1 + 1
   * gives the value of bicycle_10, and for N from 2 to 9, bicycle_N equals bicycle_1 + N + 1.
   */
  public static final int bicycle_1 = 0x7f080074;

  public static final int bicycle_10 = 0x7f080075;

  public static final int bicycle_11 = 0x7f080076;

  public static final int bicycle_2 = 0x7f080077;

  public static final int bicycle_3 = 0x7f080078;

  public static final int bicycle_4 = 0x7f080079;

  public static final int bicycle_5 = 0x7f08007a;

  public static final int bicycle_6 = 0x7f08007b;

  public static final int bicycle_7 = 0x7f08007c;

  public static final int bicycle_8 = 0x7f08007d;

  public static final int bicycle_9 = 0x7f08007e;

  public static final int border = 0x7f08007f;

  /**
   * The state name btn_checkbox_checked_mtrl sorts before
   * btn_checkbox_checked_to_unchecked_mtrl_animation because, after the shared text, 'm' precedes
   * 't'. Each plain name therefore lands one value below the longer name that begins the same way.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080080;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080082;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080083;

  public static final int btn_radio_off_mtrl = 0x7f080084;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;

  public static final int btn_radio_on_mtrl = 0x7f080086;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;

  public static final int cameraxhdpi = 0x7f080088;

  public static final int color_bg_cat = 0x7f080089;

  public static final int color_text_cat = 0x7f08008a;

  public static final int design_fab_background = 0x7f08008b;

  public static final int design_ic_visibility = 0x7f08008c;

  public static final int design_ic_visibility_off = 0x7f08008d;

  public static final int design_password_eye = 0x7f08008e;

  public static final int design_snackbar_background = 0x7f08008f;

  public static final int detailxhdpi = 0x7f080090;

  public static final int diaoduxhdpi = 0x7f080091;

  public static final int displayxhdpi = 0x7f080092;

  public static final int guidexhdpi = 0x7f080093;

  public static final int hehuorenxhdpi = 0x7f080094;

  /**
   * After the shared text ic_add, 'e' sorts before 'x'. That puts ic_addedxhdpi at 0x7f080095,
   * ahead of ic_addxhdpi at 0x7f080096. The order follows the full name, not any shorter stem.
   */
  public static final int ic_addedxhdpi = 0x7f080095;

  public static final int ic_addxhdpi = 0x7f080096;

  public static final int ic_arrow_left = 0x7f080097;

  public static final int ic_arrow_left_normal = 0x7f080098;

  public static final int ic_arrow_right = 0x7f080099;

  public static final int ic_arrow_right_normal = 0x7f08009a;

  public static final int ic_back = 0x7f08009b;

  public static final int ic_baozhengjinxhdpi = 0x7f08009c;

  public static final int ic_cardxhdpi = 0x7f08009d;

  public static final int ic_certificateofworkxhdpi = 0x7f08009e;

  public static final int ic_choosexhdpi = 0x7f08009f;

  public static final int ic_chosenxhdpi = 0x7f0800a0;

  public static final int ic_clock_black_24dp = 0x7f0800a1;

  public static final int ic_close = 0x7f0800a2;

  public static final int ic_code = 0x7f0800a3;

  public static final int ic_feedbackxhdpi = 0x7f0800a4;

  public static final int ic_hehuorenxhdpi = 0x7f0800a5;

  public static final int ic_incomexhdpi = 0x7f0800a6;

  public static final int ic_keyboard_black_24dp = 0x7f0800a7;

  /**
   * Each of the next two names extends this one, so the three take the adjacent values 0x7f0800a8
   * through 0x7f0800aa.
   */
  public static final int ic_launcher = 0x7f0800a8;

  public static final int ic_launcher_background = 0x7f0800a9;

  public static final int ic_launcher_foreground = 0x7f0800aa;

  public static final int ic_logo = 0x7f0800ab;

  public static final int ic_mobicarxhdpi = 0x7f0800ac;

  public static final int ic_more_downxhdpi = 0x7f0800ad;

  public static final int ic_more_upxhdpi = 0x7f0800ae;

  public static final int ic_mtrl_checked_circle = 0x7f0800af;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800b0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800b1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800b2;

  public static final int ic_myorderxhdpi = 0x7f0800b3;

  public static final int ic_onlineservicexhdpi = 0x7f0800b4;

  public static final int ic_open = 0x7f0800b5;

  public static final int ic_orderpricexhdpi = 0x7f0800b6;

  public static final int ic_passwordxhdpi = 0x7f0800b7;

  public static final int ic_photo = 0x7f0800b8;

  public static final int ic_punchxhdpi = 0x7f0800b9;

  public static final int ic_recordsxhdpi = 0x7f0800ba;

  public static final int ic_settingxhdpi = 0x7f0800bb;

  public static final int ic_suggestionxhdpi = 0x7f0800bc;

  public static final int ic_tixianxhdpi = 0x7f0800bd;

  public static final int ic_todayorderxhdpi = 0x7f0800be;

  public static final int ic_userbookxhdpi = 0x7f0800bf;

  public static final int ic_walletxhdpi = 0x7f0800c0;

  public static final int ic_yajinchongzhixhdpi = 0x7f0800c1;

  public static final int ic_yuexhdpi = 0x7f0800c2;

  public static final int ic_yunweibukuanxhdpi = 0x7f0800c3;

  /**
   * icon1 follows every ic_ name because, at the third character, '_' sorts before 'o'. icon1,
   * icon2 and icon3 hold 0x7f0800c4, 0x7f0800c5 and 0x7f0800c6.
   */
  public static final int icon1 = 0x7f0800c4;

  public static final int icon2 = 0x7f0800c5;

  public static final int icon3 = 0x7f0800c6;

  public static final int icon_alipay = 0x7f0800c7;

  public static final int icon_close_24 = 0x7f0800c8;

  public static final int icon_close_32 = 0x7f0800c9;

  public static final int icon_default_empty = 0x7f0800ca;

  public static final int icon_default_error = 0x7f0800cb;

  public static final int icon_wxpay = 0x7f0800cc;

  public static final int img_yuexhdpi = 0x7f0800cd;

  public static final int jianxiuxhdpi = 0x7f0800ce;

  public static final int jpush_ic_action_cancle = 0x7f0800cf;

  public static final int jpush_ic_action_close = 0x7f0800d0;

  public static final int jpush_ic_action_close2 = 0x7f0800d1;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0800d2;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0800d3;

  public static final int jpush_richpush_btn_selector = 0x7f0800d4;

  public static final int jpush_richpush_progressbar = 0x7f0800d5;

  /**
   * The same rule applies here: '_' sorts before 'x', so location_weakxhdpi (0x7f0800d6) precedes
   * locationxhdpi (0x7f0800d7). Both come before lock_off_n because, at the fourth character, 'a'
   * precedes 'k'.
   */
  public static final int location_weakxhdpi = 0x7f0800d6;

  public static final int locationxhdpi = 0x7f0800d7;

  /**
   * lock_off_n (0x7f0800d8) comes before lock_on_n (0x7f0800d9) because, after lock_o, 'f' sorts
   * before 'n'.
   */
  public static final int lock_off_n = 0x7f0800d8;

  public static final int lock_on_n = 0x7f0800d9;

  public static final int lurutianjiaxhdpi = 0x7f0800da;

  public static final int map_triangle_n = 0x7f0800db;

  public static final int material_cursor_drawable = 0x7f0800dc;

  public static final int material_ic_calendar_black_24dp = 0x7f0800dd;

  public static final int material_ic_clear_black_24dp = 0x7f0800de;

  public static final int material_ic_edit_black_24dp = 0x7f0800df;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e0;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800e1;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800e2;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800e3;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800e4;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800e5;

  public static final int messagexhdpi = 0x7f0800e6;

  public static final int mtrl_dialog_background = 0x7f0800e7;

  public static final int mtrl_dropdown_arrow = 0x7f0800e8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0800e9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0800ea;

  public static final int mtrl_ic_cancel = 0x7f0800eb;

  public static final int mtrl_ic_error = 0x7f0800ec;

  public static final int mtrl_navigation_bar_item_background = 0x7f0800ed;

  public static final int mtrl_popupmenu_background = 0x7f0800ee;

  public static final int mtrl_popupmenu_background_dark = 0x7f0800ef;

  public static final int mtrl_tabs_default_indicator = 0x7f0800f0;

  public static final int mvvm_icon_back = 0x7f0800f1;

  public static final int my_ic_locationxhdpi = 0x7f0800f2;

  public static final int navigation_empty_icon = 0x7f0800f3;

  public static final int needle = 0x7f0800f4;

  public static final int nodisplayxhdpi = 0x7f0800f5;

  public static final int notification_action_background = 0x7f0800f6;

  /**
   * The six names that begin with notification_bg fill 0x7f0800f7 through 0x7f0800fc, with shorter
   * names ahead of the longer names that begin with them. notify_panel_notification_icon_bg comes
   * after every notification_ name because, at the sixth character, 'i' precedes 'y'.
   */
  public static final int notification_bg = 0x7f0800f7;

  public static final int notification_bg_low = 0x7f0800f8;

  public static final int notification_bg_low_normal = 0x7f0800f9;

  public static final int notification_bg_low_pressed = 0x7f0800fa;

  public static final int notification_bg_normal = 0x7f0800fb;

  public static final int notification_bg_normal_pressed = 0x7f0800fc;

  public static final int notification_icon_background = 0x7f0800fd;

  public static final int notification_template_icon_bg = 0x7f0800fe;

  public static final int notification_template_icon_low_bg = 0x7f0800ff;

  /**
   * The step of one carries straight from 0x7f0800ff to 0x7f080100, so the fields are not grouped
   * by byte boundaries. The low byte alone does not tell two fields apart across the table.
   */
  public static final int notification_tile_bg = 0x7f080100;

  public static final int notify_panel_notification_icon_bg = 0x7f080101;

  public static final int orderdetailxhdpi = 0x7f080102;

  /**
   * The picture_ names form the longest unbroken run in the table: 81 values from 0x7f080103
   * through 0x7f080153, two more than the abc_ block.
   */
  public static final int picture_album_bg = 0x7f080103;

  public static final int picture_anim_progress = 0x7f080104;

  public static final int picture_audio_placeholder = 0x7f080105;

  public static final int picture_btn_bottom_selector = 0x7f080106;

  public static final int picture_btn_left_bottom_selector = 0x7f080107;

  public static final int picture_btn_left_false = 0x7f080108;

  public static final int picture_btn_left_true = 0x7f080109;

  public static final int picture_btn_music_shape = 0x7f08010a;

  public static final int picture_btn_right_bottom_selector = 0x7f08010b;

  public static final int picture_btn_right_false = 0x7f08010c;

  public static final int picture_btn_right_true = 0x7f08010d;

  public static final int picture_check_green = 0x7f08010e;

  public static final int picture_checkbox_num_selector = 0x7f08010f;

  public static final int picture_checkbox_selector = 0x7f080110;

  public static final int picture_dialog_custom_bg = 0x7f080111;

  public static final int picture_dialog_shadow = 0x7f080112;

  public static final int picture_gif_tag = 0x7f080113;

  public static final int picture_ic_camera = 0x7f080114;

  public static final int picture_ic_flash_auto = 0x7f080115;

  public static final int picture_ic_flash_off = 0x7f080116;

  public static final int picture_ic_flash_on = 0x7f080117;

  public static final int picture_icon_arrow_down = 0x7f080118;

  public static final int picture_icon_arrow_up = 0x7f080119;

  public static final int picture_icon_audio = 0x7f08011a;

  public static final int picture_icon_audio_bg = 0x7f08011b;

  public static final int picture_icon_back = 0x7f08011c;

  public static final int picture_icon_back_arrow = 0x7f08011d;

  public static final int picture_icon_black_delete = 0x7f08011e;

  public static final int picture_icon_blue_org_normal = 0x7f08011f;

  public static final int picture_icon_camera = 0x7f080120;

  public static final int picture_icon_check = 0x7f080121;

  public static final int picture_icon_checked = 0x7f080122;

  public static final int picture_icon_close = 0x7f080123;

  public static final int picture_icon_data_error = 0x7f080124;

  public static final int picture_icon_def = 0x7f080125;

  public static final int picture_icon_def_qq = 0x7f080126;

  public static final int picture_icon_delete = 0x7f080127;

  public static final int picture_icon_delete_photo = 0x7f080128;

  public static final int picture_icon_editor = 0x7f080129;

  public static final int picture_icon_grey_org_normal = 0x7f08012a;

  public static final int picture_icon_more = 0x7f08012b;

  public static final int picture_icon_no_data = 0x7f08012c;

  public static final int picture_icon_orange_arrow_down = 0x7f08012d;

  public static final int picture_icon_orange_arrow_up = 0x7f08012e;

  public static final int picture_icon_org_normal = 0x7f08012f;

  public static final int picture_icon_org_selected = 0x7f080130;

  public static final int picture_icon_placeholder = 0x7f080131;

  public static final int picture_icon_progress = 0x7f080132;

  public static final int picture_icon_sel = 0x7f080133;

  public static final int picture_icon_sel_qq = 0x7f080134;

  public static final int picture_icon_shadow_bg = 0x7f080135;

  public static final int picture_icon_video = 0x7f080136;

  public static final int picture_icon_video_play = 0x7f080137;

  public static final int picture_icon_warning = 0x7f080138;

  public static final int picture_icon_wechat_check = 0x7f080139;

  public static final int picture_icon_wechat_down = 0x7f08013a;

  public static final int picture_icon_wechat_up = 0x7f08013b;

  public static final int picture_image_placeholder = 0x7f08013c;

  public static final int picture_item_select_bg = 0x7f08013d;

  public static final int picture_layer_progress = 0x7f08013e;

  public static final int picture_num_oval = 0x7f08013f;

  public static final int picture_num_oval_blue = 0x7f080140;

  public static final int picture_num_oval_blue_def = 0x7f080141;

  public static final int picture_orange_oval = 0x7f080142;

  public static final int picture_original_blue_checkbox = 0x7f080143;

  public static final int picture_original_checkbox = 0x7f080144;

  public static final int picture_original_wechat_checkbox = 0x7f080145;

  public static final int picture_original_wechat_normal = 0x7f080146;

  public static final int picture_original_wechat_selected = 0x7f080147;

  public static final int picture_preview_gallery_border_bg = 0x7f080148;

  public static final int picture_sb_thumb = 0x7f080149;

  public static final int picture_seek_bar_thumb_normal = 0x7f08014a;

  public static final int picture_seek_bar_thumb_pressed = 0x7f08014b;

  public static final int picture_send_button_bg = 0x7f08014c;

  public static final int picture_send_button_default_bg = 0x7f08014d;

  public static final int picture_view_normal = 0x7f08014e;

  public static final int picture_view_press = 0x7f08014f;

  public static final int picture_wechat_num_oval_normal = 0x7f080150;

  public static final int picture_wechat_num_oval_selected = 0x7f080151;

  public static final int picture_wechat_num_selector = 0x7f080152;

  public static final int picture_wechat_select_cb = 0x7f080153;

  public static final int portrait = 0x7f080154;

  public static final int psw_edit_fill = 0x7f080155;

  public static final int psw_edit_normal = 0x7f080156;

  public static final int psw_edit_normal_no_stroke = 0x7f080157;

  public static final int qita = 0x7f080158;

  public static final int rankxhdpi = 0x7f080159;

  public static final int refresh_location_n = 0x7f08015a;

  public static final int ring_bell_yellow_n = 0x7f08015b;

  public static final int scan_blkxhdpi = 0x7f08015c;

  public static final int scan_light = 0x7f08015d;

  public static final int scanxhdpi = 0x7f08015e;

  public static final int scroll_to_top = 0x7f08015f;

  public static final int search_address_icon = 0x7f080160;

  public static final int searchxhdpi = 0x7f080161;

  public static final int seat_lock_n = 0x7f080162;

  public static final int select_round_theme = 0x7f080163;

  public static final int settingxhdpi = 0x7f080164;

  public static final int svgeraa = 0x7f080165;

  public static final int test_custom_background = 0x7f080166;

  public static final int textcolor = 0x7f080167;

  public static final int time_icon = 0x7f080168;

  /**
   * toolbarLogo is the only name here with an uppercase letter. It still sorts between time_icon
   * and tooltip_frame_dark, because the comparison with tooltip_ is settled at the fifth
   * character, 'b' before 't', before the 'L' is reached.
   */
  public static final int toolbarLogo = 0x7f080169;

  public static final int tooltip_frame_dark = 0x7f08016a;

  public static final int tooltip_frame_light = 0x7f08016b;

  /**
   * The ucrop_ names take 22 consecutive values, 0x7f08016c through 0x7f080181, leaving one value
   * after them for the final field.
   */
  public static final int ucrop_crop = 0x7f08016c;

  public static final int ucrop_gif_bg = 0x7f08016d;

  public static final int ucrop_ic_angle = 0x7f08016e;

  public static final int ucrop_ic_crop = 0x7f08016f;

  public static final int ucrop_ic_crop_unselected = 0x7f080170;

  public static final int ucrop_ic_cross = 0x7f080171;

  public static final int ucrop_ic_default_video = 0x7f080172;

  public static final int ucrop_ic_done = 0x7f080173;

  public static final int ucrop_ic_next = 0x7f080174;

  public static final int ucrop_ic_reset = 0x7f080175;

  public static final int ucrop_ic_rotate = 0x7f080176;

  public static final int ucrop_ic_rotate_unselected = 0x7f080177;

  public static final int ucrop_ic_scale = 0x7f080178;

  public static final int ucrop_ic_scale_unselected = 0x7f080179;

  public static final int ucrop_oval_true = 0x7f08017a;

  public static final int ucrop_rotate = 0x7f08017b;

  public static final int ucrop_scale = 0x7f08017c;

  public static final int ucrop_shadow_upside = 0x7f08017d;

  public static final int ucrop_vector_ic_crop = 0x7f08017e;

  public static final int ucrop_vector_loader = 0x7f08017f;

  public static final int ucrop_vector_loader_animated = 0x7f080180;

  public static final int ucrop_wrapper_controls_shape = 0x7f080181;

  /**
   * The last and highest field. With the first at 0x7f080007, the table spans 0x182 - 0x7 + 1 =
   * 0x17c values, which is 380. That is exactly one per declared field, so no value is repeated or
   * skipped.
   */
  public static final int wexiuxhdpi = 0x7f080182;

  /**
   * The private constructor replaces the default public one, so code elsewhere cannot write new
   * R$drawable(). Combined with the final modifier, nothing can reach the constructor through a
   * subclass either.
   */
  private R$drawable() {}
}

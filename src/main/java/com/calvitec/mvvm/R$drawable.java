/*
 * Holds integer identifiers for drawable resources, one public static final int per name, all
 * sharing the upper bits 0x7f08 and differing in the low 16 bits. Callers pass these numbers
 * wherever a drawable resource id is expected, instead of using the names. The class has no state
 * beyond these fields and no behaviour. The one field that matters for call order is
 * scroll_to_top: it gets its value when the class is initialized rather than at compile time.
 */
package com.calvitec.mvvm;

/**
 * Final, and has only a private constructor, so it cannot be subclassed or instantiated;
 * everything is reached statically, as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Each field with an initializer here is a compile-time constant, so javac copies its value into
   * every class that reads it. If a value here changes, those callers keep the old number until
   * they are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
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
   * Ids rise together with the alphabetical order of the names throughout this listing. They are
   * not contiguous, though: avd_show_password is 0x7f080057 and the next entry is 0x7f080080.
   * Never derive one id from another by adding an offset.
   */
  public static final int avd_hide_password = 0x7f080056;
  public static final int avd_show_password = 0x7f080057;
  /**
   * A second jump in the numbering starts here; btn_radio_on_to_off_mtrl_animation ends at
   * 0x7f080087 and design_fab_background resumes at 0x7f08008b. Every value still keeps the 0x7f08
   * prefix.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080080;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080082;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080083;
  public static final int btn_radio_off_mtrl = 0x7f080084;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;
  public static final int btn_radio_on_mtrl = 0x7f080086;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;
  public static final int design_fab_background = 0x7f08008b;
  public static final int design_ic_visibility = 0x7f08008c;
  public static final int design_ic_visibility_off = 0x7f08008d;
  public static final int design_password_eye = 0x7f08008e;
  public static final int design_snackbar_background = 0x7f08008f;
  /**
   * From here the low 16 bits skip by varying amounts between neighbours, for example 0xa1 to 0xa7
   * to 0xaf. A name's position in the list says nothing exact about its number.
   */
  public static final int ic_clock_black_24dp = 0x7f0800a1;
  public static final int ic_keyboard_black_24dp = 0x7f0800a7;
  public static final int ic_mtrl_checked_circle = 0x7f0800af;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800b0;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800b1;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800b2;
  /**
   * The low halves 0xca and 0xcb differ by one, so these two names have adjacent ids. Adjacency
   * carries no meaning beyond the ordering noted above.
   */
  public static final int icon_default_empty = 0x7f0800ca;
  public static final int icon_default_error = 0x7f0800cb;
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
  /**
   * Value 0x7f0800f1 sits in the same range as every other entry. Lookups by this number go
   * through the same path as for the rest.
   */
  public static final int mvvm_icon_back = 0x7f0800f1;
  public static final int navigation_empty_icon = 0x7f0800f3;
  public static final int notification_action_background = 0x7f0800f6;
  public static final int notification_bg = 0x7f0800f7;
  public static final int notification_bg_low = 0x7f0800f8;
  public static final int notification_bg_low_normal = 0x7f0800f9;
  public static final int notification_bg_low_pressed = 0x7f0800fa;
  public static final int notification_bg_normal = 0x7f0800fb;
  public static final int notification_bg_normal_pressed = 0x7f0800fc;
  public static final int notification_icon_background = 0x7f0800fd;
  public static final int notification_template_icon_bg = 0x7f0800fe;
  public static final int notification_template_icon_low_bg = 0x7f0800ff;
  public static final int notification_tile_bg = 0x7f080100;
  public static final int notify_panel_notification_icon_bg = 0x7f080101;
  /**
   * Unlike its neighbours, this blank final has no initializer, so it is not a compile-time
   * constant. Other classes read it at run time instead of inlining it, which makes it the only
   * field here that reflects a new value without recompiling callers. It also cannot be used as a
   * switch case label or an annotation argument, because both require constant expressions.
   */
  public static final int scroll_to_top;
  /**
   * Low 16 bits 0x166 = 358; it follows scroll_to_top's 0x15f = 351 in the ascending order. Seven
   * slots separate the two.
   */
  public static final int test_custom_background = 0x7f080166;
  public static final int tooltip_frame_dark = 0x7f08016a;
  public static final int tooltip_frame_light = 0x7f08016b;

  static {
    // Runs once, during class initialization, before any code can read scroll_to_top; Java
    // guarantees the blank final is set exactly once here. Worked number: 0x7f08015f = 0x7f000000
    // (2130706432) + 0x080000 (524288) + 0x15f (351) = 2131231071, the decimal value callers
    // observe.
    scroll_to_top = 0x7f08015f;
  }

  /**
   * The private, empty constructor means no instance of this class can be created from outside.
   * The static fields never depend on an instance, so one is never needed.
   */
  private R$drawable() {}
}

/*
 * Holds int identifiers for drawable resources, one public static final field per name, for code
 * that hands them to Android resource lookups instead of naming files directly. Nothing here runs:
 * the class has no methods, and every field is a compile-time constant, so javac copies each value
 * into any class that reads it instead of loading this class. Values rise strictly in declaration
 * order, and declaration order follows the alphabetical order of the names, from 2131165190 for
 * the first field to 2131165993 for the last.
 */
package com.google.android.material;

/**
 * Final, with only static members, so it acts as a namespace; because no constructor is written,
 * the compiler supplies a public default one, but an instance would carry no state.
 */
public final class R$drawable {

  /**
   * Because readers hold inlined copies, changing a value here does not reach classes already
   * compiled against the old one, so both sides must be rebuilt together. Adjacent names in a run
   * take consecutive values: this field is 2131165190 and the next is 2131165191.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  public static final int abc_btn_check_material_anim = 2131165194;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  public static final int abc_btn_colored_material = 2131165197;

  public static final int abc_btn_default_mtrl_shape = 2131165198;

  public static final int abc_btn_radio_material = 2131165199;

  public static final int abc_btn_radio_material_anim = 2131165200;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  /**
   * The 86 abc_ fields fill 2131165190 through 2131165275 with no value skipped, since 2131165275
   * minus 2131165190 plus one is 86.
   */
  public static final int abc_cab_background_internal_bg = 2131165205;

  public static final int abc_cab_background_top_material = 2131165206;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  public static final int abc_control_background_material = 2131165208;

  public static final int abc_dialog_material_background = 2131165209;

  public static final int abc_edit_text_material = 2131165210;

  public static final int abc_ic_ab_back_material = 2131165211;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

  public static final int abc_ic_clear_material = 2131165213;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

  public static final int abc_ic_go_search_api_material = 2131165215;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

  public static final int abc_ic_menu_overflow_material = 2131165218;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

  public static final int abc_ic_search_api_material = 2131165222;

  public static final int abc_ic_star_black_16dp = 2131165223;

  public static final int abc_ic_star_black_36dp = 2131165224;

  public static final int abc_ic_star_black_48dp = 2131165225;

  public static final int abc_ic_star_half_black_16dp = 2131165226;

  public static final int abc_ic_star_half_black_36dp = 2131165227;

  public static final int abc_ic_star_half_black_48dp = 2131165228;

  public static final int abc_ic_voice_search_api_material = 2131165229;

  public static final int abc_item_background_holo_dark = 2131165230;

  public static final int abc_item_background_holo_light = 2131165231;

  public static final int abc_list_divider_material = 2131165232;

  public static final int abc_list_divider_mtrl_alpha = 2131165233;

  public static final int abc_list_focused_holo = 2131165234;

  public static final int abc_list_longpressed_holo = 2131165235;

  public static final int abc_list_pressed_holo_dark = 2131165236;

  public static final int abc_list_pressed_holo_light = 2131165237;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

  public static final int abc_list_selector_background_transition_holo_light = 2131165239;

  public static final int abc_list_selector_disabled_holo_dark = 2131165240;

  public static final int abc_list_selector_disabled_holo_light = 2131165241;

  public static final int abc_list_selector_holo_dark = 2131165242;

  public static final int abc_list_selector_holo_light = 2131165243;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

  public static final int abc_popup_background_mtrl_mult = 2131165245;

  public static final int abc_ratingbar_indicator_material = 2131165246;

  public static final int abc_ratingbar_material = 2131165247;

  public static final int abc_ratingbar_small_material = 2131165248;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

  public static final int abc_seekbar_thumb_material = 2131165254;

  public static final int abc_seekbar_tick_mark_material = 2131165255;

  public static final int abc_seekbar_track_material = 2131165256;

  public static final int abc_spinner_mtrl_am_alpha = 2131165257;

  public static final int abc_spinner_textfield_background_material = 2131165258;

  public static final int abc_switch_thumb_material = 2131165259;

  public static final int abc_switch_track_mtrl_alpha = 2131165260;

  public static final int abc_tab_indicator_material = 2131165261;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

  public static final int abc_text_cursor_material = 2131165263;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

  public static final int abc_textfield_default_mtrl_alpha = 2131165271;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

  public static final int abc_textfield_search_material = 2131165274;

  /**
   * The last of the abc_ run at 2131165275; the following field jumps to 2131165289, a step of 14.
   */
  public static final int abc_vector_test = 2131165275;

  /**
   * Values are not dense across the class, as the step of 14 just before this field shows, so code
   * must not derive one identifier by adding an offset to another across a gap; only within an
   * unbroken run does adding one give the next name.
   */
  public static final int avd_hide_password = 2131165289;

  public static final int avd_show_password = 2131165290;

  /**
   * The eight btn_ fields take the eight consecutive values 2131165321 through 2131165328,
   * starting 31 above avd_show_password.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165321;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165322;

  public static final int btn_checkbox_unchecked_mtrl = 2131165323;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165324;

  public static final int btn_radio_off_mtrl = 2131165325;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165326;

  public static final int btn_radio_on_mtrl = 2131165327;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165328;

  /**
   * The six design_ fields span 2131165403 to 2131165408, a block that begins 75 above the last
   * btn_ value.
   */
  public static final int design_bottom_navigation_item_background = 2131165403;

  public static final int design_fab_background = 2131165404;

  public static final int design_ic_visibility = 2131165405;

  public static final int design_ic_visibility_off = 2131165406;

  public static final int design_password_eye = 2131165407;

  public static final int design_snackbar_background = 2131165408;

  /**
   * The six ic_ fields run from 2131165543 to 2131165548 without a gap, each one above the field
   * before it.
   */
  public static final int ic_clock_black_24dp = 2131165543;

  public static final int ic_keyboard_black_24dp = 2131165544;

  public static final int ic_mtrl_checked_circle = 2131165545;

  public static final int ic_mtrl_chip_checked_black = 2131165546;

  public static final int ic_mtrl_chip_checked_circle = 2131165547;

  public static final int ic_mtrl_chip_close_circle = 2131165548;

  /**
   * The ten material_ fields cover 2131165664 through 2131165673; for example,
   * material_ic_edit_black_24dp is the fourth of the run, so it holds 2131165664 plus three, which
   * is 2131165667.
   */
  public static final int material_cursor_drawable = 2131165664;

  public static final int material_ic_calendar_black_24dp = 2131165665;

  public static final int material_ic_clear_black_24dp = 2131165666;

  public static final int material_ic_edit_black_24dp = 2131165667;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165668;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165669;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165670;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165671;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165672;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165673;

  /**
   * The nine mtrl_ fields fill 2131165704 through 2131165712, and the class is declared so that
   * the mtrl_ names follow the material_ names in alphabetical order.
   */
  public static final int mtrl_dialog_background = 2131165704;

  public static final int mtrl_dropdown_arrow = 2131165705;

  public static final int mtrl_ic_arrow_drop_down = 2131165706;

  public static final int mtrl_ic_arrow_drop_up = 2131165707;

  public static final int mtrl_ic_cancel = 2131165708;

  public static final int mtrl_ic_error = 2131165709;

  public static final int mtrl_popupmenu_background = 2131165710;

  public static final int mtrl_popupmenu_background_dark = 2131165711;

  public static final int mtrl_tabs_default_indicator = 2131165712;

  /**
   * This value, 2131165714, is two above mtrl_tabs_default_indicator at 2131165712, so 2131165713
   * is not used by any field here.
   */
  public static final int navigation_empty_icon = 2131165714;

  /**
   * The eleven notification_ fields take 2131165729 through 2131165739, and
   * notify_panel_notification_icon_bg then continues directly at 2131165740, since notify sorts
   * after notification.
   */
  public static final int notification_action_background = 2131165729;

  public static final int notification_bg = 2131165730;

  public static final int notification_bg_low = 2131165731;

  public static final int notification_bg_low_normal = 2131165732;

  public static final int notification_bg_low_pressed = 2131165733;

  public static final int notification_bg_normal = 2131165734;

  public static final int notification_bg_normal_pressed = 2131165735;

  public static final int notification_icon_background = 2131165736;

  public static final int notification_template_icon_bg = 2131165737;

  public static final int notification_template_icon_low_bg = 2131165738;

  public static final int notification_tile_bg = 2131165739;

  /**
   * The highest value of the notification block; the next field, test_custom_background, sits 246
   * higher at 2131165986.
   */
  public static final int notify_panel_notification_icon_bg = 2131165740;

  /**
   * Six below tooltip_frame_dark, at 2131165986 against 2131165992, so the identifiers in between
   * have no field in this class.
   */
  public static final int test_custom_background = 2131165986;

  /**
   * The two tooltip_ fields are consecutive, 2131165992 and 2131165993, dark before light in
   * alphabetical order.
   */
  public static final int tooltip_frame_dark = 2131165992;

  /**
   * As the final field this holds the largest identifier, 2131165993, which is 803 above the first
   * field's 2131165190; every value in the class lies within that range.
   */
  public static final int tooltip_frame_light = 2131165993;
}

/*
 * Maps each field name to a fixed int value, and does nothing else: there are no methods, no
 * mutable state and no call order to respect. Every field is a public static final int set from a
 * literal, so it is a compile-time constant that the Java compiler copies into any class reading
 * it, and it can serve as a switch case label. Values rise strictly from top to bottom, in the
 * same order as the names sort. No value here equals any value in Drawables, whose smallest entry,
 * 2131230727, is above this file's largest, 2131166215.
 */
package app.resources;

/**
 * Callers hold inlined copies of these literals, so editing a value here changes nothing in
 * already-compiled callers until they are rebuilt as well. Renaming or removing a field instead
 * makes those callers fail to compile, which brings the dependency to light.
 */
public final class Dimens {
  /**
   * The abc_ prefixed fields form one unbroken run, each value one more than the one before. It
   * goes from 2131165945 here to 2131166022 on abc_text_size_title_material_toolbar, which is 78
   * values for 78 fields.
   */
  public static final int abc_action_bar_content_inset_material = 2131165945;

  public static final int abc_action_bar_content_inset_with_nav = 2131165946;

  public static final int abc_action_bar_default_height_material = 2131165947;

  public static final int abc_action_bar_default_padding_end_material = 2131165948;

  public static final int abc_action_bar_default_padding_start_material = 2131165949;

  public static final int abc_action_bar_elevation_material = 2131165950;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165951;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165952;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165953;

  public static final int abc_action_bar_stacked_max_height = 2131165954;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165955;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165956;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165957;

  public static final int abc_action_button_min_height_material = 2131165958;

  public static final int abc_action_button_min_width_material = 2131165959;

  public static final int abc_action_button_min_width_overflow_material = 2131165960;

  public static final int abc_alert_dialog_button_bar_height = 2131165961;

  public static final int abc_alert_dialog_button_dimen = 2131165962;

  public static final int abc_button_inset_horizontal_material = 2131165963;

  public static final int abc_button_inset_vertical_material = 2131165964;

  public static final int abc_button_padding_horizontal_material = 2131165965;

  public static final int abc_button_padding_vertical_material = 2131165966;

  public static final int abc_cascading_menus_min_smallest_width = 2131165967;

  public static final int abc_config_prefDialogWidth = 2131165968;

  public static final int abc_control_corner_material = 2131165969;

  public static final int abc_control_inset_material = 2131165970;

  public static final int abc_control_padding_material = 2131165971;

  public static final int abc_dialog_corner_radius_material = 2131165972;

  public static final int abc_dialog_fixed_height_major = 2131165973;

  public static final int abc_dialog_fixed_height_minor = 2131165974;

  public static final int abc_dialog_fixed_width_major = 2131165975;

  public static final int abc_dialog_fixed_width_minor = 2131165976;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165977;

  public static final int abc_dialog_list_padding_top_no_title = 2131165978;

  public static final int abc_dialog_min_width_major = 2131165979;

  public static final int abc_dialog_min_width_minor = 2131165980;

  public static final int abc_dialog_padding_material = 2131165981;

  public static final int abc_dialog_padding_top_material = 2131165982;

  public static final int abc_dialog_title_divider_material = 2131165983;

  /**
   * The dark and light fields take adjacent values, 2131165984 and 2131165985. In every dark/light
   * pair in this class the dark field comes first and the light one is exactly one higher.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165984;

  public static final int abc_disabled_alpha_material_light = 2131165985;

  public static final int abc_dropdownitem_icon_width = 2131165986;

  public static final int abc_dropdownitem_text_padding_left = 2131165987;

  public static final int abc_dropdownitem_text_padding_right = 2131165988;

  public static final int abc_edit_text_inset_bottom_material = 2131165989;

  public static final int abc_edit_text_inset_horizontal_material = 2131165990;

  public static final int abc_edit_text_inset_top_material = 2131165991;

  public static final int abc_floating_window_z = 2131165992;

  public static final int abc_list_item_height_large_material = 2131165993;

  public static final int abc_list_item_height_material = 2131165994;

  public static final int abc_list_item_height_small_material = 2131165995;

  public static final int abc_list_item_padding_horizontal_material = 2131165996;

  public static final int abc_panel_menu_list_width = 2131165997;

  public static final int abc_progress_bar_height_material = 2131165998;

  public static final int abc_search_view_preferred_height = 2131165999;

  public static final int abc_search_view_preferred_width = 2131166000;

  public static final int abc_seekbar_track_background_height_material = 2131166001;

  public static final int abc_seekbar_track_progress_height_material = 2131166002;

  public static final int abc_select_dialog_padding_start_material = 2131166003;

  public static final int abc_switch_padding = 2131166004;

  /**
   * The 18 abc_text_size_ fields take 2131166005 through 2131166022 in sequence. For example, a
   * lookup by the value 2131166010 lands on abc_text_size_display_2_material.
   */
  public static final int abc_text_size_body_1_material = 2131166005;

  public static final int abc_text_size_body_2_material = 2131166006;

  public static final int abc_text_size_button_material = 2131166007;

  public static final int abc_text_size_caption_material = 2131166008;

  public static final int abc_text_size_display_1_material = 2131166009;

  public static final int abc_text_size_display_2_material = 2131166010;

  public static final int abc_text_size_display_3_material = 2131166011;

  public static final int abc_text_size_display_4_material = 2131166012;

  public static final int abc_text_size_headline_material = 2131166013;

  public static final int abc_text_size_large_material = 2131166014;

  public static final int abc_text_size_medium_material = 2131166015;

  public static final int abc_text_size_menu_header_material = 2131166016;

  public static final int abc_text_size_menu_material = 2131166017;

  public static final int abc_text_size_small_material = 2131166018;

  public static final int abc_text_size_subhead_material = 2131166019;

  public static final int abc_text_size_subtitle_material_toolbar = 2131166020;

  public static final int abc_text_size_title_material = 2131166021;

  public static final int abc_text_size_title_material_toolbar = 2131166022;

  /**
   * Numbering is not contiguous across prefixes: after 2131166022 the next value is 2131166028, a
   * step of 6. The seven compat_ fields then run consecutively to 2131166034, so a field's
   * position cannot be derived by subtracting the first value in the class.
   */
  public static final int compat_button_inset_horizontal_material = 2131166028;

  public static final int compat_button_inset_vertical_material = 2131166029;

  public static final int compat_button_padding_horizontal_material = 2131166030;

  public static final int compat_button_padding_vertical_material = 2131166031;

  public static final int compat_control_corner_material = 2131166032;

  public static final int compat_notification_large_icon_max_height = 2131166033;

  public static final int compat_notification_large_icon_max_width = 2131166034;

  /**
   * Another step follows, from 2131166034 to 2131166081. These two fields are separate from the
   * abc_disabled_alpha_ pair of similar names and have different values (2131166081 here against
   * 2131165984 there), so the two pairs are not interchangeable.
   */
  public static final int disabled_alpha_material_dark = 2131166081;

  public static final int disabled_alpha_material_light = 2131166082;

  /**
   * The seven fields from 2131166110 to 2131166116 run without a gap;
   * highlight_alpha_material_colored takes the lowest of them.
   */
  public static final int highlight_alpha_material_colored = 2131166110;

  public static final int highlight_alpha_material_dark = 2131166111;

  public static final int highlight_alpha_material_light = 2131166112;

  public static final int hint_alpha_material_dark = 2131166113;

  public static final int hint_alpha_material_light = 2131166114;

  public static final int hint_pressed_alpha_material_dark = 2131166115;

  public static final int hint_pressed_alpha_material_light = 2131166116;

  /**
   * The 15 notification_ fields take every value from 2131166173 through 2131166187, one each.
   */
  public static final int notification_action_icon_size = 2131166173;

  public static final int notification_action_text_size = 2131166174;

  public static final int notification_big_circle_margin = 2131166175;

  public static final int notification_content_margin_start = 2131166176;

  public static final int notification_large_icon_height = 2131166177;

  public static final int notification_large_icon_width = 2131166178;

  public static final int notification_main_column_padding_top = 2131166179;

  public static final int notification_media_narrow_margin = 2131166180;

  public static final int notification_right_icon_size = 2131166181;

  public static final int notification_right_side_padding_top = 2131166182;

  public static final int notification_small_icon_background_padding = 2131166183;

  public static final int notification_small_icon_size_as_large = 2131166184;

  public static final int notification_subtext_size = 2131166185;

  public static final int notification_top_pad = 2131166186;

  public static final int notification_top_pad_large_text = 2131166187;

  /**
   * The eight tooltip_ fields run from 2131166208 to 2131166215 and end the class. Their last
   * value, 2131166215, is the largest here.
   */
  public static final int tooltip_corner_radius = 2131166208;

  public static final int tooltip_horizontal_padding = 2131166209;

  public static final int tooltip_margin = 2131166210;

  public static final int tooltip_precise_anchor_extra_offset = 2131166211;

  public static final int tooltip_precise_anchor_threshold = 2131166212;

  public static final int tooltip_vertical_padding = 2131166213;

  public static final int tooltip_y_offset_non_touch = 2131166214;

  public static final int tooltip_y_offset_touch = 2131166215;
}

/*
 * Maps each name to a fixed int key that other code reads by name. The class holds no state and no
 * methods, and the fields need no order of use. Every field is a static final int set from a
 * literal, which makes it a compile-time constant. Java copies such a value into each class that
 * reads it, so a changed value reaches those classes only when they are recompiled too.
 */
package app.res.dimen;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. Creating an instance would add nothing, because every member is static.
 * Code should refer to a key by its field name rather than copying the literal, so that a change
 * here stays in one place once callers are rebuilt.
 */
public final class Dimens{
    /**
     * This starts the first unbroken run of keys, from abc_action_bar_content_inset_material
     * through appcompat_dialog_background_inset. It has eighty fields holding 2131100408 through
     * 2131100487, each exactly one above the field before it. Every value in the whole table is
     * distinct, so comparing two keys with == tells their names apart. Because the fields are
     * constant expressions they may serve as case labels in a switch. A second name given an
     * existing value would make such a switch fail to compile with a duplicate label.
     */
    public static final int abc_action_bar_content_inset_material=2131100408;
    public static final int abc_action_bar_content_inset_with_nav=2131100409;
    public static final int abc_action_bar_default_height_material=2131100410;
    public static final int abc_action_bar_default_padding_end_material=2131100411;
    public static final int abc_action_bar_default_padding_start_material=2131100412;
    public static final int abc_action_bar_elevation_material=2131100413;
    public static final int abc_action_bar_icon_vertical_padding_material=2131100414;
    public static final int abc_action_bar_overflow_padding_end_material=2131100415;
    public static final int abc_action_bar_overflow_padding_start_material=2131100416;
    public static final int abc_action_bar_stacked_max_height=2131100417;
    public static final int abc_action_bar_stacked_tab_max_width=2131100418;
    public static final int abc_action_bar_subtitle_bottom_margin_material=2131100419;
    public static final int abc_action_bar_subtitle_top_margin_material=2131100420;
    public static final int abc_action_button_min_height_material=2131100421;
    public static final int abc_action_button_min_width_material=2131100422;
    public static final int abc_action_button_min_width_overflow_material=2131100423;
    public static final int abc_alert_dialog_button_bar_height=2131100424;
    public static final int abc_alert_dialog_button_dimen=2131100425;
    public static final int abc_button_inset_horizontal_material=2131100426;
    public static final int abc_button_inset_vertical_material=2131100427;
    public static final int abc_button_padding_horizontal_material=2131100428;
    public static final int abc_button_padding_vertical_material=2131100429;
    public static final int abc_cascading_menus_min_smallest_width=2131100430;
    public static final int abc_config_prefDialogWidth=2131100431;
    public static final int abc_control_corner_material=2131100432;
    public static final int abc_control_inset_material=2131100433;
    public static final int abc_control_padding_material=2131100434;
    public static final int abc_dialog_corner_radius_material=2131100435;
    public static final int abc_dialog_fixed_height_major=2131100436;
    public static final int abc_dialog_fixed_height_minor=2131100437;
    public static final int abc_dialog_fixed_width_major=2131100438;
    public static final int abc_dialog_fixed_width_minor=2131100439;
    public static final int abc_dialog_list_padding_bottom_no_buttons=2131100440;
    public static final int abc_dialog_list_padding_top_no_title=2131100441;
    public static final int abc_dialog_min_width_major=2131100442;
    public static final int abc_dialog_min_width_minor=2131100443;
    public static final int abc_dialog_padding_material=2131100444;
    public static final int abc_dialog_padding_top_material=2131100445;
    public static final int abc_dialog_title_divider_material=2131100446;
    /**
     * The name ends in alpha rather than a size word, yet the field is an int key like all the
     * others. Nothing in the declaration ties it to a kind of value, so code that reads it handles
     * it the same way as its neighbours.
     */
    public static final int abc_disabled_alpha_material_dark=2131100447;
    public static final int abc_disabled_alpha_material_light=2131100448;
    public static final int abc_dropdownitem_icon_width=2131100449;
    public static final int abc_dropdownitem_text_padding_left=2131100450;
    public static final int abc_dropdownitem_text_padding_right=2131100451;
    public static final int abc_edit_text_inset_bottom_material=2131100452;
    public static final int abc_edit_text_inset_horizontal_material=2131100453;
    public static final int abc_edit_text_inset_top_material=2131100454;
    /**
     * Like the alpha entries, this key's name does not read as a plain length. Its declaration is
     * still an ordinary int constant with no further meaning shown here.
     */
    public static final int abc_floating_window_z=2131100455;
    public static final int abc_list_item_height_large_material=2131100456;
    public static final int abc_list_item_height_material=2131100457;
    public static final int abc_list_item_height_small_material=2131100458;
    public static final int abc_list_item_padding_horizontal_material=2131100459;
    public static final int abc_panel_menu_list_width=2131100460;
    public static final int abc_progress_bar_height_material=2131100461;
    public static final int abc_search_view_preferred_height=2131100462;
    public static final int abc_search_view_preferred_width=2131100463;
    public static final int abc_seekbar_track_background_height_material=2131100464;
    public static final int abc_seekbar_track_progress_height_material=2131100465;
    public static final int abc_select_dialog_padding_start_material=2131100466;
    public static final int abc_switch_padding=2131100467;
    public static final int abc_text_size_body_1_material=2131100468;
    public static final int abc_text_size_body_2_material=2131100469;
    public static final int abc_text_size_button_material=2131100470;
    public static final int abc_text_size_caption_material=2131100471;
    public static final int abc_text_size_display_1_material=2131100472;
    public static final int abc_text_size_display_2_material=2131100473;
    public static final int abc_text_size_display_3_material=2131100474;
    public static final int abc_text_size_display_4_material=2131100475;
    public static final int abc_text_size_headline_material=2131100476;
    public static final int abc_text_size_large_material=2131100477;
    public static final int abc_text_size_medium_material=2131100478;
    public static final int abc_text_size_menu_header_material=2131100479;
    public static final int abc_text_size_menu_material=2131100480;
    public static final int abc_text_size_small_material=2131100481;
    public static final int abc_text_size_subhead_material=2131100482;
    public static final int abc_text_size_subtitle_material_toolbar=2131100483;
    public static final int abc_text_size_title_material=2131100484;
    public static final int abc_text_size_title_material_toolbar=2131100485;
    /**
     * The next key is 2131100486, one above the last abc_ entry at 2131100485. The numbering
     * carries straight on from the abc_ prefix into the differently named fields below, so the
     * values do not group by prefix.
     */
    public static final int action_bar_size=2131100486;
    /**
     * This holds 2131100487 and ends the first run. The next field jumps to 2131100583, a step of
     * 96 rather than 1. Code that walks keys by adding one to a value would stop matching named
     * fields here.
     */
    public static final int appcompat_dialog_background_inset=2131100487;
    /**
     * This second run has ten fields, cardview_compat_inset_shadow through
     * compat_notification_large_icon_max_width, holding 2131100583 through 2131100592 in steps of
     * one. Ten lines and ten values match, so the run has no gap inside it.
     */
    public static final int cardview_compat_inset_shadow=2131100583;
    public static final int cardview_default_elevation=2131100584;
    public static final int cardview_default_radius=2131100585;
    public static final int compat_button_inset_horizontal_material=2131100586;
    public static final int compat_button_inset_vertical_material=2131100587;
    public static final int compat_button_padding_horizontal_material=2131100588;
    public static final int compat_button_padding_vertical_material=2131100589;
    public static final int compat_control_corner_material=2131100590;
    public static final int compat_notification_large_icon_max_height=2131100591;
    public static final int compat_notification_large_icon_max_width=2131100592;
    /**
     * This single field sits alone at 2131100596, four above
     * compat_notification_large_icon_max_width at 2131100592. The next field starts at 2131100607.
     */
    public static final int default_dimension=2131100596;
    /**
     * This run has forty-eight fields, design_appbar_elevation through
     * disabled_alpha_material_light, holding 2131100607 through 2131100654 in steps of one. For
     * example, design_fab_border_width is the sixteenth field of the run, so it holds 2131100607
     * plus 15, which is 2131100622.
     */
    public static final int design_appbar_elevation=2131100607;
    public static final int design_bottom_navigation_active_item_max_width=2131100608;
    public static final int design_bottom_navigation_active_item_min_width=2131100609;
    public static final int design_bottom_navigation_active_text_size=2131100610;
    public static final int design_bottom_navigation_elevation=2131100611;
    public static final int design_bottom_navigation_height=2131100612;
    public static final int design_bottom_navigation_icon_size=2131100613;
    public static final int design_bottom_navigation_item_max_width=2131100614;
    public static final int design_bottom_navigation_item_min_width=2131100615;
    public static final int design_bottom_navigation_margin=2131100616;
    public static final int design_bottom_navigation_shadow_height=2131100617;
    public static final int design_bottom_navigation_text_size=2131100618;
    public static final int design_bottom_sheet_elevation=2131100619;
    public static final int design_bottom_sheet_modal_elevation=2131100620;
    public static final int design_bottom_sheet_peek_height_min=2131100621;
    public static final int design_fab_border_width=2131100622;
    public static final int design_fab_elevation=2131100623;
    public static final int design_fab_image_size=2131100624;
    public static final int design_fab_size_mini=2131100625;
    public static final int design_fab_size_normal=2131100626;
    public static final int design_fab_translation_z_hovered_focused=2131100627;
    public static final int design_fab_translation_z_pressed=2131100628;
    public static final int design_navigation_elevation=2131100629;
    public static final int design_navigation_icon_padding=2131100630;
    public static final int design_navigation_icon_size=2131100631;
    public static final int design_navigation_item_horizontal_padding=2131100632;
    public static final int design_navigation_item_icon_padding=2131100633;
    public static final int design_navigation_max_width=2131100634;
    public static final int design_navigation_padding_bottom=2131100635;
    public static final int design_navigation_separator_vertical_padding=2131100636;
    public static final int design_snackbar_action_inline_max_width=2131100637;
    /**
     * Its name ends in alpha, but its declaration is the same kind of int constant as the
     * size-named keys around it.
     */
    public static final int design_snackbar_action_text_color_alpha=2131100638;
    public static final int design_snackbar_background_corner_radius=2131100639;
    public static final int design_snackbar_elevation=2131100640;
    public static final int design_snackbar_extra_spacing_horizontal=2131100641;
    public static final int design_snackbar_max_width=2131100642;
    public static final int design_snackbar_min_width=2131100643;
    public static final int design_snackbar_padding_horizontal=2131100644;
    public static final int design_snackbar_padding_vertical=2131100645;
    public static final int design_snackbar_padding_vertical_2lines=2131100646;
    public static final int design_snackbar_text_size=2131100647;
    public static final int design_tab_max_width=2131100648;
    public static final int design_tab_scrollable_min_width=2131100649;
    public static final int design_tab_text_size=2131100650;
    public static final int design_tab_text_size_2line=2131100651;
    public static final int design_textinput_caption_translate_y=2131100652;
    /**
     * These two fields close the design_ run at 2131100653 and 2131100654. Their names resemble
     * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light, but the values
     * differ (2131100447 and 2131100448 there), so the keys are not interchangeable.
     */
    public static final int disabled_alpha_material_dark=2131100653;
    public static final int disabled_alpha_material_light=2131100654;
    /**
     * This run has thirteen fields, fastscroll_default_thickness through
     * item_touch_helper_swipe_escape_velocity, holding 2131100657 through 2131100669. It begins
     * two above disabled_alpha_material_light at 2131100654 plus three, leaving 2131100655 and
     * 2131100656 unassigned among the names here.
     */
    public static final int fastscroll_default_thickness=2131100657;
    public static final int fastscroll_margin=2131100658;
    public static final int fastscroll_minimum_range=2131100659;
    /**
     * The highlight_ and hint_ fields continue the same run without a break. They are six int keys
     * from 2131100660 to 2131100666, each one above the one before.
     */
    public static final int highlight_alpha_material_colored=2131100660;
    public static final int highlight_alpha_material_dark=2131100661;
    public static final int highlight_alpha_material_light=2131100662;
    public static final int hint_alpha_material_dark=2131100663;
    public static final int hint_alpha_material_light=2131100664;
    public static final int hint_pressed_alpha_material_dark=2131100665;
    public static final int hint_pressed_alpha_material_light=2131100666;
    /**
     * These three fields end the run at 2131100667, 2131100668 and 2131100669. The next field,
     * material_emphasis_disabled, starts at 2131100671, a step of two.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame=2131100667;
    public static final int item_touch_helper_swipe_escape_max_velocity=2131100668;
    public static final int item_touch_helper_swipe_escape_velocity=2131100669;
    /**
     * This run has five fields, material_emphasis_disabled through
     * material_text_view_test_line_height_override, holding 2131100671 through 2131100675. After
     * it, 2131100676 is skipped and mtrl_alert_dialog_background_inset_bottom begins at
     * 2131100677.
     */
    public static final int material_emphasis_disabled=2131100671;
    public static final int material_emphasis_high_type=2131100672;
    public static final int material_emphasis_medium=2131100673;
    public static final int material_text_view_test_line_height=2131100674;
    public static final int material_text_view_test_line_height_override=2131100675;
    /**
     * This is the longest run: 177 fields, from mtrl_alert_dialog_background_inset_bottom through
     * notification_top_pad_large_text. They hold 2131100677 through 2131100853, each one above the
     * last. As a check, 2131100853 minus 2131100677 plus one gives 177, the same as the number of
     * fields in the run.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom=2131100677;
    public static final int mtrl_alert_dialog_background_inset_end=2131100678;
    public static final int mtrl_alert_dialog_background_inset_start=2131100679;
    public static final int mtrl_alert_dialog_background_inset_top=2131100680;
    public static final int mtrl_alert_dialog_picker_background_inset=2131100681;
    public static final int mtrl_badge_horizontal_edge_offset=2131100682;
    public static final int mtrl_badge_long_text_horizontal_padding=2131100683;
    public static final int mtrl_badge_radius=2131100684;
    public static final int mtrl_badge_text_horizontal_edge_offset=2131100685;
    public static final int mtrl_badge_text_size=2131100686;
    public static final int mtrl_badge_with_text_radius=2131100687;
    /**
     * Here a camel-case name sits among underscore names. Its value, 2131100688, still follows
     * mtrl_badge_with_text_radius at 2131100687 by one. Mixed spelling in the names has no effect
     * on the numbering.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=2131100688;
    public static final int mtrl_bottomappbar_fab_bottom_margin=2131100689;
    public static final int mtrl_bottomappbar_fab_cradle_margin=2131100690;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=2131100691;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=2131100692;
    public static final int mtrl_bottomappbar_height=2131100693;
    /**
     * The mtrl_btn_ group runs from 2131100694 to 2131100715, twenty-two fields in a row. Several
     * names end in z, elevation or letter_spacing, but each declaration is only an int key.
     */
    public static final int mtrl_btn_corner_radius=2131100694;
    public static final int mtrl_btn_dialog_btn_min_width=2131100695;
    public static final int mtrl_btn_disabled_elevation=2131100696;
    public static final int mtrl_btn_disabled_z=2131100697;
    public static final int mtrl_btn_elevation=2131100698;
    public static final int mtrl_btn_focused_z=2131100699;
    public static final int mtrl_btn_hovered_z=2131100700;
    public static final int mtrl_btn_icon_btn_padding_left=2131100701;
    public static final int mtrl_btn_icon_padding=2131100702;
    public static final int mtrl_btn_inset=2131100703;
    public static final int mtrl_btn_letter_spacing=2131100704;
    public static final int mtrl_btn_padding_bottom=2131100705;
    public static final int mtrl_btn_padding_left=2131100706;
    public static final int mtrl_btn_padding_right=2131100707;
    public static final int mtrl_btn_padding_top=2131100708;
    public static final int mtrl_btn_pressed_z=2131100709;
    public static final int mtrl_btn_stroke_size=2131100710;
    public static final int mtrl_btn_text_btn_icon_padding=2131100711;
    public static final int mtrl_btn_text_btn_padding_left=2131100712;
    public static final int mtrl_btn_text_btn_padding_right=2131100713;
    public static final int mtrl_btn_text_size=2131100714;
    public static final int mtrl_btn_z=2131100715;
    /**
     * The mtrl_calendar_ group spans 2131100716 through 2131100756, forty-one fields. Pairs such
     * as mtrl_calendar_header_height and mtrl_calendar_header_height_fullscreen are separate keys
     * with adjacent values, 2131100731 and 2131100732. Code picking one of the pair must name the
     * one it means.
     */
    public static final int mtrl_calendar_action_height=2131100716;
    public static final int mtrl_calendar_action_padding=2131100717;
    public static final int mtrl_calendar_bottom_padding=2131100718;
    public static final int mtrl_calendar_content_padding=2131100719;
    public static final int mtrl_calendar_day_corner=2131100720;
    public static final int mtrl_calendar_day_height=2131100721;
    public static final int mtrl_calendar_day_horizontal_padding=2131100722;
    public static final int mtrl_calendar_day_today_stroke=2131100723;
    public static final int mtrl_calendar_day_vertical_padding=2131100724;
    public static final int mtrl_calendar_day_width=2131100725;
    public static final int mtrl_calendar_days_of_week_height=2131100726;
    public static final int mtrl_calendar_dialog_background_inset=2131100727;
    public static final int mtrl_calendar_header_content_padding=2131100728;
    public static final int mtrl_calendar_header_content_padding_fullscreen=2131100729;
    public static final int mtrl_calendar_header_divider_thickness=2131100730;
    public static final int mtrl_calendar_header_height=2131100731;
    public static final int mtrl_calendar_header_height_fullscreen=2131100732;
    public static final int mtrl_calendar_header_selection_line_height=2131100733;
    public static final int mtrl_calendar_header_text_padding=2131100734;
    public static final int mtrl_calendar_header_toggle_margin_bottom=2131100735;
    public static final int mtrl_calendar_header_toggle_margin_top=2131100736;
    public static final int mtrl_calendar_landscape_header_width=2131100737;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=2131100738;
    public static final int mtrl_calendar_month_horizontal_padding=2131100739;
    public static final int mtrl_calendar_month_vertical_padding=2131100740;
    public static final int mtrl_calendar_navigation_bottom_padding=2131100741;
    public static final int mtrl_calendar_navigation_height=2131100742;
    public static final int mtrl_calendar_navigation_top_padding=2131100743;
    public static final int mtrl_calendar_pre_l_text_clip_padding=2131100744;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=2131100745;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom=2131100746;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=2131100747;
    public static final int mtrl_calendar_selection_text_baseline_to_top=2131100748;
    public static final int mtrl_calendar_text_input_padding_top=2131100749;
    public static final int mtrl_calendar_title_baseline_to_top=2131100750;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen=2131100751;
    public static final int mtrl_calendar_year_corner=2131100752;
    public static final int mtrl_calendar_year_height=2131100753;
    public static final int mtrl_calendar_year_horizontal_padding=2131100754;
    public static final int mtrl_calendar_year_vertical_padding=2131100755;
    public static final int mtrl_calendar_year_width=2131100756;
    /**
     * The mtrl_card_, mtrl_chip_, mtrl_edittext_ and mtrl_exposed_dropdown_menu_ fields continue
     * the run from 2131100757 to 2131100768 with no gap.
     */
    public static final int mtrl_card_checked_icon_margin=2131100757;
    public static final int mtrl_card_checked_icon_size=2131100758;
    public static final int mtrl_card_corner_radius=2131100759;
    public static final int mtrl_card_dragged_z=2131100760;
    public static final int mtrl_card_elevation=2131100761;
    public static final int mtrl_card_spacing=2131100762;
    public static final int mtrl_chip_pressed_translation_z=2131100763;
    public static final int mtrl_chip_text_size=2131100764;
    public static final int mtrl_edittext_rectangle_top_offset=2131100765;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation=2131100766;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=2131100767;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=2131100768;
    /**
     * The mtrl_extended_fab_ group holds 2131100769 through 2131100785, seventeen keys. It is kept
     * apart from the shorter mtrl_fab_ group that follows at 2131100786.
     */
    public static final int mtrl_extended_fab_bottom_padding=2131100769;
    public static final int mtrl_extended_fab_corner_radius=2131100770;
    public static final int mtrl_extended_fab_disabled_elevation=2131100771;
    public static final int mtrl_extended_fab_disabled_translation_z=2131100772;
    public static final int mtrl_extended_fab_elevation=2131100773;
    public static final int mtrl_extended_fab_end_padding=2131100774;
    public static final int mtrl_extended_fab_end_padding_icon=2131100775;
    public static final int mtrl_extended_fab_icon_size=2131100776;
    public static final int mtrl_extended_fab_icon_text_spacing=2131100777;
    public static final int mtrl_extended_fab_min_height=2131100778;
    public static final int mtrl_extended_fab_min_width=2131100779;
    public static final int mtrl_extended_fab_start_padding=2131100780;
    public static final int mtrl_extended_fab_start_padding_icon=2131100781;
    public static final int mtrl_extended_fab_top_padding=2131100782;
    public static final int mtrl_extended_fab_translation_z_base=2131100783;
    public static final int mtrl_extended_fab_translation_z_hovered_focused=2131100784;
    public static final int mtrl_extended_fab_translation_z_pressed=2131100785;
    public static final int mtrl_fab_elevation=2131100786;
    public static final int mtrl_fab_min_touch_target=2131100787;
    public static final int mtrl_fab_translation_z_hovered_focused=2131100788;
    public static final int mtrl_fab_translation_z_pressed=2131100789;
    /**
     * Eight ripple alpha fields follow, high ones at 2131100790 to 2131100793 and low ones at
     * 2131100795 to 2131100798. mtrl_large_touch_target sits between them at 2131100794, so the
     * two sets are not one contiguous block.
     */
    public static final int mtrl_high_ripple_default_alpha=2131100790;
    public static final int mtrl_high_ripple_focused_alpha=2131100791;
    public static final int mtrl_high_ripple_hovered_alpha=2131100792;
    public static final int mtrl_high_ripple_pressed_alpha=2131100793;
    public static final int mtrl_large_touch_target=2131100794;
    public static final int mtrl_low_ripple_default_alpha=2131100795;
    public static final int mtrl_low_ripple_focused_alpha=2131100796;
    public static final int mtrl_low_ripple_hovered_alpha=2131100797;
    public static final int mtrl_low_ripple_pressed_alpha=2131100798;
    public static final int mtrl_min_touch_target_size=2131100799;
    public static final int mtrl_navigation_elevation=2131100800;
    public static final int mtrl_navigation_item_horizontal_padding=2131100801;
    public static final int mtrl_navigation_item_icon_padding=2131100802;
    public static final int mtrl_navigation_item_icon_size=2131100803;
    public static final int mtrl_navigation_item_shape_horizontal_margin=2131100804;
    public static final int mtrl_navigation_item_shape_vertical_margin=2131100805;
    /**
     * Three corner-size keys for large, medium and small components hold 2131100806, 2131100807
     * and 2131100808. Their order by value does not follow the size words in their names.
     */
    public static final int mtrl_shape_corner_size_large_component=2131100806;
    public static final int mtrl_shape_corner_size_medium_component=2131100807;
    public static final int mtrl_shape_corner_size_small_component=2131100808;
    /**
     * The mtrl_slider_ group holds ten keys, 2131100809 through 2131100818, in one unbroken
     * sequence.
     */
    public static final int mtrl_slider_halo_radius=2131100809;
    public static final int mtrl_slider_label_padding=2131100810;
    public static final int mtrl_slider_label_radius=2131100811;
    public static final int mtrl_slider_label_square_side=2131100812;
    public static final int mtrl_slider_thumb_elevation=2131100813;
    public static final int mtrl_slider_thumb_radius=2131100814;
    public static final int mtrl_slider_track_height=2131100815;
    public static final int mtrl_slider_track_side_padding=2131100816;
    public static final int mtrl_slider_track_top=2131100817;
    public static final int mtrl_slider_widget_height=2131100818;
    /**
     * The snackbar fields here, at 2131100819 to 2131100822, are distinct from
     * design_snackbar_action_text_color_alpha and design_snackbar_background_corner_radius above
     * (2131100638 and 2131100639), even where the name endings match.
     */
    public static final int mtrl_snackbar_action_text_color_alpha=2131100819;
    public static final int mtrl_snackbar_background_corner_radius=2131100820;
    public static final int mtrl_snackbar_background_overlay_color_alpha=2131100821;
    public static final int mtrl_snackbar_margin=2131100822;
    public static final int mtrl_switch_thumb_elevation=2131100823;
    /**
     * The mtrl_textinput_ group covers 2131100824 through 2131100832. It sets the default and
     * focused stroke widths as two adjacent keys, 2131100827 and 2131100828.
     */
    public static final int mtrl_textinput_box_corner_radius_medium=2131100824;
    public static final int mtrl_textinput_box_corner_radius_small=2131100825;
    public static final int mtrl_textinput_box_label_cutout_padding=2131100826;
    public static final int mtrl_textinput_box_stroke_width_default=2131100827;
    public static final int mtrl_textinput_box_stroke_width_focused=2131100828;
    public static final int mtrl_textinput_counter_margin_start=2131100829;
    public static final int mtrl_textinput_end_icon_margin_start=2131100830;
    public static final int mtrl_textinput_outline_box_expanded_padding=2131100831;
    public static final int mtrl_textinput_start_icon_margin_end=2131100832;
    /**
     * The camel-case tooltip names, mtrl_tooltip_arrowSize through mtrl_tooltip_padding, hold
     * 2131100834 to 2131100838. They differ from the tooltip_ fields at the end of the class,
     * which start at 2131100860.
     */
    public static final int mtrl_toolbar_default_height=2131100833;
    public static final int mtrl_tooltip_arrowSize=2131100834;
    public static final int mtrl_tooltip_cornerSize=2131100835;
    public static final int mtrl_tooltip_minHeight=2131100836;
    public static final int mtrl_tooltip_minWidth=2131100837;
    public static final int mtrl_tooltip_padding=2131100838;
    /**
     * The notification_ group holds fifteen keys, 2131100839 through 2131100853, and ends the long
     * run. compat_notification_large_icon_max_height and compat_notification_large_icon_max_width,
     * earlier at 2131100591 and 2131100592, are separate keys from notification_large_icon_height
     * and notification_large_icon_width here at 2131100843 and 2131100844.
     */
    public static final int notification_action_icon_size=2131100839;
    public static final int notification_action_text_size=2131100840;
    public static final int notification_big_circle_margin=2131100841;
    public static final int notification_content_margin_start=2131100842;
    public static final int notification_large_icon_height=2131100843;
    public static final int notification_large_icon_width=2131100844;
    public static final int notification_main_column_padding_top=2131100845;
    public static final int notification_media_narrow_margin=2131100846;
    public static final int notification_right_icon_size=2131100847;
    public static final int notification_right_side_padding_top=2131100848;
    public static final int notification_small_icon_background_padding=2131100849;
    public static final int notification_small_icon_size_as_large=2131100850;
    public static final int notification_subtext_size=2131100851;
    public static final int notification_top_pad=2131100852;
    public static final int notification_top_pad_large_text=2131100853;
    /**
     * The last run has nine fields, test_mtrl_calendar_day_cornerSize through
     * tooltip_y_offset_touch, holding 2131100859 through 2131100867. It begins six above
     * notification_top_pad_large_text at 2131100853.
     */
    public static final int test_mtrl_calendar_day_cornerSize=2131100859;
    public static final int tooltip_corner_radius=2131100860;
    public static final int tooltip_horizontal_padding=2131100861;
    public static final int tooltip_margin=2131100862;
    public static final int tooltip_precise_anchor_extra_offset=2131100863;
    public static final int tooltip_precise_anchor_threshold=2131100864;
    public static final int tooltip_vertical_padding=2131100865;
    public static final int tooltip_y_offset_non_touch=2131100866;
    /**
     * This holds the largest value in the table, 2131100867, still well below Integer.MAX_VALUE of
     * 2147483647. Every key is therefore a positive int, and adding one to any of them cannot
     * overflow.
     */
    public static final int tooltip_y_offset_touch=2131100867;
}

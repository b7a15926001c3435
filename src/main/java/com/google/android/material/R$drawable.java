/*
 * Holds a flat table of named int identifiers for drawable entries, one public static field per
 * name, with no methods and no logic. Every value is set by a field initializer when the class is
 * first initialized, in the order the fields are written. The values rise strictly from top to
 * bottom, so no two names share a number. Callers read a field by name and pass the number on.
 * Because the fields are not final, each read fetches the current field value at run time rather
 * than a value copied into the caller when it was compiled.
 */
package com.google.android.material;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, and all use goes through the static fields. A field here cannot serve
 * as a switch case label, because a case needs a constant expression and these ints are not final;
 * compare values with if/else or look them up in a map instead.
 */
public final class R$drawable {
    /**
     * Starts a run of 79 fields whose values are consecutive, from 2131230775 here up to
     * 2131230853 on abc_vector_test (2131230853 − 2131230775 + 1 = 79). Giving a new field in this
     * run a value already in use would leave two names with one number, breaking the distinctness
     * the whole table keeps.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230775;
    public static int abc_action_bar_item_background_material = 2131230776;
    public static int abc_btn_borderless_material = 2131230777;
    public static int abc_btn_check_material = 2131230778;
    public static int abc_btn_check_material_anim = 2131230779;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230780;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230781;
    public static int abc_btn_colored_material = 2131230782;
    public static int abc_btn_default_mtrl_shape = 2131230783;
    public static int abc_btn_radio_material = 2131230784;
    public static int abc_btn_radio_material_anim = 2131230785;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230786;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230787;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230788;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230789;
    public static int abc_cab_background_internal_bg = 2131230790;
    public static int abc_cab_background_top_material = 2131230791;
    public static int abc_cab_background_top_mtrl_alpha = 2131230792;
    public static int abc_control_background_material = 2131230793;
    public static int abc_dialog_material_background = 2131230794;
    public static int abc_edit_text_material = 2131230795;
    public static int abc_ic_ab_back_material = 2131230796;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230797;
    public static int abc_ic_clear_material = 2131230798;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230799;
    public static int abc_ic_go_search_api_material = 2131230800;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230801;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230802;
    public static int abc_ic_menu_overflow_material = 2131230803;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230804;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230805;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230806;
    public static int abc_ic_search_api_material = 2131230807;
    public static int abc_ic_voice_search_api_material = 2131230808;
    public static int abc_item_background_holo_dark = 2131230809;
    public static int abc_item_background_holo_light = 2131230810;
    public static int abc_list_divider_material = 2131230811;
    public static int abc_list_divider_mtrl_alpha = 2131230812;
    public static int abc_list_focused_holo = 2131230813;
    public static int abc_list_longpressed_holo = 2131230814;
    public static int abc_list_pressed_holo_dark = 2131230815;
    public static int abc_list_pressed_holo_light = 2131230816;
    public static int abc_list_selector_background_transition_holo_dark = 2131230817;
    public static int abc_list_selector_background_transition_holo_light = 2131230818;
    public static int abc_list_selector_disabled_holo_dark = 2131230819;
    public static int abc_list_selector_disabled_holo_light = 2131230820;
    public static int abc_list_selector_holo_dark = 2131230821;
    public static int abc_list_selector_holo_light = 2131230822;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230823;
    public static int abc_popup_background_mtrl_mult = 2131230824;
    public static int abc_ratingbar_indicator_material = 2131230825;
    public static int abc_ratingbar_material = 2131230826;
    public static int abc_ratingbar_small_material = 2131230827;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230828;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230829;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230830;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230831;
    public static int abc_scrubber_track_mtrl_alpha = 2131230832;
    public static int abc_seekbar_thumb_material = 2131230833;
    public static int abc_seekbar_tick_mark_material = 2131230834;
    public static int abc_seekbar_track_material = 2131230835;
    public static int abc_spinner_mtrl_am_alpha = 2131230836;
    public static int abc_spinner_textfield_background_material = 2131230837;
    public static int abc_star_black_48dp = 2131230838;
    public static int abc_star_half_black_48dp = 2131230839;
    public static int abc_switch_thumb_material = 2131230840;
    public static int abc_switch_track_mtrl_alpha = 2131230841;
    public static int abc_tab_indicator_material = 2131230842;
    public static int abc_tab_indicator_mtrl_alpha = 2131230843;
    public static int abc_text_cursor_material = 2131230844;
    public static int abc_text_select_handle_left_mtrl = 2131230845;
    public static int abc_text_select_handle_middle_mtrl = 2131230846;
    public static int abc_text_select_handle_right_mtrl = 2131230847;
    public static int abc_textfield_activated_mtrl_alpha = 2131230848;
    public static int abc_textfield_default_mtrl_alpha = 2131230849;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230850;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230851;
    public static int abc_textfield_search_material = 2131230852;
    /**
     * Like every field here this one is not final, so any code may assign it, and such a write
     * changes what every later reader sees. The field is not volatile, so the class gives no
     * guarantee that a write on one thread is seen by another.
     */
    public static int abc_vector_test = 2131230853;
    /**
     * The numbering steps by two here, from 2131230853 above to 2131230855, so no field in this
     * class holds 2131230854. Code that walks the values as a dense range would land on such
     * holes, so look values up by name rather than by counting.
     */
    public static int avd_hide_password = 2131230855;
    public static int avd_show_password = 2131230856;
    public static int btn_checkbox_checked_mtrl = 2131230858;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230859;
    public static int btn_checkbox_unchecked_mtrl = 2131230860;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230861;
    public static int btn_radio_off_mtrl = 2131230862;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230863;
    public static int btn_radio_on_mtrl = 2131230864;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230865;
    /**
     * Another step, from 2131230865 to 2131230870, leaves four numbers unnamed in this class; the
     * design_ entries then continue consecutively to 2131230874.
     */
    public static int design_fab_background = 2131230870;
    public static int design_ic_visibility = 2131230871;
    public static int design_ic_visibility_off = 2131230872;
    public static int design_password_eye = 2131230873;
    public static int design_snackbar_background = 2131230874;
    /**
     * From here the ic_ entries are sparse: 2131230881, 2131230899, 2131230900, 2131230920. Only
     * the ic_m3_chip_ names (2131230922 to 2131230924) and the ic_mtrl_ names (2131230937 to
     * 2131230940) form short consecutive groups.
     */
    public static int ic_arrow_back_black_24 = 2131230881;
    public static int ic_clear_black_24 = 2131230899;
    public static int ic_clock_black_24dp = 2131230900;
    public static int ic_keyboard_black_24dp = 2131230920;
    public static int ic_m3_chip_check = 2131230922;
    public static int ic_m3_chip_checked_circle = 2131230923;
    public static int ic_m3_chip_close = 2131230924;
    public static int ic_mtrl_checked_circle = 2131230937;
    public static int ic_mtrl_chip_checked_black = 2131230938;
    public static int ic_mtrl_chip_checked_circle = 2131230939;
    public static int ic_mtrl_chip_close_circle = 2131230940;
    public static int ic_search_black_24 = 2131230950;
    /**
     * Opens a run that is consecutive from 2131230975 through 2131230995 across the m3_ and
     * material_ names, 21 values on 21 fields.
     */
    public static int m3_appbar_background = 2131230975;
    public static int m3_avd_hide_password = 2131230976;
    public static int m3_avd_show_password = 2131230977;
    public static int m3_password_eye = 2131230978;
    public static int m3_popupmenu_background_overlay = 2131230979;
    public static int m3_radiobutton_ripple = 2131230980;
    public static int m3_selection_control_ripple = 2131230981;
    public static int m3_tabs_background = 2131230982;
    public static int m3_tabs_line_indicator = 2131230983;
    public static int m3_tabs_rounded_line_indicator = 2131230984;
    public static int m3_tabs_transparent_background = 2131230985;
    public static int material_cursor_drawable = 2131230986;
    public static int material_ic_calendar_black_24dp = 2131230987;
    public static int material_ic_clear_black_24dp = 2131230988;
    public static int material_ic_edit_black_24dp = 2131230989;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131230990;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131230991;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131230992;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131230993;
    public static int material_ic_menu_arrow_down_black_24dp = 2131230994;
    public static int material_ic_menu_arrow_up_black_24dp = 2131230995;
    /**
     * From 2131230996 here to 2131231041 on notification_icon_background the values run without a
     * gap, 46 fields in all, so each field in this stretch is exactly one more than the field
     * before it.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131230996;
    public static int mtrl_checkbox_button = 2131230997;
    public static int mtrl_checkbox_button_checked_unchecked = 2131230998;
    public static int mtrl_checkbox_button_icon = 2131230999;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231000;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231001;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231002;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231003;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231004;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231005;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231006;
    public static int mtrl_dialog_background = 2131231007;
    public static int mtrl_dropdown_arrow = 2131231008;
    public static int mtrl_ic_arrow_drop_down = 2131231009;
    public static int mtrl_ic_arrow_drop_up = 2131231010;
    public static int mtrl_ic_cancel = 2131231011;
    public static int mtrl_ic_check_mark = 2131231012;
    public static int mtrl_ic_checkbox_checked = 2131231013;
    public static int mtrl_ic_checkbox_unchecked = 2131231014;
    public static int mtrl_ic_error = 2131231015;
    public static int mtrl_ic_indeterminate = 2131231016;
    public static int mtrl_navigation_bar_item_background = 2131231017;
    public static int mtrl_popupmenu_background = 2131231018;
    public static int mtrl_popupmenu_background_overlay = 2131231019;
    /**
     * The ten mtrl_switch_thumb names take 2131231020 to 2131231029. Names that hold the same
     * words in another order, such as mtrl_switch_thumb_checked_pressed and
     * mtrl_switch_thumb_pressed_checked, are still separate identifiers with their own values, so
     * one cannot stand in for the other.
     */
    public static int mtrl_switch_thumb = 2131231020;
    public static int mtrl_switch_thumb_checked = 2131231021;
    public static int mtrl_switch_thumb_checked_pressed = 2131231022;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231023;
    public static int mtrl_switch_thumb_pressed = 2131231024;
    public static int mtrl_switch_thumb_pressed_checked = 2131231025;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231026;
    public static int mtrl_switch_thumb_unchecked = 2131231027;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231028;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231029;
    public static int mtrl_switch_track = 2131231030;
    public static int mtrl_switch_track_decoration = 2131231031;
    public static int mtrl_tabs_default_indicator = 2131231032;
    public static int navigation_empty_icon = 2131231033;
    public static int notification_action_background = 2131231034;
    public static int notification_bg = 2131231035;
    public static int notification_bg_low = 2131231036;
    public static int notification_bg_low_normal = 2131231037;
    public static int notification_bg_low_pressed = 2131231038;
    public static int notification_bg_normal = 2131231039;
    public static int notification_bg_normal_pressed = 2131231040;
    public static int notification_icon_background = 2131231041;
    /**
     * Private and empty, it only blocks instantiation from outside the class. Its place between
     * field declarations has no effect on initialization, since static initializers run in textual
     * order wherever constructors sit.
     */
    private R$drawable() {
    }

    /**
     * Continues after the constructor with 2131231043, two past 2131231041 above, so 2131231042
     * has no name in this class.
     */
    public static int notification_template_icon_bg = 2131231043;
    public static int notification_template_icon_low_bg = 2131231044;
    public static int notification_tile_bg = 2131231045;
    public static int notify_panel_notification_icon_bg = 2131231046;
    /**
     * Jumps from 2131231046 to 2131231051, and the two tooltip_frame fields then take the next two
     * values.
     */
    public static int test_level_drawable = 2131231051;
    public static int tooltip_frame_dark = 2131231052;
    public static int tooltip_frame_light = 2131231053;

    // Library drawables of the served versions that the list above does not name.
    public static int ic_call_answer = 2131231062;
    public static int ic_call_answer_low = 2131231063;
    public static int ic_call_answer_video = 2131231064;
    public static int ic_call_answer_video_low = 2131231065;
    public static int ic_call_decline = 2131231066;
    public static int ic_call_decline_low = 2131231067;
    public static int mtrl_popupmenu_background_dark = 2131231068;
    /**
     * Holds the largest value in the class, 2131231069. A field added after it needs a larger,
     * unused number to keep every value distinct and the order rising.
     */
    public static int test_custom_background = 2131231069;
}

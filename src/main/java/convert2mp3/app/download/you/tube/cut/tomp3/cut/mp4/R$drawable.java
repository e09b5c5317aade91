package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

/**
 * Drawable resource IDs for this package, one public static final int per drawable. Because each
 * field is a compile-time constant, javac copies its value into every class that reads it, so code
 * is written as R$drawable.ic_play rather than with the number. Changing a value here without
 * rebuilding every caller leaves those callers on the old number, which may load the wrong
 * drawable or fail to resolve. The values must match the compiled resource table shipped with the
 * same build, so they should be regenerated from the resources, never edited by hand.
 */
public final class R$drawable {
    /**
     * Each ID uses the standard Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
     * entry index. Here 2130837504 is 0x7F020000, which is package 0x7F (the app's own resources),
     * type 0x02 (the drawable type in this table) and entry 0. Every later field keeps the same
     * upper 16 bits and only the entry index grows.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_action_bar_item_background_material = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    /**
     * The 000 and 015 suffixes are separate drawables with their own consecutive IDs. Nothing in
     * this class links them as a sequence, so any code that steps between frames by number depends
     * on this exact numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_colored_material = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837511;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    public static final int abc_cab_background_internal_bg = 2130837519;
    public static final int abc_cab_background_top_material = 2130837520;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
    public static final int abc_dialog_material_background_dark = 2130837522;
    public static final int abc_dialog_material_background_light = 2130837523;
    public static final int abc_edit_text_material = 2130837524;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837525;
    public static final int abc_ic_clear_mtrl_alpha = 2130837526;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837535;
    public static final int abc_ic_star_black_16dp = 2130837536;
    public static final int abc_ic_star_black_36dp = 2130837537;
    public static final int abc_ic_star_half_black_16dp = 2130837538;
    public static final int abc_ic_star_half_black_36dp = 2130837539;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837540;
    public static final int abc_item_background_holo_dark = 2130837541;
    public static final int abc_item_background_holo_light = 2130837542;
    public static final int abc_list_divider_mtrl_alpha = 2130837543;
    public static final int abc_list_focused_holo = 2130837544;
    public static final int abc_list_longpressed_holo = 2130837545;
    public static final int abc_list_pressed_holo_dark = 2130837546;
    public static final int abc_list_pressed_holo_light = 2130837547;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837548;
    public static final int abc_list_selector_background_transition_holo_light = 2130837549;
    public static final int abc_list_selector_disabled_holo_dark = 2130837550;
    public static final int abc_list_selector_disabled_holo_light = 2130837551;
    public static final int abc_list_selector_holo_dark = 2130837552;
    public static final int abc_list_selector_holo_light = 2130837553;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837554;
    public static final int abc_popup_background_mtrl_mult = 2130837555;
    public static final int abc_ratingbar_full_material = 2130837556;
    public static final int abc_ratingbar_indicator_material = 2130837557;
    public static final int abc_ratingbar_small_material = 2130837558;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837559;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837560;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837561;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837562;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837563;
    public static final int abc_seekbar_thumb_material = 2130837564;
    public static final int abc_seekbar_track_material = 2130837565;
    public static final int abc_spinner_mtrl_am_alpha = 2130837566;
    public static final int abc_spinner_textfield_background_material = 2130837567;
    public static final int abc_switch_thumb_material = 2130837568;
    public static final int abc_switch_track_mtrl_alpha = 2130837569;
    public static final int abc_tab_indicator_material = 2130837570;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837571;
    public static final int abc_text_cursor_material = 2130837572;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837573;
    public static final int abc_textfield_default_mtrl_alpha = 2130837574;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837575;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837576;
    public static final int abc_textfield_search_material = 2130837577;
    /**
     * Entry indices continue without a gap across name prefixes. A drawable added or removed
     * anywhere before a field shifts the number of that field and of every field after it.
     */
    public static final int cast_ic_notification_0 = 2130837578;
    public static final int cast_ic_notification_1 = 2130837579;
    public static final int cast_ic_notification_2 = 2130837580;
    public static final int cast_ic_notification_connecting = 2130837581;
    public static final int cast_ic_notification_on = 2130837582;
    public static final int common_full_open_on_phone = 2130837583;
    public static final int common_google_signin_btn_icon_dark = 2130837584;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837585;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837586;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837587;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837588;
    public static final int common_google_signin_btn_icon_light = 2130837589;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837590;
    public static final int common_google_signin_btn_icon_light_focused = 2130837591;
    public static final int common_google_signin_btn_icon_light_normal = 2130837592;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837593;
    public static final int common_google_signin_btn_text_dark = 2130837594;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837595;
    public static final int common_google_signin_btn_text_dark_focused = 2130837596;
    public static final int common_google_signin_btn_text_dark_normal = 2130837597;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837598;
    public static final int common_google_signin_btn_text_light = 2130837599;
    public static final int common_google_signin_btn_text_light_disabled = 2130837600;
    public static final int common_google_signin_btn_text_light_focused = 2130837601;
    public static final int common_google_signin_btn_text_light_normal = 2130837602;
    public static final int common_google_signin_btn_text_light_pressed = 2130837603;
    public static final int common_ic_googleplayservices = 2130837604;
    public static final int common_plus_signin_btn_icon_dark = 2130837605;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837606;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837607;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837608;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837609;
    public static final int common_plus_signin_btn_icon_light = 2130837610;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837611;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837612;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837613;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837614;
    public static final int common_plus_signin_btn_text_dark = 2130837615;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837616;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837617;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837618;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837619;
    public static final int common_plus_signin_btn_text_light = 2130837620;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837621;
    public static final int common_plus_signin_btn_text_light_focused = 2130837622;
    public static final int common_plus_signin_btn_text_light_normal = 2130837623;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837624;
    public static final int design_fab_background = 2130837625;
    public static final int design_snackbar_background = 2130837626;
    public static final int grip_left = 2130837627;
    public static final int grip_left_normal = 2130837628;
    public static final int grip_right = 2130837629;
    public static final int grip_right_normal = 2130837630;
    public static final int ic_action_search = 2130837631;
    public static final int ic_audio = 2130837632;
    public static final int ic_audio_converter = 2130837633;
    public static final int ic_audio_cutter = 2130837634;
    public static final int ic_audio_format = 2130837635;
    public static final int ic_audio_time = 2130837636;
    public static final int ic_cut_video = 2130837637;
    public static final int ic_encoding = 2130837638;
    public static final int ic_folder = 2130837639;
    public static final int ic_forward = 2130837640;
    public static final int ic_forward_orange = 2130837641;
    public static final int ic_launcher = 2130837642;
    public static final int ic_more = 2130837643;
    public static final int ic_more_normal = 2130837644;
    public static final int ic_more_pressed = 2130837645;
    public static final int ic_notification = 2130837646;
    public static final int ic_output = 2130837647;
    public static final int ic_pause = 2130837648;
    public static final int ic_pause_orange = 2130837649;
    public static final int ic_play = 2130837650;
    public static final int ic_play_orange = 2130837651;
    public static final int ic_plusone_medium_off_client = 2130837652;
    public static final int ic_plusone_small_off_client = 2130837653;
    public static final int ic_plusone_standard_off_client = 2130837654;
    public static final int ic_plusone_tall_off_client = 2130837655;
    public static final int ic_quality = 2130837656;
    public static final int ic_reset_time = 2130837657;
    public static final int ic_rewind = 2130837658;
    public static final int ic_rewind_orange = 2130837659;
    public static final int ic_seekbar_thumb_normal = 2130837660;
    public static final int ic_seekbar_thumb_pressed = 2130837661;
    public static final int ic_share = 2130837662;
    public static final int ic_share_orange = 2130837663;
    public static final int ic_start_mark = 2130837664;
    public static final int ic_stop_mark = 2130837665;
    public static final int ic_time_between = 2130837666;
    public static final int ic_video_cutter = 2130837667;
    public static final int ic_video_to_audio = 2130837668;
    public static final int powered_by_google_dark = 2130837669;
    public static final int powered_by_google_light = 2130837670;
    public static final int progress_bg = 2130837671;
    public static final int progress_seekbar = 2130837672;
    public static final int progress_star = 2130837673;
    public static final int radio_button_bg = 2130837674;
    public static final int radio_off = 2130837675;
    public static final int radio_on = 2130837676;
    public static final int rate_star_big_half_holo_light = 2130837677;
    public static final int rate_star_big_off_holo_light = 2130837678;
    public static final int rate_star_big_on_holo_light = 2130837679;
    public static final int seekbar_thumb = 2130837680;
    public static final int spinner_item = 2130837681;
    public static final int spinner_item_selector = 2130837682;
    public static final int zoomminus = 2130837683;
    public static final int zoomplus = 2130837684;
    /**
     * From here the names are no longer alphabetical, but the IDs still run on by one from
     * zoomplus (0x7F0200B4 to 0x7F0200B5). Callers should rely only on the constant's name, never
     * on where a name falls in the list or on its numeric neighbours.
     */
    public static final int notification_template_icon_bg = 2130837685;
    public static final int waveform_selected = 2130837686;
    public static final int waveform_unselected = 2130837687;
    public static final int waveform_unselected_bkgnd_overlay = 2130837688;
    public static final int selection_border = 2130837689;
    public static final int playback_indicator = 2130837690;
    public static final int grid_line = 2130837691;
    public static final int timecode = 2130837692;
    public static final int timecode_shadow = 2130837693;
    public static final int type_bkgnd_alarm = 2130837694;
    public static final int type_bkgnd_ringtone = 2130837695;
    public static final int type_bkgnd_notification = 2130837696;
    public static final int type_bkgnd_music = 2130837697;
    /**
     * This is the last drawable, at 0x7F0200C2, entry index 194. So this type holds 195 entries,
     * indices 0 through 194, with no gaps. A raw drawable ID above 2130837698, or one whose upper
     * 16 bits are not 0x7F02, matches no field in this class.
     */
    public static final int type_bkgnd_unsupported = 2130837698;
}

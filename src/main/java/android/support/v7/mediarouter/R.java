package android.support.v7.mediarouter;

/**
 * Holds only nested classes of int constants and no members of its own. Being final, it cannot be
 * subclassed to add or shadow fields.
 */
public final class R {

    /**
     * Every field here is a public static final int, and no two fields in this class share a
     * value. Most are compile-time constants. The four fields left without an initializer are not;
     * the static block below sets them.
     */
    public static final class string {
        /**
         * A field with a literal initializer is a constant variable. Classes compiled against it
         * copy the number into their own bytecode, so changing a value here has no effect on them
         * until they are recompiled too.
         */
        public static final int abc_action_bar_home_description = 2131689476;
        public static final int abc_action_bar_up_description = 2131689477;
        public static final int abc_action_menu_overflow_description = 2131689478;
        public static final int abc_action_mode_done = 2131689479;
        public static final int abc_activity_chooser_view_see_all = 2131689480;
        public static final int abc_activitychooserview_choose_application = 2131689481;
        public static final int abc_capital_off = 2131689482;
        public static final int abc_capital_on = 2131689483;
        public static final int abc_font_family_body_1_material = 2131689484;
        public static final int abc_font_family_body_2_material = 2131689485;
        public static final int abc_font_family_button_material = 2131689486;
        public static final int abc_font_family_caption_material = 2131689487;
        public static final int abc_font_family_display_1_material = 2131689488;
        public static final int abc_font_family_display_2_material = 2131689489;
        public static final int abc_font_family_display_3_material = 2131689490;
        public static final int abc_font_family_display_4_material = 2131689491;
        public static final int abc_font_family_headline_material = 2131689492;
        public static final int abc_font_family_menu_material = 2131689493;
        public static final int abc_font_family_subhead_material = 2131689494;
        public static final int abc_font_family_title_material = 2131689495;
        public static final int abc_search_hint = 2131689496;
        public static final int abc_searchview_description_clear = 2131689497;
        public static final int abc_searchview_description_query = 2131689498;
        public static final int abc_searchview_description_search = 2131689499;
        public static final int abc_searchview_description_submit = 2131689500;
        public static final int abc_searchview_description_voice = 2131689501;
        public static final int abc_shareactionprovider_share_with = 2131689502;
        public static final int abc_shareactionprovider_share_with_application = 2131689503;
        public static final int abc_toolbar_collapse_description = 2131689504;
        /**
         * Declaration order does not set the values. This pair sits far above the run before it,
         * and the fields below are declared out of numeric order. Inserting or reordering lines
         * never renumbers anything.
         */
        public static final int search_menu_title = 2131689639;
        public static final int status_bar_notification_info_overflow = 2131689642;
        public static final int mr_cast_button_connecting = 2131689598;
        public static final int mr_cast_button_connected = 2131689597;
        public static final int mr_cast_button_disconnected = 2131689599;
        public static final int mr_button_content_description = 2131689596;
        public static final int mr_chooser_title = 2131689601;
        public static final int mr_chooser_searching = 2131689600;
        public static final int mr_controller_disconnect = 2131689606;
        public static final int mr_controller_stop = 2131689612;
        public static final int mr_controller_play = 2131689611;
        public static final int mr_controller_pause = 2131689610;
        public static final int mr_controller_no_info_available = 2131689608;
        public static final int mr_controller_no_media_selected = 2131689609;
        public static final int mr_controller_casting_screen = 2131689603;
        public static final int mr_controller_close_description = 2131689604;
        public static final int mr_controller_album_art = 2131689602;
        /**
         * Declared without an initializer, so this is not a compile-time constant. Callers read it
         * from this class at run time and do not inline it. It also cannot be used as a switch
         * case label or as an annotation element value.
         */
        public static final int mr_controller_collapse_group;
        public static final int mr_controller_expand_group;
        public static final int mr_controller_volume_slider = 2131689613;
        public static final int mr_user_route_category_name;
        public static final int mr_system_route_name;

        static {
            // Each blank final must be assigned exactly once in this block. Dropping an
            // assignment, or adding a second, is a compile error. The values fill gaps in the run
            // above: 2131689605 and 2131689607 fall on either side of 2131689606, and 2131689614
            // and 2131689615 come right after 2131689613.
            mr_controller_collapse_group = 2131689605;
            mr_controller_expand_group = 2131689607;
            mr_user_route_category_name = 2131689615;
            mr_system_route_name = 2131689614;
        }
    }

    /**
     * Every field here is a public static final int, and no two fields in this class share a
     * value. Only mr_group_collapse and mr_group_expand are assigned in the static block, so they
     * are the only ones read at run time instead of being inlined.
     */
    public static final class drawable {
        /**
         * These values run one apart in declaration order, from 2131230727 up to 2131230809. A
         * field inserted in the middle gets a number only by hand; nothing here shifts the others.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        public static final int abc_btn_colored_material = 2131230733;
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        public static final int abc_btn_radio_material = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
        public static final int abc_cab_background_internal_bg = 2131230740;
        public static final int abc_cab_background_top_material = 2131230741;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
        public static final int abc_control_background_material = 2131230743;
        public static final int abc_dialog_material_background = 2131230744;
        public static final int abc_edit_text_material = 2131230745;
        public static final int abc_ic_ab_back_material = 2131230746;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
        public static final int abc_ic_clear_material = 2131230748;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
        public static final int abc_ic_go_search_api_material = 2131230750;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
        public static final int abc_ic_menu_overflow_material = 2131230753;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
        public static final int abc_ic_search_api_material = 2131230757;
        public static final int abc_ic_star_black_16dp = 2131230758;
        public static final int abc_ic_star_black_36dp = 2131230759;
        public static final int abc_ic_star_black_48dp = 2131230760;
        public static final int abc_ic_star_half_black_16dp = 2131230761;
        public static final int abc_ic_star_half_black_36dp = 2131230762;
        public static final int abc_ic_star_half_black_48dp = 2131230763;
        public static final int abc_ic_voice_search_api_material = 2131230764;
        public static final int abc_item_background_holo_dark = 2131230765;
        public static final int abc_item_background_holo_light = 2131230766;
        public static final int abc_list_divider_mtrl_alpha = 2131230767;
        public static final int abc_list_focused_holo = 2131230768;
        public static final int abc_list_longpressed_holo = 2131230769;
        public static final int abc_list_pressed_holo_dark = 2131230770;
        public static final int abc_list_pressed_holo_light = 2131230771;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
        public static final int abc_list_selector_background_transition_holo_light = 2131230773;
        public static final int abc_list_selector_disabled_holo_dark = 2131230774;
        public static final int abc_list_selector_disabled_holo_light = 2131230775;
        public static final int abc_list_selector_holo_dark = 2131230776;
        public static final int abc_list_selector_holo_light = 2131230777;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
        public static final int abc_popup_background_mtrl_mult = 2131230779;
        public static final int abc_ratingbar_indicator_material = 2131230780;
        public static final int abc_ratingbar_material = 2131230781;
        public static final int abc_ratingbar_small_material = 2131230782;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
        public static final int abc_seekbar_thumb_material = 2131230788;
        public static final int abc_seekbar_tick_mark_material = 2131230789;
        public static final int abc_seekbar_track_material = 2131230790;
        public static final int abc_spinner_mtrl_am_alpha = 2131230791;
        public static final int abc_spinner_textfield_background_material = 2131230792;
        public static final int abc_switch_thumb_material = 2131230793;
        public static final int abc_switch_track_mtrl_alpha = 2131230794;
        public static final int abc_tab_indicator_material = 2131230795;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
        public static final int abc_text_cursor_material = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
        public static final int abc_textfield_default_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
        public static final int abc_textfield_search_material = 2131230808;
        public static final int abc_vector_test = 2131230809;
        /**
         * A second run, one apart, from 2131231310 to 2131231321, with a gap above the previous
         * run.
         */
        public static final int notification_action_background = 2131231310;
        public static final int notification_bg = 2131231311;
        public static final int notification_bg_low = 2131231312;
        public static final int notification_bg_low_normal = 2131231313;
        public static final int notification_bg_low_pressed = 2131231314;
        public static final int notification_bg_normal = 2131231315;
        public static final int notification_bg_normal_pressed = 2131231316;
        public static final int notification_icon_background = 2131231317;
        public static final int notification_template_icon_bg = 2131231318;
        public static final int notification_template_icon_low_bg = 2131231319;
        public static final int notification_tile_bg = 2131231320;
        public static final int notify_panel_notification_icon_bg = 2131231321;
        /**
         * The dark and light variants here are declared in no fixed order. Pairs are matched only
         * by name, and the values are not always dark-before-light in the source.
         */
        public static final int mr_button_connected_light = 2131231290;
        public static final int mr_button_connected_dark = 2131231289;
        public static final int mr_button_connecting_dark = 2131231291;
        public static final int mr_button_connecting_light = 2131231292;
        /**
         * Left blank and set in the static block. Reading this field runs the nested class's
         * static initializer, while reading a literal-initialized field does not.
         */
        public static final int mr_group_collapse;
        public static final int mr_group_expand;
        public static final int mr_dialog_material_background_dark = 2131231297;
        public static final int mr_media_pause_dark = 2131231301;
        public static final int mr_media_pause_light = 2131231302;
        public static final int mr_media_play_light = 2131231304;
        public static final int mr_media_play_dark = 2131231303;
        public static final int mr_vol_type_audiotrack_light = 2131231306;
        public static final int mr_vol_type_audiotrack_dark = 2131231305;
        public static final int mr_dialog_close_dark = 2131231295;
        public static final int mr_dialog_close_light = 2131231296;
        public static final int mr_dialog_material_background_light = 2131231298;
        public static final int mr_button_dark = 2131231293;
        public static final int ic_vol_type_speaker_group_light = 2131231266;
        public static final int ic_vol_type_speaker_dark = 2131231264;
        public static final int ic_vol_type_speaker_light = 2131231267;
        public static final int ic_vol_type_speaker_group_dark = 2131231265;
        public static final int ic_vol_type_tv_dark = 2131231268;
        public static final int ic_vol_type_tv_light = 2131231269;
        public static final int mr_button_light = 2131231294;
        public static final int ic_mr_button_disconnected_dark = 2131231256;
        public static final int ic_mr_button_disconnected_light = 2131231257;
        /**
         * The connected frames follow one rule: frame n has dark = 2131231162 + 2n and light =
         * dark + 1. For n = 15 that gives 2131231162 + 30 = 2131231192 and 2131231193, which
         * matches the fields above. Frames run 00 through 22, 23 in all, and are declared out of
         * order.
         */
        public static final int ic_mr_button_connected_15_dark = 2131231192;
        public static final int ic_mr_button_connected_15_light = 2131231193;
        public static final int ic_mr_button_connected_14_dark = 2131231190;
        public static final int ic_mr_button_connected_14_light = 2131231191;
        public static final int ic_mr_button_connected_13_light = 2131231189;
        public static final int ic_mr_button_connected_13_dark = 2131231188;
        public static final int ic_mr_button_connected_12_dark = 2131231186;
        public static final int ic_mr_button_connected_12_light = 2131231187;
        public static final int ic_mr_button_connected_11_light = 2131231185;
        public static final int ic_mr_button_connected_11_dark = 2131231184;
        public static final int ic_mr_button_connected_10_dark = 2131231182;
        public static final int ic_mr_button_connected_10_light = 2131231183;
        public static final int ic_mr_button_connected_09_light = 2131231181;
        public static final int ic_mr_button_connected_09_dark = 2131231180;
        public static final int ic_mr_button_connected_08_dark = 2131231178;
        public static final int ic_mr_button_connected_08_light = 2131231179;
        public static final int ic_mr_button_connected_07_light = 2131231177;
        public static final int ic_mr_button_connected_07_dark = 2131231176;
        public static final int ic_mr_button_connected_06_dark = 2131231174;
        public static final int ic_mr_button_connected_06_light = 2131231175;
        public static final int ic_mr_button_connected_05_light = 2131231173;
        public static final int ic_mr_button_connected_05_dark = 2131231172;
        public static final int ic_mr_button_connected_04_dark = 2131231170;
        public static final int ic_mr_button_connected_04_light = 2131231171;
        public static final int ic_mr_button_connected_03_light = 2131231169;
        public static final int ic_mr_button_connected_03_dark = 2131231168;
        public static final int ic_mr_button_connected_02_dark = 2131231166;
        public static final int ic_mr_button_connected_02_light = 2131231167;
        public static final int ic_mr_button_connected_01_light = 2131231165;
        public static final int ic_mr_button_connected_01_dark = 2131231164;
        public static final int ic_mr_button_connected_00_dark = 2131231162;
        public static final int ic_mr_button_connected_00_light = 2131231163;
        public static final int ic_media_pause_dark = 2131231158;
        public static final int ic_media_pause_light = 2131231159;
        public static final int ic_media_play_dark = 2131231160;
        public static final int ic_media_play_light = 2131231161;
        /**
         * Frames 16 to 22 of the same series, still on the 2131231162 + 2n rule. For n = 22 the
         * dark value is 2131231206.
         */
        public static final int ic_mr_button_connected_16_dark = 2131231194;
        public static final int ic_mr_button_connected_22_dark = 2131231206;
        public static final int ic_mr_button_connected_22_light = 2131231207;
        public static final int ic_mr_button_connected_21_light = 2131231205;
        public static final int ic_mr_button_connected_21_dark = 2131231204;
        public static final int ic_mr_button_connected_20_dark = 2131231202;
        public static final int ic_mr_button_connected_20_light = 2131231203;
        public static final int ic_mr_button_connected_19_light = 2131231201;
        public static final int ic_mr_button_connected_19_dark = 2131231200;
        public static final int ic_mr_button_connected_18_dark = 2131231198;
        public static final int ic_mr_button_connected_18_light = 2131231199;
        public static final int ic_mr_button_connected_17_light = 2131231197;
        public static final int ic_mr_button_connected_17_dark = 2131231196;
        public static final int ic_mr_button_connected_16_light = 2131231195;
        public static final int ic_dialog_close_light = 2131231122;
        public static final int ic_dialog_close_dark = 2131231121;
        public static final int ic_audiotrack_light = 2131231120;
        public static final int ic_audiotrack_dark = 2131231119;
        /**
         * The expand frames follow 2131231139 + n for n from 00 to 15, so frame 15 is 2131231154.
         * Frames 00 to 05 are declared here out of order, and 01 and 06 to 15 come further down.
         */
        public static final int ic_group_expand_04 = 2131231143;
        public static final int ic_group_expand_03 = 2131231142;
        public static final int ic_group_expand_05 = 2131231144;
        public static final int ic_group_expand_02 = 2131231141;
        public static final int ic_group_expand_00 = 2131231139;
        /**
         * The connecting frames follow the same pairing as the connected series, starting right
         * after it. Frame n has dark = 2131231208 + 2n and light = dark + 1. For n = 3 that gives
         * 2131231214 and 2131231215, and for n = 22 it gives 2131231252 and 2131231253.
         */
        public static final int ic_mr_button_connecting_03_light = 2131231215;
        public static final int ic_mr_button_connecting_03_dark = 2131231214;
        public static final int ic_mr_button_connecting_02_dark = 2131231212;
        public static final int ic_mr_button_connecting_02_light = 2131231213;
        public static final int ic_mr_button_connecting_01_light = 2131231211;
        public static final int ic_mr_button_connecting_01_dark = 2131231210;
        public static final int ic_mr_button_connecting_00_dark = 2131231208;
        public static final int ic_mr_button_connecting_00_light = 2131231209;
        public static final int ic_mr_button_connecting_04_dark = 2131231216;
        public static final int ic_mr_button_connecting_04_light = 2131231217;
        public static final int ic_mr_button_connecting_05_dark = 2131231218;
        public static final int ic_mr_button_connecting_05_light = 2131231219;
        public static final int ic_mr_button_connecting_06_dark = 2131231220;
        public static final int ic_mr_button_connecting_06_light = 2131231221;
        public static final int ic_mr_button_connecting_07_dark = 2131231222;
        public static final int ic_mr_button_connecting_07_light = 2131231223;
        public static final int ic_mr_button_connecting_08_dark = 2131231224;
        public static final int ic_mr_button_connecting_08_light = 2131231225;
        public static final int ic_mr_button_connecting_09_dark = 2131231226;
        public static final int ic_mr_button_connecting_09_light = 2131231227;
        public static final int ic_mr_button_connecting_10_dark = 2131231228;
        public static final int ic_mr_button_connecting_10_light = 2131231229;
        public static final int ic_mr_button_connecting_11_dark = 2131231230;
        public static final int ic_mr_button_connecting_11_light = 2131231231;
        public static final int ic_mr_button_connecting_12_dark = 2131231232;
        public static final int ic_mr_button_connecting_12_light = 2131231233;
        public static final int ic_mr_button_connecting_13_dark = 2131231234;
        public static final int ic_mr_button_connecting_13_light = 2131231235;
        public static final int ic_mr_button_connecting_14_dark = 2131231236;
        public static final int ic_mr_button_connecting_14_light = 2131231237;
        public static final int ic_mr_button_connecting_15_dark = 2131231238;
        public static final int ic_mr_button_connecting_15_light = 2131231239;
        public static final int ic_mr_button_connecting_16_dark = 2131231240;
        public static final int ic_mr_button_connecting_16_light = 2131231241;
        public static final int ic_mr_button_connecting_17_dark = 2131231242;
        public static final int ic_mr_button_connecting_17_light = 2131231243;
        public static final int ic_mr_button_connecting_18_dark = 2131231244;
        public static final int ic_mr_button_connecting_18_light = 2131231245;
        public static final int ic_mr_button_connecting_19_dark = 2131231246;
        public static final int ic_mr_button_connecting_19_light = 2131231247;
        public static final int ic_mr_button_connecting_20_dark = 2131231248;
        public static final int ic_mr_button_connecting_20_light = 2131231249;
        public static final int ic_mr_button_connecting_21_dark = 2131231250;
        public static final int ic_mr_button_connecting_21_light = 2131231251;
        public static final int ic_mr_button_connecting_22_dark = 2131231252;
        public static final int ic_mr_button_connecting_22_light = 2131231253;
        /**
         * Rest of the expand series, still on 2131231139 + n. Frame 01 is 2131231140, which fills
         * the slot between frames 00 and 02 declared above.
         */
        public static final int ic_group_expand_01 = 2131231140;
        public static final int ic_group_expand_06 = 2131231145;
        public static final int ic_group_expand_07 = 2131231146;
        public static final int ic_group_expand_08 = 2131231147;
        public static final int ic_group_expand_09 = 2131231148;
        public static final int ic_group_expand_10 = 2131231149;
        public static final int ic_group_expand_11 = 2131231150;
        public static final int ic_group_expand_12 = 2131231151;
        public static final int ic_group_expand_13 = 2131231152;
        public static final int ic_group_expand_14 = 2131231153;
        public static final int ic_group_expand_15 = 2131231154;
        /**
         * The collapse frames follow 2131231123 + n for n from 00 to 15, so frame 15 is
         * 2131231138. That is one below expand frame 00, so the two series are back to back with
         * no gap.
         */
        public static final int ic_group_collapse_00 = 2131231123;
        public static final int ic_group_collapse_01 = 2131231124;
        public static final int ic_group_collapse_02 = 2131231125;
        public static final int ic_group_collapse_03 = 2131231126;
        public static final int ic_group_collapse_04 = 2131231127;
        public static final int ic_group_collapse_05 = 2131231128;
        public static final int ic_group_collapse_06 = 2131231129;
        public static final int ic_group_collapse_07 = 2131231130;
        public static final int ic_group_collapse_08 = 2131231131;
        public static final int ic_group_collapse_09 = 2131231132;
        public static final int ic_group_collapse_10 = 2131231133;
        public static final int ic_group_collapse_11 = 2131231134;
        public static final int ic_group_collapse_12 = 2131231135;
        public static final int ic_group_collapse_13 = 2131231136;
        public static final int ic_group_collapse_14 = 2131231137;
        public static final int ic_group_collapse_15 = 2131231138;
        /**
         * These three sit right after connecting frame 22 (2131231253): disabled dark and light at
         * 2131231254 and 2131231255, and grey at 2131231258. The slots between them belong to the
         * disconnected pair declared earlier.
         */
        public static final int ic_mr_button_disabled_light = 2131231255;
        public static final int ic_mr_button_disabled_dark = 2131231254;
        public static final int ic_mr_button_grey = 2131231258;

        static {
            // These two values lie between mr_dialog_material_background_light (2131231298) and
            // mr_media_pause_dark (2131231301). The run stays unbroken only while both assignments
            // stay here.
            mr_group_collapse = 2131231299;
            mr_group_expand = 2131231300;
        }
    }
}

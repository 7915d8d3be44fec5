package com.obriria.inapp;

public final class R {
    private R() {}

    public static final class anim {
        public static int dialog_slide_right_enter = 2130771997;
        public static int dialog_slide_right_exit = 2130771998;
        public static int inapp_sheet_dialog_slide_up_enter = 2130772001;
        public static int inapp_sheet_dialog_slide_up_exit = 2130772002;

        private anim() {}
    }

    public static final class attr {
        public static int autoLoad = 2130968681;
        public static int loadingAccentColor = 2130969420;
        public static int templateType = 2130969837;
        public static int inapp_civ_border = 2130969242;
        public static int inapp_civ_border_color = 2130969243;
        public static int inapp_civ_border_width = 2130969244;
        public static int inapp_civ_shadow = 2130969245;
        public static int inapp_civ_shadow_color = 2130969246;
        public static int inapp_civ_shadow_radius = 2130969247;
        public static int inapp_corner_radius = 2130969248;
        public static int inapp_mrl_rippleAlpha = 2130969249;
        public static int inapp_mrl_rippleBackground = 2130969250;
        public static int inapp_mrl_rippleColor = 2130969251;
        public static int inapp_mrl_rippleDimension = 2130969253;
        public static int inapp_mrl_rippleDuration = 2130969254;
        public static int inapp_mrl_rippleFadeDuration = 2130969255;
        public static int inapp_mrl_rippleHover = 2130969256;
        public static int inapp_mrl_rippleInAdapter = 2130969257;
        public static int inapp_mrl_rippleOverlay = 2130969258;
        public static int inapp_mrl_ripplePersistent = 2130969259;
        public static int inapp_mrl_rippleRoundedCorners = 2130969260;
        public static int inapp_mrl_rippleDelayClick = 2130969252;
        public static int inapp_rd_animation = 2130969261;
        public static int inapp_rd_animation_accent_color = 2130969262;
        public static int inapp_rd_background = 2130969263;
        public static int inapp_rd_corner = 2130969264;
        public static int inapp_rd_corner_overlap = 2130969265;
        public static int inapp_rd_elevation = 2130969266;
        public static int inapp_rd_use_compat_padding = 2130969267;

        private attr() {}
    }

    public static final class bool {
        public static int inapp_badge_text_caps = 2131034117;
        public static int inapp_call_to_action_text_caps = 2131034118;
        public static int inapp_developer_text_caps = 2131034119;
        public static int inapp_name_text_caps = 2131034120;
        public static int inapp_price_text_caps = 2131034121;

        private bool() {}
    }

    public static final class color {
        public static int itemTextTintColor = 2131099928;
        public static int itemIconTintColor = 2131099927;
        public static int textTintColor = 2131100618;
        public static int iconTintColor = 2131099871;
        public static int startBackgroundColor = 2131100608;
        public static int button2ColorBackground = 2131099728;
        public static int button2ColorChecked = 2131099729;
        public static int button2_accent = 2131099730;
        public static int colorBlack50 = 2131099741;
        public static int colorBlackTransparent = 2131099745;
        public static int colorWhite = 2131099747;
        public static int colorWhite50 = 2131099748;
        public static int colorWhite80 = 2131099749;
        public static int colorWhite90 = 2131099750;
        public static int inapp_ad_badge_background_color = 2131099872;
        public static int inapp_ad_badge_color = 2131099873;
        public static int inapp_ad_badge_stroke_color = 2131099874;
        public static int inapp_ad_body_color = 2131099875;
        public static int inapp_ad_call_to_action_text_color = 2131099876;
        public static int inapp_ad_choices_bg_color = 2131099877;
        public static int inapp_ad_choices_text_color = 2131099878;
        public static int inapp_ad_flag_bg_color = 2131099879;
        public static int inapp_ad_flag_color = 2131099880;
        public static int inapp_ad_flag_stroke_color = 2131099881;
        public static int inapp_ad_headline_color = 2131099882;
        public static int inapp_advertiser_text_color = 2131099883;
        public static int inapp_badge_background_color = 2131099884;
        public static int inapp_badge_stroke_color = 2131099885;
        public static int inapp_badge_text_color = 2131099886;
        public static int inapp_body_text_color = 2131099887;
        public static int inapp_call_action_background_color = 2131099888;
        public static int inapp_call_action_ripple_color = 2131099889;
        public static int inapp_call_action_stroke_color = 2131099890;
        public static int inapp_call_action_text_color = 2131099891;
        public static int inapp_call_to_action_ripple_color = 2131099892;
        public static int inapp_call_to_action_solid_color = 2131099893;
        public static int inapp_call_to_action_stroke_color = 2131099894;
        public static int inapp_call_to_action_text_color = 2131099895;
        public static int inapp_choices_info_text_color = 2131099896;
        public static int inapp_civ_badge_bg_color = 2131099897;
        public static int inapp_civ_badge_stroke_color_end = 2131099898;
        public static int inapp_civ_badge_stroke_color_start = 2131099899;
        public static int inapp_civ_badge_text_color = 2131099900;
        public static int inapp_civ_border_color = 2131099901;
        public static int inapp_civ_highlight_border_color_end = 2131099902;
        public static int inapp_civ_title_color = 2131099903;
        public static int inapp_developer_text_color = 2131099904;
        public static int inapp_dialog_background_color = 2131099905;
        public static int inapp_dialog_body_text_color = 2131099906;
        public static int inapp_dialog_title_bg_color = 2131099907;
        public static int inapp_dialog_title_text_color = 2131099908;
        public static int inapp_headline_text_color = 2131099909;
        public static int inapp_highlight_border_color = 2131099910;
        public static int inapp_installs_solid_color = 2131099911;
        public static int inapp_installs_stroke_color = 2131099912;
        public static int inapp_installs_text_color = 2131099913;
        public static int inapp_line_Color = 2131099914;
        public static int inapp_loading_background_color = 2131099915;
        public static int inapp_loading_indicator_color = 2131099916;
        public static int inapp_name_text_color = 2131099917;
        public static int inapp_price_text_color = 2131099918;
        public static int inapp_rating_bar_color = 2131099919;
        public static int inapp_rating_bar_progress_color = 2131099920;
        public static int inapp_rating_bar_tint_color = 2131099921;
        public static int inapp_secondary_text_color = 2131099922;
        public static int inapp_store_text_color = 2131099923;
        public static int inapp_white_alpha = 2131099924;
        public static int colorBlackLight = 2131099743;
        public static int gnt_medium_call_to_action_accent = 2131099855;

        private color() {}
    }

    public static final class dimen {
        public static int custom_match_parent = 2131165989;
        public static int custom_wrap_content = 2131165990;
        public static int _0sdp = 2131165184;
        public static int inapp_ad_badge_bottom_left_radius = 2131166192;
        public static int inapp_ad_badge_bottom_margin = 2131166193;
        public static int inapp_ad_badge_bottom_right_radius = 2131166194;
        public static int inapp_ad_badge_height = 2131166195;
        public static int inapp_ad_badge_margin_right = 2131166196;
        public static int inapp_ad_badge_stroke_width = 2131166197;
        public static int inapp_ad_badge_text_size = 2131166198;
        public static int inapp_ad_badge_top_left_radius = 2131166199;
        public static int inapp_ad_badge_top_margin = 2131166200;
        public static int inapp_ad_badge_top_right_radius = 2131166201;
        public static int inapp_ad_badge_width = 2131166202;
        public static int inapp_advertiser_text_size = 2131166203;
        public static int inapp_badge_radius = 2131166204;
        public static int inapp_badge_stroke = 2131166205;
        public static int inapp_badge_text_size = 2131166206;
        public static int inapp_body_margin_bottom = 2131166207;
        public static int inapp_body_margin_end = 2131166208;
        public static int inapp_body_margin_left = 2131166209;
        public static int inapp_body_margin_right = 2131166210;
        public static int inapp_body_margin_start = 2131166211;
        public static int inapp_body_margin_top = 2131166212;
        public static int inapp_body_padding_bottom = 2131166213;
        public static int inapp_body_padding_end = 2131166214;
        public static int inapp_body_padding_left = 2131166215;
        public static int inapp_body_padding_right = 2131166216;
        public static int inapp_body_padding_start = 2131166217;
        public static int inapp_body_padding_top = 2131166218;
        public static int inapp_body_text_size = 2131166219;
        public static int inapp_bottom_dialog_corner = 2131166220;
        public static int inapp_btn_shape_stroke_radius = 2131166221;
        public static int inapp_btn_shape_stroke_width = 2131166222;
        public static int inapp_call_to_action_bottom_left_radius = 2131166223;
        public static int inapp_call_to_action_bottom_right_radius = 2131166224;
        public static int inapp_call_to_action_height = 2131166225;
        public static int inapp_call_to_action_margin_bottom = 2131166226;
        public static int inapp_call_to_action_margin_left = 2131166227;
        public static int inapp_call_to_action_margin_right = 2131166228;
        public static int inapp_call_to_action_margin_top = 2131166229;
        public static int inapp_call_to_action_min_height = 2131166230;
        public static int inapp_call_to_action_padding_bottom = 2131166231;
        public static int inapp_call_to_action_padding_left = 2131166232;
        public static int inapp_call_to_action_padding_right = 2131166233;
        public static int inapp_call_to_action_padding_top = 2131166234;
        public static int inapp_call_to_action_radius = 2131166235;
        public static int inapp_call_to_action_stroke_width = 2131166236;
        public static int inapp_call_to_action_text_size = 2131166237;
        public static int inapp_call_to_action_top_left_radius = 2131166238;
        public static int inapp_call_to_action_top_right_radius = 2131166239;
        public static int inapp_call_to_action_width = 2131166240;
        public static int inapp_civ_badge_text_size = 2131166241;
        public static int inapp_civ_title_size = 2131166242;
        public static int inapp_developer_text_size = 2131166243;
        public static int inapp_headline_text_size = 2131166244;
        public static int inapp_icon_height = 2131166245;
        public static int inapp_icon_margin_bottom = 2131166246;
        public static int inapp_icon_margin_end = 2131166247;
        public static int inapp_icon_margin_left = 2131166248;
        public static int inapp_icon_margin_right = 2131166249;
        public static int inapp_icon_margin_top = 2131166250;
        public static int inapp_icon_width = 2131166251;
        public static int inapp_installs_radius = 2131166252;
        public static int inapp_installs_stroke = 2131166253;
        public static int inapp_installs_text_size = 2131166254;
        public static int inapp_loading_indicator_max_height = 2131166255;
        public static int inapp_loading_indicator_max_width = 2131166256;
        public static int inapp_loading_indicator_min_height = 2131166257;
        public static int inapp_loading_indicator_min_width = 2131166258;
        public static int inapp_media_view_height = 2131166259;
        public static int inapp_media_view_margin_bottom = 2131166260;
        public static int inapp_media_view_margin_left = 2131166261;
        public static int inapp_media_view_margin_right = 2131166262;
        public static int inapp_media_view_margin_top = 2131166263;
        public static int inapp_media_view_width = 2131166264;
        public static int inapp_name_text_size = 2131166265;
        public static int inapp_price_text_size = 2131166266;
        public static int inapp_rating_bar_max_height = 2131166267;
        public static int inapp_rating_bar_min_height = 2131166268;
        public static int inapp_rating_bar_size = 2131166269;
        public static int inapp_store_text_size = 2131166270;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_corner_normal = 2131230992;
        public static int button2_background = 2131231008;
        public static int gnt_ad_badge_background = 2131231059;
        public static int inapp_ad_badge_round = 2131231145;
        public static int inapp_ad_bg = 2131231146;
        public static int inapp_adbadge = 2131231147;
        public static int inapp_badge_bg = 2131231148;
        public static int inapp_bg = 2131231149;
        public static int inapp_btn_border = 2131231150;
        public static int inapp_call_to_action_background = 2131231151;
        public static int inapp_ic_baseline_arrow_downward_24 = 2131231152;
        public static int inapp_installs_bg = 2131231153;
        public static int inapp_native_call_to_action_background = 2131231154;
        public static int inapp_ocassion_placeholder = 2131231155;
        public static int inapp_round_button = 2131231156;
        public static int inapp_view_shadow = 2131231157;
        public static int ic_clear_white_24dp = 2131231083;
        public static int ic_info = 2131231096;
        public static int ic_offline = 2131231118;
        public static int back_space = 2131230991;
        public static int rounded_bg_gray = 2131231254;
        public static int rounded_dialog = 2131231255;
        public static int circle_bg = 2131231015;
        public static int no_data_icon = 2131231233;

        private drawable() {}
    }

    public static final class font {
        public static int ar_font = 2131296256;

        private font() {}
    }

    public static final class id {
        public static int ad_container = 2131361889;
        public static int app_template = 2131361961;
        public static int av_inapp_icon = 2131361990;
        public static int ig_avatar_icon = 2131362196;
        public static int ig_body_text = 2131362197;
        public static int ig_call_to_action = 2131362198;
        public static int ig_headline_text = 2131362199;
        public static int ig_username_text = 2131362200;
        public static int inapp_ad_app_icon = 2131362210;
        public static int inapp_ad_body = 2131362211;
        public static int inapp_ad_call_to_action = 2131362212;
        public static int inapp_ad_headline = 2131362213;
        public static int inapp_ad_media = 2131362214;
        public static int inapp_ad_price = 2131362215;
        public static int inapp_ad_stars = 2131362216;
        public static int inapp_ad_store = 2131362217;
        public static int inapp_animation_view = 2131362218;
        public static int inapp_avl_indicator = 2131362219;
        public static int inapp_call_to_action = 2131362220;
        public static int inapp_iv_icon = 2131362222;
        public static int inapp_ll_container = 2131362223;
        public static int inapp_ll_content = 2131362224;
        public static int inapp_cv_container = 2131362221;
        public static int inapp_pb_preloading = 2131362226;
        public static int inapp_rb_review = 2131362227;
        public static int inapp_recommended = 2131362228;
        public static int inapp_tv_badge = 2131362229;
        public static int inapp_tv_civ_badge = 2131362230;
        public static int inapp_tv_developer = 2131362231;
        public static int inapp_tv_installs = 2131362232;
        public static int inapp_tv_name = 2131362233;
        public static int inapp_tv_price = 2131362234;
        public static int instagram_template = 2131362239;
        public static int choices_info_container = 2131362039;
        public static int choices_info_close = 2131362038;
        public static int choices_info_image = 2131362040;
        public static int choices_info_privacy = 2131362041;
        public static int ll_bottom = 2131362268;

        private id() {}
    }

    public static final class layout {
        public static int inapp_instagram_layout = 2131558494;
        public static int inapp_native_ad_layout = 2131558496;
        public static int inapp_horizontal_items = 2131558493;
        public static int inapp_recommended = 2131558497;
        public static int inapp_vertical_items = 2131558498;
        public static int inapp_loading_layout = 2131558495;

        private layout() {}
    }

    public static final class string {
        public static int found_great_apps_msg = 2131952045;
        public static int inapp_ad_flag = 2131952087;
        public static int inapp_call_to_action_label = 2131952088;
        public static int inapp_close_label = 2131952089;
        public static int inapp_error_connection = 2131952090;
        public static int inapp_install_label = 2131952091;
        public static int inapp_list_apps_dialog_label = 2131952093;
        public static int inapp_no_apps = 2131952094;
        public static int inapp_price_label = 2131952095;
        public static int inapp_privacy_label = 2131952096;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017203;
        public static int AppTheme_NativeAdAttribution = 2132017204;
        public static int inapp_MyDialogTheme = 2132018369;
        public static int inapp_DialogAnimation = 2132018368;
        public static int inapp_RatingBarTheme = 2132018370;
        public static int inapp_BottomSheetDialogTheme = 2132018367;
        public static int inapp_BottomSheet = 2132018366;
        public static int inapp_BaseBottomSheetDialog = 2132018365;
        public static int inapp_SheetDialogAnimation = 2132018371;

        private style() {}
    }

    public static final class styleable {
        public static int InAppNativeAdView_autoLoad;
        public static int InAppNativeAdView_loadingAccentColor = 1;
        public static int InAppNativeAdView_templateType = 2;
        public static int[] InAppNativeAdView = { 2130968681, 2130969420, 2130969837 };
        public static int InAppCircularImageView_inapp_civ_border;
        public static int InAppCircularImageView_inapp_civ_border_color = 1;
        public static int InAppCircularImageView_inapp_civ_border_width = 2;
        public static int InAppCircularImageView_inapp_civ_shadow = 3;
        public static int InAppCircularImageView_inapp_civ_shadow_color = 4;
        public static int InAppCircularImageView_inapp_civ_shadow_radius = 5;
        public static int[] InAppCircularImageView = { 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247 };
        public static int InAppRecommended_inapp_rd_animation;
        public static int InAppRecommended_inapp_rd_animation_accent_color = 1;
        public static int InAppRecommended_inapp_rd_background = 2;
        public static int InAppRecommended_inapp_rd_corner = 3;
        public static int InAppRecommended_inapp_rd_corner_overlap = 4;
        public static int InAppRecommended_inapp_rd_elevation = 5;
        public static int InAppRecommended_inapp_rd_use_compat_padding = 6;
        public static int[] InAppRecommended = { 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267 };
        public static int InAppRippleView_inapp_mrl_rippleAlpha;
        public static int InAppRippleView_inapp_mrl_rippleBackground = 1;
        public static int InAppRippleView_inapp_mrl_rippleColor = 2;
        public static int InAppRippleView_inapp_mrl_rippleDelayClick = 3;
        public static int InAppRippleView_inapp_mrl_rippleDimension = 4;
        public static int InAppRippleView_inapp_mrl_rippleDuration = 5;
        public static int InAppRippleView_inapp_mrl_rippleFadeDuration = 6;
        public static int InAppRippleView_inapp_mrl_rippleHover = 7;
        public static int InAppRippleView_inapp_mrl_rippleInAdapter = 8;
        public static int InAppRippleView_inapp_mrl_rippleOverlay = 9;
        public static int InAppRippleView_inapp_mrl_ripplePersistent = 10;
        public static int InAppRippleView_inapp_mrl_rippleRoundedCorners = 11;
        public static int[] InAppRippleView = { 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260 };
        public static int InAppRoundedFrameLayout_inapp_corner_radius;
        public static int[] InAppRoundedFrameLayout = { 2130969248 };

        private styleable() {}
    }
}

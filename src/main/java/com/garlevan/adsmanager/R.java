package com.garlevan.adsmanager;

public final class R {

    private R() {}

    public static final class attr {
        public static int banner_animation = 2130968740;
        public static int banner_animation_accent_color = 2130968741;
        public static int banner_unit_id = 2130968742;
        public static int banner_unit_size = 2130968743;
        public static int fbn_animation_accent_color = 2130969125;
        public static int fbn_bg_color = 2130969126;
        public static int fbn_is_animation = 2130969127;
        public static int fnb_animation_accent_color = 2130969164;
        public static int fnb_bg_color = 2130969165;
        public static int fnb_is_animation = 2130969166;
        public static int fnv_animation_accent_color = 2130969167;
        public static int fnv_bg_color = 2130969168;
        public static int fnv_is_animation = 2130969169;
        public static int gnt_background_color = 2130969188;
        public static int gnt_badge_ad_color = 2130969189;
        public static int gnt_body_text_color = 2130969190;
        public static int gnt_body_text_size = 2130969191;
        public static int gnt_call_action_color = 2130969192;
        public static int gnt_call_action_corner = 2130969193;
        public static int gnt_layout_type = 2130969194;
        public static int gnt_primary_text_color = 2130969195;
        public static int gnt_primary_text_size = 2130969196;
        public static int gnt_secondary_text_color = 2130969197;
        public static int gnt_secondary_text_size = 2130969198;
        public static int gnt_template_size = 2130969199;
        public static int ironsource_banner_animation_accent_color = 2130969278;
        public static int ironsource_banner_background_color = 2130969279;
        public static int ironsource_banner_is_animation = 2130969280;

        private attr() {}
    }

    public static final class color {
        public static int colorAccent = 2131099740;
        public static int colorPrimaryDark = 2131099746;
        public static int fnt_ad_loading_indicator_color = 2131099823;
        public static int fnt_body_text_color = 2131099824;
        public static int fnt_call_action_background_color = 2131099825;
        public static int fnt_call_action_ripple_color = 2131099826;
        public static int fnt_call_action_stroke_color = 2131099827;
        public static int fnt_call_action_text_color = 2131099828;
        public static int fnt_social_content_text_color = 2131099829;
        public static int fnt_sponsored_text_color = 2131099830;
        public static int fnt_title_text_color = 2131099831;
        public static int gnt_ad_badge_background_color = 2131099835;
        public static int gnt_ad_badge_color = 2131099836;
        public static int gnt_ad_badge_stroke_color = 2131099837;
        public static int gnt_ad_choices_bg_color = 2131099838;
        public static int gnt_ad_choices_text_color = 2131099839;
        public static int gnt_ad_green = 2131099840;
        public static int gnt_advertiser_text_color = 2131099841;
        public static int gnt_background_color = 2131099842;
        public static int gnt_black = 2131099843;
        public static int gnt_black_light = 2131099844;
        public static int gnt_blue = 2131099845;
        public static int gnt_body_text_color = 2131099846;
        public static int gnt_call_action_background_color = 2131099847;
        public static int gnt_call_action_ripple_color = 2131099848;
        public static int gnt_call_action_stroke_color = 2131099849;
        public static int gnt_call_action_text_color = 2131099850;
        public static int gnt_gray = 2131099851;
        public static int gnt_green = 2131099852;
        public static int gnt_headline_text_color = 2131099853;
        public static int gnt_indicator_color = 2131099854;
        public static int gnt_medium_call_to_action_accent = 2131099855;
        public static int gnt_outline = 2131099856;
        public static int gnt_price_text_color = 2131099857;
        public static int gnt_rating_bar_progress_color = 2131099858;
        public static int gnt_rating_bar_tint_color = 2131099859;
        public static int gnt_red = 2131099860;
        public static int gnt_secondary_text_color = 2131099861;
        public static int gnt_small_call_to_action_accent = 2131099862;
        public static int gnt_store_text_color = 2131099863;
        public static int gnt_transparent = 2131099864;
        public static int gnt_white = 2131099865;
        public static int gnt_white_50 = 2131099866;
        public static int gnt_white_text_alpha = 2131099867;
        public static int ironsource_indicator_color = 2131099926;

        private color() {}
    }

    public static final class dimen {
        public static int _0sdp = 2131165184;
        public static int custom_match_parent = 2131165989;
        public static int custom_wrap_content = 2131165990;
        public static int fnt_animation_view_height = 2131166054;
        public static int fnt_body_text_size = 2131166055;
        public static int fnt_call_action_bottom_left_radius = 2131166056;
        public static int fnt_call_action_bottom_right_radius = 2131166057;
        public static int fnt_call_action_layout_margin_bottom = 2131166058;
        public static int fnt_call_action_layout_margin_left = 2131166059;
        public static int fnt_call_action_layout_margin_right = 2131166060;
        public static int fnt_call_action_layout_margin_top = 2131166061;
        public static int fnt_call_action_padding_left = 2131166062;
        public static int fnt_call_action_padding_right = 2131166063;
        public static int fnt_call_action_stroke_width = 2131166064;
        public static int fnt_call_action_text_size = 2131166065;
        public static int fnt_call_action_top_left_radius = 2131166066;
        public static int fnt_call_action_top_right_radius = 2131166067;
        public static int fnt_call_to_action_layout_height = 2131166068;
        public static int fnt_call_to_action_layout_width = 2131166069;
        public static int fnt_call_to_action_min_height = 2131166070;
        public static int fnt_custom_match_parent = 2131166071;
        public static int fnt_custom_wrap_content = 2131166072;
        public static int fnt_native_banner_icon_layout_height = 2131166073;
        public static int fnt_native_banner_icon_layout_width = 2131166074;
        public static int fnt_native_banner_view_layout_height = 2131166075;
        public static int fnt_native_icon_layout_height = 2131166076;
        public static int fnt_native_icon_layout_width = 2131166077;
        public static int fnt_social_content_text_size = 2131166078;
        public static int fnt_sponsored_text_size = 2131166079;
        public static int fnt_title_text_size = 2131166080;
        public static int fnt_ui_loading_indicator_max_height = 2131166081;
        public static int fnt_ui_loading_indicator_max_width = 2131166082;
        public static int fnt_ui_loading_indicator_min_height = 2131166083;
        public static int fnt_ui_loading_indicator_min_width = 2131166084;
        public static int gnt_0_5dp = 2131166085;
        public static int gnt_1dp = 2131166086;
        public static int gnt_2dp = 2131166087;
        public static int gnt_3dp = 2131166088;
        public static int gnt_4dp = 2131166089;
        public static int gnt_5dp = 2131166090;
        public static int gnt_ad_badge_bottom_left_radius = 2131166091;
        public static int gnt_ad_badge_bottom_margin = 2131166092;
        public static int gnt_ad_badge_bottom_right_radius = 2131166093;
        public static int gnt_ad_badge_height = 2131166094;
        public static int gnt_ad_badge_margin_right = 2131166095;
        public static int gnt_ad_badge_stroke_width = 2131166096;
        public static int gnt_ad_badge_text_size = 2131166097;
        public static int gnt_ad_badge_top_left_radius = 2131166098;
        public static int gnt_ad_badge_top_margin = 2131166099;
        public static int gnt_ad_badge_top_right_radius = 2131166100;
        public static int gnt_ad_badge_width = 2131166101;
        public static int gnt_ad_loading_indicator_max_height = 2131166102;
        public static int gnt_ad_loading_indicator_max_width = 2131166103;
        public static int gnt_ad_loading_indicator_min_height = 2131166104;
        public static int gnt_ad_loading_indicator_min_width = 2131166105;
        public static int gnt_advertiser_text_size = 2131166106;
        public static int gnt_body_margin_bottom = 2131166107;
        public static int gnt_body_margin_end = 2131166108;
        public static int gnt_body_margin_left = 2131166109;
        public static int gnt_body_margin_right = 2131166110;
        public static int gnt_body_margin_start = 2131166111;
        public static int gnt_body_margin_top = 2131166112;
        public static int gnt_body_padding_bottom = 2131166113;
        public static int gnt_body_padding_end = 2131166114;
        public static int gnt_body_padding_left = 2131166115;
        public static int gnt_body_padding_right = 2131166116;
        public static int gnt_body_padding_start = 2131166117;
        public static int gnt_body_padding_top = 2131166118;
        public static int gnt_body_text_size = 2131166119;
        public static int gnt_default_margin = 2131166120;
        public static int gnt_headline_text_size = 2131166121;
        public static int gnt_icon_height = 2131166122;
        public static int gnt_icon_margin_bottom = 2131166123;
        public static int gnt_icon_margin_end = 2131166124;
        public static int gnt_icon_margin_left = 2131166125;
        public static int gnt_icon_margin_right = 2131166126;
        public static int gnt_icon_margin_top = 2131166127;
        public static int gnt_icon_width = 2131166128;
        public static int gnt_indicator_max_height = 2131166129;
        public static int gnt_indicator_max_width = 2131166130;
        public static int gnt_indicator_min_height = 2131166131;
        public static int gnt_indicator_min_width = 2131166132;
        public static int gnt_media_view_height = 2131166133;
        public static int gnt_media_view_margin_bottom = 2131166134;
        public static int gnt_media_view_margin_left = 2131166135;
        public static int gnt_media_view_margin_right = 2131166136;
        public static int gnt_media_view_margin_top = 2131166137;
        public static int gnt_media_view_weight = 2131166138;
        public static int gnt_media_view_width = 2131166139;
        public static int gnt_medium_call_to_action_bottom_left_radius = 2131166140;
        public static int gnt_medium_call_to_action_bottom_right_radius = 2131166141;
        public static int gnt_medium_call_to_action_height = 2131166142;
        public static int gnt_medium_call_to_action_margin_bottom = 2131166143;
        public static int gnt_medium_call_to_action_margin_left = 2131166144;
        public static int gnt_medium_call_to_action_margin_right = 2131166145;
        public static int gnt_medium_call_to_action_margin_top = 2131166146;
        public static int gnt_medium_call_to_action_min_height = 2131166147;
        public static int gnt_medium_call_to_action_padding_bottom = 2131166148;
        public static int gnt_medium_call_to_action_padding_left = 2131166149;
        public static int gnt_medium_call_to_action_padding_right = 2131166150;
        public static int gnt_medium_call_to_action_padding_top = 2131166151;
        public static int gnt_medium_call_to_action_stroke_width = 2131166152;
        public static int gnt_medium_call_to_action_text_size = 2131166153;
        public static int gnt_medium_call_to_action_top_left_radius = 2131166154;
        public static int gnt_medium_call_to_action_top_right_radius = 2131166155;
        public static int gnt_medium_call_to_action_width = 2131166156;
        public static int gnt_medium_template_bottom_weight = 2131166157;
        public static int gnt_medium_template_top_weight = 2131166158;
        public static int gnt_no_margin = 2131166159;
        public static int gnt_no_size = 2131166160;
        public static int gnt_price_text_size = 2131166161;
        public static int gnt_rating_bar_max_height = 2131166162;
        public static int gnt_rating_bar_min_height = 2131166163;
        public static int gnt_rating_bar_size = 2131166164;
        public static int gnt_small_call_to_action_bottom_left_radius = 2131166165;
        public static int gnt_small_call_to_action_bottom_right_radius = 2131166166;
        public static int gnt_small_call_to_action_height = 2131166167;
        public static int gnt_small_call_to_action_margin_bottom = 2131166168;
        public static int gnt_small_call_to_action_margin_left = 2131166169;
        public static int gnt_small_call_to_action_margin_right = 2131166170;
        public static int gnt_small_call_to_action_margin_top = 2131166171;
        public static int gnt_small_call_to_action_min_height = 2131166172;
        public static int gnt_small_call_to_action_padding_bottom = 2131166173;
        public static int gnt_small_call_to_action_padding_left = 2131166174;
        public static int gnt_small_call_to_action_padding_right = 2131166175;
        public static int gnt_small_call_to_action_padding_top = 2131166176;
        public static int gnt_small_call_to_action_stroke_width = 2131166177;
        public static int gnt_small_call_to_action_text_size = 2131166178;
        public static int gnt_small_call_to_action_top_left_radius = 2131166179;
        public static int gnt_small_call_to_action_top_right_radius = 2131166180;
        public static int gnt_small_call_to_action_width = 2131166181;
        public static int gnt_store_text_size = 2131166182;
        public static int gnt_text_row_weight = 2131166183;
        public static int ironsource_indicator_max_height = 2131166272;
        public static int ironsource_indicator_max_width = 2131166273;
        public static int ironsource_indicator_min_height = 2131166274;
        public static int ironsource_indicator_min_width = 2131166275;

        private dimen() {}
    }

    public static final class drawable {
        public static int back_space = 2131230991;
        public static int btn_round_selector = 2131231007;
        public static int gnt_ad_badge_background = 2131231059;
        public static int gnt_btn_border_bg = 2131231060;
        public static int gnt_outline_shape = 2131231061;
        public static int gnt_progress_drawable = 2131231062;
        public static int gnt_small_call_action_background = 2131231063;
        public static int ironsource_progress_drawable = 2131231158;
        public static int native_call_to_action_background = 2131231229;

        private drawable() {}
    }

    public static final class font {
        public static int coconnext_arabic_light = 2131296257;
        public static int hacen_tunisialt = 2131296258;
        public static int notokufi_arabic_regular = 2131296259;
        public static int robotoslab_regular = 2131296261;
        public static int segoeui = 2131296262;
        public static int zahra_arabic_bold = 2131296263;

        private font() {}
    }

    public static final class id {
        public static int ad_advertiser = 2131361883;
        public static int ad_app_icon = 2131361884;
        public static int ad_body = 2131361885;
        public static int ad_call_to_action = 2131361886;
        public static int ad_call_to_action_ = 2131361887;
        public static int ad_choices_container = 2131361888;
        public static int ad_headline = 2131361892;
        public static int ad_media = 2131361893;
        public static int ad_price = 2131361895;
        public static int ad_stars = 2131361896;
        public static int ad_store = 2131361897;
        public static int ad_unit = 2131361898;
        public static int advertiser_text_view = 2131361904;
        public static int animation_view = 2131361956;
        public static int background = 2131361993;
        public static int banner = 2131361994;
        public static int banner_container = 2131361997;
        public static int body_text_view = 2131362007;
        public static int cta_button = 2131362076;
        public static int full_banner = 2131362164;
        public static int gnt_animation_view = 2131362173;
        public static int gnt_view_banner_id = 2131362174;
        public static int icon_image_view = 2131362193;
        public static int indicator_view = 2131362237;
        public static int large = 2131362252;
        public static int large_banner = 2131362253;
        public static int media_view_container = 2131362300;
        public static int medium = 2131362301;
        public static int medium_rectangle = 2131362302;
        public static int native_ad_body = 2131362344;
        public static int native_ad_call_to_action = 2131362345;
        public static int native_ad_media = 2131362346;
        public static int native_ad_social_context = 2131362347;
        public static int native_ad_sponsored_label = 2131362348;
        public static int native_ad_title = 2131362349;
        public static int native_icon_view = 2131362353;
        public static int native_layout = 2131362354;
        public static int native_view = 2131362355;
        public static int options_view = 2131362398;
        public static int small = 2131362501;
        public static int smart_banner = 2131362502;
        public static int star_rating_view = 2131362523;
        public static int text_view = 2131362563;
        public static int title_text_view = 2131362575;

        private id() {}
    }

    public static final class layout {
        public static int admob_banner_layout = 2131558437;
        public static int fb_banner_ad_unit = 2131558483;
        public static int fb_native_ad_layout = 2131558484;
        public static int fb_native_banner_ad_unit = 2131558485;
        public static int gnt_loading_layout = 2131558486;
        public static int gnt_medium2_template = 2131558487;
        public static int gnt_medium_template = 2131558488;
        public static int gnt_small_template = 2131558489;
        public static int ironsource_banner_layout = 2131558499;
        public static int ironsource_loading_layout = 2131558500;
        public static int max_native_custom_view = 2131558533;

        private layout() {}
    }

    public static final class string {
        public static int error_ad_ready_display_txt = 2131951987;
        public static int gnt_ad_attribution = 2131952054;
        public static int gnt_ad_loading_indicator_name = 2131952055;
        public static int ironsource_indicator_name = 2131952116;
        public static int ironsource_no_inter_found = 2131952117;
        public static int ironsource_no_internet_access = 2131952118;
        public static int ironsource_no_reward_found = 2131952119;
        public static int no_enabled_ads = 2131952282;
        public static int no_internet_access = 2131952286;
        public static int no_network_found_txt = 2131952291;
        public static int sponsored_label = 2131952476;
        public static int ui_loading_indicator_name = 2131952549;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017203;
        public static int AppTheme_NativeAdAttribution = 2132017204;
        public static int gnt_dialog_style = 2132018363;
        public static int gnt_rating_bar_theme = 2132018364;
        public static int ironsource_dialog_style = 2132018372;

        private style() {}
    }

    public static final class styleable {
        public static int AdMobBannerView_banner_animation = 0;
        public static int AdMobBannerView_banner_animation_accent_color = 1;
        public static int AdMobBannerView_banner_unit_id = 2;
        public static int AdMobBannerView_banner_unit_size = 3;
        public static int AdMobNativeAd_gnt_background_color = 0;
        public static int AdMobNativeAd_gnt_badge_ad_color = 1;
        public static int AdMobNativeAd_gnt_body_text_color = 2;
        public static int AdMobNativeAd_gnt_body_text_size = 3;
        public static int AdMobNativeAd_gnt_call_action_color = 4;
        public static int AdMobNativeAd_gnt_call_action_corner = 5;
        public static int AdMobNativeAd_gnt_primary_text_color = 6;
        public static int AdMobNativeAd_gnt_primary_text_size = 7;
        public static int AdMobNativeAd_gnt_secondary_text_color = 8;
        public static int AdMobNativeAd_gnt_secondary_text_size = 9;
        public static int AdMobNativeView_gnt_template_size = 0;
        public static int AdViewStyle_gnt_layout_type = 0;
        public static int FbAdBannerView_fbn_animation_accent_color = 0;
        public static int FbAdBannerView_fbn_bg_color = 1;
        public static int FbAdBannerView_fbn_is_animation = 2;
        public static int FbAdNativeBannerView_fnb_animation_accent_color = 0;
        public static int FbAdNativeBannerView_fnb_bg_color = 1;
        public static int FbAdNativeBannerView_fnb_is_animation = 2;
        public static int FbAdNativeView_fnv_animation_accent_color = 0;
        public static int FbAdNativeView_fnv_bg_color = 1;
        public static int FbAdNativeView_fnv_is_animation = 2;
        public static int IronSourceBannerView_ironsource_banner_animation_accent_color = 0;
        public static int IronSourceBannerView_ironsource_banner_background_color = 1;
        public static int IronSourceBannerView_ironsource_banner_is_animation = 2;
        public static int[] AdMobBannerView = {
                R.attr.banner_animation,
                R.attr.banner_animation_accent_color,
                R.attr.banner_unit_id,
                R.attr.banner_unit_size
        };
        public static int[] AdMobNativeAd = {
                R.attr.gnt_background_color,
                R.attr.gnt_badge_ad_color,
                R.attr.gnt_body_text_color,
                R.attr.gnt_body_text_size,
                R.attr.gnt_call_action_color,
                R.attr.gnt_call_action_corner,
                R.attr.gnt_primary_text_color,
                R.attr.gnt_primary_text_size,
                R.attr.gnt_secondary_text_color,
                R.attr.gnt_secondary_text_size
        };
        public static int[] AdMobNativeView = {
                R.attr.gnt_template_size
        };
        public static int[] AdViewStyle = {
                R.attr.gnt_layout_type
        };
        public static int[] FbAdBannerView = {
                R.attr.fbn_animation_accent_color,
                R.attr.fbn_bg_color,
                R.attr.fbn_is_animation
        };
        public static int[] FbAdNativeBannerView = {
                R.attr.fnb_animation_accent_color,
                R.attr.fnb_bg_color,
                R.attr.fnb_is_animation
        };
        public static int[] FbAdNativeView = {
                R.attr.fnv_animation_accent_color,
                R.attr.fnv_bg_color,
                R.attr.fnv_is_animation
        };
        public static int[] IronSourceBannerView = {
                R.attr.ironsource_banner_animation_accent_color,
                R.attr.ironsource_banner_background_color,
                R.attr.ironsource_banner_is_animation
        };

        private styleable() {}
    }
}

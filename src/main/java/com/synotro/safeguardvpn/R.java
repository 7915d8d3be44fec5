package com.synotro.safeguardvpn;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bottom_animation = 2130771980;
        public static int top_animation = 2130772021;

        private anim() {
        }
    }

    public static final class array {
        public static int array_dot_active = 2130903042;
        public static int array_dot_inactive = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int mbv_arrow_icon = 2130969507;
        public static int mbv_arrow_icon_size = 2130969508;
        public static int mbv_arrow_icon_tint = 2130969509;
        public static int mbv_background = 2130969510;
        public static int mbv_background_color = 2130969511;
        public static int mbv_corner = 2130969512;
        public static int mbv_icon = 2130969513;
        public static int mbv_icon_size = 2130969514;
        public static int mbv_icon_tint = 2130969515;
        public static int mbv_orientation = 2130969516;
        public static int mbv_text = 2130969517;
        public static int mbv_text_color = 2130969518;
        public static int mbv_text_gravity = 2130969519;
        public static int mbv_text_size = 2130969520;
        public static int mbv_text_style = 2130969521;
        public static int mbv_use_padding = 2130969522;
        public static int rb_color = 2130969676;
        public static int rb_duration = 2130969677;
        public static int rb_radius = 2130969678;
        public static int rb_rippleAmount = 2130969679;
        public static int rb_scale = 2130969680;
        public static int rb_strokeWidth = 2130969681;
        public static int rb_type = 2130969682;
        public static int typefaceAsset = 2130969979;
        public static int uib_background = 2130969980;
        public static int uib_background_color = 2130969981;
        public static int uib_bottom_margin = 2130969982;
        public static int uib_checked = 2130969983;
        public static int uib_corner = 2130969984;
        public static int uib_disabled_color = 2130969985;
        public static int uib_elevation = 2130969986;
        public static int uib_enable = 2130969987;
        public static int uib_gravity = 2130969988;
        public static int uib_icon = 2130969989;
        public static int uib_icon_animate = 2130969990;
        public static int uib_icon_res = 2130969991;
        public static int uib_icon_size = 2130969992;
        public static int uib_icon_tint = 2130969993;
        public static int uib_left_margin = 2130969994;
        public static int uib_lock = 2130969995;
        public static int uib_lock_icon = 2130969996;
        public static int uib_lock_icon_size = 2130969997;
        public static int uib_lock_icon_tint = 2130969998;
        public static int uib_margin = 2130969999;
        public static int uib_max_elevation = 2130970000;
        public static int uib_orientation = 2130970001;
        public static int uib_padding = 2130970002;
        public static int uib_progress = 2130970003;
        public static int uib_progress_color = 2130970004;
        public static int uib_progress_size = 2130970005;
        public static int uib_progress_visibility = 2130970006;
        public static int uib_right_margin = 2130970007;
        public static int uib_text = 2130970008;
        public static int uib_text_color = 2130970009;
        public static int uib_text_size = 2130970010;
        public static int uib_text_style = 2130970011;
        public static int uib_top_margin = 2130970012;
        public static int uib_use_padding = 2130970013;
        public static int uib_visibility = 2130970014;

        private attr() {
        }
    }

    public static final class color {
        public static int background = 2131099710;
        public static int black = 2131099716;
        public static int black_trans = 2131099717;
        public static int button_bg = 2131099731;
        public static int colorAccent = 2131099740;
        public static int colorBlack50 = 2131099741;
        public static int colorBlack70 = 2131099742;
        public static int colorBlackLight = 2131099743;
        public static int colorBlackLight50 = 2131099744;
        public static int divider = 2131099806;
        public static int dividerBackgroundColor = 2131099807;
        public static int dot_dark_screen1 = 2131099808;
        public static int dot_dark_screen2 = 2131099809;
        public static int dot_dark_screen3 = 2131099810;
        public static int dot_dark_screen4 = 2131099811;
        public static int dot_dark_screen5 = 2131099812;
        public static int dot_dark_screen6 = 2131099813;
        public static int dot_light_screen1 = 2131099814;
        public static int dot_light_screen2 = 2131099815;
        public static int dot_light_screen3 = 2131099816;
        public static int dot_light_screen4 = 2131099817;
        public static int dot_light_screen5 = 2131099818;
        public static int dot_not_selected = 2131099819;
        public static int dot_selected = 2131099820;
        public static int gray = 2131099868;
        public static int iconTintColor = 2131099871;
        public static int inapp_civ_badge_bg_color = 2131099897;
        public static int inapp_civ_badge_stroke_color_end = 2131099898;
        public static int inapp_civ_badge_stroke_color_start = 2131099899;
        public static int inapp_civ_badge_text_color = 2131099900;
        public static int inapp_civ_border_color = 2131099901;
        public static int inapp_civ_highlight_border_color_end = 2131099902;
        public static int inapp_civ_title_color = 2131099903;
        public static int inapp_dialog_background_color = 2131099905;
        public static int inapp_dialog_title_bg_color = 2131099907;
        public static int inapp_dialog_title_text_color = 2131099908;
        public static int inapp_highlight_border_color = 2131099910;
        public static int inapp_line_Color = 2131099914;
        public static int inapp_loading_background_color = 2131099915;
        public static int inapp_name_text_color = 2131099917;
        public static int indeterminateColorWhite = 2131099925;
        public static int itemIconTintColor = 2131099927;
        public static int itemTextTintColor = 2131099928;
        public static int item_background = 2131099929;
        public static int item_icon = 2131099930;
        public static int item_subtext = 2131099931;
        public static int item_text = 2131099932;
        public static int light_gray = 2131099933;
        public static int off = 2131100587;
        public static int on = 2131100588;
        public static int primary = 2131100589;
        public static int primary_dark = 2131100590;
        public static int red = 2131100599;
        public static int ripple_color = 2131100600;
        public static int textTintColor = 2131100618;
        public static int white = 2131100621;
        public static int white_alpha = 2131100622;

        private color() {
        }
    }

    public static final class dimen {
        public static int _10sdp = 2131165195;
        public static int _14dp = 2131165239;
        public static int _5sdp = 2131165740;
        public static int default_padding = 2131165993;
        public static int default_text_size = 2131165994;
        public static int desc_padding = 2131165995;
        public static int dots_height = 2131166047;
        public static int dots_margin_bottom = 2131166048;
        public static int img_width_height = 2131166191;
        public static int inapp_bottom_dialog_corner = 2131166220;
        public static int increased_padding = 2131166271;
        public static int rippleRadius = 2131166911;
        public static int rippleStrokeWidth = 2131166912;
        public static int slide_desc = 2131166914;
        public static int slide_title = 2131166915;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int about = 2131230849;
        public static int ae = 2131230852;
        public static int ar = 2131230985;
        public static int at = 2131230986;
        public static int au = 2131230987;
        public static int ba = 2131230990;
        public static int baseline_keyboard_arrow_down_24 = 2131230993;
        public static int be = 2131230994;
        public static int bg = 2131230995;
        public static int bg_image = 2131230996;
        public static int br = 2131230997;
        public static int btn_bkg = 2131230998;
        public static int button_one_bg = 2131231009;
        public static int button_three_bg = 2131231010;
        public static int button_two_bg = 2131231011;
        public static int ca = 2131231012;
        public static int card_background = 2131231013;
        public static int ch = 2131231014;
        public static int circle_bg = 2131231015;
        public static int cl = 2131231016;
        public static int conne = 2131231036;
        public static int connecting = 2131231037;
        public static int cr = 2131231038;
        public static int curved_bg = 2131231039;
        public static int curved_top = 2131231040;
        public static int cz = 2131231041;
        public static int de = 2131231042;
        public static int disc = 2131231048;
        public static int dk = 2131231049;
        public static int drop_shadow = 2131231050;
        public static int earthspeed = 2131231051;
        public static int ec = 2131231052;
        public static int ee = 2131231053;
        public static int eg = 2131231054;
        public static int es = 2131231055;
        public static int fi = 2131231056;
        public static int fr = 2131231057;
        public static int gb = 2131231058;
        public static int gr = 2131231066;
        public static int gt = 2131231067;
        public static int header_bg = 2131231068;
        public static int hk = 2131231069;
        public static int hu = 2131231070;
        public static int ic_arrow_back = 2131231071;
        public static int ic_baseline_lock_24 = 2131231073;
        public static int ic_change_password = 2131231080;
        public static int ic_chrome_reader_mode_black_24dp = 2131231081;
        public static int ic_close = 2131231085;
        public static int ic_crown = 2131231086;
        public static int ic_done = 2131231087;
        public static int ic_drawer = 2131231088;
        public static int ic_earth = 2131231089;
        public static int ic_email_black_24dp = 2131231090;
        public static int ic_faq = 2131231091;
        public static int ic_fb = 2131231092;
        public static int ic_five_star = 2131231093;
        public static int ic_forbidden = 2131231094;
        public static int ic_ig = 2131231095;
        public static int ic_info_black_24dp = 2131231097;
        public static int ic_launcher_background = 2131231099;
        public static int ic_launcher_foreground = 2131231100;
        public static int ic_like = 2131231101;
        public static int ic_location = 2131231102;
        public static int ic_logo = 2131231103;
        public static int ic_open_in_new_black_24dp = 2131231119;
        public static int ic_pan_tool_black_24dp = 2131231120;
        public static int ic_personal_info = 2131231121;
        public static int ic_playstore = 2131231122;
        public static int ic_power_off = 2131231123;
        public static int ic_power_on = 2131231124;
        public static int ic_premium = 2131231125;
        public static int ic_privacy_policy = 2131231126;
        public static int ic_rate_us = 2131231128;
        public static int ic_right_arrow = 2131231129;
        public static int ic_share = 2131231131;
        public static int ic_shield = 2131231132;
        public static int ic_signal = 2131231133;
        public static int ic_terms_to_use = 2131231138;
        public static int ic_twitter = 2131231139;
        public static int ic_wifi = 2131231140;
        public static int id = 2131231141;
        public static int ie = 2131231142;
        public static int image_bg = 2131231143;
        public static int in = 2131231144;
        public static int is = 2131231159;
        public static int it = 2131231160;
        public static int jp = 2131231161;
        public static int kh = 2131231162;
        public static int kr = 2131231163;
        public static int kz = 2131231164;
        public static int lt = 2131231166;
        public static int lu = 2131231167;
        public static int mask_bg = 2131231179;
        public static int menubg = 2131231190;
        public static int mx = 2131231228;
        public static int nl = 2131231231;
        public static int no = 2131231232;
        public static int nz = 2131231247;
        public static int ph = 2131231248;
        public static int pk = 2131231249;
        public static int pl = 2131231250;
        public static int pt = 2131231251;
        public static int ro = 2131231252;
        public static int rounded_bg = 2131231253;
        public static int ru = 2131231256;
        public static int se = 2131231257;
        public static int sg = 2131231258;
        public static int si = 2131231259;
        public static int sk = 2131231260;
        public static int splash = 2131231261;
        public static int sz = 2131231262;
        public static int th = 2131231264;
        public static int top_rounded_corner_view = 2131231267;
        public static int tr = 2131231268;
        public static int tw = 2131231269;
        public static int ua = 2131231270;
        public static int uk = 2131231271;
        public static int us = 2131231272;
        public static int view_bg = 2131231273;
        public static int vn = 2131231274;
        public static int za = 2131231276;

        private drawable() {
        }
    }

    public static final class font {
        public static int robotoslab_regular = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static int Version = 2131361810;
        public static int about_contact_email = 2131361811;
        public static int about_developer_name = 2131361812;
        public static int about_facebook = 2131361813;
        public static int about_faq = 2131361814;
        public static int about_instagram = 2131361815;
        public static int about_open_url_external = 2131361816;
        public static int about_open_url_internal = 2131361817;
        public static int about_our_site = 2131361818;
        public static int about_privacy_policy = 2131361819;
        public static int about_separator = 2131361820;
        public static int about_share_app = 2131361821;
        public static int about_twitter = 2131361822;
        public static int about_txt_description = 2131361823;
        public static int about_txt_name = 2131361824;
        public static int accept_btn = 2131361826;
        public static int ad_view = 2131361899;
        public static int appname_textview = 2131361980;
        public static int back_btn = 2131361991;
        public static int banner_ad_view = 2131361995;
        public static int bold = 2131362008;
        public static int bold_italic = 2131362009;
        public static int card_view = 2131362024;
        public static int carrier_id_ed = 2131362025;
        public static int conn = 2131362052;
        public static int connection_layout = 2131362053;
        public static int connection_state = 2131362054;
        public static int connection_state1 = 2131362055;
        public static int connection_time_block = 2131362056;
        public static int container_facebook = 2131362059;
        public static int container_instagram = 2131362060;
        public static int container_twitter = 2131362061;
        public static int container_website = 2131362062;
        public static int content_container = 2131362065;
        public static int country_flag = 2131362073;
        public static int country_flag_OLD = 2131362074;
        public static int downloading_graph = 2131362105;
        public static int downloading_speed = 2131362106;
        public static int duration_time = 2131362116;
        public static int exit_btn = 2131362133;
        public static int faq_btn = 2131362144;
        public static int fillRipple = 2131362146;
        public static int gone = 2131362175;
        public static int horizontal = 2131362188;
        public static int host_url_ed = 2131362190;
        public static int imageView = 2131362204;
        public static int image_arrow = 2131362205;
        public static int image_icon = 2131362206;
        public static int img_connect = 2131362208;
        public static int inapp_native_ad_view = 2131362225;
        public static int invisible = 2131362242;
        public static int iplayout = 2131362244;
        public static int italic = 2131362245;
        public static int iv_option_menu_icon = 2131362247;
        public static int l1 = 2131362250;
        public static int layout_profile = 2131362255;
        public static int linea_ads = 2131362263;
        public static int loading_progress_bar = 2131362269;
        public static int login_btn = 2131362270;
        public static int main_root_layout = 2131362274;
        public static int menu = 2131362303;
        public static int menus = 2131362304;
        public static int name_textview = 2131362343;
        public static int native_view = 2131362355;
        public static int negative_button = 2131362363;
        public static int normal = 2131362370;
        public static int one_month_layout = 2131362379;
        public static int one_month_sub_cost = 2131362380;
        public static int one_year_sub_cost = 2131362381;
        public static int optimal_server_btn = 2131362396;
        public static int optimal_server_btn_OLD = 2131362397;
        public static int parent_container = 2131362407;
        public static int positive_button = 2131362421;
        public static int premium = 2131362423;
        public static int pro = 2131362427;
        public static int rate_btn = 2131362433;
        public static int rate_button = 2131362434;
        public static int recycler_view = 2131362437;
        public static int region_limit = 2131362438;
        public static int region_title = 2131362439;
        public static int regions_progress = 2131362440;
        public static int regions_recycler_view = 2131362441;
        public static int ripple_bg = 2131362456;
        public static int selected_server_OLD = 2131362483;
        public static int server_ip = 2131362485;
        public static int six_months_layout = 2131362496;
        public static int six_months_sub_cost = 2131362497;
        public static int splash_icon = 2131362512;
        public static int strokeRipple = 2131362533;
        public static int terms_textview = 2131362552;
        public static int text_view = 2131362563;
        public static int toolbar_title = 2131362578;
        public static int top_bar = 2131362581;
        public static int tv_description = 2131362591;
        public static int tv_option_menu_name = 2131362592;
        public static int twelve_months_layout = 2131362593;
        public static int uploading_graph = 2131362599;
        public static int uploading_speed = 2131362600;
        public static int version_textview = 2131362603;
        public static int vertical = 2131362604;
        public static int view_container = 2131362607;
        public static int visible = 2131362614;

        private id() {
        }
    }

    public static final class layout {
        public static int about_header_items = 2131558428;
        public static int about_items = 2131558429;
        public static int activity_about = 2131558430;
        public static int activity_faq = 2131558431;
        public static int activity_get_premium = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_server = 2131558434;
        public static int activity_splash = 2131558435;
        public static int activity_terms = 2131558436;
        public static int app_toolbar = 2131558440;
        public static int banner_placement_view = 2131558458;
        public static int button_horz_layout = 2131558461;
        public static int button_ver_layout = 2131558462;
        public static int dialog_login = 2131558480;
        public static int exit_app_layout = 2131558482;
        public static int native_placement_view = 2131558572;
        public static int options_menu_items = 2131558579;
        public static int region_list_item = 2131558580;
        public static int server_items = 2131558585;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_background = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int download_speed = 2131886083;
        public static int uplod_speed = 2131886086;

        private raw() {
        }
    }

    public static final class string {
        public static int Open_setting = 2131951616;
        public static int _0_b = 2131951619;
        public static int _0_mb_of_0_mb_available = 2131951620;
        public static int _12_month = 2131951621;
        public static int _1_month = 2131951622;
        public static int _6_month = 2131951623;
        public static int about_label = 2131951672;
        public static int about_text = 2131951673;
        public static int accept = 2131951674;
        public static int account = 2131951675;
        public static int account_type = 2131951676;
        public static int activated_devices = 2131951677;
        public static int admob_app_id = 2131951684;
        public static int all_feature = 2131951742;
        public static int app_error = 2131951749;
        public static int app_name = 2131951750;
        public static int app_subname = 2131951753;
        public static int basic_info = 2131951809;
        public static int be_safe = 2131951812;
        public static int best_performance_server = 2131951813;
        public static int bypass_censorship_and_get_unlimited_access_to_all_of_your_favourite_websites_and_apps_without_any_fear_of_being_monitored_by_someone = 2131951830;
        public static int carrier_id_title = 2131951845;
        public static int change_password = 2131951846;
        public static int click_here_label = 2131951867;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951873;
        public static int confirm = 2131951897;
        public static int connect = 2131951898;
        public static int connected = 2131951900;
        public static int connecting = 2131951901;
        public static int connection_close_confirm = 2131951902;
        public static int contact_email_label = 2131951908;
        public static int current_ip = 2131951927;
        public static int current_server = 2131951928;
        public static int default_region = 2131951944;
        public static int default_server_ip_text = 2131951946;
        public static int default_web_client_id = 2131951947;
        public static int dev_email = 2131951954;
        public static int developer_website_label = 2131951955;
        public static int devices_exceed = 2131951957;
        public static int disconnect = 2131951960;
        public static int disconnected = 2131951961;
        public static int download = 2131951969;
        public static int duration_time_zero = 2131951974;
        public static int email_subject = 2131951977;
        public static int establish_connection = 2131951994;
        public static int exit = 2131951995;
        public static int exit_message = 2131951996;
        public static int exit_title = 2131951997;
        public static int faq = 2131952009;
        public static int firebase_database_url = 2131952041;
        public static int found_great_app_msg = 2131952044;
        public static int found_great_apps_msg = 2131952045;
        public static int gcm_defaultSenderId = 2131952048;
        public static int get_premium = 2131952052;
        public static int go_pro_to_unlock_all_features = 2131952056;
        public static int google_api_key = 2131952057;
        public static int google_app_id = 2131952058;
        public static int google_crash_reporting_api_key = 2131952059;
        public static int google_storage_bucket = 2131952060;
        public static int host_url_title = 2131952064;
        public static int improve_us_body = 2131952086;
        public static int inapp_close_label = 2131952089;
        public static int inapp_error_connection = 2131952090;
        public static int inapp_list_app_dialog_label = 2131952092;
        public static int inapp_list_apps_dialog_label = 2131952093;
        public static int inapp_no_apps = 2131952094;
        public static int increasespeed = 2131952097;
        public static int information_collect_msg = 2131952099;
        public static int install = 2131952102;
        public static int it_seems_you_are_not_connected_with_internet = 2131952120;
        public static int legal_information = 2131952131;
        public static int location = 2131952134;
        public static int log_in = 2131952136;
        public static int log_out = 2131952138;
        public static int logged_in = 2131952140;
        public static int logged_out = 2131952141;
        public static int menu = 2131952186;
        public static int more_apps = 2131952197;
        public static int network_error = 2131952271;
        public static int network_error_message = 2131952272;
        public static int new_york_ny = 2131952273;
        public static int next = 2131952274;
        public static int no = 2131952275;
        public static int no_data = 2131952280;
        public static int no_internet = 2131952285;
        public static int no_internet_access = 2131952286;
        public static int no_internet_found = 2131952287;
        public static int no_network = 2131952289;
        public static int no_network_found = 2131952290;
        public static int no_network_found_txt = 2131952291;
        public static int noads = 2131952296;
        public static int notify = 2131952304;
        public static int ok = 2131952316;
        public static int online_devices = 2131952319;
        public static int online_freedom = 2131952320;
        public static int open_in_external_label = 2131952321;
        public static int open_in_internal_label = 2131952322;
        public static int optimal_server = 2131952335;
        public static int options_label = 2131952336;
        public static int other_info = 2131952338;
        public static int our_website_label = 2131952339;
        public static int paused = 2131952351;
        public static int personal_information = 2131952358;
        public static int please_wait = 2131952362;
        public static int premium = 2131952364;
        public static int privacy_and_security = 2131952365;
        public static int privacy_policy = 2131952366;
        public static int privacy_policy_label = 2131952367;
        public static int privacy_policy_link = 2131952368;
        public static int project_id = 2131952371;
        public static int protect = 2131952373;
        public static int rate_us = 2131952390;
        public static int retry = 2131952410;
        public static int scanning = 2131952429;
        public static int select_country = 2131952441;
        public static int select_country_server = 2131952442;
        public static int servers = 2131952451;
        public static int sessions_exceed = 2131952455;
        public static int share_app = 2131952459;
        public static int share_app_link = 2131952460;
        public static int share_body = 2131952461;
        public static int share_with = 2131952462;
        public static int signin_error = 2131952470;
        public static int skip = 2131952471;
        public static int start = 2131952477;
        public static int start_your_3_day_free = 2131952480;
        public static int subscription_period_monthly = 2131952508;
        public static int subscription_period_prompt = 2131952509;
        public static int subscription_period_sixmonth = 2131952510;
        public static int subscription_period_yearly = 2131952511;
        public static int subscription_prompt_cancel = 2131952512;
        public static int subscription_prompt_continue = 2131952513;
        public static int subscription_resignup_prompt = 2131952514;
        public static int subscription_update_prompt = 2131952515;
        public static int terms_and_conditions = 2131952520;
        public static int terms_of_service = 2131952521;
        public static int terms_text = 2131952522;
        public static int terms_to_use = 2131952523;
        public static int terms_url = 2131952524;
        public static int traffic_limit = 2131952543;
        public static int traffic_stats = 2131952544;
        public static int traffic_unlimited = 2131952545;
        public static int unknown = 2131952552;
        public static int update_ip = 2131952554;
        public static int upload = 2131952555;
        public static int using_free_wi_fi_and_open_connections_puts_your_information_at_risk_we_ll_keep_your_sensitive_information_away_from_hackers_and_isps = 2131952565;
        public static int version = 2131952567;
        public static int version_label = 2131952570;
        public static int vpn_node = 2131952583;
        public static int vpn_server_location = 2131952584;
        public static int yes = 2131952595;
        public static int you_can_browse_the_internet_in_the_most_secure_possible_way_with_full_data_encryption_we_let_you_anonymously_browse_the_internet_and_protect_your_private_information = 2131952596;
        public static int zero = 2131952597;

        private string() {
        }
    }

    public static final class style {
        public static int AppAlertTheme = 2132017166;
        public static int AppBottomSheetDialogTheme = 2132017167;
        public static int AppDialogTheme = 2132017168;
        public static int AppModalStyle = 2132017202;
        public static int Base_Theme_MegaProVPN = 2132017314;
        public static int ButtonLayout = 2132017482;
        public static int CustomCardViewStyle = 2132017486;
        public static int DefaultBtn = 2132017487;
        public static int MaterialAlertDialogBodyText = 2132017509;
        public static int MaterialAlertDialogText = 2132017510;
        public static int MyThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132017511;
        public static int NegativeButtonStyle = 2132017512;
        public static int NeutralButtonStyle = 2132017513;
        public static int PositiveButtonStyle = 2132017528;
        public static int ProgressBarTheme = 2132017529;
        public static int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 2132017601;
        public static int ShapeAppearanceOverlay_card_custom_corners = 2132017610;
        public static int Splash = 2132017612;
        public static int StateText = 2132017613;
        public static int Theme_AppCompat_Light_NoActionBar = 2132017754;
        public static int Theme_AppCompat_NoActionBar = 2132017755;
        public static int Theme_MegaProVPN = 2132017837;
        public static int ToolbarTheme = 2132017953;
        public static int bold = 2132018334;

        private style() {
        }
    }

    public static final class styleable {
        public static int FontText_typefaceAsset = 0;
        public static int[] FontText = new int[]{2130969979};
        public static int MyButtonView_mbv_arrow_icon = 0;
        public static int MyButtonView_mbv_arrow_icon_size = 1;
        public static int MyButtonView_mbv_arrow_icon_tint = 2;
        public static int MyButtonView_mbv_background = 3;
        public static int MyButtonView_mbv_background_color = 4;
        public static int MyButtonView_mbv_corner = 5;
        public static int MyButtonView_mbv_icon = 6;
        public static int MyButtonView_mbv_icon_size = 7;
        public static int MyButtonView_mbv_icon_tint = 8;
        public static int MyButtonView_mbv_orientation = 9;
        public static int MyButtonView_mbv_text = 10;
        public static int MyButtonView_mbv_text_color = 11;
        public static int MyButtonView_mbv_text_gravity = 12;
        public static int MyButtonView_mbv_text_size = 13;
        public static int MyButtonView_mbv_text_style = 14;
        public static int MyButtonView_mbv_use_padding = 15;
        public static int[] MyButtonView = new int[]{2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
        public static int RippleBackground_rb_color = 0;
        public static int RippleBackground_rb_duration = 1;
        public static int RippleBackground_rb_radius = 2;
        public static int RippleBackground_rb_rippleAmount = 3;
        public static int RippleBackground_rb_scale = 4;
        public static int RippleBackground_rb_strokeWidth = 5;
        public static int RippleBackground_rb_type = 6;
        public static int[] RippleBackground = new int[]{2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682};
        public static int TappableButton_uib_background = 0;
        public static int TappableButton_uib_background_color = 1;
        public static int TappableButton_uib_bottom_margin = 2;
        public static int TappableButton_uib_checked = 3;
        public static int TappableButton_uib_corner = 4;
        public static int TappableButton_uib_disabled_color = 5;
        public static int TappableButton_uib_elevation = 6;
        public static int TappableButton_uib_enable = 7;
        public static int TappableButton_uib_gravity = 8;
        public static int TappableButton_uib_icon = 9;
        public static int TappableButton_uib_icon_animate = 10;
        public static int TappableButton_uib_icon_res = 11;
        public static int TappableButton_uib_icon_size = 12;
        public static int TappableButton_uib_icon_tint = 13;
        public static int TappableButton_uib_left_margin = 14;
        public static int TappableButton_uib_lock = 15;
        public static int TappableButton_uib_lock_icon = 16;
        public static int TappableButton_uib_lock_icon_size = 17;
        public static int TappableButton_uib_lock_icon_tint = 18;
        public static int TappableButton_uib_margin = 19;
        public static int TappableButton_uib_max_elevation = 20;
        public static int TappableButton_uib_orientation = 21;
        public static int TappableButton_uib_padding = 22;
        public static int TappableButton_uib_progress = 23;
        public static int TappableButton_uib_progress_color = 24;
        public static int TappableButton_uib_progress_size = 25;
        public static int TappableButton_uib_progress_visibility = 26;
        public static int TappableButton_uib_right_margin = 27;
        public static int TappableButton_uib_text = 28;
        public static int TappableButton_uib_text_color = 29;
        public static int TappableButton_uib_text_size = 30;
        public static int TappableButton_uib_text_style = 31;
        public static int TappableButton_uib_top_margin = 32;
        public static int TappableButton_uib_use_padding = 33;
        public static int TappableButton_uib_visibility = 34;
        public static int[] TappableButton = new int[]{2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
        public static int remote_config_defaults = 2132148229;

        private xml() {
        }
    }
}

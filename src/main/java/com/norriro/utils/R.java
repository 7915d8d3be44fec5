package com.norriro.utils;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int enter_open = 2130771999;
        public static int nooo_anim = 2130772018;
        public static int quart_decelerate = 2130772019;
        public static int quint_decelerate = 2130772020;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099740;
        public static int subTextTintColor = 2131100609;

        private color() {
        }
    }

    public static final class drawable {
        public static int loading_progress_drawable = 2131231165;

        private drawable() {
        }
    }

    public static final class id {
        public static int radio_button = 2131362432;

        private id() {
        }
    }

    public static final class layout {
        public static int single_choice_items = 2131558586;

        private layout() {
        }
    }

    public static final class string {
        public static int app_not_installed_msg = 2131951752;
        public static int application_not_found = 2131951756;
        public static int dialer_no_found = 2131951958;
        public static int err_no_app_found = 2131951984;
        public static int please_install_browser = 2131952361;
        public static int send_email_label = 2131952446;

        private string() {
        }
    }

    public static final class style {
        public static int loading_dialog_style = 2132018373;

        private style() {
        }
    }
}

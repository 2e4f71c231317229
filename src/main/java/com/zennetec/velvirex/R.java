package com.zennetec.velvirex;

@SuppressWarnings("ALL")
public final class R {

    public static final class color {

        public static int velvirex_brand_color = 2131099762;

        public static int velvirex_button_text_color = 2131099763;

        public static int velvirex_gable_green = 2131099764;

        public static int velvirex_primary_color = 2131099765;

        public static int velvirex_theme_navigation_accent_color = 2131099766;

        public static int velvirex_tropical_rain = 2131099767;

        private color() {
        }
    }

    public static final class dimen {

        public static int velvirex_default_corner_radius = 2131165330;

        public static int velvirex_margin_2x = 2131165331;

        public static int velvirex_margin_6x = 2131165332;

        public static int velvirex_text_size_13_small_plus = 2131165333;

        public static int velvirex_text_size_14_default = 2131165334;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int velvirex_button_top_shadow = 2131230907;

        public static int velvirex_ic_action_button_overflow = 2131230908;

        public static int velvirex_ic_back_white = 2131230909;

        public static int velvirex_ic_velvirex_cart = 2131230910;

        public static int velvirex_icon_badge = 2131230911;

        private drawable() {
        }
    }

    public static final class font {

        public static int roboto_medium = 2131296273;

        private font() {
        }
    }

    public static final class IdResources {

        public static int menu_badge = 2131363250;

        public static int menu_badge_icon = 2131363251;

        private IdResources() {
        }
    }

    public static final class layout {

        public static int velvirex_cart_badge = 2131558482;

        public static int velvirex_web_button = 2131558484;

        private layout() {
        }
    }

    public static final class style {

        public static int velvirex_material_footer_button = 2132083996;

        private style() {
        }
    }

    private R() {
    }
}

package com.lanlato.feedback;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int clickable = 2130968808;
        public static final int halfstart = 2130969110;
        public static final int starCount = 2130969652;
        public static final int starEmpty = 2130969653;
        public static final int starFill = 2130969654;
        public static final int starHalf = 2130969655;
        public static final int starImageHeight = 2130969656;
        public static final int starImagePadding = 2130969657;
        public static final int starImageSize = 2130969658;
        public static final int starImageWidth = 2130969659;
        public static final int starNum = 2130969660;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int feedback_bg_fb_btn = 2131231010;
        public static final int feedback_bg_fb_edit_text = 2131231011;
        public static final int feedback_ic_insaver_emoji_rate_1 = 2131231012;
        public static final int feedback_ic_insaver_emoji_rate_2 = 2131231013;
        public static final int feedback_ic_insaver_emoji_rate_3 = 2131231014;
        public static final int feedback_ic_insaver_emoji_rate_4 = 2131231015;
        public static final int feedback_rate_close = 2131231016;
        public static final int feedback_rate_dialog_icon_feedback = 2131231017;
        public static final int feedback_shape_rate_bg = 2131231018;
        public static final int feedback_shape_rate_btn = 2131231019;
        public static final int feedback_shape_rate_btn_disable = 2131231020;
        public static final int feedback_shape_rate_btn_normal = 2131231021;
        public static final int feedback_star_1 = 2131231022;
        public static final int feedback_star_2 = 2131231023;
        public static final int feedback_star_3 = 2131231024;
        public static final int feedback_star_4 = 2131231025;
        public static final int feedback_star_5 = 2131231026;
        public static final int feedback_star_nor = 2131231027;
        public static final int feedback_star_sel = 2131231028;

        private drawable() {
        }
    }

    public static final class id {
        public static final int close = 2131361969;
        public static final int closeFb = 2131361970;
        public static final int desc = 2131362008;
        public static final int descFb = 2131362009;
        public static final int editText = 2131362042;
        public static final int icon = 2131362164;
        public static final int layoutFeedBack = 2131362271;
        public static final int layoutStar = 2131362272;
        public static final int ratingBar = 2131362445;
        public static final int submit = 2131362589;
        public static final int title = 2131362636;
        public static final int tv_rate = 2131362730;

        private id() {
        }
    }

    public static final class layout {
        public static final int feedback_dialog_rate = 2131558506;

        private layout() {
        }
    }

    public static final class string {
        public static final int feedback_comment_no = 2131820712;
        public static final int feedback_comment_yes = 2131820713;
        public static final int feedback_fb_des = 2131820714;
        public static final int feedback_fb_hint = 2131820715;
        public static final int feedback_fb_submit = 2131820716;
        public static final int feedback_fb_success = 2131820717;
        public static final int feedback_rate = 2131820718;
        public static final int feedback_rate_desc = 2131820719;
        public static final int feedback_rate_star = 2131820720;
        public static final int feedback_rate_star_title = 2131820721;
        public static final int feedback_rate_star_title_4 = 2131820722;
        public static final int feedback_rate_start_5 = 2131820723;
        public static final int feedback_rate_title = 2131820724;

        private string() {
        }
    }

    public static final class style {

        public static final int FeedbackDialogStyle = 2131886401;
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] RatingBar = new int[]{
                2130968808, 2130969110, 2130969652, 2130969653,
                2130969654, 2130969655, 2130969656, 2130969657,
                2130969658, 2130969659, 2130969660
        };
        public static final int RatingBar_clickable = 0;
        public static final int RatingBar_halfstart = 1;
        public static final int RatingBar_starCount = 2;
        public static final int RatingBar_starEmpty = 3;
        public static final int RatingBar_starFill = 4;
        public static final int RatingBar_starHalf = 5;
        public static final int RatingBar_starImageHeight = 6;
        public static final int RatingBar_starImagePadding = 7;
        public static final int RatingBar_starImageSize = 8;
        public static final int RatingBar_starImageWidth = 9;
        public static final int RatingBar_starNum = 10;

        private styleable() {
        }
    }
}

package com.quavovik.ventures.gsyvideoplayer;

public final class R {
    private R() {}

    public static final class attr {
        public static final int download_bg_line_color = 0x7f04022e;
        public static final int download_bg_line_width = 0x7f04022f;
        public static final int download_line_color = 0x7f040230;
        public static final int download_line_width = 0x7f040231;
        public static final int download_text_color = 0x7f040232;
        public static final int download_text_size = 0x7f040233;
        public static final int play_bg_line_color = 0x7f040571;
        public static final int play_bg_line_width = 0x7f040572;
        public static final int play_line_color = 0x7f040573;
        public static final int play_line_width = 0x7f040574;

        private attr() {}
    }

    public static final class color {
        public static final int bottom_container_bg = 0x7f06005b;
        public static final int style_color = 0x7f0604c9;

        private color() {}
    }

    public static final class dimen {
        public static final int brightness_icon = 0x7f070067;
        public static final int seek_bar_image = 0x7f070527;
        public static final int video_progress_dialog_margin_top = 0x7f0705ca;
        public static final int video_volume_dialog_margin_left = 0x7f0705cb;

        private dimen() {}
    }

    public static final class drawable {
        public static final int empty_drawable = 0x7f08025b;
        public static final int lock = 0x7f0804dd;
        public static final int unlock = 0x7f0807a3;
        public static final int video_back = 0x7f0807a9;
        public static final int video_backward_icon = 0x7f0807aa;
        public static final int video_brightness_6_white_36dp = 0x7f0807ab;
        public static final int video_click_error_selector = 0x7f0807ac;
        public static final int video_click_pause_selector = 0x7f0807ad;
        public static final int video_click_play_selector = 0x7f0807af;
        public static final int video_dialog_progress = 0x7f0807b1;
        public static final int video_dialog_progress_bg = 0x7f0807b2;
        public static final int video_enlarge = 0x7f0807b5;
        public static final int video_error_normal = 0x7f0807b6;
        public static final int video_error_pressed = 0x7f0807b7;
        public static final int video_forward_icon = 0x7f0807b8;
        public static final int video_jump_btn_bg = 0x7f0807ba;
        public static final int video_loading = 0x7f0807bb;
        public static final int video_loading_bg = 0x7f0807bc;
        public static final int video_pause_normal = 0x7f0807bd;
        public static final int video_pause_pressed = 0x7f0807be;
        public static final int video_play_normal = 0x7f0807bf;
        public static final int video_play_pressed = 0x7f0807c0;
        public static final int video_progress = 0x7f0807c1;
        public static final int video_seek_progress = 0x7f0807c4;
        public static final int video_seek_thumb = 0x7f0807c6;
        public static final int video_seek_thumb_normal = 0x7f0807c7;
        public static final int video_seek_thumb_pressed = 0x7f0807c8;
        public static final int video_shrink = 0x7f0807c9;
        public static final int video_small_close = 0x7f0807ca;
        public static final int video_title_bg = 0x7f0807cb;
        public static final int video_volume_icon = 0x7f0807d0;
        public static final int video_volume_progress_bg = 0x7f0807d1;

        private drawable() {}
    }

    public static final class id {
        public static final int ad_full_id = 0x7f09009c;
        public static final int ad_small_id = 0x7f09009d;
        public static final int ad_time = 0x7f09009f;
        public static final int app_video_brightness = 0x7f0900ce;
        public static final int app_video_brightness_box = 0x7f0900cf;
        public static final int app_video_brightness_icon = 0x7f0900d0;
        public static final int back = 0x7f0900ef;
        public static final int back_tiny = 0x7f0900f7;
        public static final int bottom_progressbar = 0x7f090147;
        public static final int content = 0x7f090231;
        public static final int current = 0x7f090271;
        public static final int duration_image_tip = 0x7f090300;
        public static final int duration_progressbar = 0x7f090301;
        public static final int full_id = 0x7f090422;
        public static final int fullscreen = 0x7f09042f;
        public static final int jump_ad = 0x7f090643;
        public static final int layout_bottom = 0x7f090667;
        public static final int layout_top = 0x7f09066c;
        public static final int loading = 0x7f0907d9;
        public static final int lock_screen = 0x7f0907ed;
        public static final int preview_layout = 0x7f090989;
        public static final int progress = 0x7f09098b;
        public static final int small_close = 0x7f090b5a;
        public static final int small_id = 0x7f090b5b;
        public static final int start = 0x7f090b99;
        public static final int surface_container = 0x7f090be3;
        public static final int thumb = 0x7f090c4f;
        public static final int title = 0x7f090c58;
        public static final int total = 0x7f090c8e;
        public static final int tv_current = 0x7f090d4a;
        public static final int tv_duration = 0x7f090d62;
        public static final int volume_progressbar = 0x7f090f1d;
        public static final int widget_container = 0x7f090f69;

        private id() {}
    }

    public static final class layout {
        public static final int video_brightness = 0x7f0c0585;
        public static final int video_layout_ad = 0x7f0c0589;
        public static final int video_layout_custom = 0x7f0c058a;
        public static final int video_layout_normal = 0x7f0c058b;
        public static final int video_layout_sample_ad = 0x7f0c058c;
        public static final int video_layout_standard = 0x7f0c058d;
        public static final int video_progress_dialog = 0x7f0c0593;
        public static final int video_volume_dialog = 0x7f0c0596;

        private layout() {}
    }

    public static final class string {
        public static final int jump_ad = 0x7f1101a7;
        public static final int no_net = 0x7f110234;
        public static final int no_url = 0x7f110235;
        public static final int tips_not_wifi = 0x7f110394;
        public static final int tips_not_wifi_cancel = 0x7f110395;
        public static final int tips_not_wifi_confirm = 0x7f110396;

        private string() {}
    }

    public static final class style {
        public static final int video_popup_toast_anim = 0x7f120561;
        public static final int video_style_dialog_progress = 0x7f120562;
        public static final int video_vertical_progressBar = 0x7f120563;

        private style() {}
    }

    public static final class styleable {
        public static final int[] download = new int[]{0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233};
        public static final int download_download_bg_line_color = 0x00000000;
        public static final int download_download_bg_line_width = 0x00000001;
        public static final int download_download_line_color = 0x00000002;
        public static final int download_download_line_width = 0x00000003;
        public static final int download_download_text_color = 0x00000004;
        public static final int download_download_text_size = 0x00000005;
        public static final int[] play = new int[]{0x7f040571, 0x7f040572, 0x7f040573, 0x7f040574};
        public static final int play_play_bg_line_color = 0x00000000;
        public static final int play_play_bg_line_width = 0x00000001;
        public static final int play_play_line_color = 0x00000002;
        public static final int play_play_line_width = 0x00000003;

        private styleable() {}
    }
}

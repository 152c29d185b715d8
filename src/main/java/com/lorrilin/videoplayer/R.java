package com.lorrilin.videoplayer;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int shapeBackgroundColor=2130971496;
		public static final int shapeBackgroundSelectorColor=2130971497;
		public static final int shapeRadius=2130971498;
		public static final int shapeStrokeColor=2130971499;
		public static final int shapeStrokeWidth=2130971500;
		public static final int video_autoSetCoverController=2130972081;
		public static final int video_autoSetVideoController=2130972082;
		public static final int video_screen_orientation=2130972083;
		public static final int video_show_screen=2130972084;
		private attr() {
		}
	}

	public static final class color {
		public static final int video_progress=2131102434;
		public static final int video_progress_background=2131102435;
		public static final int video_secondary_rogress=2131102436;
		public static final int video_style=2131102437;
		private color() {
		}
	}

	public static final class drawable {
		public static final int btn_screen_status_selector=2131232267;
		public static final int ic_video_brightness=2131234072;
		public static final int ic_video_controller_pause=2131234073;
		public static final int ic_video_controller_play=2131234074;
		public static final int ic_video_cover_play=2131234075;
		public static final int ic_video_full_screen=2131234076;
		public static final int ic_video_gesture_last=2131234077;
		public static final int ic_video_gesture_next=2131234078;
		public static final int ic_video_loading_1=2131234079;
		public static final int ic_video_loading_10=2131234080;
		public static final int ic_video_loading_11=2131234081;
		public static final int ic_video_loading_12=2131234082;
		public static final int ic_video_loading_2=2131234083;
		public static final int ic_video_loading_3=2131234084;
		public static final int ic_video_loading_4=2131234085;
		public static final int ic_video_loading_5=2131234086;
		public static final int ic_video_loading_6=2131234087;
		public static final int ic_video_loading_7=2131234088;
		public static final int ic_video_loading_8=2131234089;
		public static final int ic_video_loading_9=2131234090;
		public static final int ic_video_screen=2131234091;
		public static final int ic_video_sound=2131234092;
		public static final int ic_video_sound_off=2131234093;
		public static final int ic_video_title_bar_back_noimal=2131234094;
		public static final int ic_video_title_bar_back_pre=2131234095;
		public static final int video_bottom_progress=2131239513;
		public static final int video_bottom_seek_progress=2131239514;
		public static final int video_bottom_seek_thumb=2131239515;
		public static final int video_controllect_bottom_bg=2131239516;
		public static final int video_controllect_top_bg=2131239517;
		public static final int video_controller_back_white_selector=2131239518;
		public static final int video_cover_bottom_bg=2131239519;
		public static final int video_loading_anim=2131239521;
		public static final int video_regulate_pogress_bg=2131239523;
		public static final int video_regulate_progress=2131239524;
		public static final int video_seek_thumb_normal=2131239525;
		public static final int video_seek_thumb_pressed=2131239526;
		public static final int video_text_button_bg=2131239527;
		public static final int video_text_play_bg=2131239528;
		private drawable() {
		}
	}

	public static final class id {
		public static final int bottom_progress=2131297777;
		public static final int error_layout=2131299267;
		public static final int video_bottom_tab=2131308307;
		public static final int video_btn_back=2131308309;
		public static final int video_btn_error_play=2131308310;
		public static final int video_btn_menu=2131308311;
		public static final int video_btn_start=2131308312;
		public static final int video_cover_icon=2131308313;
		public static final int video_current=2131308314;
		public static final int video_full_screen=2131308318;
		public static final int video_loading=2131308322;
		public static final int video_player_controller=2131308324;
		public static final int video_player_cover_controller=2131308325;
		public static final int video_player_event_view=2131308326;
		public static final int video_player_full_screen_window=2131308327;
		public static final int video_player_gesture_controller=2131308328;
		public static final int video_player_surface_view=2131308329;
		public static final int video_seek_progress=2131308334;
		public static final int video_seek_progress_layout=2131308335;
		public static final int video_start=2131308336;
		public static final int video_title=2131308337;
		public static final int video_top_tab=2131308338;
		public static final int video_total=2131308339;
		public static final int view_cover_count=2131308365;
		public static final int view_cover_durtion=2131308366;
		public static final int view_progress_bar=2131308402;
		public static final int view_progress_icon=2131308404;
		public static final int view_progress_sound=2131308406;
		public static final int view_progress_sound_bar=2131308407;
		public static final int view_progress_text=2131308408;
		public static final int view_progress_video=2131308409;
		public static final int view_sound_icon=2131308429;
		private id() {
		}
	}

	public static final class integer {
		public static final int anim_duration=2131361796;
		private integer() {
		}
	}

	public static final class layout {
		public static final int video_default_controller_layout=2131495928;
		public static final int video_default_cover_controller_layout=2131495929;
		public static final int video_default_video_layout=2131495930;
		public static final int video_full_plsyer_gesture_layout=2131495931;
		private layout() {
		}
	}

	public static final class string {
		public static final int video_text_mobile_tips=2131829486;
		public static final int video_text_player_error=2131829487;
		public static final int video_text_reset=2131829488;
		private string() {
		}
	}

	public static final class styleable {
		public static final int[] BaseVideoPlayer = {
			2130972081, 2130972082, 2130972083, 2130972084
		};
		public static final int BaseVideoPlayer_video_autoSetCoverController = 0;
		public static final int BaseVideoPlayer_video_autoSetVideoController = 1;
		public static final int BaseVideoPlayer_video_screen_orientation = 2;
		public static final int BaseVideoPlayer_video_show_screen = 3;
		public static final int[] VideoShapeTextView = {
			2130971496, 2130971497, 2130971498, 2130971499,
			2130971500
		};
		public static final int VideoShapeTextView_shapeBackgroundColor = 0;
		public static final int VideoShapeTextView_shapeBackgroundSelectorColor = 1;
		public static final int VideoShapeTextView_shapeRadius = 2;
		public static final int VideoShapeTextView_shapeStrokeColor = 3;
		public static final int VideoShapeTextView_shapeStrokeWidth = 4;
		private styleable() {
		}
	}
}

package com.lorrilin.speech.command;

public final class R {
    private R() {
    }

    /**
     * 语音关键字资源
     */
    public static final class string {
        private string() {
        }

        public static final int speech_navi_to = 2131827986;
        public static final int speech_navi_to_group = 2131827987;

        public static final int speech_collect_location_group = 2131827889;
        public static final int speech_collect_current_location = 2131827888;
        public static final int speech_collect_my_location = 2131827890;

        public static final int speech_location_group = 2131827939;
        public static final int speech_location_where = 2131827942;
        public static final int speech_location_current = 2131827938;
        public static final int speech_location_report = 2131827941;
        public static final int speech_location_loc = 2131827940;

        public static final int speech_altitude_group = 2131827822;
        public static final int speech_altitude_how_much = 2131827824;
        public static final int speech_altitude_current = 2131827820;
        public static final int speech_altitude_current_height = 2131827821;
        public static final int speech_altitude_height = 2131827823;

        public static final int speech_weather_group = 2131828231;
        public static final int speech_weather_master = 2131828232;
        public static final int speech_weather_today = 2131828237;
        public static final int speech_weather_rain = 2131828233;
        public static final int speech_weather_sun = 2131828234;
        public static final int speech_weather_climate = 2131828228;
        public static final int speech_weather_temperature = 2131828235;
        public static final int speech_weather_temperature_how_much = 2131828236;

        public static final int speech_notification_open = 2131828016;
        public static final int speech_notification_close = 2131828015;

        public static final int speech_message_open = 2131827948;
        public static final int speech_message_close = 2131827945;

        public static final int speech_call_open = 2131827842;
        public static final int speech_call_close = 2131827835;

        public static final int speech_silent_mode_enter_group = 2131828075;
        public static final int speech_do_not_disturb_mode_enter = 2131827905;
        public static final int speech_silent_mode_exit_group = 2131828076;
        public static final int speech_do_not_disturb_mode_exit = 2131827906;

        public static final int speech_language_switch_chinese_group = 2131827933;
        public static final int speech_language_show_chinese = 2131827929;
        public static final int speech_language_switch_to_chinese = 2131827935;
        public static final int speech_language_show_to_chinese = 2131827931;
        public static final int speech_language_switch_english_group = 2131827934;
        public static final int speech_language_show_english = 2131827930;
        public static final int speech_language_switch_to_english = 2131827936;
        public static final int speech_language_show_to_english = 2131827932;

        public static final int speech_navigation_exit_group = 2131827998;
        public static final int speech_navigation_end = 2131827997;
        public static final int speech_navigation_close = 2131827996;

        public static final int speech_navigation_to_home_group = 2131828003;
        public static final int speech_navigation_navi_go_home = 2131827999;

        public static final int speech_navigation_navi_to_company_group = 2131828000;
        public static final int speech_navigation_to_company = 2131828002;

        public static final int speech_navigation_navi_to_school_group = 2131828001;
        public static final int speech_navigation_to_school = 2131828004;

        public static final int speech_call_to_group = 2131827846;
        public static final int speech_call_dial = 2131827836;
        public static final int speech_call_dial_to = 2131827837;
        public static final int speech_call_up = 2131827847;
        public static final int speech_call_up_to = 2131827848;
        public static final int speech_call_hangup_group = 2131827840;
        public static final int speech_call_hangup = 2131827838;
        public static final int speech_call_hangup_call = 2131827839;
        public static final int speech_call_hangup_phone = 2131827841;
        public static final int speech_call_reject = 2131827843;
        public static final int speech_call_reject_call = 2131827844;
        public static final int speech_call_reject_phone = 2131827845;
        public static final int speech_call_accept_group = 2131827828;
        public static final int speech_call_accept_call = 2131827827;
        public static final int speech_call_accept_phone = 2131827829;
        public static final int speech_call_answer = 2131827830;
        public static final int speech_call_answer_call = 2131827831;
        public static final int speech_call_answer_phone = 2131827832;
        public static final int speech_call_cancel_group = 2131827834;
        public static final int speech_call_cancel_dial = 2131827833;

        public static final int speech_riding_start_group = 2131828060;
        public static final int speech_riding_start_record = 2131828061;
        public static final int speech_riding_start_riding = 2131828062;
        public static final int speech_riding_open_cycling = 2131828056;
        public static final int speech_riding_turn_on = 2131828064;
        public static final int speech_riding_start_timing = 2131828063;
        public static final int speech_riding_turn_on_timing = 2131828065;
        public static final int speech_riding_go = 2131828052;
        public static final int speech_riding_go_a = 2131828053;
        public static final int speech_riding_go_b = 2131828054;
        public static final int speech_riding_go_c = 2131828055;
        public static final int speech_riding_record = 2131828058;
        public static final int speech_riding_open_cycling_record = 2131828057;
        public static final int speech_riding_record_open = 2131828059;
        public static final int speech_riding_end_group = 2131828045;
        public static final int speech_riding_end_record = 2131828046;
        public static final int speech_riding_end_riding_record = 2131828048;
        public static final int speech_riding_end_close_record = 2131828043;
        public static final int speech_riding_end_cycling = 2131828044;
        public static final int speech_riding_end_riding = 2131828047;
        public static final int speech_riding_end_timing = 2131828049;
        public static final int speech_riding_end_turn_off = 2131828050;
        public static final int speech_riding_end_turn_off_timing = 2131828051;
        public static final int speech_riding_end_close = 2131828042;

        public static final int speech_device_connect = 2131827897;
        public static final int speech_device_no_connect = 2131827898;

        public static final int speech_to_text = 2131828144;
        public static final int speech_to_say = 2131828142;
        public static final int speech_to_show = 2131828143;
        public static final int speech_to_display = 2131828141;

        public static final int speech_go_to = 2131827910;
        public static final int speech_arrive_to = 2131827826;
        public static final int speech_go_to_to = 2131827911;
    }
}

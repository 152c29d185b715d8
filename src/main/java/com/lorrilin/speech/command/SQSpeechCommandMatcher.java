/*
 * Maps one recognized utterance to a command id plus an extra string. match delegates to
 * matchingGroup, which walks SQCommandFactory.INNER_COMMANDS in order; for each id a switch picks
 * the string resources of its phrases and whether they act as prefixes or as whole phrases. A
 * prefix group returns the text left after its phrase, and a whole-phrase group returns an empty
 * extra. If no group fits, the input is compared with the call-choice phrases, and failing that
 * SPEECH_UNKNOWN is returned. Phrase text is read from resources through the Context on every
 * call.
 */
package com.lorrilin.speech.command;

import android.content.Context;
import android.util.Pair;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandMatcher;
import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQSpeechCommandMatcher implements ISQSpeechCommandMatcher {

    /**
     * The Pair's first value is the command id and its second the extra text; the original, not
     * lowercased, text is passed on with them.
     */
    @Override
    public ISQSpeechCommandResult match(Context context, String text) {
        Pair<Integer, String> data = matchingGroup(context, text);
        return new SQSpeechCommandResult(text, data.first, data.second);
    }

    /**
     * 匹配.
     *
     * @param text - 要识别的文字
     * @return 语音对
     */
    private static Pair<Integer, String> matchingGroup(Context context, String text) {
        // Reassigned by the switch on each pass; it holds the resource ids of every phrase for the
        // current command.
        List<Integer> stringResList;
        for (int index : SQCommandFactory.INNER_COMMANDS) {
            // true means the phrases are prefixes and the rest of the text becomes the extra, as
            // for NAVI_TO_GROUP, CALL_TO_GROUP and the four SPEECH_TO ids; false means the whole
            // text must equal one phrase.
            boolean match;
            switch (index) {
                // In prefix mode the resources are tried in list order, so a shorter phrase listed
                // before a longer one that begins with it wins and leaves the longer phrase's tail
                // in the extra.
                case SQSpeechCommand.NAVI_TO_GROUP:
                    stringResList = Arrays.asList(R.string.speech_navi_to_group, R.string.speech_navi_to,
                            R.string.speech_go_to, R.string.speech_arrive_to,
                            R.string.speech_go_to_to);
                    match = true;
                    break;

                // Whole-phrase mode: this group, like the others set to false, matches only when
                // the lowercased input equals one of its resource strings.
                case SQSpeechCommand.COLLECT_LOCATION_GROUP:
                    stringResList = Arrays.asList(R.string.speech_collect_location_group, R.string.speech_collect_current_location,
                            R.string.speech_collect_my_location);
                    match = false;
                    break;

                case SQSpeechCommand.LOCATION_GROUP:
                    stringResList = Arrays.asList(R.string.speech_location_group, R.string.speech_location_where,
                            R.string.speech_location_current, R.string.speech_location_report,
                            R.string.speech_location_loc);
                    match = false;
                    break;

                case SQSpeechCommand.ALTITUDE_GROUP:
                    stringResList = Arrays.asList(R.string.speech_altitude_group, R.string.speech_altitude_how_much, R.string.speech_altitude_current,
                            R.string.speech_altitude_current_height, R.string.speech_altitude_height);
                    match = false;
                    break;

                case SQSpeechCommand.WEATHER_GROUP:
                    stringResList = Arrays.asList(R.string.speech_weather_group, R.string.speech_weather_master,
                            R.string.speech_weather_today, R.string.speech_weather_rain,
                            R.string.speech_weather_sun, R.string.speech_weather_climate,
                            R.string.speech_weather_temperature, R.string.speech_weather_temperature_how_much);
                    match = false;
                    break;

                // Each open or close command here has exactly one phrase.
                case SQSpeechCommand.NOTIFICATION_OPEN:
                    stringResList = Collections.singletonList(R.string.speech_notification_open);
                    match = false;
                    break;

                case SQSpeechCommand.NOTIFICATION_CLOSE:
                    stringResList = Collections.singletonList(R.string.speech_notification_close);
                    match = false;
                    break;

                case SQSpeechCommand.MESSAGE_OPEN:
                    stringResList = Collections.singletonList(R.string.speech_message_open);
                    match = false;
                    break;

                case SQSpeechCommand.MESSAGE_CLOSE:
                    stringResList = Collections.singletonList(R.string.speech_message_close);
                    match = false;
                    break;

                case SQSpeechCommand.CALL_OPEN:
                    stringResList = Collections.singletonList(R.string.speech_call_open);
                    match = false;
                    break;

                case SQSpeechCommand.CALL_CLOSE:
                    stringResList = Collections.singletonList(R.string.speech_call_close);
                    match = false;
                    break;

                case SQSpeechCommand.SILENT_MODE_ENTER_GROUP:
                    stringResList = Arrays.asList(R.string.speech_silent_mode_enter_group, R.string.speech_do_not_disturb_mode_enter);
                    match = false;
                    break;

                case SQSpeechCommand.SILENT_MODE_EXIT_GROUP:
                    stringResList = Arrays.asList(R.string.speech_silent_mode_exit_group, R.string.speech_do_not_disturb_mode_exit);
                    match = false;
                    break;

                case SQSpeechCommand.LANGUAGE_SWITCH_CHINESE_GROUP:
                    stringResList = Arrays.asList(R.string.speech_language_switch_chinese_group, R.string.speech_language_show_chinese,
                            R.string.speech_language_switch_to_chinese, R.string.speech_language_show_to_chinese);
                    match = false;
                    break;

                case SQSpeechCommand.LANGUAGE_SWITCH_ENGLISH_GROUP:
                    stringResList = Arrays.asList(R.string.speech_language_switch_english_group, R.string.speech_language_show_english,
                            R.string.speech_language_switch_to_english, R.string.speech_language_show_to_english);
                    match = false;
                    break;

                case SQSpeechCommand.NAVIGATION_EXIT_GROUP:
                    stringResList = Arrays.asList(R.string.speech_navigation_exit_group, R.string.speech_navigation_end,
                            R.string.speech_navigation_close);
                    match = false;
                    break;

                case SQSpeechCommand.NAVIGATION_TO_HOME_GROUP:
                    stringResList = Arrays.asList(R.string.speech_navigation_to_home_group, R.string.speech_navigation_navi_go_home);
                    match = false;
                    break;

                case SQSpeechCommand.NAVIGATION_TO_COMPANY_GROUP:
                    stringResList = Arrays.asList(R.string.speech_navigation_navi_to_company_group, R.string.speech_navigation_to_company);
                    match = false;
                    break;

                case SQSpeechCommand.NAVIGATION_TO_SCHOOL_GROUP:
                    stringResList = Arrays.asList(R.string.speech_navigation_navi_to_school_group, R.string.speech_navigation_to_school);
                    match = false;
                    break;

                // Prefix mode, so whatever follows the dialing phrase is returned as the extra.
                case SQSpeechCommand.CALL_TO_GROUP:
                    stringResList = Arrays.asList(R.string.speech_call_to_group, R.string.speech_call_dial,
                            R.string.speech_call_dial_to, R.string.speech_call_up,
                            R.string.speech_call_up_to);
                    match = true;
                    break;

                case SQSpeechCommand.CALL_HANGUP_GROUP:
                    stringResList = Arrays.asList(R.string.speech_call_hangup_group, R.string.speech_call_hangup,
                            R.string.speech_call_hangup_call, R.string.speech_call_hangup_phone,
                            R.string.speech_call_reject, R.string.speech_call_reject_call, R.string.speech_call_reject_phone);
                    match = false;
                    break;

                case SQSpeechCommand.CALL_ACCEPT_GROUP:
                    stringResList = Arrays.asList(R.string.speech_call_accept_group, R.string.speech_call_accept_call,
                            R.string.speech_call_accept_phone, R.string.speech_call_answer, R.string.speech_call_answer_call,
                            R.string.speech_call_answer_phone);
                    match = false;
                    break;

                // Checked before RIDING_END_GROUP in INNER_COMMANDS, so an utterance equal to a
                // phrase of both groups yields RIDING_START_GROUP.
                case SQSpeechCommand.RIDING_START_GROUP:
                    stringResList = Arrays.asList(R.string.speech_riding_start_group, R.string.speech_riding_start_record,
                            R.string.speech_riding_record, R.string.speech_riding_open_cycling_record,
                            R.string.speech_riding_record_open,
                            R.string.speech_riding_start_riding, R.string.speech_riding_open_cycling, R.string.speech_riding_start_timing,
                            R.string.speech_riding_turn_on_timing, R.string.speech_riding_turn_on, R.string.speech_riding_go,
                            R.string.speech_riding_go_a, R.string.speech_riding_go_b, R.string.speech_riding_go_c);
                    match = false;
                    break;

                case SQSpeechCommand.RIDING_END_GROUP:
                    stringResList = Arrays.asList(R.string.speech_riding_end_group, R.string.speech_riding_end_cycling,
                            R.string.speech_riding_end_close, R.string.speech_riding_end_close_record,
                            R.string.speech_riding_end_riding_record, R.string.speech_riding_end_timing,
                            R.string.speech_riding_end_turn_off, R.string.speech_riding_end_turn_off_timing,
                            R.string.speech_riding_end_riding);
                    match = false;
                    break;

                case SQSpeechCommand.CALL_CANCEL_GROUP:
                    stringResList = Arrays.asList(R.string.speech_call_cancel_group, R.string.speech_call_cancel_dial);
                    match = false;
                    break;

                case SQSpeechCommand.DEVICE_CONNECT:
                    stringResList = Collections.singletonList(R.string.speech_device_connect);
                    match = false;
                    break;

                case SQSpeechCommand.DEVICE_NO_CONNECT:
                    stringResList = Collections.singletonList(R.string.speech_device_no_connect);
                    match = false;
                    break;

                // Each SPEECH_TO id has a single prefix; the spoken content after it is returned
                // as the extra.
                case SQSpeechCommand.SPEECH_TO_TEXT:
                    stringResList = Collections.singletonList(R.string.speech_to_text);
                    match = true;
                    break;

                case SQSpeechCommand.SPEECH_TO_SAY:
                    stringResList = Collections.singletonList(R.string.speech_to_say);
                    match = true;
                    break;

                case SQSpeechCommand.SPEECH_TO_SHOW:
                    stringResList = Collections.singletonList(R.string.speech_to_show);
                    match = true;
                    break;
                case SQSpeechCommand.SPEECH_TO_DISPLAY:
                    stringResList = Collections.singletonList(R.string.speech_to_display);
                    match = true;
                    break;

                // Reached only for an id in INNER_COMMANDS that has no case here; every such id
                // needs its own case, since the whole-phrase branch below reads the list.
                default:
                    stringResList = null;
                    match = false;
                    break;
            }

            // Only the input is lowercased here; prefix mode also lowercases the resource string,
            // while whole-phrase mode compares it as stored.
            String lowerCaseText = text.toLowerCase();
            if (match) {
                for (Integer stringRes : stringResList) {
                    // matchPrefix returns null when the text does not start with this phrase, and
                    // the loop then moves on to the next resource.
                    String matchPrefix = matchPrefix(context, lowerCaseText, context.getString(stringRes));
                    // index is the command id taken from INNER_COMMANDS, and matchPrefix is the
                    // text left once the phrase is removed.
                    if (matchPrefix != null) return makeCommand(index, matchPrefix);
                }
            } else {
                // The list is copied into an array to reach the varargs overload that resolves
                // each id through the Context.
                if (match(context, lowerCaseText, false, stringResList.toArray(new Integer[stringResList.size()]))) {
                    return makeCommand(index);
                }
            }
        }

        // Runs only after every group has failed. It compares the original text, not the
        // lowercased copy, for exact equality with each of the 190 phrases and returns CALL_CHOOSE
        // with an empty extra, so the chosen number travels only in the text handed to the result.
        for (int i = 0; i < SQSpeechCommand.GET_SPEECH_CALL_CHOOSE_LIST.size(); i++) {
            if (match(text, SQSpeechCommand.GET_SPEECH_CALL_CHOOSE_LIST.get(i))) {
                return makeCommand(SQSpeechCommand.CALL_CHOOSE);
            }
        }
        // Unrecognized input yields id 0 with an empty extra.
        return makeCommand(SQSpeechCommand.SPEECH_UNKNOWN, "");
    }

    /**
     * @param text        - 要匹配的文字
     * @param startPrefix - 匹配头
     * @return 去掉 startPrefix 后剩下的文字
     */
    private static String matchPrefix(Context context, String text, String startPrefix) {
        // The test lowercases startPrefix before calling startsWith, while the replace below
        // removes it in the form it was passed.
        if (match(text, true, startPrefix)) {
            // replace drops every occurrence of the phrase, not only the leading one: with a
            // prefix "ab", the text "abxab" leaves "x".
            return text.replace(startPrefix, "");
        }
        return null;
    }

    private static boolean matchLaunch(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    /**
     * Shortcut for whole-text equality with any of the given strings.
     */
    private static boolean match(String text, String... expected) {
        return match(text, false, expected);
    }

    /**
     * Resolves each resource id through the Context; ab true tests startsWith and false tests
     * equality, and the first hit returns true.
     */
    private static boolean match(Context context, String text, boolean ab, Integer... in) {
        // A null or empty id array cannot match.
        if (in == null || in.length <= 0) return false;
        for (Integer integer : in) {
            boolean rc;
            if (ab) {
                rc = text.startsWith(context.getString(integer));
            } else {
                rc = Objects.equals(text, context.getString(integer));
            }
            if (rc) return true;
        }
        return false;
    }

    /**
     * Same rule as the Context overload but applied to literal strings, each lowercased before
     * comparing; the text itself is compared as passed.
     */
    private static boolean match(String text, boolean ab, String... expected) {
        if (expected == null || expected.length <= 0) return false;
        for (String expect : expected) {
            boolean rc;
            if (ab) {
                rc = text.startsWith(expect.toLowerCase());
            } else {
                rc = Objects.equals(text, expect.toLowerCase());
            }
            if (rc) return true;
        }
        return false;
    }

    /**
     * Builds a result with an empty extra, as the whole-phrase groups and CALL_CHOOSE use.
     */
    private static Pair<Integer, String> makeCommand(int what) {
        return makeCommand(what, "");
    }

    /**
     * first is the command id, and second is the extra text.
     */
    private static Pair<Integer, String> makeCommand(int what, String extra) {
        return new Pair<>(what, extra);
    }
}

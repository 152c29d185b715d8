/*
 * Supplies the skills screen with static content: four groups of skill entries, each entry a
 * three-string array of icon resource id, title and description, with the texts read from string
 * resources through the given context. Some entries appear in more than one group and are copied,
 * so each group holds its own arrays. bindModel supplies a new DefaultModel.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.settings.voice.skills.SkillsCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkillsPresenter extends BasePresenter<SkillsCenterFragment, DefaultModel> {

    /**
     * Returns a new DefaultModel on every call.
     */
    @Override
    public DefaultModel bindModel() {
        return new DefaultModel();
    }


    /**
     * Index 0 of each entry is the drawable id as a decimal string, so readers get it back with
     * Integer.parseInt; index 1 is the title and index 2 the content. Group sizes are 7, 4, 5 and
     * 2 in that order.
     */
    public List<List<String[]>> buildSkillGroups(Context context) {
        List<List<String[]>> groups = new ArrayList<>();
        // These four entries are kept in variables because later groups reuse them.
        String[] navStart = new String[]{
                String.valueOf(R.drawable.ic_skill_navi_start),
                context.getString(R.string.speech_skill_title_1),
                context.getString(R.string.speech_skill_content_1)
        };
        String[] navEnd = new String[]{
                String.valueOf(R.drawable.ic_skill_navi_end),
                context.getString(R.string.speech_skill_title_2),
                context.getString(R.string.speech_skill_content_2)
        };
        String[] locationTool = new String[]{
                String.valueOf(R.drawable.ic_skill_loc),
                context.getString(R.string.speech_skill_title_3),
                context.getString(R.string.speech_skill_content_3)
        };
        String[] weatherTool = new String[]{
                String.valueOf(R.drawable.ic_skill_weather),
                context.getString(R.string.speech_skill_title_4),
                context.getString(R.string.speech_skill_content_4)
        };
        // Navigation, three call-related entries, then location and weather.
        List<String[]> firstGroup = new ArrayList<>();
        firstGroup.add(navStart);
        firstGroup.add(navEnd);
        firstGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_call),
                context.getString(R.string.speech_skill_title_5),
                context.getString(R.string.speech_skill_content_5)
        });
        firstGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_meet),
                context.getString(R.string.speech_skill_title_6),
                context.getString(R.string.speech_skill_content_6)
        });
        firstGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_hang),
                context.getString(R.string.speech_skill_title_7),
                context.getString(R.string.speech_skill_content_7)
        });
        firstGroup.add(locationTool);
        firstGroup.add(weatherTool);
        groups.add(firstGroup);
        List<String[]> secondGroup = new ArrayList<>();
        // Arrays.copyOf with length 3 makes a full separate copy, so changing an entry here leaves
        // the first group's entry untouched.
        secondGroup.add(Arrays.copyOf(navStart, 3));
        secondGroup.add(Arrays.copyOf(navEnd, 3));
        secondGroup.add(Arrays.copyOf(locationTool, 3));
        secondGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_collection),
                context.getString(R.string.speech_skill_title_8),
                context.getString(R.string.speech_skill_content_8)
        });
        groups.add(secondGroup);
        List<String[]> thirdGroup = new ArrayList<>();
        thirdGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_language),
                context.getString(R.string.speech_skill_title_9),
                context.getString(R.string.speech_skill_content_9)
        });
        thirdGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_disturb),
                context.getString(R.string.speech_skill_title_10),
                context.getString(R.string.speech_skill_content_10)
        });
        // Shares the call icon with the first group's fifth title, and the next two entries share
        // the sms icon, so an icon alone does not identify an entry.
        thirdGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_call),
                context.getString(R.string.speech_skill_title_11),
                context.getString(R.string.speech_skill_content_11)
        });
        thirdGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_sms),
                context.getString(R.string.speech_skill_title_12),
                context.getString(R.string.speech_skill_content_12)
        });
        thirdGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_sms),
                context.getString(R.string.speech_skill_title_13),
                context.getString(R.string.speech_skill_content_13)
        });
        groups.add(thirdGroup);
        List<String[]> fourthGroup = new ArrayList<>();
        // Copy of the weather entry from the first group, made the same way as in the second
        // group.
        fourthGroup.add(Arrays.copyOf(weatherTool, 3));
        fourthGroup.add(new String[]{
                String.valueOf(R.drawable.ic_skill_altitude),
                context.getString(R.string.speech_skill_title_14),
                context.getString(R.string.speech_skill_content_14)
        });
        groups.add(fourthGroup);
        // The outer and inner lists are ArrayLists, so callers may add or remove entries.
        return groups;
    }
}

/*
 * Collects six speech-problem question and answer pairs from string resources, each as a
 * two-element array with the question first, and hands the whole list to the fragment's addQaItems
 * in one call.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.settings.voice.setting.VoiceSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class VoiceSettingPresenter extends BasePresenter<VoiceSettingFragment, EmptyModel> {

    /**
     * No model work is done here; loadSpeechProblems reads only the context's string resources.
     */
    @Override
    public EmptyModel bindModel() {
        return new EmptyModel();
    }

    public void loadSpeechProblems(Context context) {
        // Pairs are added in numeric order 1 to 6, and addQaItems receives them in that order.
        List<String[]> problems = new ArrayList<>();
        problems.add(new String[]{context.getString(R.string.speech_problem_ask_1),
                context.getString(R.string.speech_problem_answer_1)});
        problems.add(new String[]{context.getString(R.string.speech_problem_ask_2),
                context.getString(R.string.speech_problem_answer_2)});
        problems.add(new String[]{
                context.getString(R.string.speech_problem_ask_3),
                context.getString(R.string.speech_problem_answer_3)});
        problems.add(new String[]{
                context.getString(R.string.speech_problem_ask_4),
                context.getString(R.string.speech_problem_answer_4)});
        problems.add(new String[]{
                context.getString(R.string.speech_problem_ask_5),
                context.getString(R.string.speech_problem_answer_5)});
        problems.add(new String[]{
                context.getString(R.string.speech_problem_ask_6),
                context.getString(R.string.speech_problem_answer_6)});

       mView.addQaItems(problems);
    }
}

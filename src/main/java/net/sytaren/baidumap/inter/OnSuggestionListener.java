package net.sytaren.baidumap.inter;

import java.util.ArrayList;
import net.sytaren.baidumap.model.SuggestionNode;

public interface OnSuggestionListener {

    void OnSuggestionError(String s, String s1);

    void OnSuggestionResult(String s, ArrayList<SuggestionNode> arrayList);

    void OnSuggestionStart(String s);

    void fakeVoiceSelect(int i);
}

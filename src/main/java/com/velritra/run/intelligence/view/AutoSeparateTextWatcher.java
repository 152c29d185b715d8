package com.velritra.run.intelligence.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时按分组规则自动插入空格，如 {3, 4, 4} 把手机号显示为 138 0000 0000
 */
public class AutoSeparateTextWatcher implements TextWatcher {

    public interface OnAfterListener {
        void onAfter(Editable editable);
    }

    private final EditText editText;
    private int[] RULES = new int[]{3, 4, 4};
    private OnAfterListener onAfterListener;
    private boolean formatting;

    public AutoSeparateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setRULES(int[] rules) {
        this.RULES = rules;
    }

    public void setOnItemClickListener(OnAfterListener listener) {
        this.onAfterListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString().replace(" ", ""));
        if (!formatted.equals(s.toString())) {
            formatting = true;
            int selection = editText.getSelectionEnd();
            int digitsBefore = s.subSequence(0, Math.min(selection, s.length())).toString().replace(" ", "").length();
            s.replace(0, s.length(), formatted);
            editText.setSelection(positionAfterDigits(formatted, digitsBefore));
            formatting = false;
        }
        if (onAfterListener != null) {
            onAfterListener.onAfter(s);
        }
    }

    /**
     * 按规则分组，超出规则总长的部分接在最后一组后
     */
    String format(String digits) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int i = 0; i < RULES.length && index < digits.length(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            int end = i == RULES.length - 1 ? digits.length() : Math.min(digits.length(), index + RULES[i]);
            sb.append(digits, index, end);
            index = end;
        }
        return sb.toString();
    }

    private static int positionAfterDigits(String formatted, int digits) {
        int count = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (count == digits) {
                return i;
            }
            if (formatted.charAt(i) != ' ') {
                count++;
            }
        }
        return formatted.length();
    }
}

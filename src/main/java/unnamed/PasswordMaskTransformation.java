/*
 * Masks password input by wrapping the text in a sequence that keeps the same length but returns
 * '*' for every index.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码掩码转换
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    public class MaskedText implements CharSequence {
        public CharSequence source;

        public MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns the unmasked slice of the source; only charAt applies the mask.
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so an out-of-range index still yields '*' instead of throwing.
            return '*';
        }
    }
}

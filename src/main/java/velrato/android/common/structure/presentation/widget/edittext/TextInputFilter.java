/*
 * Walks the inserted text by code point, so surrogate pairs such as emoji are judged whole, and
 * returns a copy without the disallowed ones. EMAIL keeps printable ASCII other than spaces; any
 * other type drops surrogates, other symbols and private-use characters.
 */
package velrato.android.common.structure.presentation.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops the typed characters its {@link InputType} does not allow.
 */
public class TextInputFilter implements InputFilter {

    private final InputType type;

    public TextInputFilter(InputType type) {
        this.type = type;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; ) {
            // Advances by one or two chars per code point, so a pair is never split.
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isAllowed(codePoint)) {
                kept.appendCodePoint(codePoint);
            } else {
                changed = true;
            }
            i += length;
        }
        // null keeps the source as typed
        return changed ? kept.toString() : null;
    }

    private boolean isAllowed(int codePoint) {
        if (type == InputType.EMAIL) {
            return codePoint < 128 && !Character.isWhitespace(codePoint) && !Character.isISOControl(codePoint);
        }
        // Emoji beyond the basic plane decode to code points of type OTHER_SYMBOL; an unpaired
        // surrogate stays SURROGATE.
        int kind = Character.getType(codePoint);
        return kind != Character.SURROGATE && kind != Character.OTHER_SYMBOL && kind != Character.PRIVATE_USE;
    }
}

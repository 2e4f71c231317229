/*
 * Supplies static setters that assign a MentionTokenizer and ThemeColors straight to fields of
 * MentionsEditText. Because that class lives in another package, those fields must stay public for
 * these assignments to compile.
 */
package mentions;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import dagger.MembersInjector;
import tokenizer.MentionTokenizer;

public final class MentionsEditTextInjector implements MembersInjector<MentionsEditText> {

    public MentionsEditTextInjector() {
    }

    @Override
    public void injectMembers(MentionsEditText instance) {
    }

    public static void setMentionListener(MentionsEditText mentionsEditText, MentionTokenizer listener) {
        mentionsEditText.mentionTokenizer = listener;
    }

    public static void setMentionAdapter(MentionsEditText mentionsEditText, ThemeColors themeColors) {
        mentionsEditText.themeColors = themeColors;
    }
}

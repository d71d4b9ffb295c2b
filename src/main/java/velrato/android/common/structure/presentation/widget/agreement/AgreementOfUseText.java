package velrato.android.common.structure.presentation.widget.agreement;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AgreementLinks;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The "by continuing you agree to ..." line of the access screens, each document a link.
 */
public final class AgreementOfUseText {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Links the terms, the privacy statement and (when its action is given) the club's privacy
         * statement; the mask's bit 16 marks the club action as not given.
         */
        public static SpannableString create$default(Companion companion, Context context, View.OnClickListener terms,
                                                     View.OnClickListener privacy, View.OnClickListener clubPrivacy,
                                                     View.OnClickListener unused, int mask) {
            String termsText = context.getString(R.string.terms_of_use);
            String privacyText = context.getString(R.string.privacy_statement);
            String clubPrivacyText = context.getString(R.string.club_privacy_statement);
            String text = context.getString(R.string.agreement_of_use, termsText, privacyText, clubPrivacyText);
            SpannableString spannable = new SpannableString(text);
            link(spannable, text, termsText, terms);
            link(spannable, text, privacyText, privacy);
            link(spannable, text, clubPrivacyText, clubPrivacy);
            return spannable;
        }

        /**
         * The agreement line of the splash screen: the terms and the privacy statement, each a
         * link (the mask's bit 16 marks the unused last argument as not given).
         */
        public static SpannableString build$default(Companion companion, Context context, AgreementLinks links,
                                                    View.OnClickListener terms, View.OnClickListener privacy,
                                                    Object unused, int mask) {
            String termsText = context.getString(R.string.terms_of_use);
            String privacyText = context.getString(R.string.privacy_statement);
            String text = context.getString(R.string.agreement_of_use_terms_privacy, termsText, privacyText);
            SpannableString spannable = new SpannableString(text);
            link(spannable, text, termsText, terms);
            link(spannable, text, privacyText, privacy);
            return spannable;
        }

        private static void link(SpannableString spannable, String text, String part, final View.OnClickListener action) {
            int start = text.indexOf(part);
            if (start < 0 || action == null) {
                return;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.onClick(widget);
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

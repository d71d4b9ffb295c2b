/*
 * Builds a horizontal row of an icon view and a text view once, in the constructor. The setters
 * then change only those two child views, so icon, colour and message can be set in any order and
 * set again later. setColor applies one value to both children, tinting the icon and colouring the
 * text.
 */
package velrato.android.virtuagym.structure.presentation.widget.statuslabel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.ImageViewCompat;

/**
 * A one-line status: an icon and a message in the colour of the status (booked, waiting, warning).
 * The setters return the widget so they can be chained.
 */
public class StatusLabelWidget extends LinearLayout {

    /** The icon in front of the message. */
    public enum StatusIcon {
        /**
         * Every icon is a platform drawable from android.R, so the widget needs none of the app's
         * resources.
         */
        CHECK(android.R.drawable.checkbox_on_background),
        WAITING(android.R.drawable.ic_menu_recent_history),
        WARNING(android.R.drawable.ic_dialog_alert);

        /**
         * The annotation lets lint flag any value passed here that is not a drawable id.
         */
        @DrawableRes
        public final int drawableResId;

        StatusIcon(int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }

    /** The colour of icon and message. */
    public enum StatusColor {
        /**
         * Color.rgb packs the three channels into an ARGB int with full alpha.
         */
        POSITIVE(Color.rgb(0x2e, 0x9e, 0x4f)),
        NEUTRAL(Color.rgb(0x75, 0x75, 0x75)),
        NEGATIVE(Color.rgb(0xd3, 0x2f, 0x2f));

        public final int color;

        StatusColor(int color) {
            this.color = color;
        }
    }

    private final ImageView icon;
    private final TextView message;

    public StatusLabelWidget(Context context) {
        this(context, null);
    }

    public StatusLabelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels is used as both the icon's width and height; at density 3.0 that is 48
        // px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(size, size);
        // The gap between icon and text is half the icon size, for example 24 px at density 3.0.
        iconParams.rightMargin = size / 2;
        addView(icon, iconParams);
        message = new TextView(context);
        // The message wraps its content, so the row is as wide as icon, gap and text together.
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public StatusLabelWidget setIcon(StatusIcon statusIcon) {
        icon.setImageResource(statusIcon.drawableResId);
        return this;
    }

    public StatusLabelWidget setColor(StatusColor statusColor) {
        // ColorStateList.valueOf gives the same colour for every state, so the icon does not
        // change tint when pressed or disabled.
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(statusColor.color));
        message.setTextColor(statusColor.color);
        return this;
    }

    public StatusLabelWidget setMessage(CharSequence text) {
        message.setText(text);
        return this;
    }
}

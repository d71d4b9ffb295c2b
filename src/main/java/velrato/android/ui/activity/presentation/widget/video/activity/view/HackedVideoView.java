package velrato.android.ui.activity.presentation.widget.video.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that takes the size its layout gives it instead of the video's aspect ratio, so a
 * video fills the frame it is placed in.
 */
public class HackedVideoView extends VideoView {

    public HackedVideoView(Context context) {
        super(context);
    }

    public HackedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}

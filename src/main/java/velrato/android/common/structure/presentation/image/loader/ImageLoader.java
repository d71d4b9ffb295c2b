package velrato.android.common.structure.presentation.image.loader;

import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.platform.common.structure.domain.image.ImageUrlProvider;
import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.android.common.structure.domain.url.PlatformUrl;

/**
 * Loads images into views through Picasso. Full urls are loaded as they are; an image id or a
 * path without a scheme is taken from the platform.
 */
public class ImageLoader {
    public ConnectionConfig connectionConfig;
    public ImageUrlProvider urlProvider;
    private final Context context;

    /** Where relative image paths live; the configured platform when not set. */
    public PlatformUrl platformUrl;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ImageRequest load(String url, ImageSize size) {
        return new ImageRequest(Picasso.with(context), resolve(url), size);
    }

    /** Same as {@link #load}: a request whose options the caller sets before loading. */
    public ImageRequest create(String url, ImageSize size) {
        return load(url, size);
    }

    /** Stops a load still on its way into the view, so it does not replace what the view shows now. */
    public void cancel(ImageView view) {
        Picasso.with(context).cancelRequest(view);
    }

    private String resolve(String url) {
        if (url == null || url.trim().isEmpty() || url.contains("://")) {
            return url;
        }
        String prefix = (platformUrl != null ? platformUrl : new PlatformUrl()).getPrefix();
        return url.startsWith("/") ? prefix + url : prefix + "/" + url;
    }
}

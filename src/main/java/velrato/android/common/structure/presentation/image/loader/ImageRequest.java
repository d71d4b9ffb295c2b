package velrato.android.common.structure.presentation.image.loader;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * One image load. Options set before {@link #prepare()} shape the Picasso request; after it,
 * {@link #requestCreator} may be changed directly.
 */
public class ImageRequest {
    private final Picasso picasso;
    private final String url;
    private final ImageSize size;
    private int placeholderRes;
    private boolean noPlaceholder;
    private boolean centerCrop;

    /** The Picasso request; null until {@link #prepare()} (or {@link #into}) builds it. */
    public RequestCreator requestCreator;

    public ImageRequest(Picasso picasso, String url, ImageSize size) {
        this.picasso = picasso;
        this.url = url;
        this.size = size;
    }

    public ImageRequest placeholder(int drawableRes) {
        placeholderRes = drawableRes;
        noPlaceholder = false;
        if (requestCreator != null) {
            requestCreator.placeholder(drawableRes);
        }
        return this;
    }

    public ImageRequest noPlaceholder() {
        noPlaceholder = true;
        placeholderRes = 0;
        if (requestCreator != null) {
            requestCreator.noPlaceholder();
        }
        return this;
    }

    /** Fills the whole box, cutting off what sticks out; must come before {@link #prepare()}. */
    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Builds the Picasso request once. A missing or empty url shows just the placeholder. */
    public void prepare() {
        if (requestCreator != null) {
            return;
        }
        RequestCreator creator = picasso.load(url == null || url.trim().isEmpty() ? null : url);
        if (size != null) {
            creator.resize(size.getWidth(), size.getHeight()).onlyScaleDown();
            if (centerCrop) {
                creator.centerCrop();
            } else {
                creator.centerInside();
            }
        }
        if (noPlaceholder) {
            creator.noPlaceholder();
        } else if (placeholderRes != 0) {
            creator.placeholder(placeholderRes);
            creator.error(placeholderRes);
        }
        requestCreator = creator;
    }

    public void into(ImageView view) {
        prepare();
        requestCreator.into(view);
    }
}

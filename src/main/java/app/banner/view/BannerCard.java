/*
 * Fetches the club's banners and shows each valid one as a page of a ViewPager with its title and
 * image. injectDependencies must run before loadDataOnResume, because it builds the loader, the
 * image loader and the pager that the load uses. Each load fetches on the io scheduler, filters on
 * the main thread, swaps in a new adapter and hides the card when nothing is left. The one
 * subscription field is shared by the load and the detach, so only the latest request can touch
 * the pager.
 */
package app.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.loader.BannerLoader;
import app.banner.loader.BannerLoaderFactory;
import app.banner.parser.BannerApiRequest;
import app.component.ApplicationComponent;
import app.data.common.ApiClientHelper;
import app.ids.ViewIds;
import app.model.banner.Banner;
import app.model.banner.BannerMapper;
import app.player.injection.DependencyFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageSize;
import velrato.android.virtuagym.pro.exerk.R;
import widget.card.base.BaseCardView;

/** The club's content banners on the home cards tab, one page each; the card hides while no banner is valid. */
public class BannerCard extends BaseCardView {

    /**
     * Built once in injectDependencies and null until then.
     */
    private BannerLoader loader;
    private ImageLoader imageLoader;
    private ViewPager pager;
    /**
     * The latest banner request; it is replaced on every resume and dropped on detach.
     */
    private Subscription subscription;

    public BannerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void injectDependencies() {
        // The card must live in a FragmentActivity, or this cast throws.
        ApplicationComponent graph = DependencyFactory.getComponent((FragmentActivity) getContext());
        // The factory gets suppliers for the API client, the request and the mapper, and get()
        // yields the loader they build.
        loader = BannerLoaderFactory.create(graph::createApiClient, BannerApiRequest::new, BannerMapper::new).get();
        imageLoader = graph.createImageLoader();
        // The pager is inflated without attaching and is then handed to setContentView, so it is
        // added only once.
        pager = (ViewPager) LayoutInflater.from(getContext()).inflate(R.layout.view_banner_card, this, false);
        setContentView(pager);
    }

    @Override
    public boolean shouldShowView() {
        // Always true; the real visibility is set after each load, from the count of valid
        // banners.
        return true;
    }

    @Override
    public void loadDataOnResume() {
        // Cancels the earlier request, so two resumes can't leave two callbacks both replacing the
        // adapter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // A failed request is only logged, and the card keeps its last adapter and visibility.
        subscription = loader.getBanners().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(banners -> {
            // Only banners whose isValid() is true become pages; for example, 3 banners with 1
            // invalid give 2 pages.
            List<Banner> valid = new ArrayList<>();
            for (Banner banner : banners) {
                if (banner.isValid()) {
                    valid.add(banner);
                }
            }
            pager.setAdapter(new BannerAdapter(valid));
            // An empty valid list hides the whole card rather than showing an empty pager.
            setVisibility(valid.isEmpty() ? View.GONE : View.VISIBLE);
        }, ApiClientHelper::logException);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a response that lands after detach from reaching the pager.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Keeps the list it is given and never changes it; each load builds a new list and a new
     * adapter.
     */
    private class BannerAdapter extends PagerAdapter {
        private final List<Banner> banners;

        BannerAdapter(List<Banner> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the page is added to the container by hand
            // below, as PagerAdapter requires.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.view_banner, container, false);
            Banner banner = banners.get(position);
            ((TextView) page.findViewById(ViewIds.banner_title)).setText(banner.title);
            // With no image URL the page shows only its title.
            if (banner.image != null && !banner.image.isEmpty()) {
                imageLoader.load(banner.image, ImageSize.IMAGE_1280_720).into((ImageView) page.findViewById(ViewIds.banner_img));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // The object returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            // Identity check, since each page view is its own key.
            return view == page;
        }
    }
}

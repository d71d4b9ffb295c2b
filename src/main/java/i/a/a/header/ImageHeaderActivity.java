/*
 * Base screen showing a cover image with a title above a RecyclerView. As the list scrolls,
 * TitleFadeScrollListener adds to scrollOffset and fades in the toolbar title. A
 * CoverPaddingUpdater posted to the cover image pads the list so it starts just above the cover's
 * bottom. Subclasses call setHeaderTitle, loadCoverImage and inflateButtonStub after onCreate,
 * because onCreate sets the layout every lookup depends on. Views come from a lazily built
 * id-to-view cache.
 */
package i.a.a.header;

import com.squareup.picasso.RequestCreator;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.structure.domain.UserDetails;
import app.component.ApplicationComponent;
import app.ids.ViewIds;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageRequest;
import velrato.android.common.structure.presentation.image.loader.ImageSize;
import app.inject.CollectionUtils;
import app.player.injection.DependencyFactory;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

import sync.elralor.download.AppComponentHolder;

import java.util.HashMap;

/**
 * Screen with a cover image above a RecyclerView.
 * One can put a button in this screen by calling inflateButtonStub
 *
 */
public abstract class ImageHeaderActivity extends BaseActivity {

  public UserDetails userDetails;
  public ImageLoader imageLoader;
  /**
   * This is the running sum of vertical scroll deltas, written by TitleFadeScrollListener; it
   * starts at 0.
   */
  public float scrollOffset;
  /**
   * Maps view id to view; it is created on the first lookup and emptied by
   * _$_clearFindViewByIdCache.
   */
  public HashMap _$_findViewCache;

  public final void setHeaderTitle(String title) {
    // A null title throws before any view changes.
    if (title == null) {
      Intrinsics.checkNotNullParameter(title, "title");
      throw null;
    }

    TextView toolbarTitle = (TextView) _$_findCachedViewById(ViewIds.toolbar_title);
    toolbarTitle.setText(title);

    TextView imageTitle = (TextView) _$_findCachedViewById(ViewIds.image_title);
    Intrinsics.checkNotNullExpressionValue(imageTitle, "image_title");
    imageTitle.setText(title);
  }

  public final void loadCoverImage(String imageId, int defaultImageRes) {
    if (imageId == null) {
      Intrinsics.checkNotNullParameter(imageId, "imageId");
      throw null;
    }

    // The placeholder is set on the request's RequestCreator after prepare(), and into() starts
    // the load; imageLoader must be non-null here.
    ImageRequest imageRequest = imageLoader.load(imageId, ImageSize.IMAGE_1280_720);
    imageRequest.prepare();
    RequestCreator requestCreator = imageRequest.requestCreator;
    requestCreator.placeholder(defaultImageRes);
    imageRequest.requestCreator = requestCreator;
    imageRequest.into((ImageView) _$_findCachedViewById(ViewIds.cover_image));
  }

  /**
   * The layout must be set before inflate(), which replaces the stub with that layout; both
   * lookups skip the view cache.
   */
  public final void inflateButtonStub(int layoutResId) {
    ViewStub buttonStub = (ViewStub) this.findViewById(ViewIds.button_stub);
    Intrinsics.checkNotNullExpressionValue(buttonStub, "button_stub");
    buttonStub.setLayoutResource(layoutResId);

    ViewStub buttonStub2 = (ViewStub) this.findViewById(ViewIds.button_stub);
    buttonStub2.inflate();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before every view lookup below.
    setContentView(R.layout.header_image_view_layout);

    ApplicationComponent component = (ApplicationComponent) DependencyFactory.getComponent(this);

    // Hands the loader and user details to CollectionUtils.attach; loadCoverImage and
    // getUserDetails need those fields set.
    CollectionUtils.attach(this, component.createImageLoader());
    CollectionUtils.attach(this, component.createUserDetails());

    Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
    setSupportActionBar(toolbar);
    displayBackArrow((Toolbar) _$_findCachedViewById(ViewIds.toolbar));

    ConstraintLayout screenContainer = (ConstraintLayout) _$_findCachedViewById(ViewIds.screen_container);
    Intrinsics.checkNotNullExpressionValue(screenContainer, "screen_container");
    int colorResourceId = R.color.navigation_transparency_light;

    setNonGestureBarColor(colorResourceId, screenContainer);

    RecyclerView list = (RecyclerView) _$_findCachedViewById(ViewIds.list);
    // The listener drives the toolbar title fade through scrollOffset.
    list.addOnScrollListener(new TitleFadeScrollListener(this));
    setStatusBarTransparent();

    ((ImageView) _$_findCachedViewById(ViewIds.cover_image)).post(new CoverPaddingUpdater(this));
  }

  /**
   * @return the RecyclerView shown below the cover image
   */
  public final RecyclerView getRecyclerView() {
    RecyclerView list = (RecyclerView) this._$_findCachedViewById(ViewIds.list);
    return list;
  }

  public final UserDetails getUserDetails() {
    UserDetails details = this.userDetails;
    // Reading the field before it is set throws the uninitialized property exception instead of
    // returning null.
    if (details == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userDetails");
      throw null;
    }

    return details;
  }

  /**
   * A missing pro_icon view fails the null check before show or hide runs.
   */
  public final void showProIcon() {
    ImageView proIcon = (ImageView) this._$_findCachedViewById(ViewIds.pro_icon);
    Intrinsics.checkNotNullExpressionValue(proIcon, "pro_icon");
    AppComponentHolder.show((View) proIcon);
  }

  public final void hideProIcon() {
    ImageView proIcon = (ImageView) this._$_findCachedViewById(ViewIds.pro_icon);
    Intrinsics.checkNotNullExpressionValue(proIcon, "pro_icon");
    AppComponentHolder.hide((View) proIcon);
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    // The cache is built lazily, so it may still be null here.
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }

  }

  @Override
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(id);
    // A miss calls findViewById, even for an id not in the layout. A null result is stored but
    // still counts as a miss, so an absent view is looked up again on each call.
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }
}

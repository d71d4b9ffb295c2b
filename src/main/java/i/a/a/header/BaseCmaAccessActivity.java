/*
 * Base screen that sends the user to the access screen whenever onResume finds no login, a missing
 * Facebook token under Facebook login, or a stored account error flag. In the last two cases it
 * logs out first. Otherwise it styles the action bar, status bar and toolbar, unless the bar was
 * marked transparent. onCreate must run before any logout path, because it fetches the session
 * settings those paths use.
 */
package i.a.a.header;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import app.component.ApplicationComponent;
import app.core.AppInfo;
import app.data.common.DefaultErrorHandler;
import app.permission.PermissionResult;
import app.permission.dispatch.PermissionDispatcher;
import app.player.injection.DependencyFactory;
import app.session.ApiSettings;
import app.session.impl.SessionHandlerImpl;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/**
 * If the user is not logged in, we will redirect to the CmaAccessActivity.
 * We also provide a couple of convenience methods to use in these Activities.
 *
 */
public abstract class BaseCmaAccessActivity extends BaseActivity {

  public Toolbar toolbar;

  /**
   * If the status bar is transparent we don't need to adjust color accordingly
   * Default: standard primary color
   */
  public boolean statusBarTransparent = false;
  public ApiSettings sessionProvider;

  /**
   * Starts the access screen as a new task with the old task cleared, then finishes this one, so
   * back cannot return here; the message goes into the intent whether it is empty or not.
   */
  public final void openCmaAccess(String messageAfterLogOut) {
    if (!TextUtils.isEmpty(messageAfterLogOut)) {
    }
    Intent intent = CmaAccessActivity.Companion.createIntent(this, messageAfterLogOut);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * Logs out first and navigates only when logout succeeds; on failure DefaultErrorHandler gets
   * the error and the screen stays. sessionProvider must be a SessionHandlerImpl, or the cast
   * throws. Callers pass the resolved message text here.
   */
  public final void openCmaAccessAfterError(String errorStringId) {
    ((SessionHandlerImpl) sessionProvider).logout().subscribe(result -> {
      openCmaAccess(errorStringId);
    }, new DefaultErrorHandler());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // appGraph and its settings are checked non-null here, so a missing binding fails at creation
    // rather than at logout.
    ApplicationComponent component = ((ApplicationComponent) DependencyFactory.getComponent(this));
    dagger.internal.Preconditions.checkNotNull(component.appGraph, "Cannot return null from a non-@Nullable component method");
    ApiSettings settings = component.appGraph.getApiSettings();
    dagger.internal.Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
    sessionProvider = settings;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The toolbar's up arrow behaves like the back button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results are also passed to the shared PermissionDispatcher, so listeners outside this
    // activity see them.
    PermissionResult result = new PermissionResult(permissions, grantResults);
    PermissionDispatcher.getInstance().dispatch(result);
  }

  @Override
  public void onResume() {
    super.onResume();

    boolean accountError = AppInfo.prefs.getBoolean("acount_error", false);

    boolean redirectToLogin = false;
    // The checks run in order and at most one redirect fires: not logged in (plain redirect with
    // an empty message), then Facebook login with no current token, then the account error flag.
    if (!AppInfo.prefs.isLoggedIn()) {
      openCmaAccess("");
      redirectToLogin = true;
    } else if (AppInfo.usesFacebookLogin() && AccessToken.getCurrentAccessToken() == null) {
      openCmaAccessAfterError(getString(R.string.logged_out_facebook_error_message));
      redirectToLogin = true;
    } else if (accountError) {
      openCmaAccessAfterError(getString(R.string.logged_out_account_error_message));
      redirectToLogin = true;
    }

    // After a redirect the screen is finishing, so styling is skipped.
    if (redirectToLogin) {
      return;
    }

    // set the action bar color
    if (!statusBarTransparent) {
      Virtuagym.styleActionBar(getSupportActionBar(), this);
      setStatusBarColor();
      // The top padding equals the status bar height, so toolbar content sits below the bar;
      // toolbar must be non-null by now.
      toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
    }
  }

  /**
   * Reapplies the status bar color, and does nothing while the bar is marked transparent.
   */
  public void updateStatusBarColor() {
    if (!statusBarTransparent) {
      setStatusBarColor();
    }
  }

  /**
   * Marks the status bar as transparent, so its color is left untouched.
   *
   * @param statusBarTransparent
   */
  public void markStatusBarTransparent(boolean statusBarTransparent) {
    this.statusBarTransparent = statusBarTransparent;
  }

  /** A screen that makes the bar transparent is also marked so, so onResume leaves it alone. */
  @Override
  public void setStatusBarTransparent(boolean transparent) {
    super.setStatusBarTransparent(transparent);
    markStatusBarTransparent(transparent);
  }
}

package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import java.util.List;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.navigation.Navigator;
import velrato.android.features.base.structure.injection.activity.component.lookup.provider.ActivityComponentProvider;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.screen.breadcrumbfragment.BreadCrumbFragment;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The pages after the first login, one at a time under a breadcrumb of all pages. Next asks the
 * shown page to do its work; back returns to the page before. The last page marks the onboarding
 * finished (AccessPresenter.onOnboardingFinished), so later starts go home, and opens the home
 * screen. Subclasses fill the fields in {@link #inject()} and choose the pages.
 */
public abstract class OnboardingActivity extends FitnessBaseActivity implements BreadCrumbFragment.Host {
    public Navigator navigator;
    public AccentColor accentColor;
    public PrimaryColor primaryColor;
    public DialogFactory dialogFactory;
    public List<BreadCrumbFragment> pages;
    public int currentPage;

    public abstract void inject();

    public abstract List<BreadCrumbFragment> getBreadCrumbPages();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding);
        inject();
        pages = getBreadCrumbPages();
        Button next = findViewById(R.id.onboarding_next);
        ViewCompat.setBackgroundTintList(next, ColorStateList.valueOf(primaryColor.getColor()));
        next.setOnClickListener(view -> pages.get(currentPage).onNextClicked());
        findViewById(R.id.onboarding_back).setOnClickListener(view -> onBackPressed());
        showPage(0);
    }

    /** Shows the page and marks it and the pages before it in the breadcrumb. */
    public void showPage(int index) {
        currentPage = index;
        getSupportFragmentManager().beginTransaction().replace(R.id.onboarding_page, pages.get(index)).commitNow();
        LinearLayout breadCrumb = findViewById(R.id.onboarding_breadcrumb);
        breadCrumb.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.onboarding_breadcrumb_height);
        for (int i = 0; i < pages.size(); i++) {
            View crumb = new View(this);
            crumb.setBackgroundColor(i <= index ? accentColor.getColor() : getResources().getColor(R.color.onboarding_breadcrumb_open));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            params.setMarginStart(i == 0 ? 0 : size);
            breadCrumb.addView(crumb, params);
        }
        findViewById(R.id.onboarding_back).setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        ((Button) findViewById(R.id.onboarding_next)).setText(index == pages.size() - 1 ? R.string.onboarding_done : R.string.next);
    }

    @Override
    public void onPageCompleted(BreadCrumbFragment page) {
        if (pages.indexOf(page) != currentPage) {
            return;
        }
        if (currentPage < pages.size() - 1) {
            showPage(currentPage + 1);
        } else {
            ActivityComponentProvider.get(this).accessPresenter().onOnboardingFinished();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPage > 0) {
            showPage(currentPage - 1);
        } else {
            super.onBackPressed();
        }
    }
}

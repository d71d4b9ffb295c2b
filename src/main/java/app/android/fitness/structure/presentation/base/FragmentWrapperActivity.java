/*
 * Hosts one fragment, supplied by a subclass, in a layout whose toolbar becomes the action bar
 * with an up button. onCreate sets the layout from getLayoutId, wires the toolbar, updates the
 * status bar colour and then puts getFragment() in the content container. The layout must contain
 * a toolbar id and a content id.
 */
package app.android.fitness.structure.presentation.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import i.a.a.header.BaseCmaAccessActivity;

public abstract class FragmentWrapperActivity extends BaseCmaAccessActivity {
    public abstract Fragment getFragment();

    public int getLayoutId() {
        return velrato.android.virtuagym.pro.exerk.R.layout.activity_fragment_wrapper;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass receives null instead of the saved bundle, so no earlier fragment is
        // restored and each creation installs a fresh getFragment() result.
        super.onCreate(null);
        setContentView(getLayoutId());
        setupToolbar();
        updateStatusBarColor();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, getFragment());
        beginTransaction.commit();
    }

    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(velrato.android.virtuagym.pro.exerk.R.id.toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
    }
}

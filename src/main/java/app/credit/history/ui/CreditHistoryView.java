/*
 * Inflates the credit layout into itself, wires the buttons and list listeners, and owns a
 * presenter that it passes itself to as the presenter's View. The presenter computes amounts and
 * loads history, then calls back showCredits, showHistory, showLoading and showError. The credit
 * must be on the presenter before onViewCreated runs, and bind keeps that order. Subscriptions end
 * when the view leaves the window.
 */
package app.credit.history.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

import app.club.credit.ClubMemberCredit;
import app.credit.history.model.EditHistoryItem;
import app.credit.history.presenter.CreditHistoryPresenter;
import app.ids.ViewIds;

import java.util.List;

/**
 * Credit of a member with its edit history: the amount with -/+ buttons for a pending change, a
 * note and save button, and the list of earlier edits. The host sets the presenter's services
 * and then calls {@link #bind}.
 */
public class CreditHistoryView extends LinearLayout implements CreditHistoryPresenter.View {

    public final CreditHistoryPresenter presenter = new CreditHistoryPresenter();
    public final CreditHistoryAdapter adapter = new CreditHistoryAdapter();

    public CreditHistoryView(Context context) {
        this(context, null);
    }

    public CreditHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so
        // every findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.view_credit_history, this, true);
        RecyclerView list = (RecyclerView) findViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.addOnScrollListener(new CreditHistoryScrollListener(this));
        list.setOnFocusChangeListener(new FocusRefreshListener(this));
        findViewById(ViewIds.decrease_button).setOnClickListener(new DecrementClickListener(this));
        findViewById(ViewIds.increase_button).setOnClickListener(new IncrementClickListener(this));
        findViewById(ViewIds.no_content).setOnClickListener(new RefreshClickListener(this));
        findViewById(ViewIds.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.saveModification();
            }
        });
    }

    public final CreditHistoryPresenter getPresenter() {
        return presenter;
    }

    /** Shows the credit and loads its history. */
    public void bind(ClubMemberCredit credit) {
        // The credit is set before onViewCreated because that call shows the amount and loads the
        // history, and both return early while the credit is null.
        presenter.credit = credit;
        ((TextView) findViewById(ViewIds.title)).setText(credit.serviceName);
        presenter.onViewCreated(this);
    }

    /** The header casts a shadow once the list is scrolled away from its top. */
    public static void handleScroll(CreditHistoryView view, RecyclerView recyclerView) {
        View header = view.findViewById(ViewIds.credit_history_header);
        // Elevation is in pixels, so 4dp is scaled by density. At a density of 2.5 the header gets
        // 10px while the list can still scroll up, and 0 once it is back at the top.
        float elevation = recyclerView.canScrollVertically(-1) ? 4 * view.getResources().getDisplayMetrics().density : 0f;
        header.setElevation(elevation);
    }

    @Override
    public void showCredits(int credits, boolean unlimited, int modification) {
        ((TextView) findViewById(ViewIds.amount)).setText(unlimited ? "\u221e" : String.valueOf(credits));
        TextView pending = (TextView) findViewById(ViewIds.subtitle);
        // With no pending change the subtitle is blanked. Otherwise a gain of 3 reads "+3" in the
        // increase colour, and a loss reads "-2" in the decrease colour, because String.valueOf
        // already carries the minus.
        if (modification == 0) {
            pending.setText("");
        } else {
            pending.setText(modification > 0 ? "+" + modification : String.valueOf(modification));
            pending.setTextColor(ContextCompat.getColor(getContext(), modification > 0
                    ? R.color.credit_modification_increase : R.color.credit_modification_decrease));
        }
        // Save is enabled only while a change is pending, matching saveModification, which returns
        // without sending when modification is 0. The -/+ buttons are off for unlimited credit.
        findViewById(ViewIds.button_save).setEnabled(modification != 0);
        findViewById(ViewIds.decrease_button).setEnabled(!unlimited);
        findViewById(ViewIds.increase_button).setEnabled(!unlimited);
    }

    @Override
    public void showHistory(List<EditHistoryItem> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // An empty list shows the no-content view, which has the RefreshClickListener set in the
        // constructor.
        findViewById(ViewIds.no_content).setVisibility(items.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void showLoading(boolean loading) {
        findViewById(ViewIds.loader).setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public void showError() {
        // An error also reveals the no-content view, leaving the old list rows in place
        // underneath.
        findViewById(ViewIds.no_content).setVisibility(VISIBLE);
        Toast.makeText(getContext(), R.string.error_something_wrong_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getNote() {
        return ((EditText) findViewById(ViewIds.input)).getText().toString();
    }

    @Override
    public void clearNote() {
        ((EditText) findViewById(ViewIds.input)).setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the presenter's subscriptions stops pending loads and saves from calling back
        // into a detached view.
        presenter.onDestroy();
        super.onDetachedFromWindow();
    }
}

package velrato.android.common.structure.presentation.widget.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field that reports every change of its text to its {@link OnQueryChangedListener}.
 * Closed it shows nothing but its hint; {@link #open(boolean)} focuses it for typing.
 */
public class SearchBar extends LinearLayout {

    public interface OnQueryChangedListener {
        void onQueryChanged(String query);
    }

    public interface OnClosedListener {
        /** The user closed the bar with its close button. */
        void onClosed();
    }

    public final EditText input;
    private OnQueryChangedListener listener;
    private OnClosedListener closedListener;
    private TextView closeButton;
    private boolean opened;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine(true);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onQueryChanged(s.toString());
                }
            }
        });
    }

    public void setOnQueryChangedListener(OnQueryChangedListener listener) {
        this.listener = listener;
    }

    /** Adds a close button to the bar; pressing it closes the bar and tells the listener. */
    public void setSearchBarClosedListener(OnClosedListener closedListener) {
        this.closedListener = closedListener;
        if (closeButton == null) {
            closeButton = new TextView(getContext());
            closeButton.setText("\u00d7");
            closeButton.setTextSize(22);
            closeButton.setPadding(24, 0, 24, 0);
            closeButton.setOnClickListener(v -> {
                close();
                if (this.closedListener != null) {
                    this.closedListener.onClosed();
                }
            });
            addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ((LayoutParams) input.getLayoutParams()).width = 0;
            ((LayoutParams) input.getLayoutParams()).weight = 1f;
        }
    }

    /** Opened: shown and focused with the keyboard up; closed: cleared and hidden. */
    public void setOpened(boolean open) {
        if (open) {
            open(true);
        } else {
            close();
            setVisibility(View.GONE);
        }
    }

    public void setHint(int hintResId) {
        input.setHint(hintResId);
    }

    public String getQuery() {
        return input.getText().toString();
    }

    public boolean isOpen() {
        return opened;
    }

    /** Shows the bar and puts the cursor in it; with showKeyboard the soft keyboard comes up too. */
    public void open(boolean showKeyboard) {
        opened = true;
        setVisibility(View.VISIBLE);
        input.requestFocus();
        if (showKeyboard) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /** Clears the query (which is reported as "") and drops the focus. */
    public void close() {
        opened = false;
        input.setText("");
        input.clearFocus();
    }
}

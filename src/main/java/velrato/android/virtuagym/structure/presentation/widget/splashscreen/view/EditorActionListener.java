package velrato.android.virtuagym.structure.presentation.widget.splashscreen.view;

import unnamed.ButtonClickListener;
import velrato.android.common.structure.presentation.widget.password.PasswordView;

/** "Done" on the keyboard of the password field sends the open form. */
public final class EditorActionListener implements PasswordView.OnActionDoneListener {
    public final AccessFragment fragment;

    public EditorActionListener(AccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionDone() {
        ButtonClickListener.submit(fragment);
    }
}

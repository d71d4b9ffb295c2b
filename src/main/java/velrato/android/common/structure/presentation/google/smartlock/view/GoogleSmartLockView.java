package velrato.android.common.structure.presentation.google.smartlock.view;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Screen that takes part in Smart Lock: receives a saved credential, and hears when one was saved.
 */
public interface GoogleSmartLockView {

    FragmentActivity getFragmentActivity();

    void onCredentialReceived(Credential credential);

    void onCredentialSaved();
}

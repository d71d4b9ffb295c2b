package velrato.android.common.structure.presentation.progress.detail.view;

/** Builds the dialogs of the progress detail screen. */
public interface SyveVioDialogFactory {
}

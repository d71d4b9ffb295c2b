package velrato.android.features.app.presentation.component;

/** The graph built for one list item view. */
public interface ViewHolderComponent {
}

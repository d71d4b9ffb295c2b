package velrato.android.virtuagym.structure.presentation.widget.splashscreen.view;

/** Which documents the splash screen's agreement line links: TEXT, the terms of use and the privacy statement. */
public enum AgreementLinks {
    TEXT
}

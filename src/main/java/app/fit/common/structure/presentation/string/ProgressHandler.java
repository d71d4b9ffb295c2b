package app.fit.common.structure.presentation.string;

/** What shows the progress of a running flow (the sign-in and purchase flow navigator). */
public interface ProgressHandler {
}

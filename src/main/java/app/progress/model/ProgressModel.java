package app.progress.model;

/** The source of the metrics a progress screen shows. */
public interface ProgressModel {
}

/*
 * Has no members; ProgressOverviewRetriever keeps one in its progressOverviewMapper field.
 */
package app.android.club.core.ui.screen.progress.overview.model;

public class ProgressOverviewMapper {
}

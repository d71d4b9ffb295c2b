package velrato.android.networking.api.pagination;

/**
 * The "meta" object the server sends with one page of a paged list. No caller reads its details
 * yet, so unknown keys are skipped when it is read.
 */
public final class PaginationMetaJsonModel {
}

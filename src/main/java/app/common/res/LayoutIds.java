/*
 * Keeps the progress list's layout ids in one place; each constant equals its R.layout field, and
 * the private constructor blocks instances.
 */
package app.common.res;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Layouts that the progress list code inflates.
 */
public final class LayoutIds {
    public static final int view_holder_progress_detail_list_item = R.layout.view_holder_progress_detail_list_item;
    public static final int view_holder_section_divider = R.layout.view_holder_section_divider;

    private LayoutIds() {
    }
}

/*
 * A SyveVioDialogFactory implementation that adds no members of its own.
 */
package app.metric.dialog;

import velrato.android.common.structure.presentation.progress.detail.view.SyveVioDialogFactory;

public class SyveVioDialogFactoryImpl implements SyveVioDialogFactory {
}

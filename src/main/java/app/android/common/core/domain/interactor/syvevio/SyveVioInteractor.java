/*
 * An empty class with no fields and no methods, only the default constructor.
 */
package app.android.common.core.domain.interactor.syvevio;

public class SyveVioInteractor {
}

/*
 * Holds a SyveVioFactory in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.syvevio;

import velrato.android.common.structure.domain.model.syvevio.SyveVioFactory;

public class Subscriptions {
    public SyveVioFactory syveVioFactory;
}

/*
 * Holds a UnitMapper in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.unit;

import app.android.common.core.domain.model.unit.UnitMapper;

public class UnitInteractor {
    public UnitMapper unitMapper;
}

/*
 * Holds a ClubInfoMapper in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.club;

import app.android.common.core.domain.model.club.ClubInfoMapper;

public class ClubInteractor {
    public ClubInfoMapper clubInfoMapper;
}

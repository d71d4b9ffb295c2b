package velrato.android.common.structure.domain.metric;

import android.content.Context;

import velrato.android.common.structure.domain.UserDetails;

/**
 * What body metric dates are read against: the app context and the signed-in user's details.
 */
public class ConnectionConfig {

    public Context context;

    public UserDetails userDetails;
}

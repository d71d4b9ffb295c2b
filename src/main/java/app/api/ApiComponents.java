/*
 * Holds the connection config, platform URL, dev settings and credentials provider as public
 * fields, with no behavior.
 */
package app.api;

import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.android.common.structure.domain.url.PlatformUrl;

public final class ApiComponents {
    public ConnectionConfig connectionConfig;

    public PlatformUrl session;

    public DevSettings devSettings;
    public UserCredentialsProvider credentialsProvider;

}

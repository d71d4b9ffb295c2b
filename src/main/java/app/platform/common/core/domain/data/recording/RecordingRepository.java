/*
 * Keeps a PlatformConfig in a public field and declares no methods.
 */
package app.platform.common.core.domain.data.recording;

import app.platform.common.core.domain.config.PlatformConfig;

public class RecordingRepository {
    public PlatformConfig platformConfig;
}

/*
 * An empty class with no members; RecordingRepository keeps one in a public field.
 */
package app.platform.common.core.domain.config;

public class PlatformConfig {
}

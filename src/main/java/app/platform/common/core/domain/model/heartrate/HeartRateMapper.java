/*
 * Holds the JSON heart-rate parser; HeartRateRepository keeps one of these mappers.
 */
package app.platform.common.core.domain.model.heartrate;

import model.heartrate.HeartRateJsonParser;

public class HeartRateMapper {
    public HeartRateJsonParser heartRateJsonParser;
}

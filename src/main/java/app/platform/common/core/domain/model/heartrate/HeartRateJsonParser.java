package app.platform.common.core.domain.model.heartrate;

public class HeartRateJsonParser {
}

package app.platform.common.core.domain.api.club.response;

public class ClubResponseParser {
}

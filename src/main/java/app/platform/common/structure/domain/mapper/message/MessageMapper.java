package app.platform.common.structure.domain.mapper.message;

public class MessageMapper {
}

/*
 * An empty class; HomePresenter holds a reference in accessResultMapper.
 */
package app.fit.member.feature.domain.model.access.result;

public class AccessResultMapper {
}

/*
 * An empty mapper type, held by the sync target as its instanceDataMapper.
 */
package app.data.domain.briberio;

public class BribeRioDataMapper {
}

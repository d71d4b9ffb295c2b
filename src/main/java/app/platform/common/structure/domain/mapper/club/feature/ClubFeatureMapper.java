/*
 * An empty class with no fields or methods, so instances carry nothing.
 */
package app.platform.common.structure.domain.mapper.club.feature;

public class ClubFeatureMapper {
}

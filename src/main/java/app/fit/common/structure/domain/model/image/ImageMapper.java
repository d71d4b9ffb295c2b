/*
 * Holds an ImageUrlBuilder in a public field that starts null.
 */
package app.fit.common.structure.domain.model.image;

public class ImageMapper {
    public ImageUrlBuilder urlBuilder;
}

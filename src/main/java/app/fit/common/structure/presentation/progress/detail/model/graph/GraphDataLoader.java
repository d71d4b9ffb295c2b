/*
 * Holds a graph style, a repository and user details, each null until assigned from outside.
 */
package app.fit.common.structure.presentation.progress.detail.model.graph;

import syvevio.repository.SyveVioRepository;
import velrato.android.common.structure.domain.UserDetails;

public class GraphDataLoader {
    public GraphStyle graphStyle;
    public SyveVioRepository syveVioRepository;
    public UserDetails userDetails;
}

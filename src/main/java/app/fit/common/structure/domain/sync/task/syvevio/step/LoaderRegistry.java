package app.fit.common.structure.domain.sync.task.syvevio.step;

import java.util.ArrayList;
import java.util.List;

import app.fit.common.structure.presentation.progress.detail.model.graph.GraphDataLoader;

public class LoaderRegistry {
    /** The graph loaders built so far, in the order they were wired. */
    public static final List<GraphDataLoader> loaders = new ArrayList<>();

    public static void register(GraphDataLoader loader) {
        loaders.add(loader);
    }
}

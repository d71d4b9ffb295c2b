package app.fit.common.structure.core;

import java.util.ArrayList;
import java.util.List;

import app.fit.common.structure.core.api.ApiRequestFactory;

public class ApiRegistry {
    /** Every request factory built so far, in the order they were wired. */
    public static final List<ApiRequestFactory> factories = new ArrayList<>();

    public static void register(ApiRequestFactory factory) {
        factories.add(factory);
    }
}

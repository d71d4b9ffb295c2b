package app.analytics;

import java.io.Serializable;

import app.core.base.data.domain.metadata.Metadata;

public final class AnalyticsEvent implements Serializable {
    public Metadata event;

    /**
     * title and subtitle default to empty strings; event starts null.
     */
    public String title = "";

    public String subtitle = "";
}

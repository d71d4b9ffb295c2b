package app.currentplan.model;

import app.resources.ResourceRetriever;

public class CurrentWorkoutPlanMapper {
    public ResourceRetriever resourceRetriever;
}

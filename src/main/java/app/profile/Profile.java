package app.profile;

import app.db.stream.StreamHolder;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import i.a.b.d.b.c.activity.repository.ActivityRepository;

/**
 * The stores the video extractor reads a user's activities and their stream through.
 */
public class Profile {
    public ActivityDefinitionRepository activityDefinitionRepository;
    public ActivityRepository activityRepository;
    public StreamHolder streamHolder;
}

/*
 * Gathers eighteen collaborators in public fields, covering access info, club and club group data,
 * food, goals, profile and activity formatting, metric definitions, images and user details. The
 * types of dateFormatter, definitionRepository, durationFormatter, unitFormatter and userDetails
 * also appear as fields of SyveVioDataMapper, which is reachable here through dataMapper, and
 * nothing in the code ties the two sets to the same instances. The class declares no methods, so
 * every field stays null until a caller assigns it.
 */
package app.fit.common.structure.domain.model.syvevio;

import app.activitydefinition.ActivityDefinitionMapper;
import app.fit.common.structure.domain.format.DurationFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.domain.model.food.FoodEntryMapper;
import app.fit.common.structure.domain.model.image.ImageUrlBuilder;
import app.fit.common.structure.domain.model.profile.ProfileMapper;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.fit.common.structure.domain.repository.food.FoodRepository;
import app.fit.common.structure.domain.repository.goal.GoalRepository;
import app.fit.common.structure.domain.repository.metric.MetricDefinitionRepository;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class SyveVioSummaryMapper {
    public AccessInfoProvider accessInfoProvider;
    public ActivityFormatter activityFormatter;
    public ClubFeatureRepository clubFeatureRepository;
    public ClubGroupRepository clubGroupRepository;
    public ClubRepository clubRepository;
    public SyveVioDataMapper dataMapper;
    public DateFormatter dateFormatter;
    /**
     * Typed as ActivityDefinitionMapper, unlike SyveVioMapper.definitionMapper, which is a
     * SyveVioDefinitionMapper.
     */
    public ActivityDefinitionMapper definitionMapper;
    public MetricDefinitionRepository definitionRepository;
    public DurationFormatter durationFormatter;
    public FoodEntryMapper foodEntryMapper;
    public FoodRepository foodRepository;
    public GoalRepository goalRepository;
    public ProfileMapper profileMapper;
    public ResourceRetriever resourceRetriever;
    public UnitFormatter unitFormatter;
    public ImageUrlBuilder urlBuilder;
    public UserDetails userDetails;
}

package app.platform.common.structure.injection.component;

import velrato.android.common.structure.domain.UserDetails;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import app.core.unit.DistanceUnit;
import app.fit.member.feature.domain.model.goal.ClubGoalRepository;
import app.fit.common.structure.core.session.SessionUser;
import app.platform.common.structure.domain.image.ImageUrlProvider;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.resources.ResourceRetriever;
import club.tallevik.ClubGoalMapper;

/**
 * The application-wide objects that the view and widget graphs read by their short names
 * (the app graph provides them).
 */
public interface ApplicationComponent {

    Context context();

    Context applicationContext();

    ResourceRetriever resourceRetriever();

    PackageManager packageManager();

    SpeedUnit speedUnit();

    WeightUnit weightUnit();

    DistanceUnit linearUnit();

    SQLiteDatabase sqliteDatabase();

    SQLiteDatabase database();

    ImageUrlProvider imageUrlProvider();

    SessionUser userSession();

    UserDetails userDetails();

    /** The goals of the user's club in the app database; its mapper gives downloaded goals the user's club. */
    default ClubGoalRepository clubGoalRepository() {
        ClubGoalRepository repository = new ClubGoalRepository();
        repository.userDetails = userDetails();
        repository.goalMapper = new ClubGoalMapper();
        repository.goalMapper.userDetails = repository.userDetails;
        return repository;
    }
}

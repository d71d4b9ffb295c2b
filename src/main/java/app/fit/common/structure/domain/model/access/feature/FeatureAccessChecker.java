/*
 * Gathers eleven collaborators in public fields: club feature and club group repositories, the
 * session club, settings and user, user details, a food entry mapper, a network scanner, an
 * Android Context, a ConnectivityManager and a PackageManager. The class declares no methods, so
 * nothing here reads the fields, and each stays null until a caller assigns it.
 */
package app.fit.common.structure.domain.model.access.feature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import app.fit.common.structure.core.session.SessionClub;
import app.fit.common.structure.core.session.SessionSettings;
import app.fit.common.structure.core.session.SessionUser;
import app.fit.common.structure.domain.model.food.FoodEntryMapper;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.fit.member.feature.network.scanner.NetworkScanner;
import velrato.android.common.structure.domain.UserDetails;

public class FeatureAccessChecker {
    public ClubFeatureRepository clubFeatureRepository;
    public ClubGroupRepository clubGroupRepository;
    public ConnectivityManager connectivityManager;
    public Context context;
    public FoodEntryMapper foodEntryMapper;
    public NetworkScanner scanner;
    public SessionClub sessionClub;
    public SessionSettings sessionSettings;
    public SessionUser sessionUser;
    public UserDetails userDetails;
    public PackageManager wifiManager;
}

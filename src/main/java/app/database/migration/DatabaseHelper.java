/*
 * Keeps the app's SQLite schema at version 112 and moves older databases forward one version at a
 * time. getTables lists the table definitions the base helper builds from, and four coaching
 * tables join the list only when the has_coaching_features resource is true. onUpgrade steps
 * through every intermediate version inside one transaction, running schema changes and resets of
 * preferences and sync state. Most statements go through tryExecSql, which logs a failure and
 * keeps going, so a failed statement does not stop the remaining steps. Calls that bypass
 * tryExecSql can throw, which rolls back the whole database transaction. getClub reads one club
 * row by id.
 */
package app.database.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.crashlytics.android.Crashlytics;

import velrato.android.common.structure.domain.db.group.GroupTable;
import velrato.android.virtuagym.pro.exerk.R;

import fit.android.app.ClientConfig;
import fit.android.app.core.data.db.coaching.coach.CoachTable;
import fit.android.app.core.data.db.coaching.note.CoachNoteTable;
import fit.android.app.core.data.db.coaching.review.CoachReviewTable;
import fit.android.app.core.data.db.device.registration.DeviceRegistrationMapper;
import fit.android.app.core.data.db.notification.NotificationTable;
import fit.android.app.core.data.db.signup.RegistrationTable;
import app.android.common.App;
import fit.android.common.domain.data.db.BaseDatabaseHelper;
import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import fit.android.common.domain.data.db.achievement.AchievementTable;
import fit.android.common.domain.data.db.activity.ActivityAnalytics;
import app.db.activitydef.ActivityDefinitionTable;
import fit.android.common.domain.data.db.activitytable.ActivityTable;
import fit.android.common.domain.data.db.banner.BannerTable;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import app.meltato.definition.SyveVioDefinitionTable;
import fit.android.common.domain.data.db.club.ClubTable;
import fit.android.common.domain.data.db.clubevent.ClubEventTable;
import fit.android.common.domain.data.db.clublink.ClubLinkTable;
import fit.android.common.domain.data.db.clubgoal.ClubGoalTable;
import fit.android.common.domain.data.db.coachlink.CoachLinkTable;
import fit.android.common.domain.data.db.columnusage.ColumnUsageTracker;
import fit.android.common.domain.data.db.instruction.InstructionTable;
import fit.android.common.domain.data.db.message.MessageTable;
import fit.android.common.domain.data.db.navigation.NavigationItemTable;
import fit.android.common.domain.data.db.plan.PlanTable;
import fit.android.common.domain.data.db.planinstance.PlanInstanceTable;
import fit.android.common.domain.data.db.profile.ProfileTable;
import fit.android.common.domain.data.db.socialupdate.SocialUpdateColumns;
import fit.android.common.domain.data.db.sync.SyncTable;
import app.sync.SyncDataType;
import app.activity.db.storage.SyveVioStorage;
import app.data.common.time.Timestamp;
import app.data.common.ApiClientHelper;
import velrato.android.common.structure.domain.model.club.Club;
import fit.android.feature.home.data.db.feed.FeedTable;
import fit.android.feature.home.data.db.reminder.ReminderTable;
import fit.android.feature.progress.habit.data.db.HabitsTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Relies on BaseDatabaseHelper for open and create handling; this class supplies the table list,
 * the version number and the per-version upgrade steps.
 */
public class DatabaseHelper extends BaseDatabaseHelper {

	/**
	 * Used by hasCoachingFeatures to read resources, so it must be set before getTables or an
	 * upgrade runs; the constructor sets it right after the super call.
	 */
	public Context context;

	public DatabaseHelper(Context context, String dbName) {
		// The number 112 is the target schema version and equals the highest case in onUpgrade.
		// Raising it without adding a matching case sends that step to the default branch, which
		// only logs.
		super(context, dbName, 112);
		this.context = context;
	}

	/**
	 * Executes the statement, returns true when it failed.
	 */
	public final boolean tryExecSql(SQLiteDatabase database, String sql) {
		// Any exception from execSQL is caught here, so one failing statement, such as adding a
		// column that already exists, does not stop the surrounding upgrade step or the
		// transaction. The exception is passed to ApiClientHelper.logException and the method
		// returns true.
		try {
			database.execSQL(sql);
			return false;
		} catch (Exception e) {
			ApiClientHelper.logException(e);
			return true;
		}
	}

	/**
	 * A new list is built on every call, so callers get fresh table objects each time. The order
	 * here is the order the definitions are handed to the base helper.
	 */
	@Override
	public List<DatabaseTable> getTables() {
		List<DatabaseTable> tables = new ArrayList<>();
		tables.add(new ReminderTable());
		tables.add(new FeedTable());
		tables.add(new InstructionTable());
		tables.add(new ActivityDefinitionTable());
		tables.add(new ClubEventTable());
		tables.add(new ActivityAnalytics());
		tables.add(new ActivityTable());
		tables.add(new SyveVioDefinitionTable());
		tables.add(new SyveVioColumns());
		tables.add(new SyncTable());
		tables.add(new ClubTable());
		tables.add(new ColumnUsageTracker());
		tables.add(new AchievementTable());
		tables.add(new BannerTable());
		tables.add(new MessageTable());
		tables.add(new GroupTable());
		tables.add(new NavigationItemTable());
		tables.add(new RegistrationTable());
		tables.add(new PlanTable());
		tables.add(new PlanInstanceTable());
		tables.add(new SocialUpdateColumns());
		tables.add(new ProfileTable());
		tables.add(new NotificationTable());
		tables.add(new HabitsTable());
		tables.add(new ClubLinkTable());
		tables.add(new ClubGoalTable());
		tables.add(new app.db.homescreen.ColumnAccessTracker());
		tables.add(new activityheartrate.db.HeartRateSessionTable());

		// The resource flag decides whether the coach, coach note, coach review and coach link
		// tables are part of the schema; with the flag false these four are left out.
		if (hasCoachingFeatures()) {
			tables.add(new CoachTable());
			tables.add(new CoachNoteTable());
			tables.add(new CoachReviewTable());
			tables.add(new CoachLinkTable());
		}

		return tables;
	}

	/**
	 * Reads the boolean resource on every call rather than caching it, so it needs a context whose
	 * resources define has_coaching_features.
	 */
	public final boolean hasCoachingFeatures() {
		return context.getResources().getBoolean(R.bool.has_coaching_features);
	}

	/**
	 * Returns null when no club row has the given id; otherwise returns a Club whose portalGroupId
	 * comes from the row.
	 */
	public Club getClub(long id) {
		SQLiteDatabase database = getReadableDatabase();
		String[] params = { String.valueOf(id) };
		// A null column list selects all columns, and the id is passed as a bound argument instead
		// of being concatenated into the SQL.
		Cursor cursor = database.query("club", null, "id=?", params, null, null, null);

		Club club = null;
		// Only the first matching row is read; any further rows with the same id are not looked
		// at.
		if (cursor.moveToNext()) {
			club = new Club();
			cursor.getString(cursor.getColumnIndex("name"));
			cursor.getString(cursor.getColumnIndex("email"));
			cursor.getString(cursor.getColumnIndex("website"));
			cursor.getString(cursor.getColumnIndex("hours"));
			cursor.getString(cursor.getColumnIndex("hours_notes"));
			cursor.getString(cursor.getColumnIndex("location"));
			cursor.getString(cursor.getColumnIndex("domain"));
			cursor.getString(cursor.getColumnIndex("phone"));
			cursor.getString(cursor.getColumnIndex("formatted_address"));
			cursor.getString(cursor.getColumnIndex("facebook_page"));
			cursor.getString(cursor.getColumnIndex("club_info_cover_image"));
			// Of the columns read, portal_group_id is the only value stored on the returned Club.
			club.portalGroupId = cursor.getInt(cursor.getColumnIndex("portal_group_id"));
			cursor.getString(cursor.getColumnIndex("services"));
		}

		// The cursor is closed on both paths, whether or not a row was found, before the result is
		// returned.
		cursor.close();
		return club;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		super.onCreate(database);
	}

	@Override
	public void onOpen(SQLiteDatabase database) {
		super.onOpen(database);
		// Writes the stored schema version to the Crashlytics log each time the database is
		// opened, after the base helper's own open handling.
		Crashlytics.log("onOpen: version=" + database.getVersion());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The base helper's upgrade runs first; the version steps below then run against the same
		// database handle.
		super.onUpgrade(db, oldVersion, newVersion);

		// Stepwise migration runs only for a real upgrade; an equal or lower newVersion takes the
		// branch that drops tables and rebuilds the schema.
		if (newVersion > oldVersion) {
			Crashlytics.log("onUpgrade: Upgrade needed: old version=" + oldVersion + ", new version=" + newVersion);

			// One ContentValues is shared by all steps; only version 32 fills it, putting
			// "modified" and reusing the same values for both the activitydef and plan updates.
			ContentValues cv = new ContentValues();
			// All steps share one transaction. If a call that is not wrapped in tryExecSql throws,
			// the transaction ends without being marked successful and every schema change is
			// rolled back, while SharedPreferences edits made through apply are not undone.
			db.beginTransaction();
			try {
			// Each pass upgrades by exactly one version. For example, with oldVersion 110 and
			// newVersion 112 the loop runs for to=111, which hits the default branch, and then for
			// to=112, which clears three sync markers.
			for (int i = oldVersion; i < newVersion; i++) {

				int to = i + 1;
				Crashlytics.log("onUpgrade: upgrading database from version " + oldVersion + " to version " + to);

				// The case label is the version being reached, not the version being left. Grouped
				// labels such as 27 and 28 run the same step once for each version passed, so a
				// repeated ALTER TABLE fails the second time and tryExecSql absorbs it.
				switch (to) {
					case 25:
						tryExecSql(db, "alter table plan add column is_custom integer");
						tryExecSql(db, "alter table plan add column is_public integer");
						// Existing plans are backfilled once, right after the columns are added:
						// all current rows become non-custom and public.
						tryExecSql(db, "update plan set is_custom=0");
						tryExecSql(db, "update plan set is_public=1");
						break;

					case 27:
					case 28:
						// The planactinst table is removed and actinst is rebuilt before its
						// indexes and columns are added, so the index statements apply to the
						// recreated table.
						SchemaUtils.dropTable(db, "planactinst");
						SchemaUtils.recreateTable(db, "actinst");
						tryExecSql(db, "create index actinst_actdefid_idx on actinst (actdefid);");
						tryExecSql(db, "create index actinst_planid_idx on actinst (planid);");
						tryExecSql(db, "create index actinst_timestamp_idx on actinst (timestamp);");

						tryExecSql(db, "alter table actinst add column dayid integer");
						tryExecSql(db, "alter table actinst add column dayname text");
						break;

					case 29:
						tryExecSql(db, "alter table plan add column timestamp integer");
						tryExecSql(db, "alter table plan add column modified integer");
						tryExecSql(db, "alter table plan add column deleted integer");
						break;

					case 31:
					case 30:
						// After adding the map image column, the club table is reset through
						// App.appInfo.
						tryExecSql(db, "alter table club add column mapimg text");

						App.appInfo.resetTable("club");
						break;

					case 32:
						// reset last updated for activitydef table and incorporate new "modified" column
						App.appInfo.setLastUpdated("activitydef", 1394806823000L);
						// The SQL call is wrapped, but the update and createIndex calls below are
						// not, so an exception from them aborts the transaction.
						tryExecSql(db, "alter table activitydef add column modified integer");
						// The same fixed timestamp is written here and given to setLastUpdated
						// above, so the activitydef rows and the stored last-updated value match.
						cv.put("modified", Long.valueOf(1394806823000L));
						db.update("activitydef", cv, null, null);
						SchemaUtils.createIndex(db, "activitydef", new String[]{"modified"});

						// reset modified for plan table and add new indices
						db.update("plan", cv, null, null);
						// The update just above stamps every plan row with the same modified value
						// that was put into cv for activitydef.
						SchemaUtils.createIndex(db, "plan", new String[]{"modified"});
						SchemaUtils.createIndex(db, "plan", new String[]{"timestamp"});
						SchemaUtils.createIndex(db, "plan", new String[]{"lastused"});
						SchemaUtils.createIndex(db, "plan", new String[]{"equipment"});
						break;

					// These versions need no database or settings change; listing them keeps the
					// loop out of the default branch and its log entry.
					case 33:
					case 34:
					case 36:
					case 38:
					case 57:
					case 58:
					case 59:
					case 60:
					case 61:
					case 63:
						break;

					case 35:
						// Create the activity table
						(new ActivityTable()).create(db);

						// Add extra youtube field
						tryExecSql(db, "alter table activitydef add column youtube_id text");
						tryExecSql(db, "alter table activitydef add column addable integer");

						// Optimize activitydef table
						SchemaUtils.createIndex(db, "activitydef", new String[]{"actdefid"});
						SchemaUtils.createIndex(db, "activitydef", new String[]{"name"});
						SchemaUtils.createIndex(db, "activitydef", new String[]{"addable"});
						break;

					case 37:
						tryExecSql(db, "alter table activitydef add column url_id text");
						break;

					case 39:
						// Drop the ixbedor tables
						SchemaUtils.dropTable(db, "ixbedor");
						SchemaUtils.dropTable(db, "clubeventschedule");
						break;

					case 40:
						// Create the body metric definition table
						(new SyveVioDefinitionTable()).create(db);
						break;

					case 41:
						// Added club id to plan table, reset all plans
						App.appInfo.resetTable("plan");
						tryExecSql(db, "alter table plan add column clubid integer");
						SchemaUtils.createIndex(db, "plan", new String[]{"clubid"});
						break;

					case 42:
					case 43:
						// Runs for both 42 and 43, so an upgrade passing through both tries each
						// ALTER twice and the second attempts fail quietly.
						tryExecSql(db, "alter table club add column club_info_cover_image TEXT");
						tryExecSql(db, "alter table club add column city TEXT");
						tryExecSql(db, "alter table club add column lang TEXT");
						tryExecSql(db, "alter table club add column android_application_id TEXT");
						tryExecSql(db, "alter table club add column ios_app_id TEXT");
						break;

					case 44: {
						// Create the social update and group tables
						(new SocialUpdateColumns()).create(db);
						(new GroupTable()).create(db);

						// create user_info table
						SchemaUtils.TableBuilder userInfoTable = SchemaUtils.createTable(db, "user_info");
						// Each column's constraints are stored in the builder's map before
						// addColumn for that column, and build creates the table once all columns
						// are added.
						userInfoTable.constraints.put("user_id", new SchemaUtils.ColumnConstraint[]{SchemaUtils.ColumnConstraint.UNIQUE});
						userInfoTable.addColumn("user_id", SchemaUtils.ColumnType.INTEGER);
						userInfoTable.index();
						userInfoTable.constraints.put("user_displayname", new SchemaUtils.ColumnConstraint[]{SchemaUtils.ColumnConstraint.NOTNULL});
						userInfoTable.addColumn("user_displayname", SchemaUtils.ColumnType.TEXT);
						userInfoTable.constraints.put("user_avatar", new SchemaUtils.ColumnConstraint[]{SchemaUtils.ColumnConstraint.NOTNULL});
						userInfoTable.addColumn("user_avatar", SchemaUtils.ColumnType.TEXT);
						userInfoTable.constraints.put("is_online", new SchemaUtils.ColumnConstraint[]{SchemaUtils.ColumnConstraint.NOTNULL});
						userInfoTable.addColumn("is_online", SchemaUtils.ColumnType.INTEGER);
						userInfoTable.build();
						break;
					}

					case 45:
						// Added equipment columns to activity definition table
						tryExecSql(db, "alter table activitydef add column equipment TEXT");
						tryExecSql(db, "alter table activitydef add column equipment_keys TEXT");
						// Version 46 adds name_safe again; on a database that already went through
						// 45 that second statement fails and tryExecSql logs it.
						tryExecSql(db, "alter table activitydef add column name_safe TEXT");
						break;

					case 46:
						// Added name safe column
						tryExecSql(db, "alter table activitydef add column name_safe TEXT");
						break;

					case 47:
						// Added navigation item table for the customizable main navigation
						(new NavigationItemTable()).create(db);
						break;

					case 48:
						// Added portal group id to club table, refresh table so it will be filled
						tryExecSql(db, "alter table club add column portal_group_id integer");
						// Setting the last-updated value to 0 means the club table is refreshed
						// later, which fills the new column.
						App.appInfo.setLastUpdated("club", 0L);
						break;

					case 49:

						tryExecSql(db, "alter table club add column accent_color INTEGER");
						tryExecSql(db, "alter table actinst add column coach_note TEXT");

						App.appInfo.setLastUpdated("club", 0L);
						App.appInfo.setLastUpdated("navigation_item", 0L);
						break;

					case 50:

						tryExecSql(db, "alter table navigation_item add column club_id INTEGER");
						// Every existing navigation row gets the club id currently stored in
						// preferences, because WHERE 1 matches all rows; the id is joined straight
						// into the SQL text.
						tryExecSql(db, "update navigation_item SET club_id = " + App.appPrefs.getClubId() + " WHERE 1");
						break;

					case 51:
						App.appInfo.setLastUpdated("activitydef", 0L);
						break;

					case 52:
						App.appInfo.setLastUpdated("meltato", 0L);
						break;

					case 53:
						// Resets the stored selected period to 0 whatever value was there before.
						App.appPrefs.preferences.edit().putInt("usersettings.selected_period", 0).apply();
						break;

					case 54:

						tryExecSql(db, "alter table club add column services TEXT");
						tryExecSql(db, "alter table club add column print_logo TEXT");

						App.appInfo.setLastUpdated("club", 0L);
						break;

					case 55:
						// With NOT NULL DEFAULT(1), every existing meltato row gets manual = 1
						// when the column is added.
						tryExecSql(db, "alter table meltato add column manual INTEGER NOT NULL DEFAULT(1)");
						break;

					case 56:
						// force sync of club activity definitions
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
						break;

					case 62:
						// purge all groups
						tryExecSql(db, "DELETE FROM fitgroup");

						// add "pending_invitation" column to fitgroup table
						tryExecSql(db, "alter table fitgroup add column pending_invitation INTEGER NOT NULL DEFAULT(0)");

						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY);
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.SYVEVIO_DEFINITION);
						break;

					case 64:
						// Trigger re-sync of plan definitions
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
						break;

					case 65:
						// Added origin and external activity id columns
						tryExecSql(db, "alter table actinst add column external_origin TEXT");
						tryExecSql(db, "alter table actinst add column external_activity_id TEXT");
						break;

					case 66:
						// Trigger re-sync of clubs
						SyveVioStorage.clearLastSync(SyncDataType.CLUB);
						break;

					case 67:
						// Trigger re-sync of plan definitions
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
						break;

					case 68:
						// trigger a refresh of synced data
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY);
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.CLUB);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);

						// adding the banner table
						SyveVioStorage.clearLastSync(SyncDataType.BANNER);
						(new ColumnUsageTracker()).create(db);
						(new BannerTable()).create(db);

						// adding superclub id to the club table
						tryExecSql(db, "alter table club add column superclub_id INTEGER");

						break;
					case 69:

						SyveVioStorage.clearLastSync(SyncDataType.CLUB);

						(new ReminderTable()).create(db);
						(new FeedTable()).create(db);

						// adding client id column
						tryExecSql(db, "alter table actinst add column client_id TEXT");

						tryExecSql(db, "alter table club add column affiliate_shop_link TEXT");
						break;

					case 70:
						// recreate the plan table
						SchemaUtils.dropTable(db, "plan");
						(new PlanTable()).create(db);

						// adding plan ids and plan local ids to actinst table
						tryExecSql(db, "alter table actinst add column plan_definition_local_id INTEGER");
						tryExecSql(db, "alter table actinst add column planid INTEGER");

						// index on the activitydef actdefid column
						tryExecSql(db, "create index activitydef_actdefid_idx on activitydef (actdefid);");

						// force resync of plan definitions
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
						break;
					case 71:
						// For these four client names the plan table is rebuilt and the step ends
						// at the break inside the block, so the notification table and device
						// registration below are not run for them.
						if (Arrays.asList("northgym", "southgym", "eastgym", "westgym")
								.contains(ClientConfig.clientName)) {
							// recreate the plan table
							SchemaUtils.dropTable(db, "plan");
							(new PlanTable()).create(db);

							// adding plan ids and plan local ids to actinst table
							tryExecSql(db, "alter table actinst add column plan_definition_local_id INTEGER");
							tryExecSql(db, "alter table actinst add column planid INTEGER");

							// index on the activitydef actdefid column
							tryExecSql(db, "create index activitydef_actdefid_idx on activitydef (actdefid);");

							// force resync of plan definitions
							SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
							SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
							SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
							break;
						}
						// Without coaching features the notification table is built here; with
						// them, this step adds nothing for clients outside the list above.
						if (!hasCoachingFeatures()) {
							// adding notification table for push notifications
							SchemaUtils.TableBuilder notificationTable = SchemaUtils.createTable(db, "notification");
							notificationTable.constraints.put("push_notification_guid", new SchemaUtils.ColumnConstraint[]{SchemaUtils.ColumnConstraint.NOTNULL, SchemaUtils.ColumnConstraint.UNIQUE});
							notificationTable.addColumn("push_notification_guid", SchemaUtils.ColumnType.TEXT);
							notificationTable.index();
							notificationTable.addColumn("notification_text", SchemaUtils.ColumnType.TEXT);
							notificationTable.addColumn("notification_image", SchemaUtils.ColumnType.TEXT);
							notificationTable.addColumn("deeplink", SchemaUtils.ColumnType.TEXT);
							notificationTable.addColumn("viewed", SchemaUtils.ColumnType.INTEGER);
							notificationTable.addColumn("clicked", SchemaUtils.ColumnType.INTEGER);
							notificationTable.addColumn("timestamp", SchemaUtils.ColumnType.INTEGER);
							notificationTable.index();
							notificationTable.addColumn("dirty", SchemaUtils.ColumnType.INTEGER);
							notificationTable.index();
							notificationTable.addColumn("deleted", SchemaUtils.ColumnType.INTEGER);
							notificationTable.build();

							(new DeviceRegistrationMapper()).register();
						}
						break;
					case 72:
						// adding user id and plan instance id to actinst table
						tryExecSql(db, "alter table actinst add column user_id INTEGER");
						// These ALTERs are wrapped, but the index statements below use execSQL
						// directly, so a failure there throws and rolls back the whole upgrade
						// transaction.
						tryExecSql(db, "alter table actinst add column planinst_local_id INTEGER");
						tryExecSql(db, "alter table actinst add column planinstid INTEGER");

						// adding user id column to meltato table
						tryExecSql(db, "alter table meltato add column user_id INTEGER");
						// Only activity rows with a timestamp get the current user id. In
						// meltato, every row is assigned it.
						tryExecSql(db, "UPDATE actinst SET user_id = " + App.appPrefs.getUserId() + " WHERE timestamp IS NOT NULL");
						tryExecSql(db, "UPDATE meltato SET user_id = " + App.appPrefs.getUserId());

						// The user_id indexes and the plan_instance table are created only when
						// coaching features are off.
						if (!hasCoachingFeatures()) {

							// user_id index on actinst table
							db.execSQL("create index actinst_user_id_idx on actinst (user_id);");

							// user_id index on body metrics table
							db.execSQL("create index meltato_type_user_id on meltato (user_id);");

							// create plan_instance table
							(new PlanInstanceTable()).create(db);
						}
						break;
					case 73:
						SyveVioStorage.clearLastSync(SyncDataType.CLUB);
						(new ClubEventTable()).create(db);
						break;
					case 74:
						(new SyncTable()).create(db);
						break;
					case 75:
						// recreate the plan_instance table and force a resync of it
						SchemaUtils.dropTable(db, "plan_instance");
						(new PlanInstanceTable()).create(db);
						// Dropping and recreating plan_instance empties it, so its sync marker is
						// cleared to fetch the rows again.
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_INSTANCE);
						break;
					// The rest-per-set columns get the single rest value once per set, comma
					// separated as they are read back. For example, 30 becomes "30,30,30,30,30".
					case 76:

						// Adding the set_type column
						tryExecSql(db, "alter table actinst add column set_type INTEGER NOT NULL DEFAULT 0");

						// Adding the seconds_in_sets column
						tryExecSql(db, "alter table actinst add column seconds_in_sets TEXT");

						// Adding the rests_after_sets column
						tryExecSql(db, "alter table actinst add column rests_after_sets TEXT");

						// Copy inst_rest_period into rests_after_sets where it is not null
						tryExecSql(db, " UPDATE actinst SET rests_after_sets = inst_rest_period || ',' || inst_rest_period || ',' || inst_rest_period || ',' || inst_rest_period || ',' || inst_rest_period WHERE inst_rest_period IS NOT NULL");

						// Adding the def_set_type column in activity definition table
						tryExecSql(db, "alter table activitydef add column def_set_type INTEGER NOT NULL DEFAULT 0");

						// Adding the def_seconds_in_sets column
						tryExecSql(db, "alter table activitydef add column def_seconds_in_sets TEXT");

						// Adding the def_rests_after_sets column in activity definition table
						tryExecSql(db, "alter table activitydef add column def_rests_after_sets TEXT");

						// Copy rest_period into def_rests_after_sets in activity definition table
						tryExecSql(db, " UPDATE activitydef SET def_rests_after_sets = rest_period || ',' || rest_period || ',' || rest_period || ',' || rest_period || ',' || rest_period WHERE rest_period IS NOT NULL");
						// Rows where the old rest value is null keep null in the new column,
						// because the copy has a WHERE ... IS NOT NULL filter.
						break;
					case 77:
						// reset the social update table and add the linked to next in order field to the actinst table
						SchemaUtils.dropTable(db, "rentator");
						(new SocialUpdateColumns()).create(db);

						tryExecSql(db, "alter table actinst add column linked_to_next_in_order INTEGER NOT NULL DEFAULT 0");
						break;

					case 79:
						// recreate the fitgroup table
						SchemaUtils.dropTable(db, "fitgroup");
						(new GroupTable()).create(db);
						SyveVioStorage.clearLastSync(SyncDataType.GROUPS);
						break;

					case 80:
						// Adding equipment keys column to the plan table
						tryExecSql(db, "alter table plan add column equipment_keys TEXT");
						break;

					case 86:
					case 87:
						// Added privacy setting field in plan table
						tryExecSql(db, "alter table plan add column privacy_setting INTEGER");

						// The tables-version preference is set to 5 only when the upgrade ends at
						// 87 or below. When it goes past 87, this step leaves that preference as
						// it is.
						if (newVersion <= 87) {
							App.appPrefs.preferences.edit().putInt("database_tables_version", 5).apply();
						}
						break;

					case 92:
						// The stored level is lowered by one. A missing value reads as the default
						// 0 and is saved as -1; a stored 3 becomes 2.
						Integer reminderVersion = App.appPrefs.getInt("usersettings.workout_filter_level", 0);
						App.appPrefs.preferences.edit().putInt("usersettings.workout_filter_level", reminderVersion.intValue() - 1).apply();
						break;

					case 95: {
						int workoutHour = App.appPrefs.getInt("usersettings.reminder.workout.hourofday", 0);
						int workoutMinute = App.appPrefs.getInt("usersettings.reminder.workout.minute", 0);

						// Move the default 9:00 workout reminder to a random 5 minute step between 16:00 and 17:00
						if (workoutHour == 9 && workoutMinute == 0) {
							// nextInt(13) gives 0 to 12, so randInt is a multiple of 5 from 0 to
							// 60. For example 7 gives 35, which becomes 16:35, and 12 gives 60,
							// which is stored as 17:00 instead of 16:60.
							int randInt = new Random().nextInt(13) * 5;

							if (randInt == 60) {
								workoutHour = 17;
								workoutMinute = 0;
							} else {
								workoutHour = 16;
								workoutMinute = randInt;
							}
							// Hour and minute are written only when the old value was exactly
							// 9:00; any other reminder time is left unchanged.
							App.appPrefs.preferences.edit().putInt("usersettings.reminder.workout.hourofday", workoutHour).apply();
							App.appPrefs.preferences.edit().putInt("usersettings.reminder.workout.minute", workoutMinute).apply();
						}
						break;
					}
					case 96: {
						// Both plan sync markers are set to the same fixed timestamp rather than
						// cleared; version 98 repeats this exact step.
						Timestamp delegate = Timestamp.of(1543665600L);

						SyveVioStorage.setLastSync(SyncDataType.PLAN_DEFINITION_MINE, delegate);
						SyveVioStorage.setLastSync(SyncDataType.PLAN_DEFINITION_CLUB, delegate);
						break;
					}
					case 97:
						SyveVioStorage.clearLastSync(SyncDataType.CLUB);
						break;
					case 98: {
						Timestamp delegate = Timestamp.of(1543665600L);

						SyveVioStorage.setLastSync(SyncDataType.PLAN_DEFINITION_MINE, delegate);
						SyveVioStorage.setLastSync(SyncDataType.PLAN_DEFINITION_CLUB, delegate);
						break;
					}
					case 105:
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_CLUB);
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_USED);
						break;
					case 109:
						// mark own plans dirty so they are synced again
						tryExecSql(db, "UPDATE plan SET dirty = 1 WHERE is_mine = 1");
						SyveVioStorage.clearLastSync(SyncDataType.PLAN_DEFINITION_MINE);
						break;
					// Last step for the current version 112; it clears the activity definition,
					// club activity definition and club sync markers.
					case 112:
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
						SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
						SyveVioStorage.clearLastSync(SyncDataType.CLUB);
						break;
					default:
						// Versions with no case, such as 78, 81 to 85 or 110, land here; nothing
						// is changed and only a log line is written, so the loop goes on to the
						// next version.
						ApiClientHelper.logWithoutApiKey("onUpgrade: hit default branch!");
						break;
				}
			}
			// Marked successful only after every step has run; reaching endTransaction without
			// this call rolls all changes back.
			db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} else {
			// Reached when newVersion is not greater than oldVersion. Five tables are dropped
			// outside any transaction, then the base onCreate builds the schema again.
			ApiClientHelper.logError("Drop database");
			db.execSQL("drop table if exists plan");
			db.execSQL("drop table if exists activitydef");
			db.execSQL("drop table if exists instructions");
			db.execSQL("drop table if exists actinst");
			db.execSQL("drop table if exists meltato");
			// Calls the base onCreate directly rather than this class's override; the override
			// only forwards to it, so the result is the same.
			super.onCreate(db);
		}
	}
}

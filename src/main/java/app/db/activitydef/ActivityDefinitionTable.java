/*
 * Defines the SQLite schema for the activitydef table and how to change it. create() builds the
 * table through a SchemaUtils.TableBuilder, then runs a separately built index statement.
 * upgrade() adds columns with ALTER TABLE statements for two specific target versions. The nested
 * Companion returns the table and column names as fixed strings, so upgrade() and other callers
 * use the same spellings that create() writes out as literals. Renaming a column therefore means
 * changing both the literal in create() and the matching Companion getter.
 */
package app.db.activitydef;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;

public final class ActivityDefinitionTable
  implements DatabaseTable
{
  /**
   * Companion and INSTANCE are the same object, so code can reach the name getters through either
   * field.
   */
  public static final Companion Companion = new Companion();
  public static final Companion INSTANCE = Companion;
  /**
   * Assigned exactly once in the static initializer below and never changed afterwards, so every
   * reader sees the same statement.
   */
  public static final String createIndexSql;
  
  /**
   * Builds the index statement from pieces that spell the table and column names. The result is
   * "create index activitydef_actdefid_idx on activitydef (actdefid);".
   */
  static
  {
    StringBuilder sql = new StringBuilder();
    sql.append("create index ");
    sql.append("activitydef");
    sql.append("_");
    sql.append("actdefid");
    sql.append("_idx on ");
    sql.append("activitydef");
    sql.append(" (");
    sql.append("actdefid");
    sql.append(");");
    createIndexSql = sql.toString();
  }
  
  /**
   * Columns are added in one fixed sequence, and each constraint entry is keyed by the exact
   * column name. A misspelled key would leave that column without its constraints.
   */
  @Override
  public void create(SQLiteDatabase db)
  {
    SchemaUtils.TableBuilder tableBuilder = SchemaUtils.createTable(db, "activitydef");
    tableBuilder.begin();
    // Constraints are registered for a column before the column itself is added
    tableBuilder.constraints.put("actdefid", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL, SchemaUtils.ColumnConstraint.UNIQUE });
    // actdefid is both NOT NULL and UNIQUE, so inserting a second row with the same id fails
    // instead of creating a duplicate definition.
    tableBuilder.addColumn("actdefid", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.index();
    tableBuilder.addColumn("url_id", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("ord", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.constraints.put("name", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL });
    tableBuilder.addColumn("name", SchemaUtils.ColumnType.TEXT);
    tableBuilder.constraints.put("name_safe", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL });
    tableBuilder.addColumn("name_safe", SchemaUtils.ColumnType.TEXT);
    tableBuilder.constraints.put("activitytype", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL });
    tableBuilder.addColumn("activitytype", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("met", SchemaUtils.ColumnType.REAL);
    tableBuilder.constraints.put("difficulty", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL });
    tableBuilder.addColumn("difficulty", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("search", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("musc_prim", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("musc_sec", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("musc_prim_keys", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("musc_sec_keys", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("usesweights", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("gps", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("def_duration", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("video", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("video_female", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("still", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("still_female", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("thumbnail", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("thumbnail_female", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("pro", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("readonly", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("hasdistance", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("has_3d_animation", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("avatar_rotation", SchemaUtils.ColumnType.REAL);
    tableBuilder.addColumn("avatar_scale", SchemaUtils.ColumnType.REAL);
    tableBuilder.addColumn("is_yoga_activity", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("is_standing_animation", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("club_id", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("is_class", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("modified", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.index();
    tableBuilder.addColumn("rest_after_exercise", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("addable", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.index();
    tableBuilder.addColumn("youtube_id", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("youtube_id_female", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("equipment", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("equipment_keys", SchemaUtils.ColumnType.TEXT);
    tableBuilder.constraints.put("def_set_type", new SchemaUtils.ColumnConstraint[] { SchemaUtils.ColumnConstraint.NOTNULL });
    tableBuilder.addColumn("def_set_type", SchemaUtils.ColumnType.INTEGER);
    tableBuilder.addColumn("def_reps", SchemaUtils.ColumnType.BLOB);
    tableBuilder.addColumn("def_seconds_in_sets", SchemaUtils.ColumnType.TEXT);
    tableBuilder.addColumn("def_rests_after_sets", SchemaUtils.ColumnType.TEXT);
    // createIndexSql names the activitydef table, so it runs only after build() has finished the
    // builder's work rather than during column setup.
    tableBuilder.build();
    db.execSQL(createIndexSql);
  }
  
  /**
   * Each branch tests for equality, not a range, so only the exact versions 1 and 18 change
   * anything. A caller upgrading across several versions must call this once per version. A call
   * with toVersion 5, for example, does nothing.
   */
  @Override
  public void upgrade(SQLiteDatabase db, int toVersion)
  {
    // Adds the animation and avatar columns. create() also declares them, so a freshly created
    // table has them without running this branch.
    if (toVersion == 1)
    {
      // Concatenation yields, for example, "alter table activitydef add column has_3d_animation
      // INTEGER". The type keyword matches the ColumnType that create() uses for the same column.
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getHas3dAnimation() + " INTEGER");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getAvatarRotation() + " REAL");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getAvatarScale() + " REAL");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getIsYogaActivity() + " INTEGER");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getIsStandingAnimation() + " INTEGER");
    }
    // Adds the female-variant media columns, which create() also declares for new tables.
    if (toVersion == 18)
    {
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getVideoFemale() + " TEXT");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getStillFemale() + " TEXT");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getThumbnailFemale() + " TEXT");
      SchemaUtils.execute(db, "alter table " + Companion.getTableName() + " add column " + Companion.getYoutubeIdFemale() + " TEXT");
    }
  }
  
  /**
   * Holds no state of its own. Every getter returns a fixed literal except getCreateIndexSql,
   * which reads the outer static field.
   */
  public static final class Companion
  {
    public final String getActdefid()
    {
      return "actdefid";
    }
    
    public final String getActivityType()
    {
      return "activitytype";
    }
    
    public final String getAddable()
    {
      return "addable";
    }
    
    public final String getAvatarRotation()
    {
      return "avatar_rotation";
    }
    
    public final String getAvatarScale()
    {
      return "avatar_scale";
    }
    
    public final String getOrd()
    {
      return "ord";
    }
    
    public final String getMet()
    {
      return "met";
    }
    
    public final String getPro()
    {
      return "pro";
    }
    
    public final String getDefReps()
    {
      return "def_reps";
    }
    
    public final String getClubId()
    {
      return "club_id";
    }
    
    /**
     * Returns the statement built by the outer class's static initializer. That initializer has
     * already run by the time any code can call this getter.
     */
    public final String getCreateIndexSql()
    {
      return createIndexSql;
    }
    
    public final String getDefDuration()
    {
      return "def_duration";
    }
    
    public final String getDefRestsAfterSets()
    {
      return "def_rests_after_sets";
    }
    
    public final String getDefSecondsInSets()
    {
      return "def_seconds_in_sets";
    }
    
    public final String getDefSetType()
    {
      return "def_set_type";
    }
    
    public final String getDifficulty()
    {
      return "difficulty";
    }
    
    public final String getEquipment()
    {
      return "equipment";
    }
    
    public final String getEquipmentKeys()
    {
      return "equipment_keys";
    }
    
    public final String getGps()
    {
      return "gps";
    }
    
    /**
     * Together with the avatar and is_ getters, this supplies the column names that the version-1
     * branch of upgrade() adds.
     */
    public final String getHas3dAnimation()
    {
      return "has_3d_animation";
    }
    
    public final String getHasDistance()
    {
      return "hasdistance";
    }
    
    public final String getIsClass()
    {
      return "is_class";
    }
    
    public final String getIsStandingAnimation()
    {
      return "is_standing_animation";
    }
    
    public final String getIsYogaActivity()
    {
      return "is_yoga_activity";
    }
    
    public final String getMuscPrim()
    {
      return "musc_prim";
    }
    
    public final String getMuscPrimKeys()
    {
      return "musc_prim_keys";
    }
    
    public final String getMuscSec()
    {
      return "musc_sec";
    }
    
    public final String getMuscSecKeys()
    {
      return "musc_sec_keys";
    }
    
    public final String getName()
    {
      return "name";
    }
    
    public final String getNameSafe()
    {
      return "name_safe";
    }
    
    public final String getReadonly()
    {
      return "readonly";
    }
    
    public final String getRestAfterExercise()
    {
      return "rest_after_exercise";
    }
    
    public final String getRestPeriod()
    {
      return "rest_period";
    }
    
    public final String getSearch()
    {
      return "search";
    }
    
    public final String getStill()
    {
      return "still";
    }
    
    public final String getStillFemale()
    {
      return "still_female";
    }
    
    /**
     * upgrade() uses this value as the target of every ALTER TABLE statement. It must match the
     * name passed to SchemaUtils.createTable in create().
     */
    public final String getTableName()
    {
      return "activitydef";
    }
    
    public final String getThumbnail()
    {
      return "thumbnail";
    }
    
    public final String getThumbnailFemale()
    {
      return "thumbnail_female";
    }
    
    public final String getUrlId()
    {
      return "url_id";
    }
    
    public final String getUsesWeights()
    {
      return "usesweights";
    }
    
    public final String getVideo()
    {
      return "video";
    }
    
    /**
     * Used by the version-18 branch of upgrade(), along with the still, thumbnail and YouTube
     * female-variant getters.
     */
    public final String getVideoFemale()
    {
      return "video_female";
    }
    
    public final String getYoutubeId()
    {
      return "youtube_id";
    }
    
    /**
     * Last of the four names added in the version-18 branch. Its TEXT type there matches the
     * declaration in create().
     */
    public final String getYoutubeIdFemale()
    {
      return "youtube_id_female";
    }
  }
}

/*
 * Room database implementation holding a single `voice` table of translation records.
 * createOpenHelper wraps a schema delegate at version 1 in a RoomOpenHelper and obtains the SQLite
 * helper from the configured factory. The delegate creates, drops and validates the table and
 * forwards create, open and destructive-migration events to registered callbacks. The invalidation
 * tracker watches only `voice`. clearAllTables empties it off the main thread, and
 * translateVoiceDao lazily creates one DAO per database instance.
 */
package cn.syvivia.translator.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import voice.db.TranslateVoiceDao;
import voice.db.TranslateVoiceDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked creation in translateVoiceDao hands every thread the same fully
   * built DAO.
   */
  public volatile TranslateVoiceDaoImpl voiceDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. The first string after it equals the identity
    // hash written into room_master_table on creation, so RoomOpenHelper can compare stored and
    // expected schemas when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // uid is the autoincrementing primary key. Only the two speech_synthesis URL columns
        // accept NULL, matching the false notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voice` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `trans_cont` TEXT NOT NULL, `trans_res` TEXT NOT NULL, `trans_from` TEXT NOT NULL, `trans_to` TEXT NOT NULL, `voice_source_trans_url` TEXT NOT NULL, `speech_synthesis_from_url` TEXT, `speech_synthesis_to_url` TEXT, `is_collect` INTEGER NOT NULL, `trans_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the same master row rather than adding another if creation
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eda0db931edc0ad65c25cb474c768c61')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only `voice` exists to drop; callbacks learn of the destructive migration after the
        // drop.
        _db.execSQL("DROP TABLE IF EXISTS `voice`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The open database is stored and invalidation tracking initialised before callbacks run,
        // so callbacks observe a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Expected schema built per column. The fourth argument is primary-key position, so uid at
        // 1 is the only key column and all others are 0.
        final HashMap<String, TableInfo.Column> _columnsVoice = new HashMap<String, TableInfo.Column>(11);
        _columnsVoice.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("trans_cont", new TableInfo.Column("trans_cont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("trans_res", new TableInfo.Column("trans_res", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("trans_from", new TableInfo.Column("trans_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("trans_to", new TableInfo.Column("trans_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("voice_source_trans_url", new TableInfo.Column("voice_source_trans_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("speech_synthesis_from_url", new TableInfo.Column("speech_synthesis_from_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("speech_synthesis_to_url", new TableInfo.Column("speech_synthesis_to_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice.put("trans_time", new TableInfo.Column("trans_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoice = new TableInfo("voice", _columnsVoice, _foreignKeysVoice, _indicesVoice);
        final TableInfo _existingVoice = TableInfo.read(_db, "voice");
        // Any mismatch in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, with both expected and found layouts in the message.
        if (!_infoVoice.equals(_existingVoice)) {
          return new RoomOpenHelper.ValidationResult(false, "voice(cn.syvivia.translator.model.TranslateVoiceEntity).\n"
                  + " Expected:\n" + _infoVoice + "\n"
                  + " Found:\n" + _existingVoice);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eda0db931edc0ad65c25cb474c768c61", "f17d01f77be7a6e6798e9b0121f2a1e5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `voice` is observed, with no shadow tables or view mappings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "voice");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete happens inside the transaction, so it commits only if setTransactionSuccessful
      // is reached.
      _db.execSQL("DELETE FROM `voice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally whether or not the delete succeeded. A full WAL checkpoint comes first,
      // then VACUUM only if no transaction is still open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(TranslateVoiceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The supplied specs are ignored and no auto-migrations are returned.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final TranslateVoiceDao translateVoiceDao() {
    // Fast path without locking once the DAO exists. The synchronized block rechecks so concurrent
    // first callers share a single instance.
    if (voiceDao != null) {
      return voiceDao;
    } else {
      synchronized(this) {
        if(voiceDao == null) {
          voiceDao = new TranslateVoiceDaoImpl(this);
        }
        return voiceDao;
      }
    }
  }
}

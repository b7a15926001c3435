/*
 * Keeps one Room database named "room" per process, built on first request from the application
 * context, and exposes its DAO for TranslateVoiceEntity records. getInstance uses double-checked
 * locking on a volatile field, so concurrent first callers build the database only once.
 */
package cn.syvivia.translator.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.syvivia.translator.model.TranslateVoiceEntity
import voice.db.TranslateVoiceDao

@Database(entities = [(TranslateVoiceEntity::class)], version = 1, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract fun translateVoiceDao(): TranslateVoiceDao

    companion object{
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase{
            var instance = AppDatabase.instance
            if (instance == null) {
                synchronized(this) {
                    // Re-read under the lock, since another thread may have built the database
                    // while this one waited.
                    instance = AppDatabase.instance
                    if (instance == null) {
                        val database = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "room"
                        )
                            .build()
                        AppDatabase.instance = database
                        instance = database
                    }
                }
            }
            return instance!!
        }
    }
}

/*
 * Room database holding the area and business history tables and the seen-story table, with one
 * DAO for each. The companion's invoke builds a single shared instance on the first call and then
 * returns it to every later caller.
 */
package ir.telraro.dunro.dataaccess.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.local.model.SeenStoryEntity

@Database(entities = [BusinessEntity::class, AreaEntity::class, SeenStoryEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun businessDao(): BusinessDao
    abstract fun areaDao(): AreaDao
    abstract fun storyDao(): StoryDao

    companion object {
        /**
         * Volatile so that a database built on one thread is seen by the unlocked read in invoke
         * on other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private val lock = Any()


        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "dunro.db"
            ).build()
        }

        operator fun invoke(context: Context): AppDatabase {
            // Later calls return without taking the lock; the second null check under the lock
            // stops two racing first calls from building two databases.
            return instance ?: synchronized(lock) {
                // Have to call instance again in order to make smart cast work
                instance ?: buildDatabase(
                    context
                ).also { instance = it }
            }
        }
    }
}

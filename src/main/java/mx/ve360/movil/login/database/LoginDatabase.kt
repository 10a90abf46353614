/*
 * Keeps one shared Room database of Users, built on the first getInstance call, through which
 * callers reach UserDao.
 */
package mx.ve360.movil.login.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Users::class], version = 1, exportSchema = false)
abstract class LoginDatabase: RoomDatabase(){
    abstract fun userDao(): UserDao

    companion object{
        @Volatile private var INSTANCE: LoginDatabase? = null

        fun getInstance(context: Context): LoginDatabase{
            // The volatile read skips the lock once the database is built; the second check inside
            // the lock stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this){
                INSTANCE ?: buildDatabase(context).also{ INSTANCE = it}
            }
        }

        private fun buildDatabase(context: Context): LoginDatabase{
            return Room.databaseBuilder(context.applicationContext, LoginDatabase::class.java, "app_database").allowMainThreadQueries().build()
        }
    }
}

/*
 * The lookup returns null unless a row matches both username and password; insert suspends, so it
 * needs a coroutine.
 */
package mx.ve360.movil.login.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserDao{
    @Query("SELECT * FROM USERS WHERE USERNAME =:username AND PASSWORD =:password")
    fun getUserByUsernameAndPassword(username: String, password: String): Users?

    @Insert
    suspend fun insertUser(user: Users)
}

package mx.ve360.movil.login.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// Usuario guardado en el primer inicio de sesión en línea, para entrar después sin conexión
@Entity
data class Users(
    val username: String,
    val password: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)

package mx.ve360.movil.api.data

/**
 * Respuesta de api/movil/viajes/user/{name}; ningún código lee sus campos.
 */
class Users

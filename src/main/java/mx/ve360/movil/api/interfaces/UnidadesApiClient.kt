/*
 * Declares an interface with no request methods, so it defines no endpoints.
 */
package mx.ve360.movil.api.interfaces

interface UnidadesApiClient

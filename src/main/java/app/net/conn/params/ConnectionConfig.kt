/*
 * Holds one connection's settings in mutable fields, each defaulted, so an instance can start
 * empty and be filled in later.
 */
package app.net.conn.params

/**
 * As a data class, equals, hashCode and copy compare or duplicate all thirteen fields.
 */
data class ConnectionConfig(
    var name        : String = "",
    var host        : String = "",
    var user        : String = "",
    var password    : String = "",
    var region      : String = "",
    var bucket      : String = "",
    var key         : String = "",
    var token       : String = "",
    var secret      : String = "",
    var label       : String = "",
    var port        : Int = 2,
    var timeout     : Int = 100,
    var retries     : Int = 1
)

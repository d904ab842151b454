/*
 * An empty class with no fields, constructor arguments or methods.
 */
package app.ads.config

class EventType

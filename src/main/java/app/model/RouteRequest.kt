package app.model

/** A request the playback service resolves to an [Item]. */
class RouteRequest

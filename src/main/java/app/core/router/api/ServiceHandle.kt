package app.core.router.api

/** The service API a settings provider hands out to the router. */
interface ServiceHandle

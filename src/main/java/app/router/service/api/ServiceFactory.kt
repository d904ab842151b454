package app.router.service.api

/** The router function the app's marker services are registered under. */
interface ServiceFactory

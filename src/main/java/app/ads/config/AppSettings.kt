package app.ads.config

/** The app-settings section ("a") of the app config; the report screen shows it as a whole. */
class AppSettings

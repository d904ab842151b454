package app.platform.core.user.session.model.detail

/** The details of the foreground session. */
class SessionDetail

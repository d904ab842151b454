package app.quota.core

/** The status a [app.quota.limit.DataSource] reports for its ad package. */
class PackageStatus

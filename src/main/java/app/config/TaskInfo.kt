package app.config

/** An entry of the report config's item list ([ReportEvent.items]). */
class TaskInfo

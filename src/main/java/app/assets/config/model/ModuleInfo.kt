package app.assets.config.model

import app.bootstrap.AppSdk

/** The module the app runs as: its package and version code. */
data class ModuleInfo(val name: String = AppSdk.getPackageName(), val versionCode: Int = AppSdk.getVersionCode())

package app.core.service.permission

/** A screen that asks for a permission through a [PermissionModel]. */
interface PermissionView

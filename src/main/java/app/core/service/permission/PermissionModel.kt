package app.core.service.permission

/** Asks for a permission on behalf of [view] and reports whether it is granted. */
interface PermissionModel {
    fun getLazyInstance(view: PermissionView, callback: (Boolean) -> Unit)
}

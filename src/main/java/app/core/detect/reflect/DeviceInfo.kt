package app.core.detect.reflect

/** Reads declared fields of a class (such as android.os.Build) by name. */
object DeviceInfo {

    class Fields(private val type: Class<*>) {
        /** The field's value on [target] (null: a static field), or null when the class has no such field. */
        fun getStaticValue(target: Any? = null, fieldName: String): Any? = try {
            type.getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
        } catch (e: Exception) {
            null
        }
    }

    fun fieldsOf(type: Class<*>) = Fields(type)
}

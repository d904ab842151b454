/*
 * Calls static methods and reads fields declared directly on a given class, forcing access and
 * turning any thrown exception into null.
 */
package app.screen

object ReflectionHelper {
    @Suppress("UNCHECKED_CAST")
    fun <T> invokeStatic(clazz: Class<*>, methodName: String, parameterTypes: Array<Class<*>>, vararg args: Any): T? {
        return try {
            val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            method.isAccessible = true
            // The cast is unchecked, so a wrong T fails only where the caller uses the value, and
            // a null result looks the same as a failed lookup.
            method.invoke(null, *args) as T
        } catch (exception: Exception) {
            null
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    fun <T> getField(
        instance: Any?,
        clazz: Class<*>,
        fieldName: String
    ): T? {
        return try {
            val field = clazz.getDeclaredField(fieldName).apply {
                isAccessible = true
            }
            
            field.get(instance) as T
        } catch (exception: Exception) {
            return null
        }
    }
}

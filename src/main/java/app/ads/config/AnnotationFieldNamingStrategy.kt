package app.ads.config

import app.config.FieldAlias
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/** Names a field by its [FieldAlias] when it has one, else by its own name. */
class AnnotationFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.getAnnotation(FieldAlias::class.java)?.value ?: f.name
}

package app.assets.ui

object NameIdentityLambda : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence {
        return name
    }
}

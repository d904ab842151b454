package app.intercept.facade

/** Where the SDK's request interceptor plugs in: [intercept] asks it whether requests are held back now. */
class InterceptorFacade private constructor() {
    private var delegate: (() -> Boolean)? = null

    fun getDelegate(): (() -> Boolean)? = delegate

    fun setDelegate(interceptor: () -> Boolean) {
        delegate = interceptor
    }

    fun intercept(): Boolean = delegate?.invoke() ?: false

    companion object {
        val instance by lazy { InterceptorFacade() }
    }
}

package app.binding.common.bootstrap.monitor

/** Start-up hook for the SDK's request interceptors; none is registered in this build, so there is nothing to watch. */
object InterceptorFacadeHolder {
    @JvmStatic
    fun observe() {
    }
}

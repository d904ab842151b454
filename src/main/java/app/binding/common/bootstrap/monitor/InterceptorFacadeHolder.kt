package app.binding.common.bootstrap.monitor

import app.intercept.facade.InterceptorFacade
import app.startup.AppStatus

/** Start-up hook for the SDK's request interceptor: requests are held back while the app is in its restricted mode. */
object InterceptorFacadeHolder {
    @JvmStatic
    fun observe() {
        InterceptorFacade.instance.setDelegate(AppStatus::isBlocked)
    }
}

package app.routing.core.api.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's entry to the route table: paths become postcards that navigate. */
class Router private constructor() {
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val INSTANCE = Router()

        @JvmStatic
        fun getInstance(): Router = INSTANCE

        @JvmStatic
        fun lazyInstance(): Router = INSTANCE
    }
}

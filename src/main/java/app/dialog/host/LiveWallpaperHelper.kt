/*
 * Starts the shared content activity for a URL and routes its load results back to the caller.
 * Each launch overload ends in launchTargetPage. That method either refuses when launching is not
 * allowed and RequestController has not cached the URL, or starts the activity through
 * ContentActivity.launcher with a ResultHandler wrapping the caller's callback. Overloads taking
 * an AdLoadState consumer forward only each event's state. updateCallback and isPackageAllowed use
 * RequestController directly without launching anything.
 */
package app.dialog.host

import android.content.Context
import app.analytics.RequestController
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.monitor.foreground.Switchable
import app.text.StringCipher
import com.welsaza.ContentActivity
import com.welsaza.ContentActivity.StartPageRequest

/**
 * Activity를 실행하고 결과를 콜백으로 전달하는 헬퍼
 */
object LiveWallpaperHelper {

    /**
     * 결과를 콜백으로 전달하는 클래스
     */
    class ResultHandler(
        private val context: Context,
        private val callback: ValueConsumer<StateEvent<LoadRequest>>?
    ) : ValueConsumer<StateEvent<LoadRequest>> {
        /**
         * Forwards the event first, and on BLOCKED it also disables the context, but only if the
         * context implements Switchable.
         */
        override fun accept(data: StateEvent<LoadRequest>) {
            callback?.accept(data)  // 콜백 호출
            // blocked 상태 처리
            if (data.state == AdLoadState.BLOCKED) {
                (context as? Switchable)?.setEnabled(false)
            }
        }
    }

    /**
     * @param context 화면 전환에 사용될 context
     * @param url 시작할 컨텐츠의 URL
     * @param callback 결과를 받을 콜백
     * @return 실제로 액티비티 실행이 시작된 경우 true, 그렇지 않으면 false
     */
    fun launchPackageTask(context: Context, url: String, callback: ValueConsumer<StateEvent<LoadRequest>>? = null): Boolean = launchPackageWithFlag(context, url, true, callback)

    fun launchPackageLogic(context: Context, url: String, isAllowed: Boolean = true, callback: ValueConsumer<AdLoadState>? = null): Boolean = launchTargetAsCode(context, StartPageRequest(url), isAllowed, callback)

    /**
     * Adapts a state-only callback by passing on it.state; with a null callback the launch still
     * happens and the results are dropped.
     */
    fun launchTargetAsCode(context: Context, request: StartPageRequest, isAllowed: Boolean = true, callback: ValueConsumer<AdLoadState>? = null): Boolean = launchTargetPage(context, request, isAllowed) { callback?.accept(it.state)}

    fun launchPackageWithFlag(context: Context, url: String, isAllowed: Boolean = true, callback: ValueConsumer<StateEvent<LoadRequest>>? = null): Boolean = launchTargetPage(context, StartPageRequest(url), isAllowed, callback)

    fun updateCallback(url: String, callback: ValueConsumer<StateEvent<LoadRequest>>? = null) {
        if (callback != null) {
            // With a callback the URL is queued so that results reach it; without one,
            // enqueueDefault is used instead.
            RequestController.getInstance().enqueueUrl(url, callback)
        } else {
            RequestController.getInstance().enqueueDefault(url)
        }
    }

    /**
     * 기본값(isAllowed = true)으로 실행.
     */
    fun launchPackageDefault(
        context: Context,
        url: String,
        callback: ValueConsumer<AdLoadState>? = null
    ): Boolean {
        return launchPackageLogic(context, url, true, callback)
    }

    /**
     * 가장 일반적인 launcher 진입점.
     * - 내부적으로 [ContentActivity.launcher]를 이용하여 공통 Activity를 실행합니다.
     * - [ResultHandler]를 Result Callback으로 등록하여 결과를 역전파합니다.
     */
    fun launchTargetPage(
        context: Context,
        request: StartPageRequest,
        isAllowed: Boolean = true,
        callback: ValueConsumer<StateEvent<LoadRequest>>? = null,
    ): Boolean {
        // Refusal needs both conditions: with isAllowed false but a cached URL, the activity still
        // starts.
        if (!isAllowed && !RequestController.getInstance().isCached(request.url)) {
            // The failure is reported synchronously as a FAILED event before false is returned.
            callback?.accept(StateEvent(LoadRequest(request.url), AdLoadState.FAILED, StringCipher.decode(byteArrayOf(), 3)))
            return false
        }
        ContentActivity.launcher.startActivity(context, request, ResultHandler(context, callback))
        return true
    }

    fun isPackageAllowed(url: String): Boolean = RequestController.getInstance().isCached(url)
}

/*
 * Declares an ARouter provider that starts loads by URL and returns their outcome as a nullable
 * Single of LoadResult.
 */
package app.nav.launch

import com.alibaba.android.arouter.facade.template.IProvider

import io.reactivex.rxjava3.core.Single

interface ScriptLoader : IProvider {

    fun fetchResult(url: String): Single<LoadResult>?

    fun requestLoad(url: String)

    data class LoadResult(val code: Int, private val message: String) {

        val isSuccess: Boolean
            get() = code == 8

        fun detail(): String = message

    }
}

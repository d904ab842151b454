package app.assets.user

import app.bootstrap.AppSdk

/** The signed-in user as the SDK config knows it; none while it has no user id. */
object UserRepository {
    class UserInfo(private val userId: String) {
        fun userId() = userId
    }

    fun getUserInfo(): UserInfo? = AppSdk.getUserId().takeIf { it.isNotEmpty() }?.let(::UserInfo)
}

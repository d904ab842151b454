/*
 * Subclasses JPushMessageReceiver without overriding anything, so the library's default callbacks
 * apply.
 */
package com.app.widget;

import cn.jpush.android.service.JPushMessageReceiver;

public final class PushMessageReceiver extends JPushMessageReceiver {
}

/*
 * Runs once, posted with a 200 ms delay by RegisterAdCallback when the root view had no parent. If
 * a parent exists by then it binds the ad through the binder; otherwise it only prints a stack
 * trace and makes no further attempt.
 */
package app.ads.interstitial2;

import android.view.View;
import android.view.ViewGroup;

import com.d.wa.StringDecoder;

import java.util.List;

// 定义一个类 BindRetryTask，实现 Runnable 接口
public class BindRetryTask implements Runnable {
	// 定义类的成员变量
	public final RegisterAdCallback callback;
	public final View view;
	public final List views;

	// 构造函数，初始化成员变量
	public BindRetryTask(RegisterAdCallback callback, View view, List views) {
		this.callback = callback;
		this.view = view;
		this.views = views;
	}

	// 重写 run 方法，在方法体内进行具体的业务逻辑
	@Override
	public void run() {
		// 如果 view 已有父布局
		if((ViewGroup)this.view.getParent() != null) {
			// 绑定广告到视图上
			NativeAdBinder.bindAdToViewStatic(this.callback.listener.binder, 
			(ViewGroup)this.view, this.views, this.callback.data, this.callback.listener.request, this.callback.nativeAd);
			return;
		}

		// 抛出异常，并打印错误信息到控制台
		try {
			// The exception is thrown and caught at once just to print a stack trace; the bind is
			// not scheduled again.
			throw new Exception(StringDecoder.decrypt(new byte[]{}, 6));
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Turns a loaded main image into the binder's aspect ratio, height divided by width; for example a
 * 1280×720 bitmap gives 0.5625. A failed load leaves the ratio unchanged.
 */
package app.ads.interstitial2;

import android.graphics.Bitmap;

import image.loader.ImageLoader;

// ImageLoadListener 类的作用是监听图片加载事件，以便进行相应的处理
public class ImageLoadListener implements ImageLoader.ImageLoadListener {
    // 发起图片加载的原生广告加载监听
    public final NativeAdListener listener;

    // 构造函数，初始化成员变量 listener
    public ImageLoadListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFail(String url, String message) {
        // 图片加载失败时不做处理
    }

    // 当图片加载成功时，调用 setAspectRatio 方法设置广告宽高比
    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        // 如果图片不为空，并且宽度不为0，才设置宽高比
        if(bitmap != null && bitmap.getWidth() != 0) {
            // The float cast prevents integer division, which would give 0 for any image wider
            // than it is tall.
            NativeAdBinder.setAspectRatio(this.listener.binder,
                    ((float)bitmap.getHeight() / bitmap.getWidth()));
        }
    }
}

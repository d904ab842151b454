package app.image.loader;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** A Glide request under the names the image views use: the alternate type is a bitmap, the options crop and skip the fade. */
public final class ImageLoader {
    private final RequestManager manager;
    private RequestBuilder<?> request;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(View view) { return new ImageLoader(Glide.with(view)); }

    public ImageLoader asAlternateType() {
        request = manager.asBitmap();
        return this;
    }

    public ImageLoader load(String url) {
        request = (request == null ? manager.asDrawable() : request).load(url);
        return this;
    }

    public ImageLoader withOptions() {
        request = request.centerCrop();
        return this;
    }

    public ImageLoader withExtraOptions() {
        request = request.dontAnimate();
        return this;
    }

    public void into(ImageView view) { request.into(view); }
}

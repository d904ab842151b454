package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

/** The data of a native ad the app draws itself, kept by the engine under its request. */
public abstract class AdInfo2 {
    protected final Context context;
    protected final AdRequest mADParam;
    protected final List<String> mImageList = new ArrayList<>();
    protected String mTitle;
    protected String mDesc;
    protected String mIconUrl;
    protected String mButtonText;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected Bitmap bitmap;
    protected View mediaView;
    protected View renderView;
    protected Object data;
    protected HashMap extInfo;
    protected ClickEvents mRegisterViewClickListener;
    protected ExposureCallback mRegisterViewListener;
    protected ContainerRegisterCallback mRegisterListener;
    protected DownloadListener2 mDownloadListener;
    protected MediaListener mMediaListener;

    protected AdInfo2(Context context, AdRequest request) {
        this.context = context;
        this.mADParam = request;
        if (request != null) {
            AdManager2.getInstance().putAdInfo(request, this);
        }
    }

    public abstract View getMediaView();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getButtonText();

    public List<String> getImageUrls() {
        return mImageList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public void setRenderView(View renderView) {
        this.renderView = renderView;
    }

    public View getContentView() {
        return renderView;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public String getContent() {
        return mADParam == null ? null : mADParam.getContent();
    }

    public HashMap getExtra() {
        return extInfo;
    }

    public String getStyle() {
        return renderType;
    }

    public interface ClickEvents {
    }

    public interface ExposureCallback {
    }

    public interface ContainerRegisterCallback {
    }

    public interface DownloadListener2 {
    }

    public interface MediaListener {
    }
}

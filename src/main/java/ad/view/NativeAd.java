/*
 * A mutable data holder for one native ad. An ad source fills it through setters with title,
 * description, icon and image URLs, button text, render type, package name, extra info, arbitrary
 * data and listeners, and rendering code reads these back through getters. Every field it touches
 * is inherited from AdInfo2, so this class and AdInfo2 share one set of state, and several getters
 * override AdInfo2's. The constructor only forwards the context and AdRequest to AdInfo2.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.bridge.AdRequest;

public class NativeAd extends AdInfo2 {

    public NativeAd(Context context, AdRequest adParam) {
        // AdInfo2 receives both arguments; nothing in this class reads them again.
        super(context,adParam);
    }

    /**
     * 设置广告点击区域
     */
    public void setRegisterViewClickListener(ClickEvents l) {
        // Replaces any earlier click listener; the getter returns this exact instance.
        this.mRegisterViewClickListener = l;
    }

    @Override
    public View getMediaView(){
        return mediaView;
    }

    /**
     * 添加广告主图Url，可以为多张
     * @param url 图片地址
     */
    public void addImage(String url) {
        // Appends in call order; the same URL added twice stays in the list twice.
        mImageList.add(url);
    }

    public void addImages(List<String> url) {
        // Appends the whole list, in its own order, after any images already added.
        mImageList.addAll(url);
    }

    public void setData(Object data) {
        // An opaque payload, handed back unchanged by getData.
        this.data = data;
    }

    /**
     * 广告的标题
     * @param mTitle 标题
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * 设置图标Url
     * @param mIconUrl 图标url
     */
    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    /**
     * 广告描述
     * @param mDesc 描述
     */
    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setLogoBitmap(Bitmap mLogoBitmap) {
        this.mLogoBitmap = mLogoBitmap;
    }

    /**
     * 渲染类型，用于区分渲染
     * @param mRenderType 渲染类型
     */
    public void setRenderType(String mRenderType) {
        this.renderType = mRenderType;
    }

    /**
     * 按钮文本
     * @param mButtonText 按钮文本
     */
    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    /**
     * 扩展参数
     */
    public void setExtInfo(HashMap extInfo) {
        // Stores the caller's map by reference, so later changes to it show through getExtInfo.
        this.extInfo = extInfo;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    /**
     * 注册曝光事件监听
     * @param registerViewListener 监听
     */
    public void setRegisterViewListener(ExposureCallback registerViewListener) {
        // Each listener setter keeps one listener per kind; a second call replaces the first.
        mRegisterViewListener = registerViewListener;
    }

    /**
     * 设置注册相关监听
     * @param l 监听
     */
    public void setRegisterListener(ContainerRegisterCallback l) {
        mRegisterListener = l;
    }

    /**
     * 设置媒体View
     * @param mediaView 媒体播放View
     */
    public void setMediaView(View mediaView) {
        // Stored as given and returned by getMediaView.
        this.mediaView = mediaView;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /**
     * 广告标题
     */
    @Override
    public String getTitle(){
        return mTitle;
    }

    /**
     * 广告描述
     */
    @Override
    public String getDesc(){
        return mDesc;
    }
    /**
     * 按钮文本
     */
    @Override
    public String getButtonText(){
        return mButtonText;
    }
    /**
     * 获取注册视图点击监听
     */
    public ClickEvents getRegisterViewClickListener() {
        return mRegisterViewClickListener;
    }
    /**
     * 获得曝光相关事件监听器
     * @return 监听器
     */
    public ExposureCallback getRegisterViewListener() {
        return mRegisterViewListener;
    }
    /**
     * 获得注册相关事件监听器
     * @return 监听器
     */
    public ContainerRegisterCallback getRegisterListener() {
        return mRegisterListener;
    }

    /**
     * 下载相关监听
     */
    public DownloadListener2 getDownloadListener() {
        return mDownloadListener;
    }
    /**
     * 媒体相关监听
     */
    public MediaListener getMediaListener(){
        return mMediaListener;
    }

    public Object getData() {
        return data;
    }

    public AdRequest getAdParam() {
        return mADParam;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }


}

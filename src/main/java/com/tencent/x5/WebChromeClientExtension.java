/*
 * Implements the X5 web chrome client extension interface with callbacks that do nothing but log.
 * Most methods write one debug line under the tag "WebChromeClient" and take no other action.
 * Every boolean method returns false and every object-returning method returns null. No method
 * keeps state, and callback arguments such as ValueCallback, JsResult and
 * MediaAccessPermissionsCallback are never invoked, so any behaviour beyond logging comes from
 * whatever code calls this extension.
 */
package com.tencent.x5;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.HashMap;

public class WebChromeClientExtension implements IX5WebChromeClientExtension {
    @Override
    public Object onMiscCallBack(String s, Bundle bundle) {
        Log.d("WebChromeClient","onMiscCallBack");
        return null;
    }

    @Override
    public boolean onSavePassword(String s, String s1, String s2, boolean b, Message message) {
        Log.d("WebChromeClient","onSavePassword");
        return false;
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> valueCallback, String s, String s1, String s2, String s3, String s4, boolean b) {
        Log.d("WebChromeClient","onSavePassword");
        return false;
    }

    @Override
    public Context getApplicationContex() {
        return null;
    }

    @Override
    public void onAllMetaDataFinished(IX5WebViewExtension ix5WebViewExtension, HashMap<String, String> hashMap) {
        Log.d("WebChromeClient","onAllMetaDataFinished");
    }

    @Override
    public void onHitTestResultFinished(IX5WebViewExtension ix5WebViewExtension, IX5WebViewBase.HitTestResult hitTestResult) {
        Log.d("WebChromeClient","onHitTestResultFinished");
    }

    @Override
    public void onColorModeChanged(long l) {
        Log.d("WebChromeClient","onColorModeChanged");
    }

    @Override
    public void onPromptScaleSaved(IX5WebViewExtension ix5WebViewExtension) {
        Log.d("WebChromeClient","onPromptScaleSaved");
    }

    @Override
    public void onPromptNotScalable(IX5WebViewExtension ix5WebViewExtension) {
        Log.d("WebChromeClient","onPromptNotScalable");
    }

    @Override
    public boolean onPageNotResponding(Runnable runnable) {
        Log.d("WebChromeClient","onPageNotResponding");
        return false;
    }

    @Override
    public void onBackforwardFinished(int i) {
        Log.d("WebChromeClient","onBackforwardFinished");
    }

    @Override
    public void onHitTestResultForPluginFinished(IX5WebViewExtension ix5WebViewExtension, IX5WebViewBase.HitTestResult hitTestResult, Bundle bundle) {
        Log.d("WebChromeClient","onHitTestResultForPluginFinished");
    }

    @Override
    public boolean onAddFavorite(IX5WebViewExtension ix5WebViewExtension, String s, String s1, JsResult jsResult) {
        // The JsResult is neither confirmed nor cancelled here.
        Log.d("WebChromeClient","onAddFavorite");
        return false;
    }

    @Override
    public void onX5ReadModeAvailableChecked(HashMap<String, String> hashMap) {
        Log.d("WebChromeClient","onX5ReadModeAvailableChecked");
    }

    @Override
    public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension ix5WebViewExtension, HashMap<String, String> hashMap) {
        Log.d("WebChromeClient","onPrepareX5ReadPageDataFinished");
    }

    @Override
    public void addFlashView(View view, ViewGroup.LayoutParams layoutParams) {
        Log.d("WebChromeClient","addFlashView");
    }

    @Override
    public void requestFullScreenFlash() {
        Log.d("WebChromeClient","requestFullScreenFlash");
    }

    @Override
    public void exitFullScreenFlash() {
        // Logs the text "getX5WebChromeClientInstance", not its own name.
        Log.d("WebChromeClient","getX5WebChromeClientInstance");
    }

    @Override
    public void onPrintPage() {
        Log.d("WebChromeClient","onPrintPage");
    }

    @Override
    public void h5videoRequestFullScreen(String s) {
        Log.d("WebChromeClient","h5videoRequestFullScreen");
    }

    @Override
    public void h5videoExitFullScreen(String s) {
        Log.d("WebChromeClient","h5videoExitFullScreen");
    }

    @Override
    public void acquireWakeLock() {
        // Logs the same text as getX5WebChromeClientInstance and exitFullScreenFlash, so a search
        // for that text matches three callbacks.
        Log.d("WebChromeClient","getX5WebChromeClientInstance");
    }

    @Override
    public void releaseWakeLock() {
        Log.d("WebChromeClient","releaseWakeLock");
    }

    @Override
    public Object getX5WebChromeClientInstance() {
        Log.d("WebChromeClient","getX5WebChromeClientInstance");
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        Log.d("WebChromeClient","getVideoLoadingProgressView");
        return null;
    }

    @Override
    public boolean onPermissionRequest(String s, long l, MediaAccessPermissionsCallback mediaAccessPermissionsCallback) {
        // Returns false and never calls the permission callback, so this class grants and denies
        // nothing itself.
        Log.d("WebChromeClient","onPermissionRequest");
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> valueCallback, String s, String s1) {
        // The ValueCallback is never called, so no file URIs are sent back from here.
        Log.d("WebChromeClient","openFileChooser");
    }

    @Override
    public void jsRequestFullScreen() {
        Log.d("WebChromeClient","jsRequestFullScreen");
    }

    @Override
    public void jsExitFullScreen() {
        Log.d("WebChromeClient","jsExitFullScreen");
    }
}

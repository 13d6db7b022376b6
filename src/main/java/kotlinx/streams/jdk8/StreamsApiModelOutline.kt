/*
 * Each function wraps a single Android platform or JDK call: a constructor, a property read, a
 * property write or a method call. It passes its arguments through and returns the result
 * directly. Two functions take a QtActivityBase and read one of its properties. A third calls
 * stopForeground on a QtScreenCaptureService. The object holds no state, so calls need no
 * ordering.
 */
package kotlinx.streams.jdk8

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo

import java.util.Arrays
import java.util.stream.IntStream

import org.qtproject.qt.android.QtActivityBase
import org.qtproject.qt.android.multimedia.QtScreenCaptureService

object StreamsApiModelOutline {
    fun newNotificationBuilder(
        context: Context, channelId: String
    ): Notification.Builder {
        return Notification.Builder(context, channelId)
    }

    fun newNotificationChannel(
        id: String, name: CharSequence?, importance: Int
    ): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    fun newSurfaceTexture(singleBufferMode: Boolean): SurfaceTexture {
        return SurfaceTexture(singleBufferMode)
    }

    /**
     * The return type is nullable, so callers must handle a missing referrer.
     */
    fun getReferrerUri(base: QtActivityBase): Uri? {
        return base.referrer
    }

    fun newContextThemeWrapper(context: Context?, theme: Resources.Theme?): ContextThemeWrapper {
        return ContextThemeWrapper(context, theme)
    }

    fun setLayoutInDisplayCutoutMode(lp: WindowManager.LayoutParams, mode: Int) {
        // This only writes the field on the given params object; it does not apply the params to
        // any window itself.
        lp.layoutInDisplayCutoutMode = mode
    }

    /**
     * Empty body: calling it has no effect.
     */
    fun noOp() {
    }

    fun newCollectionInfo(
        rowCount: Int, columnCount: Int, hierarchical: Boolean
    ): AccessibilityNodeInfo.CollectionInfo {
        return AccessibilityNodeInfo.CollectionInfo(rowCount, columnCount, hierarchical)
    }

    fun stopForeground(service: QtScreenCaptureService, flags: Int) {
        service.stopForeground(flags)
    }

    fun isInMultiWindowMode(base: QtActivityBase): Boolean {
        return base.isInMultiWindowMode
    }

    /**
     * ClassValue computes a value for a class on the first get and returns that same cached value
     * for that class on later calls.
     */
    fun getFromCache(ctorCacheCache: ClassValue<*>, klass: Class<*>?): Any {
        return ctorCacheCache.get(klass)
    }

    /**
     * The stream covers the whole array, from index 0 to values.size.
     */
    fun intStreamOf(values: IntArray?): IntStream {
        return Arrays.stream(values)
    }

    /**
     * Empty body, same as noOp.
     */
    fun noOpSecond() {
    }
}

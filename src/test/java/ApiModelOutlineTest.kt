/*
 * Robolectric tests for helper methods on the StreamsApiModelOutline and ProfilingApiModelOutline
 * objects. Each test builds a platform object through a helper, then reads its properties back to
 * check that the values passed in come out unchanged. The application context is shared by every
 * test for system services and builders. Activities and the service come from Robolectric
 * controllers, and their shadows set or expose state that the helpers act on.
 */
import android.app.NotificationManager
import android.app.Service
import android.content.ClipData
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.text.TextPaint
import android.view.ContentInfo.*
import android.view.WindowInsets.Type.ime
import android.view.WindowManager.LayoutParams
import android.view.animation.LinearInterpolator
import androidx.core.os.ProfilingApiModelOutline
import kotlinx.streams.jdk8.StreamsApiModelOutline
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.qtproject.qt.android.QtActivityBase
import org.qtproject.qt.android.multimedia.QtScreenCaptureService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiModelOutlineTest {
    /**
     * Robolectric's application instance, which serves system services such as
     * NotificationManager.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both fields hold the objects themselves, so the tests read as plain calls on them.
     */
    private val streams = StreamsApiModelOutline
    private val profiling = ProfilingApiModelOutline

    @Test fun notificationOnRegisteredChannel() {
        val channel = streams.newNotificationChannel("news", "News", NotificationManager.IMPORTANCE_HIGH)
        // The channel is registered before a notification is built on it; the assertion checks
        // only that the built notification carries the "news" id.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        assertEquals("news", streams.newNotificationBuilder(context, "news").build().channelId)
    }

    @Test fun surfaceTexture() = assertTrue(streams.newSurfaceTexture(true).isSingleBuffered)

    @Test fun referrer() {
        val uri = Uri.parse("android-app://caller")
        // The referrer Uri rides on the launching Intent, and the activity is only instantiated,
        // never created, before the helper reads it.
        val activity = Robolectric.buildActivity(QtActivityBase::class.java, Intent().putExtra(Intent.EXTRA_REFERRER, uri))
        assertEquals(uri, streams.getReferrerUri(activity.get()))
    }

    @Test fun multiWindowMode() {
        val activity = Robolectric.buildActivity(QtActivityBase::class.java).get()
        // The shadow sets the multi-window flag directly, which gives the helper a true value to
        // report.
        shadowOf(activity).setInMultiWindowMode(true)
        assertTrue(streams.isInMultiWindowMode(activity))
    }

    @Test fun themeWrapper() {
        val wrapper = streams.newContextThemeWrapper(context, context.theme)
        assertEquals(listOf(context, context.theme), listOf(wrapper.baseContext, wrapper.theme))
    }

    @Test fun cutoutMode() {
        // `also` applies the helper to fresh params and keeps the params as the result to inspect.
        val lp = LayoutParams().also { streams.setLayoutInDisplayCutoutMode(it, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS) }
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, lp.layoutInDisplayCutoutMode)
    }

    @Test fun collectionInfo() {
        val info = streams.newCollectionInfo(3, 2, true)
        // Three rows, two columns and hierarchical true must come back in that order.
        assertEquals(listOf(3, 2, true), listOf(info.rowCount, info.columnCount, info.isHierarchical))
    }

    @Test fun stopForegroundRemovesNotification() {
        // create() runs the service's onCreate before startForeground is called on it.
        val service = Robolectric.buildService(QtScreenCaptureService::class.java).create().get()
        service.startForeground(7, streams.newNotificationBuilder(context, "capture").build())
        streams.stopForeground(service, Service.STOP_FOREGROUND_REMOVE)
        // This shadow flag reports whether stopping foreground asked for the notification to be
        // removed.
        assertTrue(shadowOf(service).notificationShouldRemoved)
    }

    @Test fun exceptionConstructorCache() {
        // Reflection reads the private static field `cache`, which is why get is given null.
        val cache = Class.forName("kotlinx.coroutines.internal.ClassValueCtorCache").getDeclaredField("cache")
        cache.isAccessible = true
        // The cached entry for IllegalStateException is cast unchecked to a function from
        // Throwable to Throwable.
        val ctor = streams.getFromCache(cache.get(null) as ClassValue<*>, IllegalStateException::class.java) as (Throwable) -> Throwable
        val original = IllegalStateException("boom")
        val copy = ctor(original)
        // The copy must keep the class and message and hold the original as its cause.
        assertEquals(listOf(IllegalStateException::class.java, "boom", original), listOf(copy.javaClass, copy.message, copy.cause))
    }

    @Test fun intStream() {
        assertArrayEquals(intArrayOf(4, 1), streams.intStreamOf(intArrayOf(4, 1)).toArray())
        // A null array must fail with NullPointerException rather than give an empty stream.
        assertThrows(NullPointerException::class.java) { streams.intStreamOf(null) }
    }

    @Test fun precomputedTextParams() {
        val paint = TextPaint()
        // assertSame checks that the builder keeps the very same paint, not an equal copy.
        assertSame(paint, profiling.newPrecomputedTextParamsBuilder(paint).build().textPaint)
    }

    @Test fun contentInfoBuilders() {
        val clip = ClipData.newPlainText("label", "text")
        val info = profiling.newContentInfoBuilder(clip, SOURCE_CLIPBOARD).build()
        // The copy's clip and source come from the first info; only the flags are set afresh.
        val copy = profiling.newContentInfoBuilderFrom(info).setFlags(FLAG_CONVERT_TO_PLAIN_TEXT).build()
        assertEquals(listOf(clip, SOURCE_CLIPBOARD, FLAG_CONVERT_TO_PLAIN_TEXT), listOf(copy.clip, copy.source, copy.flags))
    }

    @Test fun windowInsetsAnimation() {
        val (lower, upper) = Insets.of(1, 2, 3, 4) to Insets.of(5, 6, 7, 8)
        val bounds = profiling.newWindowInsetsAnimationBounds(lower, upper)
        assertEquals(listOf(lower, upper), listOf(bounds.lowerBound, bounds.upperBound))
        val interpolator = LinearInterpolator()
        // The IME type mask and a 250 ms duration must be read back unchanged, together with the
        // interpolator.
        val animation = profiling.newWindowInsetsAnimation(ime(), interpolator, 250L)
        assertEquals(listOf(ime(), interpolator, 250L), listOf(animation.typeMask, animation.interpolator, animation.durationMillis))
    }
}

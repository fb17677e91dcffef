/*
 * Robolectric tests that load images into a 64×64 ImageView from the local ContentServer, then
 * check the drawable type and the requests the server logged. Each test starts the server and
 * clears its log first, and Glide is torn down after each, so no loader state carries into the
 * next test.
 */
package com.bumptech.glide

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.valberex.server.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoadTest {
    private val base = "http://127.0.0.1:18765"
    private lateinit var view: ImageView

    @Before
    fun setUp() {
        ContentServer.start()
        ContentServer.requests.clear()
        view = ImageView(RuntimeEnvironment.getApplication())
        // Fixed layout params give Glide a target size without waiting for a layout pass, which
        // never comes for a view that isn't attached.
        view.layoutParams = ViewGroup.LayoutParams(64, 64)
    }

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * Runs pending main-looper work and then checks the view, up to 200 rounds with 25 ms sleeps,
     * so a load has about 5 seconds (200 × 25 ms) before the test fails.
     */
    private fun awaitDrawable(): Drawable {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            view.drawable?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no image set")
    }

    @Test
    fun loadsPlaceholderThroughAppLoader() {
        // Goes through the app's ImageLoader rather than calling Glide directly.
        ImageLoader.load(view, "$base/img/placeholder.png")
        assertTrue(awaitDrawable() is BitmapDrawable)
        // The app's loader sets the WebView user agent on plain requests.
        assertEquals(com.bumptech.glide.integration.okhttp3.e.userAgent,
            ContentServer.requests.single { it.path == "/img/placeholder.png" }.header("User-Agent"))
    }

    @Test
    fun lazyUrlIsResolvedByWorkerThenFetchedWithItsHeaders() {
        // A fresh URL each run: Glide's disk cache outlives a test.
        ImageLoader.load(view, "http://lazy/img?name=placeholder.png&run=${System.nanoTime()}")
        assertTrue(awaitDrawable() is BitmapDrawable)
        // Only the two paths of interest are kept, in arrival order; the exact list proves the
        // worker call came first and that each request was made once.
        val requests = ContentServer.requests.filter { it.path == "/api/GET_Z_IMAGE_2" || it.path == "/img/placeholder.png" }
        val paths = requests.map { it.path }
        assertEquals(listOf("/api/GET_Z_IMAGE_2", "/img/placeholder.png"), paths)
        // The worker call's body must carry the name query parameter as a JSON field.
        assertTrue(requests[0].body.contains("\"name\":\"placeholder.png\""))
        assertEquals("1", requests[1].header("X-Image"))
    }

    @Test
    fun svgDecodesToPicture() {
        // Builds the request with Glide.with, not ImageLoader, asking for a PictureDrawable, so
        // the SVG must be decoded by what is registered with Glide itself.
        Glide.with(view).`as`(PictureDrawable::class.java).load("$base/img/image.svg").into(view)
        assertTrue(awaitDrawable() is PictureDrawable)
    }
}

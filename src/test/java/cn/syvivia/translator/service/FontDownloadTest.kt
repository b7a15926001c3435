/*
 * Checks that resuming MainActivity starts FileDownloadService to fetch a font, and that a failed
 * download leaves no file behind. The first attempt points the "translator.backend" system
 * property at a MockWebServer that replies 500. The next resume downloads from BackendStandIn and
 * writes hmsans.ttf byte for byte equal to the DejaVuSans file served. A third resume starts no
 * service, so a present font is not fetched again. Sign-in goes through MainRepository so the app
 * holds a valid token.
 */
package cn.syvivia.translator.service

import android.content.Intent
import android.os.Looper
import app.datastore.DataStoreManager
import app.network.MainRepository
import backend.BackendStandIn
import cn.syvivia.translator.App
import cn.syvivia.translator.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FontDownloadTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var backend: BackendStandIn

    @Before
    fun signIn() {
        backend = BackendStandIn.startForThisProcess()
        ShadowChoreographer.setPaused(true)
        val repository = MainRepository(DataStoreManager(app), app)
        app.token = runBlocking {
            repository.userSendCode("13900000009")
            // The !!s make sign-in failure throw here, before any test runs.
            repository.userAppLogin(backend.smsCode("13900000009"), "13900000009")!!.body()!!.data!!.durableToken
        }
    }

    /** Resumes the main window; returns the download it starts, if any. */
    private fun resumeMainWindow(): Intent? {
        // A new activity instance each call, brought through create, start and resume.
        Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Pops the next started service Intent, or returns null when resume started none.
        return shadowOf(app).nextStartedService
    }

    /** Runs the download service for [start] until its download has ended. */
    private fun download(start: Intent) {
        // startCommand(0, 1) delivers the Intent as a first start. The download then runs off the
        // main thread, so the static running flag is polled in real time for up to 10 s.
        Robolectric.buildService(FileDownloadService::class.java, start).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (FileDownloadService.running && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(FileDownloadService.running)
    }

    @Test
    fun failedDownloadLeavesNothingThenTheNextResumeDownloadsTheFontOnce() {
        val first = resumeMainWindow()!!
        MockWebServer().use { host ->
            host.enqueue(MockResponse().setResponseCode(500).setBody("error"))
            // Set only while the mock server is open; use closes the server once this download
            // ends.
            System.setProperty("translator.backend", host.url("/").toString())
            download(first)
        }
        // No file starting with "hmsans" may remain after the 500 reply.
        assertEquals(emptyList<String>(), app.filesDir.list()!!.filter { it.startsWith("hmsans") })
        System.setProperty("translator.backend", backend.server.url("/").toString())
        download(resumeMainWindow()!!)
        // The expected bytes are read from the host's DejaVuSans file.
        val dejaVu = File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").readBytes()
        assertArrayEquals(dejaVu, File(app.filesDir, "hmsans.ttf").readBytes())
        assertNull(resumeMainWindow())
    }
}

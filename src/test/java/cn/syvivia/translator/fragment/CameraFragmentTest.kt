/*
 * Tests the Camera tab of MainActivity: the permission prompt, taking a photo, picking and
 * cropping a gallery image, and sending the image for translation. setUp pauses the choreographer
 * and signs a phone in over HTTP, putting the token on App. cameraTab grants permissions before
 * MainActivity is built. The captured photo is the file named by the camerakit.image system
 * property. The backend's translation puts the image's byte count into transCont. until steps the
 * looper until done gives a non-null value, and returns that value.
 */
package cn.syvivia.translator.fragment

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import app.network.AppConfig
import backend.BackendStandIn
import cn.syvivia.translator.App
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.TranslateActivity
import cn.syvivia.translator.model.ImageTranslateEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import cn.syvivia.translator.SettleDataStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Camera tab of MainActivity against the backend and CameraKit stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    @get:Rule val settle = SettleDataStore()
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Frames come only as the clock moves, so the loading animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val backend = BackendStandIn.startForThisProcess()
        val http = OkHttpClient()
        // This local post sends no Authorization header, which is enough for the code and login
        // calls.
        fun post(path: String, body: String) = http.newCall(Request.Builder().url(backend.server.url(path))
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        post("/user/sendCode", """{"phone":"13800000006"}""")
        val login = post("/user/login/sms", """{"phone":"13800000006","smsCode":"${backend.smsCode("13800000006")}"}""")
        app.token = Regex("\"durableToken\":\"(\\w+)\"").find(login)!!.groupValues[1]
    }

    /** Opens MainActivity and its Camera tab with the given permissions granted. */
    private fun cameraTab(vararg granted: String): CameraFragment {
        shadowOf(app).grantPermissions(*granted)
        main = SettleDataStore.setup(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_camera)!!.performClick()
        // 200 ms of looper time lets the tab switch commit before the fragment is looked up;
        // single() fails if it is absent.
        step(200)
        return main.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
    }

    private fun step(ms: Long = 16) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Steps the main looper until [done] holds (the server answers on its own thread). */
    private fun <T> until(done: () -> T?): T {
        // There are up to 300 rounds of a 16 ms step and a 10 ms sleep; the first non-null value
        // ends the wait, so callers can wait directly for an Intent or a URL.
        repeat(300) { done()?.let { return it }; step(); Thread.sleep(10) }
        // The latest toast's text is added to the failure message; it expects that toast's view to
        // be a TextView.
        throw AssertionError("timed out " + ShadowToast.getLatestToast()?.let { (it.view as TextView).text })
    }

    private fun toastText() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    /**
     * The bytes count 0, 1, 2… and wrap at 256, so only the file size matters; a size of 0 gives
     * an empty file.
     */
    private fun image(bytes: Int) = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /** Waits out the shutter's debounce, which counts in wall-clock time. */
    private fun debounce() { Thread.sleep(510); step(600) }

    /** Taps confirm (past the shutter's debounce) and returns the result the app opened. */
    private fun confirm(camera: CameraFragment): Intent {
        debounce()
        camera.binding.ivTakePhoto.performClick()
        return until { shadowOf(main).nextStartedActivity }
    }

    /**
     * IntentCompat reads the Parcelable extra in the same way across API levels, and the !! fails
     * if it is missing.
     */
    private fun Intent.model() = IntentCompat.getParcelableExtra(this, "translate_model", ImageTranslateEntity::class.java)!!

    @Test
    fun grantingCameraPermissionHidesTheHintAndShowsThePreview() {
        // No permission is granted here, so the hint shows first.
        val camera = cameraTab()
        assertEquals(View.VISIBLE, camera.binding.tvCameraPermissionHint.visibility)
        camera.binding.btnCamera.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set in the shadow before the result is delivered, so the callback's array
        // and any later permission check agree.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        step()
        assertEquals(View.GONE, camera.binding.tvCameraPermissionHint.visibility)
        assertEquals(View.GONE, camera.binding.btnCamera.visibility)
    }

    @Test
    fun photoIsSavedAndTranslatedAndTheResultScreenPlaysAndCopies() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        val photo = image(321)
        // The first shutter tap captures the file named here.
        System.setProperty("camerakit.image", photo.path)
        camera.binding.ivTakePhoto.performClick()
        step()
        // The saved copy is found under AppConfig.filesDir, by the last path segment of imageUri.
        val saved = File(AppConfig.filesDir, camera.imageUri!!.lastPathSegment!!)
        assertTrue(saved.readBytes().contentEquals(photo.readBytes()))
        assertEquals(View.VISIBLE, camera.binding.ivPreview.visibility)
        // AppConfig keeps the files dir of the first App this JVM made; the FileProvider reads this test's.
        if (saved.parentFile != app.filesDir) saved.copyTo(File(app.filesDir, saved.name))

        // confirm makes the second tap that sends the image, and the backend's transCont carries
        // the 321-byte size.
        val result = confirm(camera)
        val model = result.model()
        assertEquals("你好 321", model.transCont)
        // Clips get a 100 ms duration and no prepare delay; this is set before the result screen
        // builds its player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val screen = SettleDataStore.setup(TranslateActivity::class.java, result)
        assertTrue(screen.binding.tvOrigin.text.contains("你好 321"))
        assertEquals(model.transRes, screen.binding.tvTranslate.text.toString())
        // Each side: synthesis at the server, then playback of the URL it returns.
        screen.binding.ivTopPlay.performClick()
        // takeIf joins two conditions into one non-null value: the from-side URL is set and the
        // player is playing.
        until { screen.model.speechSynthesisFromUrl?.takeIf { screen.mediaPlayer?.isPlaying == true } }
        // The first clip is stopped, so isPlaying next reflects the second side's playback.
        screen.mediaPlayer!!.stop()
        screen.binding.ivPlay.performClick()
        until { screen.model.speechSynthesisToUrl?.takeIf { screen.mediaPlayer!!.isPlaying } }
        screen.binding.ivCopy.performClick()
        assertEquals(model.transRes, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        screen.binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pickedImageIsCroppedAndTheCropIsTranslated() {
        val camera = cameraTab(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val picked = Uri.parse("content://media/picked/1")
        camera.binding.ivGallery.performClick()
        // The gallery tap starts a picker Intent, and receiveResult answers it with the picked
        // URI.
        shadowOf(main).receiveResult(until { shadowOf(main).nextStartedActivity }, Activity.RESULT_OK, Intent().setData(picked))
        step()
        assertEquals(picked, camera.imageUri)

        step(600)
        camera.binding.ivCrop.performClick()
        val crop = until { shadowOf(main).nextStartedActivity }
        val output = IntentCompat.getParcelableExtra(crop, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The crop app is let write the output it is handed.
        assertEquals(output, crop.clipData!!.getItemAt(0).uri)
        assertEquals(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, crop.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Reads of the output URI now return a 123-byte image, so the cropped result translates
        // with 123.
        shadowOf(app.contentResolver).registerInputStreamSupplier(output) { image(123).inputStream() }
        // The result Intent carries no data; the crop is read from the output URI it was handed.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null)
        step()
        assertEquals("你好 123", confirm(camera).model().transCont)
    }

    @Test
    fun captureWithoutAnImageIsRefused() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        // System properties stay set across tests in a JVM, so the image property is cleared
        // explicitly; with nothing to capture, the save fails.
        System.clearProperty("camerakit.image")
        camera.binding.ivTakePhoto.performClick()
        step()
        assertEquals("拍照图片保存本地失败！", toastText())
        assertEquals(false, camera.hasImage)
    }

    @Test
    fun emptyImageIsRefused() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        // A 0-byte file is captured and then confirmed past the debounce; reading it fails, and no
        // result screen is started.
        System.setProperty("camerakit.image", image(0).path)
        camera.binding.ivTakePhoto.performClick()
        debounce()
        camera.binding.ivTakePhoto.performClick()
        step()
        assertEquals("图片读取失败！", toastText())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}

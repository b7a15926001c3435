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
import androidx.core.content.IntentCompat
import org.robolectric.RuntimeEnvironment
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity

    /** Signs in at the backend stand-in, opens MainActivity and its Camera tab. */
    private fun cameraTab(vararg granted: String): CameraFragment {
        val backend = BackendStandIn.startForThisProcess()
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        fun post(path: String, body: String) = http.newCall(Request.Builder().url(backend.server.url(path))
            .post(body.toRequestBody(json)).build()).execute().body!!.string()
        post("/user/sendCode", """{"phone":"13800000006"}""")
        val login = post("/user/login/sms", """{"phone":"13800000006","smsCode":"${backend.smsCode("13800000006")}"}""")
        app.token = Regex("\"durableToken\":\"(\\w+)\"").find(login)!!.groupValues[1]
        shadowOf(app).grantPermissions(*granted)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_camera).performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the app started an activity (the server answers on its own thread). */
    private fun nextStarted(activity: Activity): Intent {
        repeat(200) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    private fun toastText() = (ShadowToast.getLatestToast().view as android.widget.TextView).text.toString()

    private fun image(bytes: Int) = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    @Test
    fun grantingCameraPermissionHidesHintAndShowsPreview() {
        val camera = cameraTab()
        assertEquals(View.VISIBLE, camera.binding.tvCameraPermissionHint.visibility)
        camera.binding.btnCamera.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.GONE, camera.binding.tvCameraPermissionHint.visibility)
        assertEquals(View.GONE, camera.binding.btnCamera.visibility)
        assertEquals(View.VISIBLE, camera.binding.camera.visibility)
    }

    @Test
    fun photoIsSavedPreviewedAndTranslatedOnTheResultScreen() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        val photo = image(321)
        System.setProperty("camerakit.image", photo.path)
        camera.binding.ivTakePhoto.performClick()
        idle()
        val saved = app.filesDir.listFiles { f -> f.name.startsWith("IMG_") }!!.single()
        assertTrue(saved.readBytes().contentEquals(photo.readBytes()))
        assertEquals(View.VISIBLE, camera.binding.ivPreview.visibility)

        Thread.sleep(550) // the shutter's debounce
        camera.binding.ivTakePhoto.performClick()
        val result = nextStarted(main)
        val model = IntentCompat.getParcelableExtra(result, "translate_model", ImageTranslateEntity::class.java)!!
        assertEquals("你好 321", model.transCont)

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val screen = Robolectric.buildActivity(TranslateActivity::class.java, result).setup().get()
        assertTrue(screen.binding.tvOrigin.text.contains("你好 321"))
        assertEquals(model.transRes, screen.binding.tvTranslate.text.toString())
        // Each side: synthesis at the server, then playback of the returned URL.
        for ((button, side) in listOf(screen.binding.ivTopPlay to "speechSynthesisFromUrl", screen.binding.ivPlay to "speechSynthesisToUrl")) {
            button.performClick()
            repeat(200) { if (screen.mediaPlayer?.isPlaying != true) { idle(); Thread.sleep(20) } }
            assertTrue(side, screen.mediaPlayer!!.isPlaying)
            val url = if (side == "speechSynthesisFromUrl") screen.model.speechSynthesisFromUrl else screen.model.speechSynthesisToUrl
            assertEquals(DataSource.toDataSource(url), shadowOf(screen.mediaPlayer).dataSource)
        }
        screen.binding.ivCopy.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(model.transRes, clip.toString())
        screen.binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pickedImageIsCroppedAndTheCropIsTranslated() {
        val camera = cameraTab(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val picked = Uri.parse("content://media/picked/1")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { image(500).inputStream() }
        camera.binding.ivGallery.performClick()
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, Intent().setData(picked))
        idle()
        assertEquals(picked, camera.imageUri)
        assertEquals(View.VISIBLE, camera.binding.ivCrop.visibility)

        camera.binding.ivCrop.performClick()
        val crop = nextStarted(main)
        val output = IntentCompat.getParcelableExtra(crop, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(output) { image(123).inputStream() }
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null)
        idle()
        camera.binding.ivTakePhoto.performClick()
        val model = IntentCompat.getParcelableExtra(nextStarted(main), "translate_model", ImageTranslateEntity::class.java)!!
        assertEquals("你好 123", model.transCont)
    }

    @Test
    fun captureWithoutAnImageIsRefused() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        System.clearProperty("camerakit.image")
        camera.binding.ivTakePhoto.performClick()
        idle()
        assertEquals("拍照图片保存本地失败！", toastText())
        assertEquals(false, camera.hasImage)
    }

    @Test
    fun emptyImageIsRefusedAndTheWaitEnds() {
        val camera = cameraTab(Manifest.permission.CAMERA)
        System.setProperty("camerakit.image", image(0).path)
        camera.binding.ivTakePhoto.performClick()
        idle()
        Thread.sleep(550)
        camera.binding.ivTakePhoto.performClick()
        idle()
        assertEquals("图片读取失败！", toastText())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}

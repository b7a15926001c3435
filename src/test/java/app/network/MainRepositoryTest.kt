/*
 * Exercises MainRepository under Robolectric against the backend started for this process. Each
 * test builds a fresh repository over the app's DataStoreManager. Tests that need a user first
 * send an SMS code, log in with the code the backend reports, and keep the durable token in
 * App.token before calling further endpoints. The tests cover a one-time SMS code, translated text
 * landing in history, favourites, and a refused token being posted on the event bus.
 */
package app.network

import android.os.Looper
import app.datastore.DataStoreManager
import backend.BackendStandIn
import cn.syvivia.translator.App
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: App
    private lateinit var repository: MainRepository

    @Before
    fun setUp() {
        backend = BackendStandIn.startForThisProcess()
        app = RuntimeEnvironment.getApplication() as App
        repository = MainRepository(DataStoreManager(app), app)
    }

    /** Signs in by SMS as LoginVM does and keeps the token in the app. */
    private fun signIn(phone: String) = runBlocking {
        repository.userSendCode(phone)
        // The chain of !! makes a failed login throw here, instead of leaving a blank token for
        // later calls.
        app.token = repository.userAppLogin(backend.smsCode(phone), phone)!!.body()!!.data!!.durableToken
    }

    @Test
    fun smsCodeIsAcceptedOnce() = runBlocking {
        assertEquals(true, repository.userSendCode("13900000001")!!.body()!!.data)
        val code = backend.smsCode("13900000001")
        assertEquals(200, repository.userAppLogin(code, "13900000001")!!.body()!!.code)
        // The same code sent a second time must not give 200, because the first login spends it.
        assertNotEquals(200, repository.userAppLogin(code, "13900000001")!!.body()!!.code)
    }

    @Test
    fun translatedTextIsInHistory() = runBlocking {
        signIn("13900000002")
        val result = repository.translateText(hashMapOf("query" to "你好朋友", "from" to "cn", "to" to "ug"))!!.body()!!.data!!
        assertEquals("ياخشىمۇسىز دوست", result.translationResult)
        // This is a fresh phone number with only this one translation, so the first history entry
        // must be it.
        val history = repository.queryTransHistory(1, 20)!!.body()!!.data!!.list!!
        assertEquals("你好朋友", history.first().transCont)
    }

    @Test
    fun favouriteIsListed() = runBlocking {
        signIn("13900000003")
        repository.translateText(hashMapOf("query" to "谢谢", "from" to "cn", "to" to "ug"))
        val id = repository.queryTransHistory(1, 1)!!.body()!!.data!!.list!!.first().id
        assertEquals(true, repository.addCollection(id)!!.body()!!.data)
        assertEquals(listOf(id), repository.fetchCollections()!!.body()!!.data!!.list!!.map { it.id })
    }

    @Test
    fun expiredTokenPostsTokenDisposed() {
        val posted = mutableListOf<Int>()
        LiveEventBus.get<Int>("user_token_disposed").observeForever { posted.add(it) }
        app.token = "expired"
        assertEquals(401, runBlocking { repository.getUserInfo() }!!.body()!!.code)
        // The post is delivered through the main looper, which Robolectric does not run by itself.
        // Idling it lets the observer record the event before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted.isNotEmpty())
    }
}

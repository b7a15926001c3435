package app.di

import app.datastore.AccessTokenFlow
import app.datastore.dataStore
import cn.syvivia.translator.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

/**
 * Reads the stored token from the data store on the IO dispatcher and hands it back through [tokenRef].
 */
class WorkWithTokenCoroutine(
    private val tokenRef: Ref.ObjectRef<String?>,
    private val app: App,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the caller until the token is read, so tokenRef holds the result once invoke
     * returns.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val deferred =
            scope.async(Dispatchers.IO) {
                AccessTokenFlow(app.dataStore.data).first()
            }
        // first() takes only the current stored value and stops collecting. Await rethrows any
        // read failure here.
        tokenRef.element = deferred.await()
    }
}

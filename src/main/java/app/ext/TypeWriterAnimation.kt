/*
 * Types the line into the view one character at a time, waiting delayTime before each one.
 */
package app.ext

import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun typeWriterAnimation(
    line:String,
    delayTime:Long,
    view:TextView
){
    for(i in 0 until line.length){
        delay(delayTime)
        view.text = line.take(i + 1)
        // After index 500, scrolls down by the excess in pixels.
        if(i>500){view.scrollTo(0,i-500)}
    }
}

/*
 * Holds a camera resolution. Sizes compare by pixel area alone, so 640x480 and 480x640 compare as
 * equal.
 */
package app.camera

/**
 *  A wrapper for a camera resolution.
 */
data class CameraSize constructor(val width: Int, val height:Int) : Comparable<CameraSize> {
    fun area():Int
    {
        return width*height
    }



    override fun compareTo(other: CameraSize): Int {
        val result:Int=width*height-other.width*other.height
        return if(result>0)1 else if(result<0) -1 else 0
    }
}

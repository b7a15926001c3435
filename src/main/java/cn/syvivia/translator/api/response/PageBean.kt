/*
 * Holds a paged response's list, null by default; @Keep shields it from code shrinking.
 */
package cn.syvivia.translator.api.response

import androidx.annotation.Keep

@Keep
class PageBean<T>(val list: T? = null)

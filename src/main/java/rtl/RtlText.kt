package rtl

/**
 * Text holding Arabic-script (Uyghur) letters is wrapped in a right-to-left embedding, so the
 * digits, Latin words and punctuation inside it keep their places; other text is returned as is.
 */
fun String.fixRTLCustom(): String =
    if (any { it in '\u0600'..'\u06FF' }) "\u202B$this\u202C" else this

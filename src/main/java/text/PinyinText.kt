package text

/**
 * The text as the pinyin and translation views take it: the characters unchanged, in order.
 */
fun String.toPinyinText(): CharSequence = this

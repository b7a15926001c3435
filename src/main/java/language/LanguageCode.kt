package language

/**
 * Interface languages; the name is stored in the data store and becomes the Locale.
 */
enum class LanguageCode {
    ZH, UG, EN;

    companion object {
        val CHINESE_SIMPLIFIED = ZH
        val CHINESE_ORIGINAL = UG
        val ENGLISH = EN
    }
}

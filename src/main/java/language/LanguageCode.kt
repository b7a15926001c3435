package language

/**
 * Interface languages; the name is stored in the data store and becomes the Locale.
 */
enum class LanguageCode {
    ZH, UG, EN
}

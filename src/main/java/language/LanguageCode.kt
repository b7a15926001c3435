package language

/** The UI languages; the names are the Locale language codes. */
enum class LanguageCode { ZH, UG, EN }

package activity

import cn.syvivia.translator.view.CheckableImageView

// mode selects the handler: 0 toggles the check box, 1 ignores its input, otherwise strips "eos" markers
class LoginMiscCallback(
    @JvmField val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val checkBox = p1 as CheckableImageView
                checkBox.isChecked = !checkBox.isChecked
            }
            1 -> {
            }
            else -> {
                val answer = p1 as String
                // Order matters here. The forms with a leading period become newlines first, so
                // "a.(eos)b" gives "a\nb" rather than "a.b". Only this mode returns a String.
                return answer
                    .replace(". ( eos )", "\n")
                    .replace(".(eos)", "\n")
                    .replace("(eos)", "")
                    .replace("( eos )", "")
            }
        }
        return Unit
    }

}

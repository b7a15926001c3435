package listener

import android.content.DialogInterface
import android.view.KeyEvent

/** Swallows the back key, so the dialog closes only through its own buttons. */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
}

/*
 * Callback through which an implementer receives a TranslateFragment to bind.
 */
package app.callback;

import cn.syvivia.translator.fragment.TranslateFragment;

public interface TranslateListener {
    void bindTranslate(TranslateFragment fragment);
}

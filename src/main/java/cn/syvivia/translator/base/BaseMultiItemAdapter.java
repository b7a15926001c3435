package cn.syvivia.translator.base;

import android.util.SparseIntArray;

/**
 * What the lazy suppliers keep of the multi-item adapter base (BaseMultiItemQuickAdapter): its
 * item-type layout table, made on first use.
 */
public final class BaseMultiItemAdapter {
    public static SparseIntArray createLazyValue() {
        return new SparseIntArray();
    }
}

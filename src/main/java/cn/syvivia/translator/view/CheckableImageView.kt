/*
 * An ImageView that keeps a checked flag and shows one of two drawables to match it, so it can
 * serve as a Checkable. Constructors call init, which reads both drawables and the starting state
 * from layout attributes. After that, the checked property swaps the image on each change, and
 * setChecked and toggle both go through it.
 */
package cn.syvivia.translator.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.R

class CheckableImageView : AppCompatImageView, Checkable {

    var checkedImageRes = R.drawable.ic_gb_login_checked
    var uncheckedImageRes = R.drawable.ic_gb_login_check

    private var isChecked = false
    /**
     * 带属性参数的构造函数，一般通过布局文件实例化对象时调用
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * 不带属性参数的构造函数，一般在代码里实例化对象时调用
     */
    constructor(context: Context) : this(context, null) {
        // The delegated constructor has already run init, so this second call, without attributes,
        // only re-applies the image.
        init(context, null)
    }

    /**
     * 带属性以及style参数的构造函数，一般是在需要使用样式时调用
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }


    fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView)
            checkedImageRes = typedArray.getResourceId(R.styleable.CheckableImageView_checked_image, R.drawable.ic_gb_login_checked)
            uncheckedImageRes = typedArray.getResourceId(R.styleable.CheckableImageView_unchecked_image, R.drawable.ic_gb_login_check)
            checked = typedArray.getBoolean(R.styleable.CheckableImageView_item_checked, false)
            typedArray.recycle()
        }
        val res = if (isChecked) {
            checkedImageRes
        } else {
            uncheckedImageRes
        }
        setImageResource(res)
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    /** Checked means Chinese on the language toggle, so isCn reads the same state. */
    var checked: Boolean
        get() = isChecked
        /**
         * The JVM name keeps this setter from clashing with setChecked(Boolean) from Checkable,
         * which it would otherwise also compile to.
         */
        @JvmName("setCheckedState") set(checked) {
            isChecked = checked
            if (isChecked) {
                // 0 is not a valid resource id, so the image stays unchanged while the flag still
                // updates.
                if (checkedImageRes == 0) return
                setImageResource(checkedImageRes)
            } else {
                if (uncheckedImageRes == 0) return
                setImageResource(uncheckedImageRes)
            }
        }

    val isCn: Boolean
        get() = isChecked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    override fun toggle() {
        checked = !isChecked
    }
}

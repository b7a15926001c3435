package cn.syvivia.translator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.LayoutLoadingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoadingDialog : Hilt_LoadingDialog<LayoutLoadingBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutLoadingBinding {
        return LayoutLoadingBinding.inflate(inflater, container, false)
    }

    /**
     * Only touches outside are blocked. isCancelable is not changed here, so back-press handling
     * is whatever BaseDialog or the default gives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setDimValue(): Float {
        return 0.5f
    }
}

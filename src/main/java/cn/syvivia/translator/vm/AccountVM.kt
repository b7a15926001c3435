package cn.syvivia.translator.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.queryBindInfo
import app.coroutine.unbindAccount
import app.network.MainRepository
import cn.syvivia.translator.base.BaseViewModel
import cn.syvivia.translator.model.BindoInfoModel
import kotlinx.coroutines.launch

/** Account security: the bound accounts, unbinding one, and unregistering the account. */
class AccountVM(application: Application, val repository: MainRepository) : BaseViewModel(application) {
    val bindInfo by lazy { MutableLiveData<List<BindoInfoModel>>() }
    val bindingInfo = lazy { bindInfo }
    val state = lazy { MutableLiveData<Boolean>() }
    val unregisterResult by lazy { MutableLiveData<Boolean>() }

    init {
        viewModelScope.launch { queryBindInfo(this@AccountVM) }
    }

    /** A new binding goes through that account's own sign-in; ApiService has no bind call. */
    fun bind(bindType: String, info: String) {}

    fun saveBindInfo(type: String, info: String) {
        viewModelScope.launch {
            unbindAccount(this@AccountVM, type, info)
            queryBindInfo(this@AccountVM)
        }
    }
}

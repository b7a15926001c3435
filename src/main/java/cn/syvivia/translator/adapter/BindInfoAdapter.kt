/*
 * Binds each account-binding row: it shows the item's icon, shows its info text or the unbind
 * string in place of it, and sets the action button's label and color depending on whether the
 * info resolves to empty.
 */
package cn.syvivia.translator.adapter

import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemAccountBinding
import cn.syvivia.translator.model.BindoInfoModel
import app.ui.StringDefaults

class BindInfoAdapter : BaseBindingAdapter<ItemAccountBinding, BindoInfoModel>() {
    override fun convert(holder: VBViewHolder<ItemAccountBinding>, item: BindoInfoModel) {
        holder.vb.tvType.setImageDrawable(AppCompatResources.getDrawable(context, item.icon))
        holder.vb.tvValue.text = StringDefaults.orDefault(item.info, context.getString(R.string.unbind))
        // If StringDefaults.orDefault turns the info into the empty string, the button shows the
        // unbind string in black. Otherwise it shows the bind string in green.
        if ((StringDefaults.orDefault(item.info, "") == "")) {
            holder.vb.btnAction.text = context.getString(R.string.unbind)
            holder.vb.btnAction.setTextColor(Color.BLACK)
        } else {
            holder.vb.btnAction.text = context.getString(R.string.bind)
            holder.vb.btnAction.setTextColor(Color.GREEN)
        }
    }
}

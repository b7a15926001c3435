/*
 * Supplies the home screen's pages to a ViewPager2 in a fixed order: translate, camera,
 * conversation, then mine. The fragment list is built lazily, once, on first access.
 * createFragment indexes straight into that list, so position must lie in 0..3, and getItemCount
 * reports its size of four.
 */
package cn.syvivia.translator.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.syvivia.translator.base.BaseFragment
import cn.syvivia.translator.fragment.CameraFragment
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.fragment.MineFragment
import cn.syvivia.translator.fragment.TranslateFragment

class HomePageAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    private val fragments: List<BaseFragment<out ViewBinding>> by lazy {
        val list = arrayOf<BaseFragment<out ViewBinding>>(
            TranslateFragment(),
            CameraFragment(),
            ConversationFragment(),
            MineFragment()
        )
        // The array is copied into an ArrayList so the property holds a list independent of the
        // temporary array.
        ArrayList(list.asList())
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    companion object {
        /** The pages' lazy value, as the lazy suppliers make it. */
        @JvmStatic
        fun createLazyValue(): List<BaseFragment<out ViewBinding>> =
            arrayListOf(TranslateFragment(), CameraFragment(), ConversationFragment(), MineFragment())
    }
}

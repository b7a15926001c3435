/*
 * Shows one dictionary entry that the caller passes as a parcelable under the intent key "bean".
 * The headword is split into characters, and each one is paired with its pinyin for the custom
 * tvCn view. The other fields, such as meaning, synonym and example sentence, go into their text
 * views unchanged.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.core.content.IntentCompat
import cn.syvivia.translator.databinding.ActivityExplainWordBinding
import cn.syvivia.translator.model.DictResponseModel
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import statusbar.StatusBarHelper
import app.ui.setDebouncedClickListener

@AndroidEntryPoint
class ExplainWordActivity : Hilt_ExplainWordActivity<ActivityExplainWordBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Every lookup shares this format: ü is written as v, letters are lowercase and tone marks are
     * dropped, so 绿 comes out as lv.
     */
    private val pinyinFormat = HanyuPinyinOutputFormat().apply {
        vCharType = HanyuPinyinVCharType.WITH_V
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        // The caller must put a DictResponseModel under "bean"; if it is missing, the non-null
        // assertion throws when the screen opens.
        val bean = IntentCompat.getParcelableExtra(intent, "bean", DictResponseModel::class.java)!!
        val langList = mutableListOf<Pair<String, String>>()
        val line = bean.word
        (0 until line.length).forEach {
            val wordChar = line[it]
            // A character with several readings shows only the first one pinyin4j lists; one
            // with no reading (a digit, a letter) shows none.
            val pinyin =
                PinyinHelper.toHanyuPinyinStringArray(wordChar, pinyinFormat)?.getOrNull(0).orEmpty()
            langList.add("$wordChar" to "$pinyin")
        }
        binding.tvCn.setPinyinWords(langList)
        // The translated headword is wrapped in parentheses.
        binding.tvUg.text = "(${bean.wordTrans})"
        binding.tvMeaning.text = bean.meaning
        binding.tvMeaningTrans.text = bean.meaningTrans
        binding.tvSynonym.text = bean.synonym
        binding.tvExampleSentence.text = bean.exampleSentence
        binding.tvSentenceTrans.text = bean.sentenceTrans


        val sbTv = binding.tvTitle
        applyStatusBarMargins(sbTv)
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityExplainWordBinding.inflate(layoutInflater)
}

/*
 * Shows an alert dialog listing the language tags passed in the fragment arguments, each row with
 * a flag emoji, the language's own display name and a check mark on the current language. In
 * onAttach, the host Context is kept if it implements OnLanguageSelectedListener, and it later
 * receives the outcome. A tapped row reports that tag, while cancelling or the negative button
 * reports the current-language argument or en-US. The RecyclerView is bound in onCreateDialog and
 * released in onDismiss, and optional ThemeColors tint the dividers, backgrounds, icon, text and
 * buttons.
 */
package com.zennetec.voice.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowviews.safeArgs.SafeArgsDialogFragment
import com.zennetec.voice.R
import databinding.DialogLanguagePickerBinding
import databinding.ItemLanguageBinding
import app.ui.util.DialogUtils
import app.resources.StringIds
import app.model.ThemeColors
import app.model.setDialogBackground
import app.model.setPositiveAndNegativeTextColors
import app.model.setStyledTitle

/**
 * A dialog UI for selecting language of user's choice
 */
class LanguagePicker : SafeArgsDialogFragment() {
    /**
     * Stays null when the host does not implement the listener, and then a selection only
     * dismisses the dialog.
     */
    private var listener: OnLanguageSelectedListener? = null
    private var _languageList: RecyclerView? = null
    /**
     * Throws if read before onCreateDialog or after onDismiss, since the backing field is null
     * then.
     */
    val languageList: RecyclerView
        get() = _languageList!!
    /**
     * Filled in onAttach, falling back to an empty list when the languages argument is missing.
     */
    lateinit var supportedLanguageCodes: ArrayList<String>
    /**
     * Meant to be set before the dialog is created; when it is null, the colors?.let blocks here
     * are skipped and the theme's own styling stays.
     */
    var colors: ThemeColors? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnLanguageSelectedListener) {
            listener = context
        }

        supportedLanguageCodes =
            safeArguments.getStringArrayList(ARGUMENT_LANGUAGES) ?: arrayListOf()
    }

    /**
     * A cancel by back press or outside touch still reports a language: the one that was current
     * before the picker opened.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onLanguageSelected(
            safeArguments.getString(ARGUMENT_CURRENT_LANGUAGE) ?: "en-US"
        )
    }

    private fun selectLanguage(language: String) {
        listener?.onLanguageSelected(language)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = (context?.getSystemService("layout_inflater")) as LayoutInflater
        val binding = DialogLanguagePickerBinding.inflate(inflater)

        _languageList = binding.recyclerView
        languageList.adapter = LanguageAdapter()
        val layoutManager = LinearLayoutManager(context)
        languageList.layoutManager = layoutManager

        val dividerDecoration = DividerItemDecoration(
            context,
            layoutManager.orientation
        ).apply {
            colors?.let {
                val dividerColor = it.dividerColor
                drawable?.setTint(dividerColor)
            }
        }
        languageList.addItemDecoration(dividerDecoration)

        colors?.let {
            binding.container.setBackgroundColor(it.dialogBackgroundColor)
        }

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.ServiceNow_Dialog
        )
            .setTitle(getString(R.string.voice_choose_a_language))
            .setView(binding.root)
            .setNegativeButton(getString(StringIds.cancel)) { _, _ ->
                listener?.onLanguageSelected(
                    safeArguments.getString(ARGUMENT_CURRENT_LANGUAGE) ?: "en-US"
                )
                dismiss()
            }

        val dialog = builder.create()
        // Button text colors are applied on show because an AlertDialog creates its buttons only
        // when it is shown.
        dialog.setOnShowListener {
            setPositiveAndNegativeTextColors(dialog, colors)
        }
        setDialogBackground(dialog, colors)
        setStyledTitle(dialog, getString(R.string.voice_choose_a_language), colors)
        DialogUtils.setDynamicTypeMaxTextSize(dialog)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the view reference so the fragment does not hold the dismissed dialog's
        // RecyclerView.
        _languageList = null
    }

    inner class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.setOnClickListener {
                // Rows map to languages by layout position. The list is read again from the
                // arguments on each tap, not from supportedLanguageCodes.
                val position = languageList.getChildLayoutPosition(it)
                safeArguments.getStringArrayList(ARGUMENT_LANGUAGES)?.let { languages ->
                    selectLanguage(languages[position])
                }
            }
            colors?.let {
                binding.background.setBackgroundColor(it.dialogBackgroundColor)
            }
            colors?.let {
                binding.checkIcon.drawable.setTint(it.positiveButtonTextColor)
            }
            colors?.let {
                binding.languageName.setTextColor(it.dialogTitleColor)
            }
            return LanguageViewHolder(binding)
        }

        override fun getItemCount(): Int =
            safeArguments.getStringArrayList(ARGUMENT_LANGUAGES)?.size ?: 0

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

            // An index outside supportedLanguageCodes falls back to en-US, for example when that
            // list is shorter than the arguments list that getItemCount counts.
            val languageCode = try {
                supportedLanguageCodes[position]
            } catch (e: Exception) {
                ARGUMENT_DEFAULT_LANGUAGE
            }
            // For example, fr-CA gives country CA and a Canadian flag. A bare tag such as fr has
            // an empty country, so the flag view is hidden but keeps its space.
            val locale = ULocale.forLanguageTag(languageCode)
            val country = locale.country
            val flagText = flagForCountry(country)
            if(flagText.isBlank()){
                holder.binding.flagText.visibility = View.INVISIBLE
            } else {
                holder.binding.flagText.visibility = View.VISIBLE
                holder.binding.flagText.text = flagText
            }

            // Passing the locale itself renders each name in that language rather than in the
            // device language.
            holder.binding.languageName.text = locale.getDisplayNameWithDialect(locale)

            holder.itemView.findViewById<ImageView>(R.id.check)
                .visibility =
                if (languageCode == safeArguments.getString(ARGUMENT_CURRENT_LANGUAGE)) View.VISIBLE
                else View.INVISIBLE
        }
    }

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun flagForCountry(countryCode: String): String {
        /**
         * Anything that is not exactly two characters, such as the numeric region 419, yields an
         * empty string.
         */
        if (countryCode.isBlank() ||
                countryCode.length != 2) {
            return ""
        }

        // Maps 'A'..'Z' onto the regional indicator symbols
        val codePointOffset = -0x1F1A5
        /**
         * Subtracting the negative offset adds 0x1F1A5, so 'U' (0x55) becomes 0x1F1FA and 'S'
         * (0x53) becomes 0x1F1F8, and the pair renders as the US flag.
         */
        val firstCodePoint = Character.codePointAt(countryCode, 0) - codePointOffset
        val secondCodePoint = Character.codePointAt(countryCode, 1) - codePointOffset

        return String(Character.toChars(firstCodePoint)) + String(Character.toChars(secondCodePoint))
    }

    companion object {
        private const val ARGUMENT_LANGUAGES = "languages"
        private const val ARGUMENT_CURRENT_LANGUAGE = "currentlySelectedLanguage"
        private const val ARGUMENT_DEFAULT_LANGUAGE = "en-US"

        fun interface OnLanguageSelectedListener {
            fun onLanguageSelected(language: String)
        }
    }
}

/*
 * Adapter that shows a list of labels as radio-button rows, with one row selected at a time. Each
 * constructor fills items with the labels and may fill values with matching entries by index. Each
 * constructor also sets the starting selection, passed in directly or read from preferences.
 * getView builds or reuses rows through ItemViewHolder and checks the row whose position equals
 * selectedPosition. Tapping a row or its radio button stores that position, then, inside an
 * AppAnimHelper commit callback, refreshes the list and reports position, label and value to the
 * registered listener. entry and entriesValue read the current selection.
 */
package com.norriro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.norriro.utils.animation.AppAnimHelper

class SingleChoiceAdapter<I, K, V> : BaseAdapter {
    private var items: List<K> = ArrayList()
    private var values: List<V> = ArrayList()
    private var inflater: LayoutInflater
    /**
     * Row drawn as checked and read by entry and entriesValue; row clicks overwrite it.
     */
    private var selectedPosition = 0
    /**
     * Within this class only the constructors assign it, so row clicks leave it at the starting
     * selection.
     */
    var currentSelectedPosition = 0
    /**
     * Handed to every ItemViewHolder for AppUtils.deepChangeTextColor; stays 0 unless a
     * constructor taking font sets it.
     */
    var itemFont = 0

    /**
     * Leaves items empty, so getCount returns 0 until setMapItems supplies data.
     */
    constructor(context: Context) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, data: Array<K>) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.asList(data).also { items = it }
    }

    constructor(context: Context, data: Array<K>, itemSelectedPosition: Int) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.asList(data).also { items = it }
        selectedPosition = itemSelectedPosition
        currentSelectedPosition = itemSelectedPosition
    }

    constructor(context: Context, data: SparseArray<K>, itemSelectedPosition: Int) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.asList(data).also { items = it }
        selectedPosition = itemSelectedPosition
        currentSelectedPosition = itemSelectedPosition
    }

    constructor(context: Context, data: HashMap<K, V>, itemSelectedPosition: Int) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.asList(data).also { items = it }
        // values lines up with items by index, so the row at position p reports values[p].
        values = ArrayList(data.values)
        selectedPosition = itemSelectedPosition
        currentSelectedPosition = itemSelectedPosition
    }

    constructor(
        context: Context,
        data: LinkedHashMap<I, HashMap<K, V>>,
        currentSelected: Int,
        font: Int
    ) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.toListEntries(data).also { items = it }
        AppAtomicMap.toListEntryValues(data).also { values = it }
        selectedPosition = currentSelected
        currentSelectedPosition = currentSelected
        itemFont = font
    }

    constructor(
        context: Context,
        data: LinkedHashMap<I, HashMap<K, V>>,
        prefKeyCurrentSelected: String,
        font: Int
    ) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.toListEntries(data).also { items = it }
        AppAtomicMap.toListEntryValues(data).also { values = it }
        // The starting selection is the int stored in preferences under the given key.
        AppPrefsHelper.with().readInt(prefKeyCurrentSelected).also {
            selectedPosition = it
            currentSelectedPosition = it
        }
        itemFont = font
    }

    constructor(context: Context, data: Map<I, HashMap<K, V>>, itemSelectedPosition: Int) {
        inflater = LayoutInflater.from(context)
        AppAtomicMap.toListEntries(data).also { items = it }
        AppAtomicMap.toListEntryValues(data).also { values = it }
        selectedPosition = itemSelectedPosition
        currentSelectedPosition = itemSelectedPosition
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMapItems(map: LinkedHashMap<I, HashMap<K, V>>) {
        // selectedPosition is not reset, so the same index stays checked after the rows are
        // replaced.
        AppAtomicMap.toListEntries(map).also { items = it }
        AppAtomicMap.toListEntryValues(map).also { values = it }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        // The !! throws if the stored label is null.
        return items[position]!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    val entry: String
        get() = items.get(selectedPosition).toString()

    val entriesValue: String
        get() = values.getOrNull(selectedPosition).toString()

    fun setCheckBoxColor(
        checkBox: AppCompatCheckBox,
        @ColorInt uncheckedColor: Int,
        @ColorInt checkedColor: Int
    ) {
        // The negated attribute matches unchecked states. Because the first matching state wins,
        // unchecked boxes get uncheckedColor and checked ones get checkedColor.
        val statesCheckBox =
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colorCheckBox = intArrayOf(uncheckedColor, checkedColor)
        val checkBoxList = ColorStateList(statesCheckBox, colorCheckBox)
        checkBox.supportButtonTintList = checkBoxList
    }

    @SuppressLint("ResourceType", "NotifyDataSetChanged")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ItemViewHolder
        // A new row is inflated only when there is none to reuse. A reused row carries its holder
        // as the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_choice_items, parent, false)
            holder = ItemViewHolder(convertView, itemFont)
            convertView?.setTag(holder)
        } else {
            holder = convertView.getTag() as ItemViewHolder
        }
        val label = items.get(position).toString()
        // Lists built from labels only have no values: their rows report null.
        @Suppress("UNCHECKED_CAST") val value = values.getOrNull(position) as V
        holder.radioButton.text = label
        // Recycled rows may still show a previous check, so this is set to true or false on every
        // bind.
        holder.radioButton.isChecked = selectedPosition == position
        // Listeners are replaced on every bind, so the captured position, label and value belong
        // to the row now shown.
        holder.radioButton.setOnClickListener {
            selectedPosition = position
            // The selection is stored at once. The refresh and the listener call run in the
            // callback given to commit.
            AppAnimHelper.with(it).commit {
                notifyDataSetChanged()
                mSingleChoiceItemsSelectedListener?.onSelected(selectedPosition, label, value)
            }
        }
        // The whole row reacts like its radio button.
        convertView?.setOnClickListener {
            selectedPosition = position
            AppAnimHelper.with(it).commit {
                notifyDataSetChanged()
                mSingleChoiceItemsSelectedListener?.onSelected(selectedPosition, label, value)
            }
        }
        return convertView
    }

    class ItemViewHolder constructor(convertView: View, font: Int) {
        var radioButton: AppCompatRadioButton

        init {
            radioButton = convertView.findViewById(R.id.radio_button)
            AppUtils.deepChangeTextColor(convertView.context, convertView, font)
            // Unchecked gets subTextTintColor and checked gets colorAccent. The same list tints
            // both the label text and the button.
            val statesCheckBox =
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val textColors = intArrayOf(
                ContextCompat.getColor(convertView.context, R.color.subTextTintColor),
                ContextCompat.getColor(convertView.context, R.color.colorAccent)
            )
            val radioButtonColors = ColorStateList(statesCheckBox, textColors)
            radioButton.setTextColor(radioButtonColors)
            radioButton.buttonTintList = radioButtonColors
            radioButton.invalidate()
        }
    }

    /**
     * Optional; without it, clicks still change the selection and refresh the list.
     */
    private var mSingleChoiceItemsSelectedListener: OnSingleChoiceItemsSelectedListener<V>? = null

    fun setOnSingleChoiceItemsSelectedListener(itemsSelectedListener: OnSingleChoiceItemsSelectedListener<V>) {
        mSingleChoiceItemsSelectedListener = itemsSelectedListener
    }
}

/*
 * Two RecyclerView row holders for the sharing picker: App rows expose a title text and an icon
 * image, and Divider rows hold only their root view; being sealed, they can be matched
 * exhaustively.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

sealed class SharingPickerViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    class App(rootView: View, val title: TextView, val icon: ImageView) : SharingPickerViewHolder(rootView)

    class Divider(rootView: View) : SharingPickerViewHolder(rootView)
}

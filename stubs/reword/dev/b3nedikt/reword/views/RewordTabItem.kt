// Stand-in for the Reword library (dev.b3nedikt.reword), written from this project's callers:
// a Material TabItem that remembers the string resource its text came from.
package dev.b3nedikt.reword.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabItem

class RewordTabItem(context: Context, attrs: AttributeSet?, val textResourceId: Int?) : TabItem(context, attrs)

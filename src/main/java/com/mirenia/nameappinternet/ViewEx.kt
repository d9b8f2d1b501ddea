package com.mirenia.nameappinternet

import com.google.android.material.textfield.TextInputLayout

// Returns null when the layout has no edit text or the text is unavailable.
fun TextInputLayout.validateNotEmpty(): Boolean? = this.editText?.text?.let { it.length > 0 }

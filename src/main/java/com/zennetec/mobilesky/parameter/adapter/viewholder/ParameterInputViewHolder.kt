/*
 * Sealed common base for parameter view holders that bind an Input through InputBinder.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import androidx.databinding.ViewDataBinding
import app.barcode.InputBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class ParameterInputViewHolder(binding: ViewDataBinding) :
    ParameterViewHolder(binding),
    InputBinder<Input>

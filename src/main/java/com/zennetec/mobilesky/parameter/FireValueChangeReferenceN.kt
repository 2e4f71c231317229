/*
 * A two-argument function that forwards an input and its new value to the receiver's
 * setInputValue2, returning Unit.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal class FireValueChangeReferenceN constructor(
	private val receiver: ParameterViewModel
) : Function2<Input, Any?, Unit>
{
	override operator fun invoke(
		input: Input,
		value: Any?
	)
	{
		receiver.setInputValue2(input, value)
	}
}

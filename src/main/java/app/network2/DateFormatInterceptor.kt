package app.network2

import z20.e0_2
import z20.w_2

/**
 * Adds the "Date-Format-Type" header with the "Epoch" value to every request.
 */
class DateFormatInterceptor @oy.a_2 constructor() : w_2 {
    override fun intercept(chain: w_2.a_2): e0_2 {
        // Overwrites any existing Date-Format-Type header instead of adding a second one.
        val request = chain.o()
                .i()
                .g("Date-Format-Type", "Epoch")
                .b()
        return chain.a(request)
    }
}

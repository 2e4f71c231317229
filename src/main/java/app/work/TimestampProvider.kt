package app.work

import c20.a0_2

interface TimestampProvider {
    val timestamp: a0_2<Long>
}

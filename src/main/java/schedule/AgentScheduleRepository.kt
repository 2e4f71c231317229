package schedule

import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import java.util.Date
import javax.inject.Inject

/**
 * The signed-in agent's working periods for the day (from the instance's agent schedule), one per
 * session. Offline download reminders and cache expiry are timed from the period the agent is
 * working in now and the next one; signing out clears it.
 */
class AgentScheduleRepository @Inject constructor(
    private val currentTimeMillisProvider: CurrentTimeMillisProvider,
) {
    /** A working period with its start and end time. */
    data class ScheduleBlock(val start: Date?, val end: Date?)

    @Volatile
    private var blocks: List<ScheduleBlock> = emptyList()

    /** The period that contains the current time, or null when the agent is not working now. */
    val workingNow: ScheduleBlock?
        get() {
            val now = currentTimeMillisProvider.currentTimeMillis()
            return blocks.firstOrNull { block ->
                val start = block.start?.time ?: return@firstOrNull false
                val end = block.end?.time ?: Long.MAX_VALUE
                now in start..end
            }
        }

    /** The earliest period that starts after the current time, or null when none is left. */
    val upNext: ScheduleBlock?
        get() {
            val now = currentTimeMillisProvider.currentTimeMillis()
            return blocks.filter { (it.start?.time ?: 0) > now }.minByOrNull { it.start!!.time }
        }

    /** Replaces the stored periods with the schedule received from the instance. */
    fun update(schedule: List<AgentDailySchedule>) {
        blocks = schedule.map { ScheduleBlock(Date(it.start), Date(it.end)) }.sortedBy { it.start }
    }

    /** Forgets the schedule (on sign-out). */
    fun clear() {
        blocks = emptyList()
    }
}

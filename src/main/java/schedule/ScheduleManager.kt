package schedule

import com.zennetec.sdk.rest.responces.AgentDailySchedule
import javax.inject.Inject

/**
 * The agent's schedule as the offline cache uses it: the schedule fetched for the signed-in user
 * is kept in [AgentScheduleRepository]; the schedule in force is the period the agent works in
 * now, else the next one of the day.
 */
class ScheduleManager @Inject constructor(
    private val agentScheduleRepository: AgentScheduleRepository,
) {
    /** Keeps the user's schedule received from the instance. */
    fun registerUser(schedule: List<AgentDailySchedule>) {
        agentScheduleRepository.update(schedule)
    }

    /** The current (or else the next) working period, or null when none is left today. */
    fun getSchedule(): AgentDailySchedule? =
        (agentScheduleRepository.workingNow ?: agentScheduleRepository.upNext)?.let { block ->
            AgentDailySchedule(block.start?.time ?: 0L, block.end?.time ?: Long.MAX_VALUE)
        }

    fun hasSchedule(): Boolean = getSchedule() != null
}

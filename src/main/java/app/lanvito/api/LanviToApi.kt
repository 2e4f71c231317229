/*
 * Declares the Retrofit endpoints for executing an action, polling its result, sending feedback
 * and fetching skill configuration; each is a suspend function, so callers await the decoded
 * result entity from a coroutine.
 */
package app.lanvito.api

import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionPostBodyEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.SkillConfigResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.FeedbackPostBodyEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.FeedbackResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling.PollingResultEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * LanviTo API retrofit interface
 */
interface LanviToApi {
    @POST("/api/now/generative/wwna_action_execute")
    suspend fun executeAction(@Body executeActionPostBodyEntity: ExecuteActionPostBodyEntity):
            ExecuteActionResultEntity

    @POST("/api/now/v1/feedback")
    suspend fun postFeedback(@Body feedbackPostBodyEntity: FeedbackPostBodyEntity):
            FeedbackResultEntity

    @GET("/api/now/generative/wwna_action_poll")
    suspend fun pollActionResult(@Query("poll_id") pollId: String):
            PollingResultEntity

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root; all four query values are non-null strings.
     */
    @GET("api/now/generative/wwna_skill_config")
    suspend fun fetchSkillConfig(
        @Query("record_table_name") table: String,
        @Query("skill_id") skillId: String,
        @Query("component_id") componentId: String,
        @Query("record_sys_id") recordId: String
    ): SkillConfigResultEntity
}

package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.di.ChatServiceModule.CONSUMER_ACCOUNT_ID
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.TopicResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import retrofit2.Response

/**
 * Topics from the platform's topic endpoints. The consumer account id and device id are read at
 * each request (they are known only once a session has started); a missing one is sent empty.
 * [nowChat] is taken because the generated factory passes it; no request here needs it.
 */
class TopicRepoImpl @Inject constructor(
    private val platformService: PlatformService,
    @Named(CONSUMER_ACCOUNT_ID) private val consumerAccountId: Provider<String>,
    private val deviceId: Provider<String>,
    @Suppress("unused") private val nowChat: NowChat,
) : TopicRepo {

    override fun fetchAllTopics(): Single<List<Topic>> =
        platformService.fetchAllTopics()
            .subscribeOn(Schedulers.io())
            .map { it.topicsOrEmpty() }

    override fun fetchTopicSuggestions(userInput: String): Single<List<Topic>> =
        platformService.fetchTopicSuggestions(
            userInput,
            deviceId.get().orEmpty(),
            consumerAccountId.get().orEmpty(),
        )
            .subscribeOn(Schedulers.io())
            .map { it.topicsOrEmpty() }

    private fun Response<TopicResponse>.topicsOrEmpty(): List<Topic> =
        if (isSuccessful) body()?.topics.orEmpty() else emptyList()
}

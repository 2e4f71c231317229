package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatDataOperationContract

/** Answers whether the host allows a data operation of the chat. */
interface NowChatOperationRepo : NowChatDataOperationContract

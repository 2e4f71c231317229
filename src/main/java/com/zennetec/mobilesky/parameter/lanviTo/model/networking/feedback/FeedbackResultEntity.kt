package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

/** Answer to a feedback post; no caller in the tree reads it yet, so it carries no fields. */
class FeedbackResultEntity

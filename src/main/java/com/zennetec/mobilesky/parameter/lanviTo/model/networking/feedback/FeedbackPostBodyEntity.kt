package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

/** Body of a feedback post; no caller in the tree builds one yet, so it carries no fields. */
class FeedbackPostBodyEntity

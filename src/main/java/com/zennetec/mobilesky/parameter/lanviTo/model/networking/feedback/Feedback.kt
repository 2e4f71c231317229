package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

/** Verdict sent for a refined text: accepted (thumbs up), rejected (thumbs down) or withdrawn. */
enum class Feedback {
    Accepted,
    Rejected,
    Reset
}

/*
 * Bridges Android speech recognition events to a VoiceCallback: readiness, recognizer errors,
 * partial and final text, and a loudness level derived from RMS decibels. Partial results only
 * update the shown text. A final result is first checked against its top confidence score and then
 * reported through setTranslatedText, followed by handleComplete. A rejected final result is
 * reported as handleFailure(-1), next to the recognizer's own error codes that onError passes
 * through.
 */
package app.speech

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import kotlin.math.pow

class SpeechRecognitionListener @javax.inject.Inject constructor(
    private val voiceReceivedCallback: VoiceCallback,
    private val context: Context
) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        voiceReceivedCallback.onReadyForSpeech()
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
        // Converts the decibel level to a linear amplitude with a small offset
        val amp = 10.0.pow(rmsdB.toDouble() / 10) / 10 - 0.04
        voiceReceivedCallback.setAmplitude(amp.toFloat())
    }

    override fun onEndOfSpeech() {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onError(error: Int) {
        voiceReceivedCallback.handleFailure(error)
    }

    override fun onResults(results: Bundle?) {
        val translated = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        // A null or empty list, or a top score of 0.5 or less, leads to handleFailure(-1) instead.
        if (translated != null && translated.isNotEmpty() && isConfident(results!!)) {
            voiceReceivedCallback.setTranslatedText(translated[0] ?: "")
            voiceReceivedCallback.handleComplete(translated[0])
        } else {
            voiceReceivedCallback.handleFailure(-1)
        }
    }

    private fun isConfident(results: Bundle): Boolean {
        val confidenceScores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)

        // Results without confidence scores are accepted
        if (confidenceScores == null || confidenceScores.isEmpty()) {
            return true
        }

        // Only the first score is checked, and a score of exactly 0.5 is rejected.
        return confidenceScores[0] > 0.5f
    }

    override fun onPartialResults(results: Bundle?) {
        val translated = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        if (translated != null && translated.isNotEmpty()) {
            voiceReceivedCallback.setTranslatedText(translated[0] ?: "")
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    companion object

    interface VoiceCallback {

        fun setTranslatedText(translated: String?)

        fun handleFailure(errorCode: Int)

        fun handleComplete(translated: String)

        fun setAmplitude(rmsdB: Float)

        fun onReadyForSpeech()
    }
}

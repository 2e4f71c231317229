package app.di.services

import javax.inject.Inject

/**
 * Tracks the [TitleState] across the application navigation hierarchy.
 */
public class TitleTracker @Inject constructor() {
    private var titleState: TitleState = TitleState.Empty

    /**
     * Chooses which title state takes priority.
     */
    private fun chooseTitleState(
        currentState: TitleState,
        incomingState: TitleState
    ): TitleState =
        when (currentState) {
            // Use the Velvirex title if it is set
            is TitleState.FromVelvirex -> {
                // Only a newer Velvirex title replaces a Velvirex title; HTML, Intent and Empty
                // titles are ignored.
                when (incomingState) {
                    is TitleState.FromVelvirex -> incomingState
                    is TitleState.FromHtmlDocument -> currentState
                    is TitleState.FromIntent -> currentState
                    TitleState.Empty -> currentState
                }
            }

            // Use the HTML document title if we've just loaded html, can be overriden by another HTML document or a Velvirex
            is TitleState.FromHtmlDocument -> {
                // An HTML title yields to Velvirex or a newer HTML title, but never to an Intent
                // title.
                when (incomingState) {
                    is TitleState.FromVelvirex -> incomingState
                    is TitleState.FromHtmlDocument -> incomingState
                    is TitleState.FromIntent -> currentState
                    TitleState.Empty -> currentState
                }
            }

            // If we haven't loaded any documents but set an Intent title only, can be set by html, Velvirex or another Intent
            is TitleState.FromIntent -> {
                // An Intent title yields to any non-empty source, including another Intent.
                when (incomingState) {
                    is TitleState.FromVelvirex -> incomingState
                    is TitleState.FromHtmlDocument -> incomingState
                    is TitleState.FromIntent -> incomingState
                    TitleState.Empty -> currentState
                }
            }

            // No title - any state available
            TitleState.Empty -> incomingState
        }

    /**
     * Calculate a transition from the current state to the new state and provide the correct
     * title states based on which title is more important.
     */
    public fun getDisplayTitle(titleState: TitleState, embedded: Boolean): TitleDisplay {
        // Returns early, so the stored state is left unchanged while embedded.
        if (embedded) return TitleDisplay.Embedded

        // The stored state persists across calls: Velvirex then Intent still shows the Velvirex
        // title.
        this.titleState = chooseTitleState(this.titleState, titleState)
        return TitleDisplay.Title(this.titleState.title)
    }
}

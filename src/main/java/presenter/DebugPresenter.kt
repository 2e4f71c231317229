package presenter

import javax.inject.Inject

/**
 * Presenter of the AMB debug screen (AMBDebugFragment), handed to the screen through
 * AMBDebugFragment.setDebugPresenter when it is injected.
 */
class DebugPresenter @Inject constructor()

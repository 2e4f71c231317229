/*
 * Shows a bottom sheet for whatever citation a mutable card sheet state holds and wires up its
 * click actions. While the state is non-null, a Sheet subtype is chosen by citation type, filled
 * from the citation and from string values nested in the card option's data map, with the
 * open-link string resource as the last label fallback. The sheet goes to ConversationalCardSheet
 * together with an icon type and callbacks. Dismissing resets the state to null, which removes the
 * sheet on recomposition; a click either launches a link or passes the card option's message id
 * and response value to the interaction handler.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.search.results.AbstractCitation
import app.search.results.CardCitation
import app.search.results.ConversationalCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation
import app.search.results.PersonCitation
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.synthesized.ConversationalCardSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.DefaultSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.KnowledgeGraphSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.Sheet
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType
import com.zennetec.nowchat.utilities.LinkLauncher
import app.resources.StringIds

/**
 * Shows the bottom sheet for the citation held in the card sheet state.
 */
internal object CardSheetCitationHandler {
  /**
   * Emits nothing while the state is null. In the named-argument sheets, isVisible becomes
   * citationEnabled and isEnabled becomes nassStyling.
   */
  @Composable
  fun CardSheetCitation(
    cardSheetState: MutableState<CardCitation?>,
    linkLauncher: LinkLauncher,
    interactionHandler: UIInteractionHandler,
    isEnabled: Boolean,
    isVisible: Boolean
  ) {
    // The context is captured during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    cardSheetState.value?.let { sheetState ->
      val citation = sheetState.citation
      val cardOption = sheetState.cardOption
      // With no card option, every nested lookup below yields null, so the citation text and the
      // open-link string act as fallbacks.
      val cardData = cardOption?.cardData

      // Branches are matched in order. For example, an InfoCitation whose card data has no
      // "header" key uses its text as the header. In the else branch, the avatar is dropped when a
      // ConversationalCitation has a skill or the citation is not an AbstractCitation, and the
      // final flag is true only for a ConversationalCitation whose isUrlAction is false.
      val sheet: Sheet = when (citation) {
        is InfoCitation -> DefaultSheet(
          cardData?.nestedValue<String>("header") ?: citation.text,
          citation.text,
          citation.avatar,
          cardData?.nestedValue<String>("alt"),
          cardData?.nestedValue<String>("description"),
          citation.url,
          isVisible,
          isEnabled,
          cardData?.nestedValue<String>("actionLabel") ?: cardData?.nestedValue<String>("linkLabel")
          ?: stringResource(StringIds.openLink),
          false,
        )

        is KnowledgeGraphCitation -> KnowledgeGraphSheet(
          header = citation.header,
          label = citation.label,
          image = citation.icon,
          alt = cardData?.nestedValue<String>("alt"),
          description = cardData?.nestedValue<String>("description"),
          url = citation.href,
          nassStyling = isEnabled,
          citationEnabled = isVisible,
          buttonLabel = cardData?.nestedValue<String>("actionLabel")
            ?: cardData?.nestedValue<String>("linkLabel") ?: stringResource(StringIds.openLink),
          buttonConversational = true,
          table = citation.tableDisplayValue ?: citation.table,
        )

        is PersonCitation -> PersonSheet(
          header = citation.header,
          label = citation.label,
          image = citation.avatar,
          fields = citation.fields.map {
            PersonSheet.Field(
              id = it.id,
              label = it.label,
              value = it.value
            )
          },
          citationEnabled = isVisible,
          nassStyling = isEnabled,
          onFileClick = { url -> url?.let { linkLauncher.launch(context, it) } },
          orgChart = citation.orgChart
        )

        else -> DefaultSheet(
          cardData?.nestedValue<String>("header") ?: citation.text,
          citation.text,
          if ((citation is ConversationalCitation && citation.skill != null) || citation !is AbstractCitation) null
          else citation.avatar,
          cardData?.nestedValue<String>("alt"),
          cardData?.nestedValue<String>("description"),
          (citation as? AbstractCitation)?.url,
          isVisible,
          isEnabled,
          cardData?.nestedValue<String>("actionLabel") ?: cardData?.nestedValue<String>("linkLabel")
          ?: stringResource(StringIds.openLink),
          citation is ConversationalCitation && !citation.isUrlAction,
        )
      }

      // The icon is chosen in order: knowledge graph first, then conversational without a url
      // action; InfoCitation and PersonCitation both fall through to KNOWLEDGE_BASE.
      ConversationalCardSheet(
        sheetDialog = sheet,
        isEnabled = isEnabled,
        sheetType = if (citation is KnowledgeGraphCitation) CitationIconType.KNOWLEDGE_GRAPH
        else if (citation is ConversationalCitation && !citation.isUrlAction) CitationIconType.CONVERSATIONAL
        else CitationIconType.KNOWLEDGE_BASE,
        onDismissRequest = { cardSheetState.value = null },
        onSheetClicked = {
          if (citation is InfoCitation || citation is KnowledgeGraphCitation || citation is PersonCitation ||
            (citation is ConversationalCitation && citation.isUrlAction)
          ) {
            // The when is used as an expression and matches in order, so an InfoCitation or
            // ConversationalCitation, both AbstractCitations, opens the url its sheet shows;
            // any other type yields null and nothing is launched.
            when (citation) {
              is AbstractCitation -> citation.url
              is KnowledgeGraphCitation -> citation.href
              is PersonCitation -> citation.url
            }?.let { url ->
              linkLauncher.launch(context, url)
            }
          } else if (citation is ConversationalCitation) {
            // A conversational reply needs the card option's ids, so without a card option the
            // click does nothing.
            if (cardOption != null) {
              interactionHandler.handle(cardOption.messageId, cardOption.responseValue)
            }
          } else {
            // Reached only for a citation that is none of the four handled types; the click is
            // logged as an error and no action runs.
            NowChatLog.e("Nothing should end up here - not triggering any action for citation type: ${citation.javaClass.simpleName}, cardOption: $cardOption")
          }
        },
        onOrgChartClick = {
          if (citation is PersonCitation) {
            // A link is launched only when the org chart and its url are both non-null.
            citation.orgChart?.url?.let { url ->
              linkLauncher.launch(context, url)
            }
          } else {
            // For a non-person citation, the org chart click only logs an error.
            NowChatLog.e("Nothing should end up here - not triggering any action for citation type: ${citation.javaClass.simpleName}, cardOption: $cardOption")
          }
        }
      )
    }
  }

  /**
   * Follows [keys] through nested maps and returns the value under the last key if it has type [T].
   */
  private inline fun <reified T> Map<*, *>.nestedValue(vararg keys: String): T? {
    // Keys ("a", "b") return this["a"]["b"] cast to T. Any missing or non-map step, or a value of
    // another type, gives null.
    var map: Map<*, *>? = this
    // Every key but the last selects a nested map; with a single key this loop does not run.
    for (key in keys.dropLast(1)) {
      map = map?.get(key) as? Map<*, *>
    }
    // At least one key is required, since last() throws on an empty array.
    return map?.get(keys.last()) as? T
  }
}

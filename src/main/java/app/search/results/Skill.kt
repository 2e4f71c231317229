/*
 * Pairs a message id with an optional Option value as its response.
 */
package app.search.results

import com.zennetec.nowchat.ui.models.Option

data class Skill(val messageId: String, val responseValue: Option<*>?)

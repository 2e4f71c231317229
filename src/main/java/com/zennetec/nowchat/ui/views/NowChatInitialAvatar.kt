package com.zennetec.nowchat.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color

/**
 * The avatar of a sender that has no picture: their initials (e.g. "JD") on a circle in the
 * brand background colour, the size of a live-agent avatar. It is decorative; the sender's name
 * is read from the name next to it, so the initials are hidden from accessibility.
 */
@Composable
fun NowChatInitialAvatar(initials: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.live_agent_avatar_size))
            .background(color { brandBackground }, CircleShape)
            .clearAndSetSemantics { },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = initials,
            color = color { brand },
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

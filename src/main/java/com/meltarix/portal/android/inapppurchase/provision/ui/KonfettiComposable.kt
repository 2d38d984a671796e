/*
 * Shows a full-size confetti burst through the Konfetti library. One party is built and
 * remembered, then passed to KonfettiView to play.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@Composable
fun KonfettiComposable(modifier: Modifier = Modifier) {
    // Remembering the list keeps recompositions from creating new parties and restarting the
    // burst.
    val parties = remember { explode() }
    KonfettiView(
        modifier = modifier.fillMaxSize(),
        parties = parties,
    )
}

private fun explode(): List<Party> {
    val colors = listOf(0xFFE082, 0xFFAB91, 0xF48FB1, 0x9FA8DA, 0x81D4FA)
    return listOf(
        Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colors,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.2)
        )
    )
}

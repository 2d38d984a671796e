/*
 * Embeds AttentionMessageOnboardingFragment in a Compose layout through AndroidFragment, passing
 * the caller's modifier on so the fragment's host can be sized and placed.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment

@Composable
fun AttentionMessageScreen(modifier: Modifier = Modifier) =
    AndroidFragment<AttentionMessageOnboardingFragment>(modifier = modifier)

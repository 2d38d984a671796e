/*
 * Renders the premium-provisioning screen purely from a PremiumProvisionViewState: a confetti
 * Lottie animation, a welcome line with the brand name, a benefits list drawn row by row with
 * BenefitItem, and a footer with a divider, a browser set-up note and a full-width button. The
 * screen keeps no state of its own, and its only output is the OnButtonClick action passed to
 * onAction. The animationTrigger value is handed to state.shouldPlayAnimation, which decides
 * whether KonfettiComposable is emitted in this composition.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
fun PremiumProvisionScreen(
    animationTrigger: Int,
    state: PremiumProvisionViewState,
    modifier: Modifier = Modifier,
    onAction: (PremiumProvisionViewModel.PremiumProvisionAction) -> Unit = {}
) {
    // brandName is substituted into the provisioning_welcome_to format string, so that resource
    // must take one argument.
    val welcome = stringResource(R.string.provisioning_welcome_to, state.brandName)
    // composition.value stays null until the raw resource has loaded, so the animation slot can
    // compose before it has anything to play.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.premium_confetti_160160))
    // While the countdown runs, the button label is prefixed with the remaining seconds
    val actionText = if (state.remainingSec > 0) {
        "(${state.remainingSec}) ${stringResource(R.string.provisioning_next).uppercase()}"
    } else {
        // Reached when remainingSec is zero or below. For example, 3 yields "(3) " followed by the
        // uppercased label, while 0 yields the uppercased label alone.
        stringResource(R.string.provisioning_next).uppercase()
    }

    // padding comes after verticalScroll in the chain, so the 16dp inset scrolls together with the
    // content instead of staying fixed at the viewport edge.
    Column(
        modifier = modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding is applied inside the 160dp size, so the animation is drawn in a 160 by
            // 120dp area below a 40dp gap.
            LooksLottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(160.dp).padding(top = 40.dp),
                speed = 1f,
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = welcome,
                style = LooksTheme.typography.h4,
                color = LooksTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.provisioning_benefits_title),
                style = LooksTheme.typography.subtitle1,
                color = LooksTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )

            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow the list order. An empty list leaves this column with no children
                // but keeps its top padding.
                state.benefitsCheckedList.forEach { item ->
                    BenefitItem(text = item.title, item.isChecked)
                }
            }
        }

        Column(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(thickness = 1.dp)

            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.provisioning_set_up_via_the_web_browser),
                style = LooksTheme.typography.overline,
                color = LooksTheme.colors.illustrationColors.elementsOutline,
                textAlign = TextAlign.Center
            )

            // Tapping the button only reports OnButtonClick, so what happens next is decided by
            // the handler. While state.buttonEnabled is false, taps are ignored.
            LooksButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.buttonEnabled,
                onClick = {
                    onAction(PremiumProvisionViewModel.PremiumProvisionAction.OnButtonClick)
                }
            ) {
                Text(actionText)
            }
        }
    }

    // KonfettiComposable is emitted after the main column, and only when shouldPlayAnimation
    // returns true for the current trigger value.
    if (state.shouldPlayAnimation(animationTrigger)) {
        KonfettiComposable()
    }
}

@Composable
fun BenefitItem(text: String, checked: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The benefit text doubles as the checkbox's content description, so assistive tools
        // announce the same label that is shown.
        CircleCheckbox(checked = checked, contentDescription = text)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = LooksTheme.typography.body1,
            color = when (checked) {
                // Checked benefits use the regular onBackground colour, while unchecked ones use
                // the outline colour.
                true -> LooksTheme.colors.onBackground
                else -> LooksTheme.colors.illustrationColors.elementsOutline
            }
        )
    }
}

@Composable
@LightDarkPreview
private fun PremiumProvisionScreenPreview() {
    LooksTheme {
    }
}

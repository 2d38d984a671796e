/*
 * Lays out a centred footer column with caller-supplied content above a fixed caption of two
 * lines, where the second line shows a small inline icon before a label. The icon uses Compose
 * inline text content. The annotated string reserves a slot under a string id, and a map from that
 * same id to a 16sp placeholder supplies the composable drawn in the slot. Two previews render the
 * footer, one with an action content and one with the default content.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
fun FooterMadeInGermany(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {
        DefaultFooterContent()
    }
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
        TextWithIcon()
    }
}

@Composable
private fun TextWithIcon() {
    val text = buildAnnotatedString {
        append(stringResource(R.string.cloud_backup_made_in_germany_text))
        append("\n")
        // The id "inlineContent" must equal the key in the map below, or the slot stays empty;
        // "[icon]" is the alternate text used for accessibility in place of the icon.
        appendInlineContent("inlineContent", "[icon]")
        append(" ")
        append("Made in Germany")
    }

    val inlineContent = mapOf(
        Pair(
            "inlineContent",
            InlineTextContent(
                Placeholder(
                    width = 16.sp,
                    height = 16.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // fillMaxSize fits the icon to the 16sp placeholder box; contentDescription is
                // null because the label next to it already says what the icon shows.
                Icon(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(id = R.drawable.ic_germany),
                    contentDescription = null
                )
            }
        )
    )

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LooksTheme.colors.textColorSecondary,
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.body2,
        inlineContent = inlineContent
    )
}

@Preview
@Composable
private fun FooterWithActionPreview() {
    LooksTheme(brand = preview_brand) {
        FooterMadeInGermany {
            ActionFooterContent(
                "Lorem ipsum dolor sit amet, consectetuer adipiscing",
                stringResource(R.string.cloud_error_restore_button),
                onActionClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FooterWithoutActionPreview() {
    LooksTheme(brand = preview_brand) {
        FooterMadeInGermany {
            DefaultFooterContent()
        }
    }
}

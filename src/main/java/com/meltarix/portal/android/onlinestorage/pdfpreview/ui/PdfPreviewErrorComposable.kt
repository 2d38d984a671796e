/*
 * Renders the error state of a PDF preview as a full-size centered column: a large file icon, then
 * whatever the caller draws in `content`. The message and file-name composables below are
 * extensions on `PdfErrorScope`. The `content` lambda receives that scope as its receiver, so
 * those pieces can be called directly inside it and stack under the icon. Tapping anywhere on the
 * column calls `onToggleActivityUi`. Two previews show the "not supported" and "password
 * protected" variants, each followed by a file name.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.PdfErrorScope
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.pdfErrorScopeInstance

@Composable
fun PdfPreviewError(
    onToggleActivityUi: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable PdfErrorScope.() -> Unit,
) {
    // The column fills the available space and is clickable as a whole, so a tap on any blank
    // area, not just on the text, toggles the activity UI.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onToggleActivityUi),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description the icon is treated as decorative by accessibility
        // services; the message text below carries the meaning.
        Icon(
            modifier = Modifier.size(120.dp),
            painter = painterResource(id = R.drawable.cloud_ic_file_dialog),
            tint = Color.Black.copy(alpha = 0.75f),
            contentDescription = null
        )
        // `content` runs with `pdfErrorScopeInstance` as its receiver, so the scope-extension
        // composables it calls become children of this column, below the icon.
        content(pdfErrorScopeInstance)
    }
}

@Composable
fun PdfErrorScope.NoPreview(modifier: Modifier = Modifier) {
    // This spacer gives a 24dp gap from the item above inside the parent column. The caller's
    // modifier is applied only to the text, never to the spacer.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        modifier = modifier.padding(horizontal = 32.dp),
        text = stringResource(id = R.string.cloud_preview_not_supported),
        textAlign = TextAlign.Center,
        color = Color.Black.copy(alpha = 0.75f),
        style = LooksTheme.typography.subtitle1,
    )
}

/**
 * Same layout and styling as `NoPreview`; only the string resource differs.
 */
@Composable
fun PdfErrorScope.RequiresPasswordMessage(modifier: Modifier = Modifier) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        modifier = modifier.padding(horizontal = 32.dp),
        text = stringResource(id = R.string.cloud_pass_protected_preview_not_supported),
        textAlign = TextAlign.Center,
        color = Color.Black.copy(alpha = 0.75f),
        style = LooksTheme.typography.subtitle1,
    )
}

@Composable
fun PdfErrorScope.FileName(resourceName: String, modifier: Modifier = Modifier) {
    // The smaller 12dp gap, lighter alpha (0.45 vs 0.75) and `body2` style make the file name read
    // as a secondary line under the message.
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        modifier = modifier.padding(horizontal = 32.dp),
        text = resourceName,
        textAlign = TextAlign.Center,
        color = Color.Black.copy(alpha = 0.45f),
        style = LooksTheme.typography.body2,
    )
}

@Preview(showBackground = true)
@Composable
private fun PdfErrorDefaultPreview() {
    LooksTheme(brand = preview_brand) {
        // `PdfPreviewError` sets no background itself, so the preview passes a white one through
        // the modifier.
        PdfPreviewError(onToggleActivityUi = {}, modifier = Modifier.background(Color.White)) {
            NoPreview()
            // `defaultMinSize` keeps this row at least 24dp tall even if the name is short or
            // empty.
            FileName("temp.pdf", Modifier.defaultMinSize(minHeight = 24.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PdfErrorRequiresPasswordPreview() {
    LooksTheme(brand = preview_brand) {
        PdfPreviewError(onToggleActivityUi = {}, modifier = Modifier.background(Color.White)) {
            RequiresPasswordMessage()
            FileName("temp.pdf", Modifier.defaultMinSize(minHeight = 24.dp))
        }
    }
}

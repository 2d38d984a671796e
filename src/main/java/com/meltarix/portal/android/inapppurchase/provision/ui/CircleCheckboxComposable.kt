/*
 * Draws a 16dp check-circle icon whose colours show a checked or unchecked state. When checked,
 * the icon sits on a circular fill of the theme background and is tinted with the secondary
 * colour. When unchecked, the background is transparent and the tint comes from LooksTheme's
 * outline colour.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
fun CircleCheckbox(
    checked: Boolean,
    contentDescription: String
) {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = contentDescription,
        modifier = Modifier
            .background(
                shape = CircleShape,
                color = if (checked) MaterialTheme.colors.background else Color.Transparent
            )
            .size(16.dp),
        tint = if (checked) MaterialTheme.colors.secondary else LooksTheme.colors.illustrationColors.elementsOutline
    )
}

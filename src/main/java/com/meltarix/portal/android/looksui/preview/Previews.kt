package com.meltarix.portal.android.looksui.preview

import android.content.res.Configuration
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

/** Previews in light and dark mode. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class LightDarkPreview

/** Previews in English and German. */
@Preview(name = "English", locale = "en")
@Preview(name = "German", locale = "de")
annotation class MultipleLanguagePreview

/** Previews in portrait and landscape. */
@Preview(name = "Portrait", widthDp = 360, heightDp = 640)
@Preview(name = "Landscape", widthDp = 640, heightDp = 360)
annotation class PortraitLandscapePreview

/** Previews at the normal and the largest font scale. */
@Preview(name = "Font scale 1", fontScale = 1f)
@Preview(name = "Font scale 2", fontScale = 2f)
annotation class FontScalePreview

/**
 * The Looks theme of [brand] with a surface behind [content], for previews.
 */
@Composable
fun PreviewLayout(brand: LooksBrand, content: @Composable () -> Unit) {
    LooksTheme(brand = brand) {
        Surface(color = LooksTheme.colors.surface, content = content)
    }
}

/** Every brand, for previews. */
open class LooksBrandPreviewParameterProvider : PreviewParameterProvider<LooksBrand> {
    override val values: Sequence<LooksBrand> = LooksBrand.entries.asSequence()
}

/** Every brand, for previews. */
class LooksBrandPreviewProvider : LooksBrandPreviewParameterProvider()

/** Every brand, for previews. */
class LooksBrandProvider : LooksBrandPreviewParameterProvider()

// Stand-in for androidx.compose.foundation.shape: the field's outline.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp)

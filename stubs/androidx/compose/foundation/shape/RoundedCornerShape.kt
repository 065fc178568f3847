// Stand-in: a field's outline.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp)

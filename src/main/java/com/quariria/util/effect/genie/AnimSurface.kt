package com.quariria.util.effect.genie

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * Transparent surface on which the genie (shrink-into-a-point) effect is drawn over the call
 * screen.
 */
class AnimSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr)

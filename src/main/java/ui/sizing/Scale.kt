package ui.sizing

/** The image scale of the served Coil library. */
typealias Scale = coil.size.Scale

package ui.sizing

/** The size precision of the served Coil library. */
typealias Precision = coil.size.Precision

/*
 * Returns a ProvidedValue each time provide is called.
 */
package provider

import model.ProvidedValue

interface ValueProvider {
    fun provide(): ProvidedValue
}

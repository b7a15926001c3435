package model

/**
 * A value handed out by a provider.ValueProvider.
 */
class ProvidedValue

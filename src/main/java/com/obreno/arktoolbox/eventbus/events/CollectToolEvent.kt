package com.obreno.arktoolbox.eventbus.events

/**
 * Asks the toolbox to add the tool with this card name to the collection.
 */
data class CollectToolEvent(val toolName: String)

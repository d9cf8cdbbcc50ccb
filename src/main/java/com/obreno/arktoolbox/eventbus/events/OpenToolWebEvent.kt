package com.obreno.arktoolbox.eventbus.events

import com.obreno.arktoolbox.ui.toolbox.data.TCID

/**
 * Asks the toolbox to open the page of this tool card.
 */
data class OpenToolWebEvent(val toolData: TCID)

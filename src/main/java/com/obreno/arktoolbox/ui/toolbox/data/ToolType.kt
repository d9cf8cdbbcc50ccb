/*
 * Enumerates five tool kinds as a plain enum with no fields or methods.
 */
package com.obreno.arktoolbox.ui.toolbox.data

/**
 * 支持的工具类型
 */
enum class ToolType {
    ATDG, PRTS, PENGUIN, CALC, OTHER
}

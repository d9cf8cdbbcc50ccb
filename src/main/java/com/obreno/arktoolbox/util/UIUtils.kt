package com.obreno.arktoolbox.util

import android.content.Context
import android.util.TypedValue

/**
 * UI工具类，封装可用于UI开发的功能。
 */
object UIUtils {

    /**
     * 当前设备的像素密度，可用于在px与dp之间转换。
     */
    var density = 1f

    /**
     * 将dp值转为px值，保证尺寸大小不变。
     *
     * @param dpValue dp单位数值。
     * @return 转换后的像素单位数值。
     */
    fun dip2px(dpValue: Int): Int =
        (dpValue * density + 0.5f).toInt()

    /**
     * 将px值转为dp值，保证尺寸大小不变。
     *
     * @param pxValue px单位数值。
     * @return 转换后的dp单位数值。
     */
    fun px2dip(pxValue: Int): Int =
        (pxValue / density + 0.5f).toInt()

    /**
     * 解析主题属性。
     *
     * @param context   上下文。
     * @param attr      属性ID。
     * @return 该属性解析后的结果。
     */
    fun resolveAttr(context: Context, attr: Int): TypedValue {
        val typedValue = TypedValue()
        // Passing true follows references to the final value. The success flag is ignored, so an
        // unresolvable attribute returns this TypedValue in its default state.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue
    }
}

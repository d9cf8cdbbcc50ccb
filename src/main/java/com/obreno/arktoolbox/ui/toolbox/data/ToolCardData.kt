/*
 * A fixed catalog of tool cards, keyed by display name, where each entry holds an image theme
 * attribute, a ToolType group and a web address, plus a table of one background attribute per
 * group. All lookups read these two private maps. The list builders copy each map key into the
 * stored TCID's name before returning it, so a TCID's name stays "" until getTCIDByType or getTCID
 * has visited that entry. The returned TCID objects are the catalog's own mutable instances, so
 * changing a field on a returned item changes the catalog for every later caller.
 */
package com.obreno.arktoolbox.ui.toolbox.data

import com.obreno.arktoolbox.R

/**
 * mapOf keeps declaration order when iterated, so the lists built below come out in this order:
 * the ATDG entry first, then PRTS, PENGUIN, CALC, and finally OTHER. Keys must be unique, because
 * a repeated key in mapOf silently keeps only the last value. The name argument is left at its
 * default here and is filled in from the key later. Non-ASCII paths are stored already
 * percent-encoded, and the strings are returned exactly as written.
 */
private val tcidMap: Map<String, TCID> = mapOf(
    // 数据
    "抽卡分析" to TCID(R.attr.tool_card_atdg_1_analysis, ToolType.ATDG, "https://wwww.baidu.com"),

    // PRTS百科
    "PRTS首页" to TCID(R.attr.tool_card_prts_01_01_home, ToolType.PRTS, "https://prts.wiki/w/%E9%A6%96%E9%A1%B5"),
    // 游戏百科
    "干员一览" to TCID(R.attr.tool_card_prts_02_01_operator, ToolType.PRTS, "https://prts.wiki/w/%E5%B9%B2%E5%91%98%E4%B8%80%E8%A7%88"),
    "敌人一览" to TCID(R.attr.tool_card_prts_02_02_enemy, ToolType.PRTS, "https://prts.wiki/w/%E6%95%8C%E4%BA%BA%E4%B8%80%E8%A7%88"),
    "道具一览" to TCID(R.attr.tool_card_prts_02_03_materials, ToolType.PRTS, "https://prts.wiki/w/%E9%81%93%E5%85%B7%E4%B8%80%E8%A7%88"),
    "后勤技能" to TCID(R.attr.tool_card_prts_02_04_skill, ToolType.PRTS, "https://prts.wiki/w/%E5%90%8E%E5%8B%A4%E6%8A%80%E8%83%BD%E4%B8%80%E8%A7%88"),
    "关卡一览" to TCID(R.attr.tool_card_prts_02_05_combating, ToolType.PRTS, "https://prts.wiki/w/%E5%85%B3%E5%8D%A1%E4%B8%80%E8%A7%88"),
    "剧情记录" to TCID(R.attr.tool_card_prts_02_06_plot, ToolType.PRTS, "https://prts.wiki/w/%E5%89%A7%E6%83%85%E4%B8%80%E8%A7%88"),
    "家具一览" to TCID(R.attr.tool_card_prts_02_07_furniture, ToolType.PRTS, "https://prts.wiki/w/%E5%AE%B6%E5%85%B7%E4%B8%80%E8%A7%88"),
    "时装回廊" to TCID(R.attr.tool_card_prts_02_08_fashion, ToolType.PRTS, "https://prts.wiki/w/%E6%97%B6%E8%A3%85%E5%9B%9E%E5%BB%8A"),
    "采购中心" to TCID(R.attr.tool_card_prts_02_09_store, ToolType.PRTS, "https://prts.wiki/w/%E9%87%87%E8%B4%AD%E4%B8%AD%E5%BF%83"),
    "卡池一览" to TCID(R.attr.tool_card_prts_02_10_headhunts, ToolType.PRTS, "https://prts.wiki/w/%E5%8D%A1%E6%B1%A0%E4%B8%80%E8%A7%88"),
    "活动一览" to TCID(R.attr.tool_card_prts_02_11_activities, ToolType.PRTS, "https://prts.wiki/w/%E6%B4%BB%E5%8A%A8%E4%B8%80%E8%A7%88"),
    "公招计算" to TCID ( R.attr.tool_card_prts_02_12_recruitment, ToolType.PRTS, "https://prts.wiki/index.php?title=%E5%B9%B2%E5%91%98%E4%B8%80%E8%A7%88&filter=AAACAAAEQAAAAAAAAAAAAAAAAAAAA" ),
    // 游戏资料
    "角色真名" to TCID(R.attr.tool_card_prts_03_01_name, ToolType.PRTS, "https://prts.wiki/w/%E8%A7%92%E8%89%B2%E7%9C%9F%E5%90%8D"),
    "泰拉词库" to TCID(R.attr.tool_card_prts_03_02_dictionaries, ToolType.PRTS, "https://prts.wiki/w/%E6%B3%B0%E6%8B%89%E8%AF%8D%E5%BA%93"),
    "干员编号" to TCID(R.attr.tool_card_prts_03_03_number, ToolType.PRTS, "https://prts.wiki/w/%E5%B9%B2%E5%91%98%E7%BC%96%E5%8F%B7%E4%B8%80%E8%A7%88"),
    "任务列表" to TCID(R.attr.tool_card_prts_03_04_missions, ToolType.PRTS, "https://prts.wiki/w/%E4%BB%BB%E5%8A%A1%E5%88%97%E8%A1%A8"),
    "贴士一览" to TCID(R.attr.tool_card_prts_03_05_tips, ToolType.PRTS, "https://prts.wiki/w/%E8%B4%B4%E5%A3%AB%E4%B8%80%E8%A7%88"),
    "邮件记录" to TCID(R.attr.tool_card_prts_03_06_message, ToolType.PRTS, "https://prts.wiki/w/%E9%82%AE%E4%BB%B6%E8%AE%B0%E5%BD%95"),
    "光荣之路" to TCID(R.attr.tool_card_prts_03_07_etching, ToolType.PRTS, "https://prts.wiki/w/%E5%85%89%E8%8D%A3%E4%B9%8B%E8%B7%AF"),
    "情报处理室" to TCID(R.attr.tool_card_prts_03_08_information, ToolType.PRTS, "https://prts.wiki/w/%E6%83%85%E6%8A%A5%E5%A4%84%E7%90%86%E5%AE%A4"),
    "剧情角色一览" to TCID(R.attr.tool_card_prts_03_09_characters, ToolType.PRTS, "https://prts.wiki/w/%E5%89%A7%E6%83%85%E8%A7%92%E8%89%B2%E4%B8%80%E8%A7%88"),
    "剧情资源概览" to TCID(R.attr.tool_card_prts_03_10_cg, ToolType.PRTS, "https://prts.wiki/w/%E5%89%A7%E6%83%85%E8%B5%84%E6%BA%90%E6%A6%82%E8%A7%88"),
    "档案信息一览" to TCID(R.attr.tool_card_prts_03_11_archives, ToolType.PRTS, "https://prts.wiki/w/%E6%A1%A3%E6%A1%88%E4%BF%A1%E6%81%AF%E4%B8%80%E8%A7%88"),
    // 制作相关
    "画师一览" to TCID(R.attr.tool_card_prts_04_01_painters, ToolType.PRTS, "https://prts.wiki/w/%E7%94%BB%E5%B8%88%E4%B8%80%E8%A7%88"),
    "配音一览" to TCID(R.attr.tool_card_prts_04_02_cv, ToolType.PRTS, "https://prts.wiki/w/%E9%85%8D%E9%9F%B3%E4%B8%80%E8%A7%88"),
    "基础数据" to TCID(R.attr.tool_card_prts_04_03_basic, ToolType.PRTS, "https://prts.wiki/w/%E6%B8%B8%E6%88%8F%E6%95%B0%E6%8D%AE%E5%9F%BA%E7%A1%80"),
    "作战机制" to TCID(R.attr.tool_card_prts_04_04_mechanism, ToolType.PRTS, "https://prts.wiki/w/%E4%BD%9C%E6%88%98%E6%9C%BA%E5%88%B6"),
    "新人入门" to TCID(R.attr.tool_card_prts_04_05_newmen, ToolType.PRTS, "https://prts.wiki/w/%E6%96%B0%E4%BA%BA%E5%85%A5%E9%97%A8"),
    "集成战略" to TCID(R.attr.tool_card_prts_04_06_roguelike, ToolType.PRTS, "https://prts.wiki/w/%E9%9B%86%E6%88%90%E6%88%98%E7%95%A5"),
    "多维合作" to TCID(R.attr.tool_card_prts_04_07_online, ToolType.PRTS, "https://prts.wiki/w/%E5%A4%9A%E7%BB%B4%E5%90%88%E4%BD%9C"),
    "危机合约" to TCID(R.attr.tool_card_prts_04_08_contract, ToolType.PRTS, "https://prts.wiki/w/%E5%8D%B1%E6%9C%BA%E5%90%88%E7%BA%A6"),
    "干员密录" to TCID(R.attr.tool_card_prts_04_09_record, ToolType.PRTS, "https://prts.wiki/w/%E5%B9%B2%E5%91%98%E5%AF%86%E5%BD%95%E4%B8%80%E8%A7%88"),
    "干员模组" to TCID(R.attr.tool_card_prts_04_10_module, ToolType.PRTS, "https://prts.wiki/w/%E5%B9%B2%E5%91%98%E6%A8%A1%E7%BB%84%E4%B8%80%E8%A7%88"),
    "制作组通讯" to TCID(R.attr.tool_card_prts_04_11_news, ToolType.PRTS, "https://prts.wiki/w/%E5%88%B6%E4%BD%9C%E7%BB%84%E9%80%9A%E8%AE%AF"),
    "游戏内容前瞻" to TCID(R.attr.tool_card_prts_04_12_content, ToolType.PRTS, "https://prts.wiki/w/%E6%B8%B8%E6%88%8F%E5%86%85%E5%AE%B9%E5%89%8D%E7%9E%BB"),
    "各类信息汇总" to TCID(R.attr.tool_card_prts_04_13_aggregation, ToolType.PRTS, "https://prts.wiki/w/%E5%88%86%E7%B1%BB:%E6%B1%87%E6%80%BB"),
    // 其他资讯
    "泰拉大典" to TCID(R.attr.tool_card_prts_05_01_pedia, ToolType.PRTS, "https://prts.wiki/w/%E6%B3%B0%E6%8B%89%E5%A4%A7%E5%85%B8:Index"),
    "音乐鉴赏" to TCID(R.attr.tool_card_prts_05_02_music, ToolType.PRTS, "https://prts.wiki/w/%E9%9F%B3%E4%B9%90%E9%89%B4%E8%B5%8F"),
    "干员预告" to TCID(R.attr.tool_card_prts_05_03_herald, ToolType.PRTS, "https://prts.wiki/w/%E5%B9%B2%E5%91%98%E9%A2%84%E5%91%8A"),
    "衍生作品" to TCID(R.attr.tool_card_prts_05_04_derivative, ToolType.PRTS, "https://prts.wiki/w/%E8%A1%8D%E7%94%9F%E4%BD%9C%E5%93%81"),
    "黑话梗成句" to TCID(R.attr.tool_card_prts_05_05_meme, ToolType.PRTS, "https://prts.wiki/w/%E6%98%8E%E6%97%A5%E6%96%B9%E8%88%9F%E9%BB%91%E8%AF%9D%C2%B7%E6%A2%97%C2%B7%E6%88%90%E5%8F%A5"),
    "光荣之路模拟器" to TCID(R.attr.tool_card_prts_05_06_simulator, ToolType.PRTS, "https://prts.wiki/w/%E5%85%89%E8%8D%A3%E4%B9%8B%E8%B7%AF%E6%A8%A1%E6%8B%9F%E5%99%A8"),

    // 企鹅物流
    "企鹅首页" to TCID(R.attr.tool_card_penguin_01_01_home, ToolType.PENGUIN, "https://penguin-stats.cn/"),
    "章节掉落汇报" to TCID(R.attr.tool_card_penguin_02_01_stage, ToolType.PENGUIN, "https://penguin-stats.cn/report/stage"),
    "截图识别" to TCID(R.attr.tool_card_penguin_02_02_screenshot, ToolType.PENGUIN, "https://penguin-stats.cn/report/recognition"),
    "作战素材掉落" to TCID(R.attr.tool_card_penguin_03_01_fight, ToolType.PENGUIN, "https://penguin-stats.cn/result/stage"),
    "素材掉落" to TCID(R.attr.tool_card_penguin_03_02_items, ToolType.PENGUIN, "https://penguin-stats.cn/result/item"),
    "刷图规划器" to TCID(R.attr.tool_card_penguin_04_01_arkplanner, ToolType.PENGUIN, "https://penguin-stats.cn/planner"),
    "高级查询" to TCID(R.attr.tool_card_penguin_05_01_advanced, ToolType.PENGUIN, "https://penguin-stats.cn/advanced"),
    "全局搜索" to TCID(R.attr.tool_card_penguin_06_01_search, ToolType.PENGUIN, "https://penguin-stats.cn/search"),
    "全站数据一览" to TCID(R.attr.tool_card_penguin_07_01_data, ToolType.PENGUIN, "https://penguin-stats.cn/statistics"),

    // Arknights 计算机
    "计算机首页" to TCID(R.attr.tool_card_calc_01_home, ToolType.CALC, "https://arkn.lolicon.app/#/"),
    "公开招募计算" to TCID(R.attr.tool_card_calc_02_hr, ToolType.CALC, "https://arkn.lolicon.app/#/hr"),
    "精英材料计算" to TCID(R.attr.tool_card_calc_03_elite, ToolType.CALC, "https://arkn.lolicon.app/#/material"),
    "干员升级计算" to TCID(R.attr.tool_card_calc_04_level, ToolType.CALC, "https://arkn.lolicon.app/#/level"),
    "基建技能筛选" to TCID(R.attr.tool_card_calc_05_skill, ToolType.CALC, "https://arkn.lolicon.app/#/riic"),
    "仓库材料导入" to TCID(R.attr.tool_card_calc_06_warehouse, ToolType.CALC, "https://arkn.lolicon.app/#/depot"),

    // 其他引用
    "泰拉通讯枢纽" to TCID(R.attr.tool_card_other_1_terra, ToolType.OTHER, "https://arknightscommunity.drblack-system.com/"),
)

/**
 * Maps each group used in tcidMap to its card background attribute. A ToolType missing from this
 * table is not an error, because getToolCardPic falls back to the ATDG entry.
 */
private val tcpMap: Map<ToolType, Int> = mapOf(
    ToolType.ATDG to R.attr.tool_background_atdg,
    ToolType.PRTS to R.attr.tool_background_prts,
    ToolType.CALC to R.attr.tool_background_calculator,
    ToolType.PENGUIN to R.attr.tool_background_penguin,
    ToolType.OTHER to R.attr.tool_background_other,
)

/**
 * Returns the private map itself rather than a copy, through the read-only Map interface. Its
 * values' names may still be "" if neither list builder has run yet.
 */
fun getTcidMap(): Map<String, TCID> = tcidMap

/**
 * This is an exact key match, and the !! throws NullPointerException for any unknown name. For
 * example, "抽卡分析" returns the ATDG entry, while a misspelled or untrimmed key throws instead of
 * returning null. Unlike the list builders, this lookup does not set the entry's name field.
 */
fun getToolCardItemData(name: String): TCID = tcidMap[name]!!

/**
 * It first keeps only the entries whose stored type equals toolType, then uses apply to write each
 * key into its own value's name and return that same object. For example, ToolType.CALC yields six
 * items in declaration order, and the first has name "计算机首页". A type with no entries, such as one
 * absent from the catalog, gives an empty list. The list is new, but its elements are the shared
 * catalog objects.
 */
fun getTCIDByType(toolType: ToolType): List<TCID> = tcidMap.filter { it.value.type == toolType }.map { it.value.apply { this.name = it.key } }.toList()

/**
 * Returns all 60 entries in declaration order, from "抽卡分析" through "泰拉通讯枢纽". Each entry's name is
 * set to its key as a side effect on the shared catalog objects. Calling it repeatedly rewrites
 * the same names, so the result does not change unless a caller has edited a name in between.
 */
fun getTCID(): List<TCID> = tcidMap.map { it.value.apply { this.name = it.key } }.toList()

/**
 * Looks up the background attribute for a group and uses the ATDG background when the type has no
 * entry. ATDG is present in tcpMap, so the fallback's !! does not throw.
 */
fun getToolCardPic(type: ToolType): Int = tcpMap[type] ?: tcpMap[ToolType.ATDG]!!

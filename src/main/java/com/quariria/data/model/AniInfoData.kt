/*
 * Plain holder for an item code, a gem count, beforeCombo and comboCount.
 */
package com.quariria.data.model

data class AniInfoData(
        val itemCode: String,
        val gemCount: Int,
        val beforeCombo: Int,
        val comboCount: Int
)

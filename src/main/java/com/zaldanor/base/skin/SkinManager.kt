package com.zaldanor.base.skin

/**
 * Maps must be filled before layouts inflate; later entries affect only views inflated afterwards.
 */
object SkinManager {
    val colorValueMapping: HashMap<Int, Int> = HashMap<Int, Int>() // from color to color
    val colorReferenceMapping: HashMap<Int, Int> = HashMap<Int, Int>() //from color reference to color
    val drawableReferenceMapping: HashMap<Int, Int> = HashMap<Int, Int>() //from drawable reference to drawable
    val radiusMapping: HashMap<Int, Int> = HashMap<Int, Int>() //from radius reference to radius reference
}

/*
 * Extension functions that load a layout animation resource, set it as the view group's layout
 * animation and schedule it, so the children animate when the group is next laid out.
 */
package mx.ve360.movil.faceit.util

import android.view.animation.AnimationUtils
import android.widget.GridLayout

import androidx.constraintlayout.widget.ConstraintLayout

import mx.ve360.movil.faceit.R

fun ConstraintLayout.setAnimationLayoutUp() {
    val baseAnimationLayout = AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_up)
    this.layoutAnimation = baseAnimationLayout
    // Scheduling only marks the animation to run on the next layout pass; it does not start it at
    // once.
    this.scheduleLayoutAnimation()

}

fun ConstraintLayout.setAnimationEnterRight() {
    val baseAnimationLayout = AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_enter_right)
    this.layoutAnimation = baseAnimationLayout
    this.scheduleLayoutAnimation()

}

/**
 * Same steps and the same anim_up resource as the ConstraintLayout version, for a GridLayout.
 */
fun GridLayout.setAnimationLayoutUp() {
    val baseAnimationLayout = AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_up)
    this.layoutAnimation = baseAnimationLayout
    this.scheduleLayoutAnimation()

}

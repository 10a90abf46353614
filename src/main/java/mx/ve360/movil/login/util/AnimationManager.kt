/*
 * Extensions that set a layout animation from resources and schedule it, so the children animate
 * in on the next layout pass; GridLayout gets only the upward one.
 */
package mx.ve360.movil.login.util

import android.view.animation.AnimationUtils
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import mx.ve360.movil.login.R

fun ConstraintLayout.setAnimationLayoutUp(){
    this.run {
        // Assigning replaces any animation set earlier on this layout.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_up)
        scheduleLayoutAnimation()
    }
}

fun ConstraintLayout.setAnimationEnterRight(){
    this.run {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_enter_right)
        scheduleLayoutAnimation()
    }
}

fun GridLayout.setAnimationLayoutUp(){
    this.run {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_up)
        scheduleLayoutAnimation()
    }
}

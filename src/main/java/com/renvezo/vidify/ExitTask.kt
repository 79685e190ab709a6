/*
 * When the timer fires, it moves the player's task to the back, then ends the process with status
 * 1.
 */
package com.renvezo.vidify

import java.util.TimerTask
import kotlin.system.exitProcess

class ExitTask(private val player: VideoPlayer) : TimerTask() {
    override fun run() = with(player) {
        moveTaskToBack(true)
        exitProcess(1)
    }
}

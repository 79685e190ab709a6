package com.renvezo.vidify

//data class for storing an icon and its title
data class ModelIcons(val imageRes: Int, val title:String)

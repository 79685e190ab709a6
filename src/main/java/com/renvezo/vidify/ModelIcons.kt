package com.renvezo.vidify

//data class for storing an icon and its title
data class ModelIcons(val imageView: Int, val title:String)

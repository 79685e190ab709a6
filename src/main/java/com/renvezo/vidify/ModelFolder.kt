package com.renvezo.vidify

//creating data class it is like java class that contains 3 attribute
//for storing the folder name
data class ModelFolder(val id:String, val fName:String, val fPath:String)

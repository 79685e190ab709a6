package com.renvezo.vidify;

public class getPath {

    // Takes the part after "/root" and turns encoded spaces back into spaces
    public String pathUri(String uri){
        // Throws ArrayIndexOutOfBoundsException without "/root"; other percent escapes stay
        // encoded.
        String ur = uri.split("/root")[1].replace("%20"," ");
        return ur;
    }

}

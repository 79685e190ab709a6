package com.renvezo.vidify;

import android.net.Uri;

public class getPath {

    // Takes the part after the first "/root" and decodes its percent escapes
    public String pathUri(String uri){
        // Throws ArrayIndexOutOfBoundsException without "/root".
        return Uri.decode(uri.split("/root", 2)[1]);
    }

}

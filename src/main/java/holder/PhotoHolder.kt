package holder

import com.melberel.redroseflowerwallpaper.domain.Photo

/** A photo handed to the viewer in memory rather than through the intent. */
object PhotoHolder {
    var photo: Photo? = null
}

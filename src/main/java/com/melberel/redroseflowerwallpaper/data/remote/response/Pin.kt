package com.melberel.redroseflowerwallpaper.data.remote.response

import j8.b_2

/** One pin; its picture is read from the 564-pixel-wide image. */
data class Pin(
    @b_2("id")
    val id: String = "",
    @b_2("images")
    val images: PinImages = PinImages(),
    @b_2("pinner")
    val pinner: Pinner = Pinner()
)

/** The sizes a pin's image comes in; only the 564-pixel one is read. */
data class PinImages(
    @b_2("564x")
    val x564: PinImage = PinImage()
)

/** One size of a pin's image. */
data class PinImage(
    @b_2("url")
    val url: String = ""
)

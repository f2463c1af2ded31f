package com.melberel.redroseflowerwallpaper.data.remote.response

import j8.b_2

/** The pin list of one board or section, as the pin API answers it. */
data class ListPhotoPinterestResponse(
    @b_2("data")
    val data: PinsData = PinsData()
)

/** The `data` part of a pin list: the pins and the board's owner. */
data class PinsData(
    @b_2("pins")
    val pins: List<Pin> = emptyList(),
    @b_2("user")
    val user: User = User()
)

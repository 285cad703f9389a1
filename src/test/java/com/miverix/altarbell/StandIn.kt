package com.miverix.altarbell

import standin.StandInServer
import java.nio.file.Paths

/**
 * The server stand-in, started once for all the tests on a free loopback port; the app's setting
 * points at it. Each Robolectric sandbox loads this object anew, so the running one is found
 * through the setting.
 */
object StandIn {
    val address: String by lazy {
        System.getProperty("altarbell.server")
            ?: StandInServer(Paths.get(System.getProperty("standin.dir", "stubs/server"))).start(0)
                .also { System.setProperty("altarbell.server", it) }
    }
}

package com.miverix.altarbell

import standin.StandInServer
import java.nio.file.Paths

/**
 * The server stand-in, started once for the tests on a free loopback port; the app's setting
 * points at it.
 */
object StandIn {
    val address: String by lazy {
        StandInServer(Paths.get(System.getProperty("standin.dir", "stubs/server"))).start(0)
            .also { System.setProperty("altarbell.server", it) }
    }
}

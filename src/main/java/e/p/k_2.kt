package e.p

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the given action while the lifecycle is at least created.
 */
suspend fun LifecycleCoroutineScope.k_2(action: suspend CoroutineScope.() -> Unit) =
    withContext(Dispatchers.Main.immediate) {
        // Lifecycle state is observed on the main thread; the action pauses below CREATED and is
        // cancelled on destruction.
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, action)
    }

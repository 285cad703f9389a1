/*
 * Shows a splash screen and then sends the user on to the right first screen. onCreate builds the
 * alarm and notification view models from their databases through repository and factory layers.
 * After a delay on the main looper it checks the storage-write permission. A granted permission
 * leads to openNextScreen, which opens HomeActivity when an account is stored and
 * OnboardingActivity otherwise. A denied permission ends the process.
 */
package com.miverix.altarbell

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {

    lateinit var localAlarmViewModel: LocalAlarmViewModel
    lateinit var localNotificationViewModel: LocalNotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val dao = LocalAlarmsDatabase.getInstance(application).alarmsDao()
        val daoNotifications =
            LocalNotificationDatabase.getInstance(application).notificationDAO()
        val repository = LocalAlarmRepository(dao)
        val repositoryNotifications = LocalNotificationRepository(daoNotifications)
        val factory = LocalAlarmFactory(repository)
        val factoryNotifications = LocalNotificationFactory(repositoryNotifications)

        // The custom factories are needed because both view models take a repository in their
        // constructors.
        localAlarmViewModel = ViewModelProvider(this, factory)[LocalAlarmViewModel::class.java]
        localNotificationViewModel = ViewModelProvider(
            this, factoryNotifications
        )[LocalNotificationViewModel::class.java]

        // Posted to the main looper, so the permission check runs on the UI thread SPLASH_TIME_OUT
        // milliseconds (1.5 s) after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            requestStoragePermission()
        }, SPLASH_TIME_OUT.toLong())
    }

    private fun openNextScreen() {
        lateinit var allnotifs: List<LocalNotification>
        lateinit var allalarms: List<LocalAlarm>
        // runBlocking holds the calling thread until both reads have finished, before routing goes
        // on.
        runBlocking {
            allnotifs = localNotificationViewModel.getAllNotifications()
            allalarms = localAlarmViewModel.getAllAlarms()
        }

        // Both a saved email and a non-empty token are required; an email with an empty token
        // still routes to onboarding.
        if (AccountUtils.getUserEmail(this) != null && AccountUtils.getToken(this).isNotEmpty()) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
    }

    private fun requestStoragePermission() {
        // Below API 23 permissions are granted at install, so routing goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 here is what onRequestPermissionsResult checks before routing.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            ) else openNextScreen()
        } else openNextScreen()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the app just as a refusal would.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            moveTaskToBack(true)
            finish()
            exitProcess(0)
        } else {
            // Only request code 1, the one sent from requestStoragePermission, continues to routing.
            if (requestCode == 1) {
                openNextScreen()
            }
        }
    }
    /**
     * Back does not finish the splash; it moves the task to the background.
     */
    override fun onBackPressed() {

        moveTaskToBack(true)
    }

    companion object {
        /**
         * Delay in milliseconds passed to postDelayed.
         */
        private const val SPLASH_TIME_OUT = 1500
    }
}

/*
 * Drives the onboarding, account creation and log-in screens as a user would, against the test
 * server. fill and logIn type into the fields and tap the buttons. Each test then checks what
 * AccountUtils stored, which activity opened next, and the field errors, toasts or error dialog
 * that bad input brings.
 */
package com.miverix.altarbell

import android.widget.Toast
import com.miverix.altarbell.helper.AccountUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

class SignInTest : AppTest() {

    @Test
    fun onboardingHasThreePagesThenOpensSignUp() {
        val onboarding = start(OnboardingActivity::class.java).get()
        val pager = onboarding.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        // There are three pages, so two taps on next reach index 2, the last page, where the
        // button reads "Begin".
        assertEquals(3, pager.adapter!!.itemCount)
        click(onboarding.findViewById(R.id.nextbutton))
        click(onboarding.findViewById(R.id.nextbutton))
        assertEquals(2, pager.currentItem)
        assertEquals("Begin", onboarding.findViewById<android.widget.Button>(R.id.nextbutton).text.toString())
        click(onboarding.findViewById(R.id.nextbutton))
        assertOpened(SignUpActivity::class.java, onboarding)
        // Skip leads to sign-up as well as the last page's button does.
        click(onboarding.findViewById(R.id.skipbutton))
        assertOpened(SignUpActivity::class.java, onboarding)
    }

    @Test
    fun createAccountStoresUserAndOpensHome() {
        val activity = start(CreateAccountActivity::class.java).get()
        // A random address, so each run registers an email the server does not yet have.
        val email = "new-${UUID.randomUUID()}@altarbell.example"
        fill(activity, "Ada", "Lovelace", email, "engine42", "engine42")
        activity.findViewById<android.widget.CheckBox>(R.id.agreecheck).isChecked = true
        click(activity.findViewById(R.id.create_account_button))
        // A stored token shows that the registration call has come back.
        await("home") { AccountUtils.getToken(activity).isNotEmpty() }
        assertEquals(email, AccountUtils.getUserEmail(activity))
        // ifEmpty turns an empty stored id into null, so an empty id fails the assertion.
        assertNotNull(AccountUtils.getUserId(activity).ifEmpty { null })
        assertOpened(HomeActivity::class.java, activity)
        Screens.save(activity, "create-account")
    }

    @Test
    fun createAccountChecksEachFieldBeforeAnyCall() {
        val activity = start(CreateAccountActivity::class.java).get()
        val field = { id: Int -> activity.findViewById<com.google.android.material.textfield.TextInputEditText>(id) }
        // Each round leaves one thing wrong and checks the error that it brings.
        fill(activity, "", "Lovelace", "ada@altarbell.example", "engine42", "engine42")
        click(activity.findViewById(R.id.create_account_button))
        assertNotNull(field(R.id.first_name).error)
        fill(activity, "Ada", "Lovelace", "not-an-email", "engine42", "engine42")
        click(activity.findViewById(R.id.create_account_button))
        assertNotNull(field(R.id.email).error)
        // "short" has five letters and no digit.
        fill(activity, "Ada", "Lovelace", "ada@altarbell.example", "short", "short")
        click(activity.findViewById(R.id.create_account_button))
        assertEquals(activity.getString(R.string.password_guide), ShadowToast.getTextOfLatestToast())
        // The two passwords differ only in their last digit.
        fill(activity, "Ada", "Lovelace", "ada@altarbell.example", "engine42", "engine43")
        click(activity.findViewById(R.id.create_account_button))
        assertEquals(activity.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast())
        fill(activity, "Ada", "Lovelace", "ada@altarbell.example", "engine42", "engine42")
        click(activity.findViewById(R.id.create_account_button))
        assertEquals("Yet to agree to our terms and conditions", ShadowToast.getTextOfLatestToast())
        // No token after all five rounds: none of them signed a user in.
        assertTrue(AccountUtils.getToken(activity).isEmpty())
        click(activity.findViewById(R.id.terms_and_condition))
        // The terms link opens the policy page as the started intent's data.
        assertEquals("https://app-host.example/policy", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun registeringATakenEmailShowsTheServersError() {
        // An address that already has an account, so registration is refused and the server's
        // message reaches the dialog.
        val taken = "grace@altarbell.example"
        val activity = start(CreateAccountActivity::class.java).get()
        fill(activity, "Ada", "Lovelace", taken, "engine42", "engine42")
        activity.findViewById<android.widget.CheckBox>(R.id.agreecheck).isChecked = true
        click(activity.findViewById(R.id.create_account_button))
        await("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("already been taken"))
    }

    @Test
    fun loginStoresUserAndOpensRestore() {
        // The email is typed with a capital letter, but it is stored in lower case.
        val activity = logIn("Grace@altarbell.example", "morning7light")
        await("log-in") { AccountUtils.getToken(activity).isNotEmpty() }
        assertEquals("grace@altarbell.example", AccountUtils.getUserEmail(activity))
        // Logging in leads to the restore screen, not to home.
        assertOpened(RestoreNotificationActivity::class.java, activity)
        Screens.save(activity, "login")
    }

    @Test
    fun wrongPasswordShowsTheErrorDialogAndStoresNothing() {
        val activity = logIn("grace@altarbell.example", "wrong")
        await("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AccountUtils.getToken(activity).isEmpty())
        // A refused log-in starts no activity.
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    /** Logs in on the log-in screen as a user types and taps. */
    private fun logIn(email: String, password: String): LoginActivity {
        val activity = start(LoginActivity::class.java).get()
        activity.findViewById<android.widget.EditText>(R.id.emailtext).setText(email)
        activity.findViewById<android.widget.EditText>(R.id.password).setText(password)
        click(activity.findViewById(R.id.login_account_button))
        return activity
    }

    private fun fill(activity: CreateAccountActivity, vararg values: String) {
        // Values fill first name, last name, email, password and confirmation in that order; fewer
        // than five values throws.
        listOf(R.id.first_name, R.id.last_name, R.id.email, R.id.password, R.id.confirm_password).forEachIndexed { i, id ->
            activity.findViewById<android.widget.EditText>(id).setText(values[i])
        }
    }

    /**
     * On a dialog without this view, ?.text is null and toString gives "null", so the caller's
     * contains check fails instead of throwing.
     */
    private fun text(dialog: android.app.Dialog): String =
        dialog.findViewById<android.widget.TextView>(R.id.messagetesxt)?.text.toString()
}

/*
 * Robolectric tests of sign-in and password reset through the real screens, using await to wait
 * for asynchronous work. The sign-up test answers the sign-in result with a fresh account, waits
 * for a stored token, then checks the saved email and first name and that
 * RestoreNotificationActivity opens. Both reset tests go through requestReset; one expects the
 * server's success toast and a closed dialog, the other an error toast with the dialog still shown
 * and touchable.
 */
package com.miverix.altarbell

import android.app.Activity
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.miverix.altarbell.helper.AccountUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.GoogleSignInService
import java.util.UUID

class AccountTest : AppTest() {

    @Test
    fun googleSignInLogsInOnTheServerAndOpensRestore() {
        val activity = start(SignUpActivity::class.java).get()
        click(activity.findViewById(R.id.signupbutton))
        // The sign-up button launches the sign-in activity for a result; the test captures that
        // launch and checks its request code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(164, request.requestCode)
        // A random address each run, so repeated runs never reuse an earlier account's email.
        val email = "google-${UUID.randomUUID()}@altarbell.example"
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            GoogleSignInService.answer("g-123", email, "Mary", "Jones"))
        // Login happens asynchronously, so the test polls until a non-empty token is stored.
        await("social log-in") { AccountUtils.getToken(activity).isNotEmpty() }
        assertEquals(email, AccountUtils.getUserEmail(activity))
        assertEquals("Mary", AccountUtils.getFirstname(activity))
        assertOpened(RestoreNotificationActivity::class.java, activity)
        Screens.save(activity, "google-sign-up")
    }

    /** Asks for a reset from LoginActivity's "forgot password" dialog; returns the dialog. */
    private fun requestReset(email: String): DialogFragment {
        val activity = start(LoginActivity::class.java).get()
        click(activity.findViewById(R.id.forgotpasswordtext))
        // The dialog is looked up by the tag it was shown under.
        val dialog = activity.supportFragmentManager.findFragmentByTag("Change Password") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.emailAddress).setText(email)
        click(dialog.requireView().findViewById(R.id.forgotpasswordbutton))
        return dialog
    }

    @Test
    fun passwordResetFromLoginShowsTheServersMessage() {
        val dialog = requestReset("grace@altarbell.example")
        await("reset message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("We have emailed your password reset link", ShadowToast.getTextOfLatestToast())
        await("dialog closed") { !dialog.isAdded }
    }

    @Test
    fun failedPasswordResetLeavesTheDialogUsable() {
        val dialog = requestReset("nobody@altarbell.example")
        await("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("can't find a user"))
        assertTrue(dialog.isAdded)
        // A cleared FLAG_NOT_TOUCHABLE means the dialog accepts touches again after the failed
        // request.
        assertEquals(0, dialog.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

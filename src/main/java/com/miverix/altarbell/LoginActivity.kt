/*
 * Runs the email and password sign-in screen. The email field starts filled from saved account
 * data. The login button checks the fields and connectivity, locks the window behind a progress
 * overlay and sends a User through the injected LoginViewModel. Success stores the returned user
 * and token, marks the account as signed in and opens RestoreNotificationActivity, while failure
 * unlocks the screen and shows the message. Other links open account creation, a password-change
 * dialog whose results come back through the ChangePasswordListener callbacks, or SignUpActivity
 * with a "google" extra.
 */
package com.miverix.altarbell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.ActivityLoginBinding
import com.miverix.altarbell.di.LoginComponent
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.ChangePasswordListener
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.User
import com.miverix.altarbell.responses.UserResponse
import com.miverix.altarbell.viewmodel.LoginViewModel
import javax.inject.Inject

class LoginActivity : BaseActivity(), ChangePasswordListener {

    @Inject
    lateinit var loginViewModel: LoginViewModel

    lateinit var loginComponent: LoginComponent

    private lateinit var auth: FirebaseAuth

    private lateinit var binding: ActivityLoginBinding

    /**
     * Holds the most recent password-change dialog, and each call to forgotPassword replaces it
     * with a new instance.
     */
    private var changePasswordFragment: ChangePasswordFragment? = null

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        loginComponent =
            (application as AltarBellApplication).getAppComponent()
                .loginComponent()
                .create()
        // Injection must happen before super.onCreate and before initializeView, because the login
        // button's handler uses loginViewModel.
        loginComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initializeView()

        // Configure Google Sign In
        auth = FirebaseAuth.getInstance()

        // Adds a request for an ID token for the client ID stored in string resources, plus the
        // account email, on top of the default sign-in options.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    private fun forgotPassword() {
        changePasswordFragment = ChangePasswordFragment()
        changePasswordFragment!!.show(supportFragmentManager.beginTransaction(), "Change Password")
    }

    /**
     * Email is checked first, and if it fails the password is not looked at and no toast appears.
     * For example, a valid email with an empty password marks the password field, shows an
     * "Invalid Password" toast and returns false.
     */
    private fun validate(): Boolean {
        var valid = true
        if (!Regex(getString(R.string.email_validation)).matches(binding.emailtext.text.toString())
            || binding.emailtext.text.toString().length == 0
        ) {
            setError(binding.emailtext)
            valid = false
        } else {
            if (binding.password.text.toString().length == 0) {
                setError(binding.password)
                Helper.showToast(applicationContext, "Invalid Password")
                valid = false
            }
        }
        return valid
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch while a login request runs, so the
     * button can't be pressed again. In this class only enableViews clears the flag.
     */
    private fun disableViews() {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progreslayout.progresslayout.visibility = View.VISIBLE
        binding.progreslayouttrans.progresslayout.visibility = View.GONE
    }

    private fun enableViews() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progreslayout.progresslayout.visibility = View.GONE
        binding.progreslayouttrans.progresslayout.visibility = View.GONE
    }

    private fun initializeView() {
        binding.emailtext.setText(AccountUtils.getUserEmail(applicationContext))
        // validate() runs first, and through short-circuiting connected() is only called once the
        // fields pass. The email is lowercased before sending, while the password is sent as
        // typed.
        binding.loginAccountButton.setOnClickListener { v ->
            if (validate() && connected()) {
                Helper.hideSoftKeyboard(v)
                disableViews()
                val email = binding.emailtext.text.toString().toLowerCase()
                val password = binding.password.text.toString()
                loginUser(email, password)
            }
        }
        binding.signuptext.setOnClickListener{
            startActivity(
                Intent(
                    this,
                    CreateAccountActivity::class.java
                )
            )
        }
        binding.forgotpasswordtext.setOnClickListener {
            forgotPassword()
        }
        binding.googleSignIn.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SignUpActivity::class.java
                ).putExtra("google", "google")
            )
        }
    }

    private fun loginUser(email: String, password: String) {
        val user = User(email, password, "Android")
        // log the user in through the view model
        loginViewModel.loginUser(user, object : SimpleDbOnCompleteListener<UserResponse>() {
            // Failure has to call enableViews, otherwise the window would stay untouchable behind
            // the overlay. Success leaves it locked because another activity is started.
            override fun onFailure(message: String?) {
                enableViews()
                showVisibbleError(message)
            }

            override fun onSuccessful(response: UserResponse?) {
                // The user and token are saved and the signed-in flag is set before the next
                // activity starts, so that activity can read them.
                AccountUtils.saveUser(applicationContext, response!!.user, response.token)
                AccountUtils.setHasSignedIn(applicationContext, true)
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RestoreNotificationActivity::class.java
                    )
                )
            }
        })
    }

    /**
     * Back opens SignUpActivity instead of running the default back behaviour, so this screen is
     * not simply closed.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(
                this,
                SignUpActivity::class.java
            )
        )
    }

    /**
     * These are ChangePasswordListener callbacks: a failure message is shown as a plain toast and
     * a success message as a success toast.
     */
    override fun onFailure(message: String) {
        Helper.showToast(applicationContext, message)
    }

    override fun onSuccess(message: String) {
        Helper.showSuccessToast(applicationContext, message)
    }
}

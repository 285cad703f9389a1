/*
 * Handles sign-up through a Google account and turns the result into a backend session. onCreate
 * injects the view model, builds the Google sign-in client and may start sign-in at once.
 * signUpUserWithGoogle launches the Google chooser with request code 164, and onActivityResult
 * hands the result to handleSignInResult. handleSignInResult locks the screen and calls
 * createUser, which sends a SocialLoginRequest through registerViewModel. On success the user and
 * token are saved and RestoreNotificationActivity opens; on any failure the screen is unlocked and
 * a message is shown.
 */
package com.miverix.altarbell

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.ActivitySignupBinding
import com.miverix.altarbell.di.RegisterComponent
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.responses.UserResponse
import com.miverix.altarbell.viewmodel.RegisterViewModel

class SignUpActivity : BaseActivity() {
    /**
     * Stays null until onCreate builds it, and signUpUserWithGoogle dereferences it with !!, so
     * sign-in cannot start before that point.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private lateinit var binding: ActivitySignupBinding

    lateinit var registerComponent: RegisterComponent

    /**
     * Assigned by registerComponent.inject(this), not inside this class.
     */
    lateinit var registerViewModel: RegisterViewModel

    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created and injected before super.onCreate, so registerViewModel is set
        // before any base-class setup runs.
        registerComponent = (application as AltarBellApplication).getAppComponent().registerComponent()
            .create();
        registerComponent.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()

        auth = FirebaseAuth.getInstance()

        // requestIdToken uses the client id string resource, and requestEmail makes the email
        // available for the request built in createUser.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        // Launching with a "google" extra starts sign-in right away; this has to come after
        // mGoogleSignInClient is assigned above.
        if (intent.hasExtra("google")) signUpUserWithGoogle()
    }

    private fun createUser(mGoogleSignInAccount: GoogleSignInAccount) {

        // Field order follows the SocialLoginRequest constructor: provider "google", Google
        // account id, given name, family name, email and platform "Android".
        val request = SocialLoginRequest(
            "google",
            mGoogleSignInAccount.id,
            mGoogleSignInAccount.givenName,
            mGoogleSignInAccount.familyName,
            mGoogleSignInAccount.email,
            "Android"
        )

        registerViewModel.socialLogin(request, object : SimpleDbOnCompleteListener<UserResponse>() {
            override fun onSuccessful(response: UserResponse?) {
                //Obtem data do usuario e salvar no model
                enableViews()
                // Assumes a non-null response on success; the saved token and the signed-in flag
                // are what later launches check.
                AccountUtils.saveUser(applicationContext, response!!.user, response.token)
                AccountUtils.setHasSignedIn(applicationContext, true)

                startActivity(Intent(this@SignUpActivity, RestoreNotificationActivity::class.java))

            }

            override fun onFailure(errorMessage: String?) {

                enableViews()

                // For "400:Email taken" this shows "Email taken". A message with no colon throws
                // on index 1 and a null message throws on !!, and both fall back to showing
                // errorMessage unchanged.
                try {
                    showVisibbleError(errorMessage!!.split(":")[1])
                } catch (e: Exception) {
                    showVisibbleError(errorMessage)
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 164 is the request code passed to startActivityForResult in signUpUserWithGoogle.
        if (requestCode == 164) {
            //Handle Google Sign In Result
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)!!
            // A failed result only unlocks the screen and shows a toast, and no backend call is
            // made.
            if (result.isSuccess) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            } else enableViews().also {
                Helper.showToast(
                    applicationContext,
                    "An error occurred. Please try again"
                )
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the window while the backend call runs; only the
     * opaque progress overlay is shown.
     */
    private fun disableViews() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progreslayout.progresslayout.visibility = VISIBLE
        binding.progreslayouttrans.progresslayout.visibility = GONE
    }

    /**
     * Undoes disableViews and hides both overlays; it runs on every exit path, success included.
     */
    private fun enableViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progreslayout.progresslayout.visibility = GONE
        binding.progreslayouttrans.progresslayout.visibility = GONE
    }

    /**
     * getResult throws ApiException when Google sign-in failed, and the catch turns that into a
     * toast.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val mGoogleSignInAccount: GoogleSignInAccount? =
                completedTask.getResult(ApiException::class.java)
            if (mGoogleSignInAccount != null) {
                // The screen is locked only here; every branch of createUser's listener unlocks it
                // again.
                disableViews()
                createUser(mGoogleSignInAccount)
            } else Helper.showToast(
                applicationContext,
                "An error occurred. Please try again"
            ).also {
                enableViews()
            }

        } catch (e: ApiException) {
            enableViews().also {
                Helper.showToast(
                    applicationContext,
                    "An error occurred. Please try again"
                )
            }

        }

    }

    private fun initializeView() {

        binding.createaccountbutton.setOnClickListener { v ->
            startActivity(Intent(this, CreateAccountActivity::class.java))
        }

        binding.signintext.setOnClickListener { v ->
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.signupbutton.setOnClickListener { v -> signUpUserWithGoogle() }

    }

    private fun signUpUserWithGoogle() {
        if (!connected())
            return
        // Signing out first makes the chooser appear each time instead of reusing the last
        // account.
        mGoogleSignInClient!!.signOut()
        val signIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(
            signIntent,
            164
        )
    }

    /**
     * Sends the task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {

        moveTaskToBack(true)
    }
}

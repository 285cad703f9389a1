/*
 * Collects first name, last name, email and two password entries, checks them, and registers the
 * account through RegisterViewModel. The create button runs validateInputs and hides the keyboard.
 * When connected() reports a connection, it blocks touches and calls registerUser. The
 * registerUser listener either re-enables the screen and shows the error, or stores the returned
 * user and token and goes to the home page. The register component is created and injected in
 * onCreate before super.onCreate and before the view is set up.
 */
package com.miverix.altarbell

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.textfield.TextInputEditText
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.databinding.ActivityCreateAccountBinding
import com.miverix.altarbell.di.RegisterComponent
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.User
import com.miverix.altarbell.responses.UserResponse
import com.miverix.altarbell.viewmodel.RegisterViewModel

class CreateAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateAccountBinding

    /**
     * Back always opens SignUpActivity. Super is not called, so the default back handling does not
     * run here.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    /**
     * Checks run in a fixed order and stop at the first failure: names, email pattern, password
     * strength via Utils.passwordcheck, matching confirmation, then the terms checkbox. For
     * example, valid fields with a mismatched confirmation fail at the match step even when the
     * box is ticked.
     */
    private fun validateInputs(): Boolean {
        for (textView in arrayOf<TextInputEditText>(binding.firstName, binding.lastName)) {
            if (textView.text.toString().isEmpty()) {
                setError(textView)
                return false
            }
        }
        if (!binding.email.text.toString().matches(getString(R.string.email_validation).toRegex()) || binding.email.text.toString().isEmpty()) {
            setError(binding.email)
            return false
        }
        if (!Utils.passwordcheck(binding.password.text.toString())) {
            setError(binding.password)
            Helper.showToast(applicationContext, getString(R.string.password_guide))
            return false
        }
        // Only a matching confirmation reaches the checkbox check; a mismatch falls through to the
        // error below.
        if (binding.confirmPassword.text.toString() == binding.password.text.toString()) {
            return if (binding.agreecheck.isChecked) {
                true
            } else {
                binding.agreecheck.requestFocus()
                Helper.showToast(this, "Yet to agree to our terms and conditions")
                false
            }
        }
        setError(binding.confirmPassword)
        Helper.showToast(applicationContext, getString(R.string.password_not_match))
        return false
    }

    private fun disableViews() {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progressbar.progresslayout.visibility = View.VISIBLE
    }

    private fun enableViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progressbar.progresslayout.visibility = View.GONE
    }

    private fun initializeView() {
        binding.signInText.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.createAccountButton.setOnClickListener { view ->
            if (validateInputs()) {
                Helper.hideSoftKeyboard(view)
                // When connected() returns false, nothing more happens in this listener and the
                // view stays enabled.
                if (connected()) {
                    disableViews()
                    registerUser()
                }
            }
        }
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Compares only with the password text as it is at that moment. Editing the password
            // field afterwards does not re-run this check, and the error is set here but never
            // cleared here.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString() != binding.password.text.toString()) {
                    binding.confirmPassword.error = "Passwords do not match"
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.termsAndCondition.setOnClickListener { v: View? ->
            val builder = CustomTabsIntent.Builder()
            // Opens the terms page in a Custom Tab whose toolbar is tinted with the primary color.
            builder.setToolbarColor(resources.getColor(R.color.colorPrimary))
            val customTabsIntent = builder.build()
            val uri = "https://app-host.example/policy"
            customTabsIntent.launchUrl(this, Uri.parse(uri))
        }
    }

    private fun registerUser() {
        // The confirmation is sent along with the password, and the platform is fixed to Android.
        val user = User(binding.firstName.text.toString(), binding.lastName.text.toString(),
                binding.email.text.toString(), binding.password.text.toString(), binding.confirmPassword.text.toString(),
                "Android")
        registerViewModel.registerUser(user,object : SimpleDbOnCompleteListener<UserResponse>() {
            override fun onFailure(message: String?) {
                enableViews()
                showVisibbleError(message)
            }

            override fun onSuccessful(response: UserResponse?) {
                // The token is stored together with the user before navigating away.
                AccountUtils.saveUser(applicationContext, response!!.user, response.token)
                gotoHomePage()
            }
        })
    }

    /**
     * Created and injected in onCreate. registerViewModel is not assigned in this class, so
     * reading it before it is set throws.
     */
    lateinit var registerComponent: RegisterComponent
    lateinit var registerViewModel: RegisterViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        with(application as AltarBellApplication){
            registerComponent = appComponent.registerComponent().create()
            registerComponent.inject(this@CreateAccountActivity)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
    }
}

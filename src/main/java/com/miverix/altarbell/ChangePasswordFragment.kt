/*
 * Shows a full-screen dialog that prefills the stored user email, checks it, and sends a password
 * change request through LoginViewModel. Tapping the button runs validate and then
 * requestPasswordChange, which blocks touches and shows a progress layout until the listener
 * answers. On failure the screen is re-enabled and the message is shown; on success the server
 * message is shown and the dialog closes. The binding is created in onCreateView, and every helper
 * reads it with !!, so none of them may run before the view exists.
 */
package com.miverix.altarbell

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.FragmentChangePasswordDialogBinding
import com.miverix.altarbell.di.LoginComponent
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.viewmodel.LoginViewModel

class ChangePasswordFragment : DialogFragment() {
    private var binding: FragmentChangePasswordDialogBinding? = null
    var root: View? = null
    private fun validate(): Boolean {
        // Rejects text that does not fully match the email_validation regex, because
        // String.matches needs the whole string to match. The error is shown on the field and the
        // caller skips the request.
        if (!binding!!.emailAddress.text.toString().matches(getString(R.string.email_validation).toRegex()) || binding!!.emailAddress.text.toString().isEmpty()) {
            Helper.showError(binding!!.emailAddress)
            return false
        }
        return true
    }

    private fun disableViews() {
        // FLAG_NOT_TOUCHABLE makes the dialog window ignore touches, so the button cannot send a
        // second request while one is pending.
        dialog!!.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        requireBinding().progreslayout.progresslayout.visibility = View.VISIBLE
    }

    private fun enableViews() {
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        requireBinding().progreslayout.progresslayout.visibility = View.GONE
    }

    private fun requireBinding(): FragmentChangePasswordDialogBinding {
        return binding!!
    }

    /**
     * Assigned in onAttach, which runs before onCreateDialog and onCreateView.
     */
    lateinit var loginComponent: LoginComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(requireActivity().application as AltarBellApplication){
            loginComponent = appComponent.loginComponent().create()
            loginComponent.inject(this@ChangePasswordFragment)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, which builds the Dialog with the theme
        // that setStyle stores.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel:LoginViewModel

    private fun requestPasswordChange() {
        disableViews()
        val email: String = binding!!.emailAddress.text.toString()
        loginViewModel.changePassword(SocialLoginRequest(email),object :SimpleDbOnCompleteListener<DefaultResponse>(){
            override fun onFailure(message: String?) {
                // The answer can arrive after the fragment is detached. Then context is null and
                // requireContext would throw, so the reply is dropped.
                if (context != null) {
                    enableViews()
                    Helper.showToast(requireContext(), message!!)
                }
            }

            override fun onSuccessful(response: DefaultResponse?) {
                if (context != null) {
                    Helper.showToast(requireContext(), response!!.message)
                    // Views are not re-enabled on success because the dialog closes.
                    dismiss()
                }
            }

        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChangePasswordDialogBinding.inflate(inflater, container, false)
        val root = requireBinding().root
        intializeView()
        return root
    }

    private fun intializeView() {
        binding!!.emailAddress.setText(AccountUtils.getUserEmail(requireContext()))
        binding!!.forgotpasswordbutton.setOnClickListener { view: View? ->
            if (validate()) {
                requestPasswordChange()
            }
        }
    }
}

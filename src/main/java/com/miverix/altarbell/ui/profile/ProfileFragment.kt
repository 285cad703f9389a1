/*
 * Shows the signed-in user's stored first name, last name and email, and lets the user edit and
 * submit them, open a change-password dialog, open settings or log out. onAttach injects
 * userViewModel through the host activity's component, onCreateView inflates the binding, and
 * onViewCreated builds the local alarm and notification view models and then calls initializeView
 * to fill the fields and attach the click handlers. An edit goes through validate and then
 * updateProfileDetails. Log-out asks for confirmation and then goes to clearAlarmsAndLogout, which
 * clears local alarms, notifications, files, work and the token before starting SignUpActivity.
 */
package com.miverix.altarbell.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputEditText
import com.miverix.altarbell.ChangePasswordFragment
import com.miverix.altarbell.HomeActivity
import com.miverix.altarbell.R
import com.miverix.altarbell.SettingsActivity
import com.miverix.altarbell.SignUpActivity
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.FragmentProfileBinding
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.ChangePasswordListener
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.User
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel
import com.miverix.altarbell.viewmodel.UserViewModel
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileFragment : Fragment(), ChangePasswordListener {

    private lateinit var localAlarmViewModel: LocalAlarmViewModel
    private var binding: FragmentProfileBinding? = null
    /**
     * Throws if read while binding is null, which is before onCreateView or after onDestroyView;
     * onCreateView reads it only right after assigning binding.
     */
    private val _binding get() = binding!!
    private var changePasswordFragment: ChangePasswordFragment? = null

    /**
     * Set by the inject call in onAttach, so it cannot be used before the fragment is attached.
     */
    @Inject
    lateinit var userViewModel: UserViewModel

    /**
     * Assigned in onViewCreated from a factory, not by injection.
     */
    lateinit var localNotificationViewModel: LocalNotificationViewModel

    /**
     * The cast throws ClassCastException if the host is not a HomeActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).userComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //local db parts
        val alarmDAO = LocalAlarmsDatabase.getInstance(context).alarmsDao()
        val notificationDAO = LocalNotificationDatabase.getInstance(context).notificationDAO()
        val localAlarmRepository = LocalAlarmRepository(alarmDAO)
        val localNotificationRepository = LocalNotificationRepository(notificationDAO)
        val alarmsFactory = LocalAlarmFactory(localAlarmRepository)
        val notificationFactory = LocalNotificationFactory(localNotificationRepository)
        // Passing this to ViewModelProvider scopes both view models to this fragment. They exist
        // before initializeView attaches the logout handler that later uses them.
        localAlarmViewModel = ViewModelProvider(this, alarmsFactory).get(
            LocalAlarmViewModel::class.java
        )
        localNotificationViewModel = ViewModelProvider(this, notificationFactory).get(
            LocalNotificationViewModel::class.java
        )

        initializeView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The fields start with the values saved in AccountUtils, which onSuccessful in
     * updateProfileDetails overwrites after each accepted edit.
     */
    private fun initializeView() {
        binding!!.apply {

            firstname.setText(AccountUtils.getFirstname(context))
            lastname.setText(AccountUtils.getLastname(context))
            email.setText(AccountUtils.getUserEmail(context))

            passwordcontainer.setOnClickListener {
                // Each click creates and shows a new dialog instance under the tag "Album List".
                changePasswordFragment = ChangePasswordFragment()
                changePasswordFragment!!.show(
                    parentFragmentManager.beginTransaction(),
                    "Album List"
                )
            }

            logoutcontainer.setOnClickListener {
                logoutWork()
            }

            settingscontainer.setOnClickListener {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }

            editprofilebutton.setOnClickListener {
                // Nothing is sent unless all three fields pass validate.
                if (validate()) {
                    Helper.hideSoftKeyboard(it)
                    updateProfileDetails()
                }
            }
        }

    }

    private fun updateProfileDetails() {
        val user = User()
        // Values are trimmed before sending, as validation checks them.
        user.first_name = binding!!.firstname.text.toString().trim()
        user.last_name = binding!!.lastname.text.toString().trim()
        // The id comes from the stored account, not from any field on screen.
        user.user_id = AccountUtils.getUserId(requireContext())
        user.email = binding!!.email.text.toString().trim()

        userViewModel
            .updateProfileDetails(user, object : SimpleDbOnCompleteListener<DefaultResponse>() {
                override fun onFailure(s: String?) {
                    Helper.showToast(
                        requireContext(),
                        "An error occurred, please try again or check your internet connection"
                    )
                }

                override fun onSuccessful(s: String?) {
                    // The local account copy changes only after the server accepts the update, and
                    // it uses the same trimmed values that were sent.
                    AccountUtils.updateUser(requireContext(), user)
                    Helper.showToast(requireContext(), s!!)
                }

            })
    }


    /**
     * The text is checked as it is sent, trimmed, so whitespace-only input counts as empty.
     */
    private fun checkIfEmpty(textInputEditText: TextInputEditText): Boolean {
        return textInputEditText.text.toString().trim().isEmpty()
    }

    private fun clearAlarmsAndLogout() {
        // The progress overlay is shown before clearing starts and hidden once the work, which runs
        // off the main thread, is done.
        disableViews()

        // The signed-in flag is cleared at once, before the background clearing finishes.
        AccountUtils.setHasSignedIn(context, false)

        // The coroutine runs in the view's lifecycle scope. enableViews, the token removal and
        // startActivity run only after the IO block returns, and they run on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Notifications are read before anything is deleted because Common.deleteAlarms
                // needs each stored notification, and deleteAllNotifications below removes them.
                val currentNotification = localNotificationViewModel.getAllNotifications()

                for (notification in currentNotification) {
                    // Each stored notification is passed to Common.deleteAlarms one at a time.
                    Common.deleteAlarms(notification, context)
                }

                localNotificationViewModel.deleteAllNotifications()
                localAlarmViewModel.deleteAllAlarms()

                // Removes the directory at Common.DIRECTORY together with everything inside it.
                File(Common.DIRECTORY).deleteRecursively()

                try {
                    // Any exception from cancelling scheduled work is caught, so the log-out
                    // continues even if this step fails.
                    WorkManager.getInstance(requireContext()).cancelAllWork()
                } catch (e: Exception) {
                }
            }
            enableViews()
            val sharedPrefs = Helper.getSharedPreference(requireContext())
            // commit writes synchronously, so the token is already removed when SignUpActivity
            // starts.
            sharedPrefs.edit().remove("token").commit()
            startActivity(
                Intent(context, SignUpActivity::class.java)
            )
        }
    }

    private fun logoutWork() {
        val dialog = Helper.showDialogtoLogout(context)
        // Only the "YES" button starts the clearing. Any other choice is left to the dialog
        // returned by Helper.showDialogtoLogout.
        dialog.setPositiveButton("YES") { dialog, id ->
            dialog.dismiss()
            clearAlarmsAndLogout()
        }
        dialog.show()
    }


    private fun disableViews() {
        // The progress bar is reset to 0 and the label is set to R.string.clear each time the
        // overlay is shown.
        binding!!.progreslayout.apply {
            progresslayout.isVisible = true
            progressbar.progress = 0
            process.text = getString(R.string.clear)
        }
    }

    private fun enableViews() {
        binding!!.progreslayout.apply {
            progresslayout.isVisible = false
        }
    }

    /**
     * Called back by ChangePasswordListener. Both outcomes show the message in the same
     * information dialog.
     */
    override fun onSuccess(message: String) {
        Helper.showDialogInformationMaterial(requireContext(), message)
    }

    override fun onFailure(message: String) {
        Helper.showDialogInformationMaterial(requireContext(), message)
    }

    /**
     * Checks the fields in order and marks only the first one that fails. For example, if the
     * first name is "  ", checkIfEmpty returns true, firstname gets the error, the method returns
     * false, and lastname is not checked. It returns true only when all three checks pass.
     */
    private fun validate(): Boolean {
        if (checkIfEmpty(binding!!.firstname)) {
            binding!!.firstname.error = getString(R.string.required_field)
        } else if (checkIfEmpty(binding!!.lastname)) {
            binding!!.lastname.error = getString(R.string.required_field)
        } else if (binding!!.email.text.toString().isEmpty() || !Pattern.compile(getString(R.string.email_validation))
                .matcher(binding!!.email.text.toString())
                .matches()
        ) {
            binding!!.email.error = getString(R.string.required_field)
        } else {
            return true
        }
        return false
    }
}

/*
 * Shows the signed-in user's notifications in a list and lets the user create, edit, switch and
 * delete them. onAttach calls the host's inject, onCreateView inflates the binding, and
 * onViewCreated builds the two local view models before initializeView checks connectivity and
 * runs the first fetch. The adapter gets this fragment so its rows can call deleteNotifications,
 * switchNotification and updateNotification. Each of these calls notificationViewModel, mirrors
 * successful deletes and status changes into the local notification database, and then reloads the
 * list. All paths share the loadprogress, retry and list views, and they toggle those views to
 * show loading, failure and results.
 */
package com.miverix.altarbell.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miverix.altarbell.CreateNotificationActivity
import com.miverix.altarbell.HomeActivity
import com.miverix.altarbell.UpdateNotificationActivity
import com.miverix.altarbell.adapter.NotificationAdapter
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.FragmentNotificationBinding
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel
import kotlinx.coroutines.runBlocking

class NotificationFragment : Fragment() {

    private lateinit var localAlarmViewModel: LocalAlarmViewModel
    private lateinit var localNotificationViewModel: LocalNotificationViewModel

    /**
     * Set in onCreateView and never cleared here, so the binding getter below throws if it is read
     * before the view is inflated.
     */
    private var _binding: FragmentNotificationBinding ?= null
    private val binding get() = _binding!!
    var root: View? = null
    /**
     * Not assigned anywhere in this class, so fetch, delete and switch throw if it is not set
     * before they run.
     */
    lateinit var notificationViewModel: NotificationViewModel
    var notificationadapter: NotificationAdapter ?= null

    /**
     * ViewModelProvider scoped to this fragment returns the same instances when the view is
     * rebuilt, so repeated calls do not create new view models. Both local view models are set
     * before initializeView, so they are ready before any row callback can use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val localalarmdao = LocalAlarmsDatabase.getInstance(context).alarmsDao()
        val localalarmrepository = LocalAlarmRepository(localalarmdao)
        val alarmfactory = LocalAlarmFactory(localalarmrepository)
        localAlarmViewModel = ViewModelProvider(this,alarmfactory).get(
            LocalAlarmViewModel::class.java)

        val localnotificationdao = LocalNotificationDatabase.getInstance(context).notificationDAO()
        val localnotificationrepository = LocalNotificationRepository(localnotificationdao)
        val localnotificationfactory = LocalNotificationFactory(localnotificationrepository)
        localNotificationViewModel = ViewModelProvider(this,localnotificationfactory).get(
            LocalNotificationViewModel::class.java)
        initializeView()
    }

    /**
     * When offline nothing is fetched and the retry button is shown, so the user can try again.
     */
    private fun checkInternetThenLoadNotifications(){
        // The retry button's listener hides the button before calling back here, so it only
        // reappears if the device is still offline or a fetch fails.
        if (Helper.isconnectedMaterial(requireContext())){
            fetchNotifications()
        } else binding.retry.visibility = View.VISIBLE
    }


    private fun initializeView(){
        binding.welcometext.text = "Welcome, "+AccountUtils.getFirstname(context)
        binding.notificationlist.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
        binding.addmorenotifications.setOnClickListener{
            // Request code 24 here and 25 in updateNotification are never checked, because
            // onActivityResult refetches for every result.
            startActivityForResult(Intent(context,CreateNotificationActivity::class.java),24 )
        }
        binding.retry.setOnClickListener{
            it.visibility = View.GONE
            checkInternetThenLoadNotifications()
        }
        checkInternetThenLoadNotifications()
    }

    private fun setAdapter(list: List<Notification>){
        // A fresh adapter is built on every load with this fragment passed in, which is how the
        // rows reach the delete, switch and update methods.
        this.notificationadapter = NotificationAdapter(context,list,this)
        binding.notificationlist.adapter = notificationadapter
        notificationadapter!!.notifyDataSetChanged()
        binding.notificationlist.visibility = View.VISIBLE
        binding.addmorenotifications.visibility = View.VISIBLE
    }

    fun deleteNotifications(id: String?){
        binding.loadprogress.visibility = View.VISIBLE
        binding.notificationlist.visibility = View.GONE
        // A null id throws here after the progress view is already showing and the list is hidden.
        notificationViewModel.deleteUserNotification(id!!, object : SimpleDbOnCompleteListener<DefaultResponse>() {

            @Throws(InterruptedException::class)
            override fun onSuccessful() {
                // Remove the local copy before reloading the list
                runBlocking {
                    // runBlocking holds the callback thread until the local row is removed, so
                    // fetchNotifications only starts after the local delete finishes.
                    localNotificationViewModel.deleteWithId(id.toString())
                }
                fetchNotifications()
            }

            override fun onFailure(s: String?) {
                binding.loadprogress.visibility = View.GONE
                binding.retry.visibility = View.VISIBLE
                // A null failure message throws at s!! rather than showing a toast.
                Helper.showToast(context, s!!)
            }
        })

    }

    fun fetchNotifications(){

        // The fetch does not show loadprogress itself; callers that want a spinner set it before
        // calling.
        val id = AccountUtils.getUserId(requireContext())
        notificationViewModel.fetchUserNotifications(id, object : SimpleDbOnCompleteListener<List<Notification>>() {
            override fun onFailure(s: String?) {
                binding.loadprogress.visibility = View.GONE
                binding.retry.visibility = View.VISIBLE
            }
            override fun onSuccessful(response: List<Notification>?) {
                binding.loadprogress.visibility = View.GONE
                // A null response throws at response!!, while an empty list gives an empty adapter
                // but still shows the list and add button.
                setAdapter(response!!)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result, including a cancelled one without data, leads to a refetch. Errors from
        // reading or showing the message are ignored so the reload still runs.
        if (data != null) {
            try {
                Helper.showSuccessToast(requireActivity(), data.getStringExtra("message"))
            } catch (e: Exception) {
            }
        }
        fetchNotifications()
    }

    override fun onAttach(context: Context) {
        // The cast throws unless the host activity is a HomeActivity.
        super.onAttach(context)
        (activity as HomeActivity).userComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding .root
    }

    fun switchNotification(notification: Notification) {
        // The list stays hidden until a successful fetch calls setAdapter to show it again.
        binding.notificationlist.visibility = View.GONE
        val uuid = notification.uuid
        // A null request model throws here, after the list has already been hidden.
        val switchrequest = Common.getNotificationRequestModel(notification,context)!!
        notificationViewModel.updateUserNotification(uuid, switchrequest, object : SimpleDbOnCompleteListener<DefaultResponse>() {

            override fun onSuccessful(response: String?) {
                Helper.showToast(context, response!!)
                fetchNotifications()
                // Keep the local copy's status in step with the server
                runBlocking {
                    // This writes whatever active value the notification holds at this point,
                    // keyed by its uuid.
                    localNotificationViewModel.updateNotificationStatus(
                            notification.active,
                            notification.uuid
                    )
                }
            }

            override fun onFailure(s: String?) {
                binding.loadprogress.visibility = View.GONE
                binding.retry.visibility = View.VISIBLE
                Helper.showToast(context, s!!)
            }
        })
    }

    fun updateNotification(notification: Notification) {
        // This changes the caller's own Notification object, the one the adapter's list holds,
        // before it is serialized.
        notification.setActive(0)
        val notificationobject = Gson().toJson(notification)
        // commit writes synchronously, so the JSON stored under "notificationobject" is saved
        // before the activity is launched.
        Helper.getSharedPreference(requireContext()).edit().putString("notificationobject", notificationobject).commit()
        startActivityForResult(Intent(context,UpdateNotificationActivity::class.java),25)
    }

}

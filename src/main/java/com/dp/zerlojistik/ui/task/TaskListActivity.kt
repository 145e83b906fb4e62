/*
 * Shows the user's task list and keeps it in sync with the server through TaskListViewModel.
 * onCreate wires the views, registers one observer on taskListResult and then starts the first
 * fetch. Later fetches come from a swipe, from onResume when the global REQUEST_TASK_LIST_REFRESH
 * flag is set, and after a status update POST. Each result either sends the user to SMSActivity or
 * rebuilds the list adapter and hides whichever loader is showing. Adapter clicks open a confirm
 * dialog or the detail screen, and the dialog's choice comes back through onStatusClick as a
 * Volley request.
 */
package com.dp.zerlojistik.ui.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.dp.zerlojistik.R
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.data.model.DeliveryResult
import com.dp.zerlojistik.data.model.OrderDelivery
import com.dp.zerlojistik.data.model.TaskItem
import com.dp.zerlojistik.helpers.BaseActivity
import com.dp.zerlojistik.helpers.BaseFragment
import com.dp.zerlojistik.helpers.GsonPostRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.helpers.REQUEST_TASK_LIST_REFRESH
import com.dp.zerlojistik.ui.detail.TaskDetailActivity
import com.dp.zerlojistik.ui.login.LoginViewModel
import com.dp.zerlojistik.ui.login.LoginViewModelFactory
import com.dp.zerlojistik.ui.login.SMSActivity
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.USER_CREDENTIALS

/**
 * Acts as listener for the create dialog, the list adapter's item clicks and the status confirm
 * dialog, so those components call back into this activity.
 */
class TaskListActivity : BaseActivity(), TaskCreateDialog.TaskCreateListener,
    TaskListAdapter.TaskListListener, TaskStatusConfirmDialog.TaskStatusConfirmDialogListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var taskListViewModel: TaskListViewModel
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Holds the "FROM" intent extra, or stays empty. The value "LoginActivity" adds the bad-login
     * extra on a 401 and makes Back do nothing.
     */
    private var from = ""
    private var shortAnimationDuration: Int = 0
    private lateinit var circleLoader: ConstraintLayout
    private lateinit var innerLoader: RelativeLayout
    private lateinit var taskListListener: TaskListAdapter.TaskListListener
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var createTaskButton: Button
    /**
     * Shown or hidden on every resume from the inherited gpsEnabled value.
     */
    lateinit var gpsWarn: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_list)

        // The view model is scoped to this activity, so its LiveData survives configuration
        // changes and the observer below keeps receiving results.
        taskListViewModel = ViewModelProviders.of(this, TaskListViewModelFactory())
            .get(TaskListViewModel::class.java)

        // Keeps the empty default when there are no extras or the key is absent.
        from = intent.extras?.getString("FROM") ?: from

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title = findViewById<TextView>(R.id.toolbarTitle)
        createTaskButton = findViewById(R.id.createTaskButton)
        innerLoader = findViewById(R.id.taskListInnerLoader)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        gpsWarn = findViewById(R.id.gpsWarnLayout)

        // The swipe spinner is turned off at once and innerLoader is shown instead. The observer
        // hides innerLoader when the fetch result arrives.
        swipeRefreshLayout.setOnRefreshListener {
            innerLoader.visibility = RelativeLayout.VISIBLE
            taskListViewModel.fetch(this)
            swipeRefreshLayout.isRefreshing = false
        }

        // The dialog is added into taskListContainer on the back stack, so Back removes it before
        // leaving the screen.
        createTaskButton.setOnClickListener {
            val createNewTaskFragment = TaskCreateDialog()
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(R.id.taskListContainer, createNewTaskFragment)
                .addToBackStack(null)
                .commit()
        }

        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory())
            .get(LoginViewModel::class.java)

        circleLoader = findViewById(R.id.loader)

        title.setText(R.string.toolbar_title_task_list)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        val resultReturnedFrom = from

        // Runs for every result posted by any fetch: initial, swipe, resume or after a status
        // update. Null values are skipped.
        taskListViewModel.taskListResult.observe(this, Observer {
            val taskListResult = it ?: return@Observer

            // An explicit Success=false opens SMSActivity. There is no return, so if error is also
            // null the list branch below still runs.
            if (taskListResult.success != null && !taskListResult.success.Success) {
                val smsActivityIntent =
                    Intent(this@TaskListActivity, SMSActivity::class.java)
                startActivity(smsActivityIntent)

            }
            if (taskListResult.error != null) {
                // Only a 401 goes to SMS login. Any other error shows a timeout toast and hides
                // the loaders.
                if (taskListResult.status != null && taskListResult.status == 401) {
                    val smsActivityIntent =
                        Intent(this@TaskListActivity, SMSActivity::class.java)
                    // runs if wrong credentials are used
                    if (resultReturnedFrom == "LoginActivity") {
                        // The flag is passed as the string "true", not a boolean.
                        smsActivityIntent.putExtra("badLoginInformation", "true")
                    }
                    startActivity(smsActivityIntent)
                } else {
                    Toast.makeText(this@TaskListActivity, "Sunucu zaman aşımı hatası", Toast.LENGTH_SHORT)
                        .show()
                    circleLoader.visibility = ConstraintLayout.GONE
                    innerLoader.visibility = RelativeLayout.GONE
                }
            } else {

                // A new layout manager and adapter are built on every result. When Data is missing
                // the adapter becomes null and the list shows nothing.
                viewManager = LinearLayoutManager(this)

                recyclerView = findViewById<RecyclerView>(R.id.task_list_recycleview).apply {
                    setHasFixedSize(true)
                    layoutManager = viewManager
                    val success = taskListResult.success
                    adapter = if (success != null && success.Data != null) {
                        TaskListAdapter(success.Data) }
                    else null
                }

                // Both loaders are checked because the initial load shows circleLoader while
                // refreshes show innerLoader.
                if (circleLoader.visibility == ConstraintLayout.VISIBLE)
                    circleLoader.visibility = ConstraintLayout.GONE

                if (innerLoader.visibility == RelativeLayout.VISIBLE)
                    innerLoader.visibility = RelativeLayout.GONE

                // Clearing the flag after a good result stops the next onResume from fetching
                // again.
                if (REQUEST_TASK_LIST_REFRESH) {
                    REQUEST_TASK_LIST_REFRESH = false
                }
            }

        })

        // The fetch starts after the observer is registered, so its result reaches the handler
        // above.
        taskListViewModel.fetch(this)
    }

    override fun onResume() {
        super.onResume()

        // Refetches only when the global flag was set while this screen was in the background.
        // innerLoader stays up until the observer handles the result.
        if (REQUEST_TASK_LIST_REFRESH) {
            innerLoader.visibility = RelativeLayout.VISIBLE
            taskListViewModel.fetch(this)
        }

        /** GPS Warning **/
        if (gpsEnabled) {
            gpsWarn.visibility = ConstraintLayout.GONE
        } else{
            gpsWarn.visibility = ConstraintLayout.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The toolbar menu is inflated first, and the superclass decides whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.logoutItemMenu -> {
                // Logout runs before SMSActivity starts, so the next screen begins with the view
                // model's post-logout state.
                loginViewModel.logout(this)
                val smsActivityIntent = Intent(this, SMSActivity::class.java)
                startActivity(smsActivityIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCancelButtonClicked() {}
    override fun onCreateButtonClicked() {}

    /**
     * Fragments are told about Back even when the press is then swallowed. When opened from
     * LoginActivity, Back never leaves this screen.
     */
    override fun onBackPressed() {
        tellFragments()
        if(from == "LoginActivity") return
        super.onBackPressed()
    }

    /**
     * Only fragments that extend BaseFragment are notified; other fragments in the manager are
     * skipped.
     */
    private fun tellFragments() {
        for(fragment in supportFragmentManager.fragments) {
            if(fragment is BaseFragment)
                fragment.onBackPressed()
        }
    }

    /**
     * The item is set before show so the dialog has it when it builds. Its confirmation later
     * arrives through onStatusClick.
     */
    override fun onProcessClick(taskItem: TaskItem) {
        val fragment = TaskStatusConfirmDialog()
        fragment.taskItem = taskItem
        fragment.show(supportFragmentManager, "confirmStatusTagDialog")
    }

    /**
     * Copies the item's fields into extras one by one, with the adapter-supplied process string,
     * for TaskDetailActivity to read.
     */
    override fun onDetailClick(taskItem: TaskItem, process: String) {
        /** intent_args_set **/
        var detailIntent = Intent(this, TaskDetailActivity::class.java)
        detailIntent.putExtra("OrderNumber", taskItem.OrderNumber)
        detailIntent.putExtra("TripNumber", taskItem.TripNumber)
        detailIntent.putExtra("ProductQuantity", taskItem.ProductQuantity)
        detailIntent.putExtra("Process", process)
        detailIntent.putExtra("Status", taskItem.Status)
        detailIntent.putExtra("PickupCity", taskItem.PickupCity)
        detailIntent.putExtra("DeliveryCity", taskItem.DeliveryCity)
        detailIntent.putExtra("ProductType", taskItem.ProductType)
        startActivity(detailIntent)

    }

    /**
     * Sends the chosen delivery status as an OrderDelivery POST body, signed with credentials read
     * from the USER_CREDENTIALS preferences. innerLoader stays visible until the follow-up fetch
     * result or an error hides it.
     */
    override fun onStatusClick(orderDelivery: OrderDelivery) {

        innerLoader.visibility = RelativeLayout.VISIBLE
        val url = UrlsConfig.TaskOperations.TransportOrderDeliveryInfo
        val deliveryResultRequest: GsonPostRequest<DeliveryResult> = GsonPostRequest(
            url,
            DeliveryResult::class.java,
            AccountCredentials(this.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)),
            Response.Listener<DeliveryResult> {
                // Refetches whether or not the server accepted the update, so the list always
                // reflects server state. The observer then hides innerLoader.
                taskListViewModel.fetch(this)
                if (it.Success) {
                    Toast.makeText(this, "Görev güncellendi", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Görev güncellenmedi", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener {
                // No fetch follows an error, so the loader must be hidden here or it would stay on
                // screen.
                Toast.makeText(this, "Sunucu zaman aşımı hatası", Toast.LENGTH_SHORT).show()
                innerLoader.visibility = RelativeLayout.GONE
            },
            orderDelivery
        )
        // Replaces Volley's default timeout with 8000 ms, keeping the default retry count and
        // backoff. With backoff the wait grows on each retry.
        deliveryResultRequest.retryPolicy = DefaultRetryPolicy(
            8000, // Initial timeout in ms
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Maximum number of retries
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Queued on the shared HTTPClient instance; Volley delivers the listeners above on the
        // main thread, so they can touch views.
        HTTPClient.getInstance(this).addToRequestQueue(deliveryResultRequest)
    }
}

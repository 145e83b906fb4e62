/*
 * Shows one transport order's details, passed in as intent extras, and collects the barcodes,
 * documents and pictures that the child fragments report into one shared OrderDelivery,
 * DELIVERY_ITEM. onCreate builds that object. The fragment callbacks replace its lists. The
 * confirm button then checks that at least one list has items before choosing the delivery or
 * cancel path. Both paths stamp the fields and call postTransportData, which queues a Volley POST.
 * On success the activity closes and raises the task-list refresh flag.
 */
package com.dp.zerlojistik.ui.detail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.dp.zerlojistik.R
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.data.model.DeliveryResult
import com.dp.zerlojistik.data.model.OrderDelivery
import com.dp.zerlojistik.data.model.TaskDocument
import com.dp.zerlojistik.data.model.TaskPicture
import com.dp.zerlojistik.helpers.BaseActivity
import com.dp.zerlojistik.helpers.GsonPostRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.helpers.REQUEST_TASK_LIST_REFRESH
import com.dp.zerlojistik.ui.login.LoginActivity
import com.dp.zerlojistik.ui.login.LoginViewModel
import com.dp.zerlojistik.ui.login.LoginViewModelFactory
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.PROCESS_TYPE_CANCEL
import com.dp.zerlojistik.utils.PROCESS_TYPE_DELIVERY
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import java.util.Calendar

class TaskDetailActivity : BaseActivity(), TaskDocumentFragment.TaskDocumentListener,TaskPictureFragment.TaskPictureListener,
    TaskBarcodeFragment.TaskBarcodeListener, TaskConfirmDialog.TaskConfirmDialogListener {

    private lateinit var innerLoader: RelativeLayout
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Shown or hidden in onResume from the gpsEnabled flag.
     */
    lateinit var gpsWarn : ConstraintLayout

    /**
     * Set only in onCreate, and only when an OrderNumber extra exists. Every fragment callback and
     * click handler reads it, so none of them may run before it is set.
     */
    lateinit var DELIVERY_ITEM: OrderDelivery


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail)
        innerLoader = findViewById(R.id.taskDetailInnerLoader)
        gpsWarn = findViewById(R.id.gpsWarnLayout)
        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory())
            .get(LoginViewModel::class.java)
        val sentData = intent.extras
        val orderNo = sentData?.getString("OrderNumber")
        val orderTripNo = sentData?.getString("TripNumber")
        // With no extras at all this stays null, and the toString call below then prints the text
        // "null" as the product count.
        val orderProductAmount = sentData?.getInt("ProductQuantity")
        val processType = sentData?.getString("Process")
        val pickupCity = sentData?.getString("PickupCity")
        val deliveryCity = sentData?.getString("DeliveryCity")
        val productType = sentData?.getString("ProductType")

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val toolbarTitle: TextView = findViewById(R.id.toolbarTitle)
        val deliveryConfirmBtn: Button = findViewById(R.id.btnOrderConfirm)
        val deliveryCancelBtn: Button = findViewById(R.id.btnOrderCancel)
        //Product infos
        val orderTripNotxt : TextView = findViewById(R.id.tripNumber)
        val pickUpCitytxt: TextView = findViewById(R.id.fromCity)
        val deliveryCitytxt: TextView = findViewById(R.id.toCity)
        val productCounttxt: TextView = findViewById(R.id.productCountDetail)
        val imgProduct: ImageView = findViewById(R.id.cargoType)
        // Only the exact value "Konteyner" swaps the image; any other product type keeps the
        // layout's default picture.
        if(productType=="Konteyner"){
            imgProduct.setImageResource(R.drawable.cargo_container);
        }
        // A missing city is shown as "-" rather than left blank.
        if(pickupCity!=null) pickUpCitytxt.text = pickupCity else pickUpCitytxt.text ="-"
        if(deliveryCity!=null)deliveryCitytxt.text = deliveryCity else deliveryCitytxt.text = "-"

        toolbarTitle.text = resources.getString(R.string.toolbar_task_detail_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        deliveryConfirmBtn.setOnClickListener {

            // && stops at the first non-empty list, so one barcode with no documents or pictures
            // lets the user proceed. Each list it reaches must already be non-null, or !! throws
            // NullPointerException.
            if(DELIVERY_ITEM.BarcodeList!!.isEmpty() && DELIVERY_ITEM.Documents!!.isEmpty() && DELIVERY_ITEM.Pictures!!.isEmpty()) //Barkod, Dok veya fotoğraf yok (teslim işlemi kontrol)
            {
                AlertDialog.Builder(this).setMessage("Teyit edebilmeniz için barkod, doküman ve fotoğraf gibi gerekli belgelerinden "+
                        "birini eklemeniz gerekiyor. Lütfen ilgili alanları kontrol edip tekrar deneyin.").setTitle("Onaylama Hatası")
                    .setPositiveButton("TAMAM"){ dialog, which ->
                    }.create().show()
            }
            else{
                // A Process extra picks the action directly, and a value matching neither constant
                // does nothing because the when has no else branch. Without a Process extra the
                // choice is left to TaskConfirmDialog.
                if(processType!=null)
                {
                    when(processType)
                    {
                        PROCESS_TYPE_DELIVERY->{ this.onConfirmClick() }
                        PROCESS_TYPE_CANCEL->{ this.onCancelClick() }
                    }
                }
                else{
                    // The dialog receives the order number under the same "OrderNumber" key that
                    // onCreate reads.
                    val arg = Bundle()
                    arg.putString("OrderNumber",orderNo)
                    var newDialog = TaskConfirmDialog()
                    newDialog.arguments = arg
                    newDialog.show(supportFragmentManager,"confirmTagDialog")
                }

            }
        }

        // Leaves without sending anything; it does not call onCancelClick.
        deliveryCancelBtn.setOnClickListener{
            finish()
        }

        if(orderNo!=null){
            val orderNotxt : TextView = findViewById(R.id.orderNo)
            orderNotxt.text = orderNo
            orderTripNotxt.text = orderTripNo
            productCounttxt.text = orderProductAmount.toString()

            DELIVERY_ITEM = OrderDelivery(orderNo)
            DELIVERY_ITEM.OrderNumber = orderNo
            // May be null here; onConfirmClick and onCancelClick overwrite it before posting.
            DELIVERY_ITEM.ProcessType = processType
        }
        else{
            // No order number means no DELIVERY_ITEM, so the screen closes before any listener can
            // use it.
            finish()
        }
    }

    /**
     * Each callback replaces the whole list rather than appending, so DELIVERY_ITEM always holds
     * the fragment's latest full set.
     */
    override fun documentChanges(items: List<TaskDocument>) {
        DELIVERY_ITEM.Documents = items
    }

    override fun pictureChanges(items: List<TaskPicture>) {
        DELIVERY_ITEM.Pictures = items
    }

    override fun barcodeChanges(items: List<String>) {
        DELIVERY_ITEM.BarcodeList = items
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Logs out through the view model, then opens LoginActivity; this activity is not
            // finished.
            R.id.logoutItemMenu -> {
                loginViewModel.logout(this)
                val intentLogin = Intent(this, LoginActivity::class.java)
                startActivity(intentLogin)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the banner follows changes the user makes while away
        // from this screen.
        if(gpsEnabled) gpsWarn.visibility = View.GONE else gpsWarn.visibility = View.VISIBLE
    }

    ///HTTP Request///
    fun postTransportData(){
        // Stays visible until either the success or the error listener hides it.
        innerLoader.visibility = View.VISIBLE
        val url = UrlsConfig.TaskOperations.TransportOrderDeliveryInfo

        //Account Credentials
        val prefs: SharedPreferences = getSharedPreferences(
            USER_CREDENTIALS, Context.MODE_PRIVATE)
        // Built from the private USER_CREDENTIALS preferences and handed to the request along with
        // the listeners.
        var credentials = AccountCredentials(prefs)


        val successListener =
            Response.Listener<DeliveryResult> { response ->
                Toast.makeText(this, "Görev güncellendi", Toast.LENGTH_SHORT).show()
                innerLoader.visibility = View.GONE
                startTaskListActivity() //Dönüş & Güncel veri isteği
            }

        // A failure hides the loader and says so. DELIVERY_ITEM keeps its fields, so pressing
        // confirm again sends the same data.
        val errorListener = Response.ErrorListener {
            Toast.makeText(this, "Sunucu zaman aşımı hatası", Toast.LENGTH_SHORT).show()
            innerLoader.visibility = View.GONE
        }

        // DELIVERY_ITEM is passed as the POST payload and DeliveryResult as the type the response
        // is parsed into.
        val gsonRequest = GsonPostRequest(
            url, DeliveryResult::class.java, credentials,
            successListener, errorListener,DELIVERY_ITEM)

        // The timeout is 25 * 1000 + 13 * 1000 = 38000 ms per attempt; the retry count and backoff
        // multiplier keep Volley's defaults.
        gsonRequest.setRetryPolicy(
            DefaultRetryPolicy(
                25 * 1000 + 13 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // Enqueues on the shared queue and returns at once; the listeners run later on the UI
        // thread.
        HTTPClient.getInstance(this).addToRequestQueue(gsonRequest)
    }

    /**
     * Stamps the current time in Date.toString format in the device time zone. The other fixed
     * fields match onCancelClick exactly, so ProcessType is the only thing that tells the two
     * requests apart.
     */
    override fun onConfirmClick() {
        val c = Calendar.getInstance()
        DELIVERY_ITEM.DeliveryDateTime = c.time.toString()
        DELIVERY_ITEM.TransportDelayReasonID = 1
        DELIVERY_ITEM.ReceivedBy = "mhk"
        DELIVERY_ITEM.Notes = "---"
        DELIVERY_ITEM.ProcessType = PROCESS_TYPE_DELIVERY
        postTransportData()
    }

    /**
     * Same steps as onConfirmClick, but marks the request as PROCESS_TYPE_CANCEL.
     */
    override fun onCancelClick() {
        val c = Calendar.getInstance()
        DELIVERY_ITEM.DeliveryDateTime = c.time.toString()
        DELIVERY_ITEM.TransportDelayReasonID = 1
        DELIVERY_ITEM.ReceivedBy = "mhk"
        DELIVERY_ITEM.Notes = "---"
        DELIVERY_ITEM.ProcessType = PROCESS_TYPE_CANCEL
        postTransportData()
    }

    /**
     * finish only schedules the close, so the flag assignment and the startActivity call after it
     * still run.
     */
    fun startTaskListActivity(){
        finish()
        REQUEST_TASK_LIST_REFRESH = true
        val intent = Intent(this, TaskDetailActivity::class.java)
        startActivity(intent)
    }
}

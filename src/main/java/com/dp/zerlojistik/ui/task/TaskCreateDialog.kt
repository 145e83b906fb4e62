/*
 * A bottom-sheet fragment where the user types or scans an order code and, if the server knows
 * that order, opens its detail screen. Tapping create does two things on the same click: it passes
 * the code to TaskCreateViewModel for validation and sends it to the server lookup in
 * isExistOrder. The dialog observes taskFormState to put a validation error on the input. A
 * barcode returned by ScannerActivity only fills the input, and the user still has to tap create.
 * The host activity must implement TaskCreateListener, which onAttach enforces.
 */
package com.dp.zerlojistik.ui.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.volley.Request
import com.dp.zerlojistik.R
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.data.model.TaskResult
import com.dp.zerlojistik.helpers.BaseFragment
import com.dp.zerlojistik.helpers.GsonRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.ui.detail.TaskDetailActivity
import com.dp.zerlojistik.ui.scanner.ScannerActivity
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.REQUEST_SCANNER_RESULT
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskCreateDialog : BaseFragment() {

    /**
     * Callbacks supplied by the host activity. The cancel button calls onCancelButtonClicked just
     * before the dialog removes itself.
     */
    interface TaskCreateListener {
        fun onCreateButtonClicked()
        fun onCancelButtonClicked()
    }

    /**
     * Assigned in onAttach, so it is available to every click handler set up later in
     * onCreateView.
     */
    private lateinit var taskCreateListener: TaskCreateListener


    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var mContext: Context? = null
    private lateinit var taskCreateViewModel: TaskCreateViewModel


    private lateinit var orderCodeInput: EditText

    /**
     * Removes this fragment with a fade through the activity's fragment manager. The safe calls
     * make this do nothing when the fragment has no activity.
     */
    fun dismiss() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.remove(this)
            ?.commit();
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_create_task, container, false)

        // The factory builds this ViewModel with a new TaskRepository. The provider returns the
        // same instance for this fragment while it stays alive.
        taskCreateViewModel = ViewModelProviders.of(this, TaskCreateViewModelFactory()).get(TaskCreateViewModel::class.java)

        orderCodeInput = root.findViewById(R.id.orderCodeInput)

        val buttonCreateTask = root.findViewById<Button>(R.id.createTask)
        val buttonCancelCreateTask = root.findViewById<Button>(R.id.cancelTaskCreation)
        val cameraLayout = root.findViewById<RelativeLayout>(R.id.barcodeScanner)
        // The observer is tied to the view lifecycle and only ever sets an error. A valid state
        // leaves any earlier error on the field as it is.
        taskCreateViewModel.taskFormState.observe(
                viewLifecycleOwner,
                Observer { taskformstate ->
                    if (taskformstate != null && taskformstate.orderCodeError != null) {
                        orderCodeInput.error = getString(
                            taskformstate.orderCodeError!!)
                    }
                }
        )

        buttonCreateTask.setOnClickListener() {
            taskCreateViewModel.orderDataChanged(orderCodeInput.text.toString())
            isExistOrder(orderCodeInput.text.toString())
        }

        buttonCancelCreateTask.setOnClickListener() {
            taskCreateListener.onCancelButtonClicked()
            dismiss()
        }

        // The barcode scanned by ScannerActivity comes back with REQUEST_SCANNER_RESULT
        cameraLayout.setOnClickListener(){
            val intent = Intent(context, ScannerActivity::class.java)
            // The result is handled in onActivityResult under this same request code.
            startActivityForResult(intent,REQUEST_SCANNER_RESULT)
        }

        context?.let {
            cameraProviderFuture = ProcessCameraProvider.getInstance(it)
        }


        return root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the context.
            taskCreateListener = context as TaskCreateListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TaskCreateListener")
        }
    }





    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, this pops the top entry of the activity's fragment back stack.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful scanner results are handled. The data Intent is assumed to be present
        // with RESULT_OK, and a missing "barcode" extra leaves the input unchanged.
        if (requestCode == REQUEST_SCANNER_RESULT && resultCode == Activity.RESULT_OK) {
            val barcode = data!!.getStringExtra("barcode")
            if(barcode != null){
                orderCodeInput.setText(barcode)
            }
        }
    }

    fun isExistOrder(orderNumber : String){
        val url = UrlsConfig.TaskOperations.IsExistOrder(orderNumber)

        // Null when the fragment is detached; GsonRequest then gets no headers.
        val hashMap  = context?.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)?.let {
            AccountCredentials(
                it
            )

        }

        // The response is parsed into TaskResult. The first lambda handles parsed responses and
        // the second handles request failures.
        val request: Request<TaskResult> = GsonRequest(
            url,
            TaskResult::class.java,
            hashMap,
            { response ->

                if(!response.Success){
                    Toast.makeText(context, "$orderNumber görev bulunamadı", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                else{
                    // Only the first entry of Data is read. Its fields go to TaskDetailActivity
                    // under these extra keys.
                    val intent = Intent(context, TaskDetailActivity::class.java)
                    intent.putExtra("OrderNumber",orderNumber)
                    intent.putExtra("TripNumber",response.Data[0].TripNo)
                    intent.putExtra("ProductQuantity",response.Data[0].ProductAmount)
                    intent.putExtra("Status",response.Data[0].Status)
                    intent.putExtra("PickupCity",response.Data[0].PickupCity)
                    intent.putExtra("DeliveryCity",response.Data[0].DeliveryCity)
                    context?.startActivity(intent)
                    dismiss()
                    Toast.makeText(context, "$orderNumber nolu görevi görüntülüyorsunuz", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            },

            {
                // Any network or parse error closes the dialog and shows a generic toast.
                dismiss()
                Toast.makeText(context, "Şu anda görev görüntülenemiyor", Toast.LENGTH_SHORT).show()
            }
        )
        // The request is queued only while a context exists. Once the fragment is detached, it is
        // never sent.
        context?.let { HTTPClient.getInstance(it).addToRequestQueue(request) }

    }

}

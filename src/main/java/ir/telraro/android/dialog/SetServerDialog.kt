/*
 * Settings dialog that changes the primary server hostname and, after a password check, shares the
 * production log file. On creation the hostname field is filled from API().hostname, and the
 * dialog is made non-cancelable so that only its buttons close it. Ok saves a non-empty hostname
 * through Util.setPrimaryHostName and dismisses; an empty field shows an error and leaves the
 * dialog open. Send log reads the whole log file, writes its text to the log and a toast, then
 * offers the file to other apps through a FileProvider URI and a share chooser.
 */
package ir.telraro.android.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import ir.telraro.android.R
import ir.telraro.android.network.API
import ir.telraro.android.util.Log
import ir.telraro.android.util.ProductionLogs
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomButton
import ir.telraro.android.view.CustomEditText
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

class SetServerDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without being attached, and onViewCreated looks up its views
        // through requireView.
        return inflater.inflate(R.layout.dialog_set_server, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomEditText>(ir.telraro.R.id.etHostName).setText(API().hostname)
        // Back presses and touches outside the dialog no longer dismiss it.
        isCancelable = false
        requireView().findViewById<CustomButton>(ir.telraro.R.id.btnOk).setOnClickListener {
            val etHost = requireView().findViewById<CustomEditText>(ir.telraro.R.id.etHostName)
            // Only a zero-length entry is rejected; any other text, spaces included, is saved
            // exactly as typed.
            if (!TextUtils.isEmpty(etHost.text.toString())) {
                Util.setPrimaryHostName(context, etHost.text.toString())
                Toast.makeText(context, "Done: ${etHost.text}", Toast.LENGTH_LONG).show()
                dismiss()
            } else {
                Toast.makeText(context, "Error! Empty Hostname", Toast.LENGTH_SHORT).show()
            }
        }
        requireView().findViewById<CustomButton>(ir.telraro.R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<CustomButton>(ir.telraro.R.id.btnClearData).setOnClickListener {
            dismiss()
            Toast.makeText(context, "main page cleared", Toast.LENGTH_SHORT).show()
        }

        requireView().findViewById<CustomButton>(ir.telraro.R.id.btnSendLog).setOnClickListener {
            val etPassword = requireView().findViewById<CustomEditText>(ir.telraro.R.id.etPassword)
            // When the password does not match, nothing happens and no message is shown.
            if (etPassword.text.toString() == "<LOG_PASSWORD>") {
                val inputStream = FileInputStream(ProductionLogs.getLogFile())
                val inputStreamReader =
                    InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = java.lang.StringBuilder()
                var receiveString: String? = ""
                // readLine returns null at the end of the file, which ends the loop; each line
                // gets a newline appended, so "a" and "b" become "a\nb\n".
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString)
                    stringBuilder.append("\n")
                }
                bufferedReader.close()
                Log.d("logFile", stringBuilder.toString())
                Toast.makeText(context, stringBuilder.toString(), Toast.LENGTH_LONG).show()
                // Sharing is skipped when the fragment has no context.
                context?.let {ctx->

                    val uri = FileProvider.getUriForFile(
                        ctx,
                        ctx.packageName.toString() + ".fileprovider",
                        ProductionLogs.getLogFile()
                    )

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Lets the receiving app read the content URI without having access to the
                    // file itself.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.setDataAndType(uri, ctx.contentResolver.getType(uri))
                    // setType clears the data set on the previous line, so the receiver gets the
                    // file only through EXTRA_STREAM, under the wildcard type.
                    shareIntent.type = "*/*"

                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                    // The chooser lets the user pick the receiving app each time instead of using
                    // a default.
                    ctx.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Appends "key ===> value" lines to a text file in a "logs" folder under the app cache directory,
 * creating the folder and file on demand. Each save call checks the size first and deletes the
 * file once it passes 2 MB, so logging starts fresh. getLogFile builds the same path without
 * touching the disk.
 */
package ir.telraro.android.util

import ir.telraro.android.dunroApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ProductionLogs {

    companion object {
        val FILE_NAME = "prod_logs.txt"

        fun save(key: String, value: String) {
            Log.d("ProductionLogs", "saving... $key $value")
            // Must match the path built in getLogFile, or callers reading the log will look in the
            // wrong place.
            val path = File("${dunroApp.cacheDir}${File.separator}logs")
            if (!path.exists()) {
                path.mkdirs()
            }
            val file = File(path, FILE_NAME)
            Log.d("ProductionLogs", "file length before: ${file.length()}")
            // start over once the log grows past 2 MB
            if (file.exists() && file.length() > 1024 * 1024 * 2) {
                // A failed delete is swallowed, so the append below then goes to the oversized
                // file.
                tryAndIgnore { file.delete() }
                Log.d("ProductionLogs", "deleting the file")
            }
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            try {
                // Opened in append mode so lines add up across calls. Any write failure is only
                // printed, never rethrown.
                val fos = FileOutputStream(file, true)
                fos.use {
                    fos.write("$key ===> $value \n".toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Creates nothing, so the returned file may not exist before the first save.
         */
        fun getLogFile(): File{
            val path = File("${dunroApp.cacheDir}${File.separator}logs")
            return File(path, FILE_NAME)
        }
    }
}

/*
 * Plays a video from a URL passed as an intent extra in videoview with a stock MediaController,
 * and lets the user switch between a low and a high quality stream from the options menu. onCreate
 * picks the starting URL and calls play, which builds a new controller, sets the URI and registers
 * the listeners. mpb stays visible until the stream is prepared or reports an error. Each menu
 * switch calls play again on the same videoview, replacing its controller and URI.
 */
package ir.telraro.android.activity

import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.MediaController

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import ir.telraro.android.R
import ir.telraro.android.TrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.CustomToolbar
import kotlinx.android.synthetic.main.activity_player.*

class PlayerActivity : AppCompatActivity() {

    companion object {
        val URL_HIGH = "url_high"
        val URL_LOW = "url_low"
    }

    // Reassigned on every play call, so it always belongs to the most recent stream; being
    // lateinit, it must not be read before play has run once.
    internal lateinit var mediacontroller: MediaController

    private var toolbar: CustomToolbar? = null

    private fun play(url: String) {
        try {
            mediacontroller = MediaController(this)
            mediacontroller.setAnchorView(videoview)
            mediacontroller.setMediaPlayer(videoview)
            val video = Uri.parse(url)
            videoview.setMediaController(mediacontroller)
            videoview.setVideoURI(video)

        } catch (e: Exception) {
            e.printStackTrace()
            // If building the controller or setting the URI throws, mpb is hidden here because no
            // prepared callback will hide it.
            mpb.visibility = View.GONE

        }

        videoview.requestFocus()
        // Playback starts only once the stream is prepared; the listener is set again on each play
        // call.
        videoview.setOnPreparedListener {
            mpb.visibility = View.GONE

            videoview.start()
        }
        // Returning false reports the error as unhandled, so VideoView goes on to its default
        // error handling.
        videoview.setOnErrorListener { mp, what, extra -> mpb.visibility = View.GONE;false }

    }

    private fun setupToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
            window.statusBarColor = Color.BLACK
        }
        ivClose.setOnClickListener{onBackPressed()}
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreenView(this, TrackZone.PLAY_VIDEO)

        setContentView(R.layout.activity_player)
        setupToolbar()
        // Keeps the whole window left-to-right whatever the device locale.
        ViewCompat.setLayoutDirection(window.decorView, ViewCompat.LAYOUT_DIRECTION_LTR)
        window.setFormat(PixelFormat.UNKNOWN)
        // Prefer the low quality stream when one is given
        if (intent.hasExtra(URL_LOW) && !TextUtils.isEmpty(intent.getStringExtra(URL_LOW))) {
            play(intent.getStringExtra(URL_LOW))
        } else if (intent.hasExtra(URL_HIGH)) {
            // Reached only when the low URL is absent or empty; the high extra is then used
            // whenever it is present.
            play(intent.getStringExtra(URL_HIGH))
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.player, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.low_quality) {

            // An empty low URL is skipped, so the current playback continues.
            if (intent.hasExtra(URL_LOW) && !TextUtils.isEmpty(intent.getStringExtra(URL_LOW))) {
                play(intent.getStringExtra(URL_LOW))
            }
            // The selection counts as handled even when no URL was played.
            return true
        } else if (item.itemId == R.id.high_quality) {

            if (intent.hasExtra(URL_HIGH) && !TextUtils.isEmpty(intent.getStringExtra(URL_HIGH))) {
                play(intent.getStringExtra(URL_HIGH))
            }
            return true
        } else if (item.itemId == android.R.id.home) {
            // After going back, this case falls through to the superclass call.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

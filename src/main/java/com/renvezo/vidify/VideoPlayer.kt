/*
 * Plays a list of local videos full screen with ExoPlayer and surrounds playback with custom
 * controls. Vertical swipes on the left or right half change screen brightness or stream volume,
 * horizontal swipes build up a seek, and dialogs pick audio and subtitle tracks, speed, loudness
 * boost, a sleep timer and picture-in-picture. onCreate fills the playlist either from a content
 * URI sent by another app or, through initLayout, from the list named by the "class" extra;
 * createPlayer then builds a player for playerlist[position], and initBinding wires the buttons.
 * The player, playlist, index, repeat flag and track selector live in the companion object, so a
 * later instance launched with "NowPlaying" keeps using the running player instead of building
 * one. Resume points are kept in the "videoTimer" preferences, keyed by video path: pause, stop,
 * destroy and back write the position once it reaches 120000 ms, and createPlayer reads it back.
 */
package com.renvezo.vidify

import android.Manifest
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.bullhead.equalizer.EqualizerFragment
import com.bullhead.equalizer.Settings
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.renvezo.vidify.databinding.ActivityVideoPlayerBinding
import com.renvezo.vidify.databinding.DesignBoosterBinding
import com.renvezo.vidify.databinding.DesignMoreplayerBinding
import com.renvezo.vidify.databinding.DesignSpeedBinding

import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.absoluteValue

/**
 * The activity is its own audio focus listener, so a focus loss pauses playback, and its own
 * gesture listener, whose onScroll drives the swipe controls; onCreate passes this for both.
 */
class VideoPlayer : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener,
    GestureDetector.OnGestureListener {

    /**
     * Kept in the companion so these values outlive a single activity instance: a relaunch with
     * class "NowPlaying" and the relaunch from onPictureInPictureModeChanged both find the same
     * player, list and index.
     */
    companion object {
        /**
         * The one live player; createPlayer releases the previous instance before assigning a new
         * one.
         */
        private lateinit var player: SimpleExoPlayer
        /**
         * Always a new list filled with addAll, so adding to or removing from the source list
         * afterwards does not shift the indices used here.
         */
        lateinit var playerlist: ArrayList<ModelVideo>
        /**
         * Index into playerlist, -1 until set; the content-URI path sets 0, and the named-list
         * branches use whatever value it already holds.
         */
        var position: Int = -1
        /**
         * Id of the entry createPlayer last started; reassigned on every createPlayer call.
         */
        var nowPlayingID: String = ""
        private var audioManager: AudioManager? = null
        /**
         * Swipe counter in fifths of one stream volume step, kept within 0..maxVolume*5, so five
         * swipe events move the real volume by one step.
         */
        private var volume = 0
        /**
         * Swipe counter in quarters of one brightness-bar step, kept within 0..120; the bar and
         * the window brightness use brightness / 4, which is 0..30.
         */
        private var brightness = 0
        private lateinit var loudnessEnhancer: LoudnessEnhancer
        private var speed: Float = 1.0f
        /**
         * Whole seconds gathered during one horizontal swipe; applied and reset to 0 on ACTION_UP
         * in doubleTapEnable.
         */
        private var seekValue: Int = 0
        /**
         * Saved resume point in milliseconds, read from the "videoTimer" preferences in
         * createPlayer.
         */
        private var setSeekTo: Int = 0
        /**
         * When true, setPosition leaves the index unchanged, so next, previous and end-of-video
         * replay the same entry; the loop button also sets REPEAT_MODE_ONE on the player.
         */
        var repeat: Boolean = false
        /**
         * True from entering picture-in-picture until PIP mode ends; while it is set, onPause
         * keeps playing and createPlayer hides the controller.
         */
        private var isPIPChecked: Boolean = false
        /**
         * Mirrors the last PIP state passed to onPictureInPictureModeChanged.
         */
        var pipCheck : Boolean = false
        var pipStatus : Int = 0 // 1 - FolderVideos , 2 - SearchedVideos's , 3 - AllVideos , 4 - FolderSearchedVideo's
        /**
         * While true, the controller is hidden and disabled and only the unlock button reacts.
         */
        private var isLocked: Boolean = false
        /**
         * Sleep timer; while it is non-null the menu refuses to start another one.
         */
        private var timer: Timer? = null
        private var pathIntent: String = "null"

        /**
         * Replaced in every createPlayer call; the track dialogs change preferred languages
         * through whichever instance is current.
         */
        lateinit var trackSelector: DefaultTrackSelector
    }

    private lateinit var binding: ActivityVideoPlayerBinding
    /**
     * Feeds touch events from the player view to this activity's gesture callbacks, mainly
     * onScroll.
     */
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    /**
     * Banner shown while the video is paused and hidden by the paths that resume playback.
     */
    lateinit var mAdView: AdView
    /**
     * Exactly one of pauseButton and playButton is meant to be visible; each play or pause path
     * flips both together.
     */
    private lateinit var pauseButton: ImageView
    private lateinit var playButton: ImageView
    /**
     * Resize icon; its tag holds the current mode, "normal", "fit" or "zoom", and is cycled by the
     * click listener in initBinding.
     */
    private lateinit var screenSize: ImageView
    private lateinit var videoTitle: TextView

    /**
     * Runs the system-UI polling runnable on the main thread; onResume posts it and onPause
     * removes it.
     */
    var handler: Handler = Handler()
    var runnableNew: Runnable? = null
    /**
     * Polling interval in milliseconds for runnableNew.
     */
    var delay = 100


    /**
     * Set when the asynchronous load below succeeds and left null otherwise; onBackPressed shows
     * it only when non-null.
     */
    private  var mInterstitialAd: InterstitialAd? = null
    private val TAG = "VideoPlayer"

    /**
     * Sets up a full-screen window, ads and audio focus, builds the playlist from the intent and
     * starts playback, then wires the buttons through initBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must be called before any content is set, so the title and
        // full-screen flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setFullScreenNew()


        // The banner request is made at once; the interstitial is loaded in the background and
        // kept for the back press.
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(TAG, adError.toString())
            mInterstitialAd = null
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.d(TAG, "Ad was loaded.")
            mInterstitialAd = interstitialAd
        }
        })



            // audioManager is in the companion, so an instance reuses the manager fetched by an
            // earlier one.
            if (audioManager == null) audioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager

        // Registers this activity as focus listener; onAudioFocusChange pauses on any loss.
        audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
        // Both setters write into binding views, so they have to run after setContentView; they
        // reset the bars to the current stream volume and to brightness 15 of 30.
        setVolume()
        setBrightness()
        // These views must be found before createPlayer or the NowPlaying branch runs, because
        // both write to them.
        videoTitle = findViewById(R.id.videoTitle)
        pauseButton = findViewById(R.id.exo_pause)
        playButton = findViewById(R.id.exo_play)
        screenSize = findViewById(R.id.exo_resize)
        gestureDetectorCompat = GestureDetectorCompat(this, this)

        // for opening from other app
        try {
            // A content URI comes from another app; any other intent, including one with no data,
            // goes to initLayout and the "class" extra.
            if (intent.data?.scheme.contentEquals("content")) {
                playerlist = ArrayList()
                position = 0
                // Asks the provider for the file path column so the video can be played from a
                // file URI.
                val cursor = contentResolver.query(intent.data!!, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
                if (cursor != null) {
                    // The result of moveToFirst is not checked; on an empty cursor getString
                    // throws and the catch path below builds the entry from the URI text instead.
                    cursor.moveToFirst()
                    try {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val file = File(path)
                        Toast.makeText(this,path,Toast.LENGTH_LONG).show()
                        val video = ModelVideo("" ,
                            file.name,
                            file.name,
                            "" ,
                            0,
                            path,
                            Uri.fromFile(file),
                            "",
                            "" ,
                            "")
                        // The list then has a single entry at index 0, matching position = 0.
                        playerlist.add(video)
                        cursor.close()
                    } catch (e: Exception) {

                        // Fallback when the path column is unusable: the file path is taken from
                        // the URI text after the first "/root".
                        val path = intent.data.toString()
                        // With limit 2 only the first "/root" splits; for text ending in
                        // /root/storage/a%20b.mp4, pathAdd[1] is /storage/a%20b.mp4. Without
                        // "/root" pathAdd has one element, pathAdd[1] throws, and the outer catch
                        // closes the screen.
                        val pathAdd = path.split("/root", limit = 2)
                        // Every percent escape is decoded, so spaces and non-ASCII names match the
                        // file.
                        val newPathAdd = Uri.decode(pathAdd[1])
                        val file = File(newPathAdd)
                        Toast.makeText(this,newPathAdd,Toast.LENGTH_LONG).show()
                        val video = ModelVideo("", file.name,
                            file.name,
                            "", 0,newPathAdd , Uri.fromFile(file)  , "",
                            "", "")
                        playerlist.add(video)
                        cursor.close()
                    }
                }
                // If the cursor was null the list is empty, playerlist[position] in createPlayer
                // throws, and the outer catch shows "Video not Found!" and finishes.
                createPlayer()
                initBinding()
            } else {
                initLayout()
                initBinding()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Video not Found!", Toast.LENGTH_SHORT).show()
            finish()
        }

        // Lets the user drop the resumed position that createPlayer applied and start from 0; it
        // also hides the resume prompt before its 5-second timeout.
        binding.startOver.setOnClickListener {
            player.seekTo(0)
            binding.playerView.showController()
            binding.setSeekDiv.visibility = View.GONE
        }

    }

    /**
     * Fills playerlist from the screen named by the "class" extra and starts it with createPlayer;
     * "NowPlaying" instead reattaches to the existing player and list without building a new one.
     */
    private fun initLayout() {
        when (intent.getStringExtra("class")) {
            "FolderVideos" -> {
                playerlist = ArrayList()
                playerlist.addAll(FolderVideos.currentFolderVideos)
                createPlayer()
            }

            "NowPlaying" -> {
                speed = 1.0f
                videoTitle.text = playerlist[position].title
                videoTitle.isSelected = true
                doubleTapEnable()
                player.play()
                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE
                setSize()
                seekbarPreview()
                screenOrientation()
            }

            "AllVideos" -> {
                playerlist = ArrayList()
                playerlist.addAll(Home.videoList)
                createPlayer()
            }

            "FolderSearchedVideos" -> {
                playerlist = ArrayList()
                playerlist.addAll(FolderVideos.searchList)
                createPlayer()
            }

            "SearchedVideos" -> {
                playerlist = ArrayList()
                playerlist.addAll(Home.searchList)
                createPlayer()
            }
        }

        // repeat is shared by all instances, so the loop icon shows the state left by earlier
        // screens.
        if (repeat) findViewById<ImageView>(R.id.cRepeat).setImageResource(R.drawable.crepeaton)
        else findViewById<ImageView>(R.id.cRepeat).setImageResource(R.drawable.crepeatoff)
    }

    /**
     * Attaches click listeners to every control; called after the player exists, since many
     * handlers use player and trackSelector directly.
     */
    private fun initBinding() {

        // Flips between sensor landscape and sensor portrait based on the current orientation and
        // applies the same margins and control heights, in pixels, that screenOrientation picks
        // for that orientation.
        findViewById<ImageView>(R.id.screenOrientation).setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply {
                    setMargins(110, 0, 110, 0)
                }.also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 150
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 300
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply {
                    setMargins(0, 110, 0, 110)
                }.also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 270
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 400
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            }
        }

        // Routes through onBackPressed so the equalizer panel is closed first if it is open.
        findViewById<ImageView>(R.id.cBack).setOnClickListener { onBackPressed() }
        // Pausing shows the banner; every path that resumes hides it again.
        pauseButton.setOnClickListener {
            player.pause()
            mAdView.visibility = View.VISIBLE
            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
        }
        playButton.setOnClickListener {
            player.play()
            mAdView.visibility = View.GONE
            playButton.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
        }
        // Both arrows move the index with setPosition and rebuild the player from scratch.
        findViewById<ImageView>(R.id.nextBtn).setOnClickListener {
            nextPrev()
        }
        findViewById<ImageView>(R.id.prevBtn).setOnClickListener {
            nextPrev(false)
        }
        // Toggles the shared repeat flag and the current player's repeat mode together, and shows
        // a 1500 ms snackbar.
        findViewById<ImageView>(R.id.cRepeat).setOnClickListener {
            if (repeat) {
                repeat = false
                player.repeatMode = Player.REPEAT_MODE_OFF
                findViewById<ImageView>(R.id.cRepeat).setImageResource(R.drawable.crepeatoff)
                Snackbar.make(binding.root, "Loop Disabled", 1500).show()
            } else {
                repeat = true
                player.repeatMode = Player.REPEAT_MODE_ONE
                findViewById<ImageView>(R.id.cRepeat).setImageResource(R.drawable.crepeaton)
                Snackbar.make(binding.root, "Loop Enabled", 1500).show()
            }
        }
        // Cycles the tag normal → fit → zoom → normal; any other tag value, including the layout's
        // starting value if it is not one of these, falls into the branch that sets "normal".
        screenSize.setOnClickListener {
            if (screenSize.tag == "normal") {
                screenSize.tag = "fit"
                screenSize("fit")
            } else {
                if (screenSize.tag == "fit") {
                    screenSize.tag = "zoom"
                    screenSize("zoom")
                } else {
                    screenSize.tag = "normal"
                    screenSize("normal")
                }
            }
        }
        // Locking hides the controller and turns it off, so taps no longer bring it back;
        // exoUnlock becomes the only way out.
        findViewById<ImageView>(R.id.exoLock).setOnClickListener {
            if (!isLocked) {
                isLocked = true
                binding.playerView.hideController()
                binding.playerView.useController = false
                binding.exoUnlock.visibility = View.VISIBLE
            } else {
                isLocked = false
                binding.playerView.showController()
                binding.playerView.useController = true
                binding.exoUnlock.visibility = View.GONE
            }
        }
        // Same toggle as the lock icon, reached from the unlock button that stays visible while
        // the controller is disabled.
        binding.exoUnlock.setOnClickListener {
            if (isLocked) {
                isLocked = false
                binding.playerView.useController = true
                binding.playerView.showController()

                binding.exoUnlock.visibility = View.GONE
            } else {
                isLocked = true
                binding.playerView.useController = false
                binding.playerView.hideController()
                binding.exoUnlock.visibility = View.VISIBLE
            }
        }
        // Pauses while the menu is open; cancelling the menu resumes, and each option dismisses it
        // and opens its own dialog.
        findViewById<ImageView>(R.id.cMenu).setOnClickListener {
            player.pause()
            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
            val customViewMore =
                LayoutInflater.from(this).inflate(R.layout.design_moreplayer, binding.root, false)
            val bindingMore = DesignMoreplayerBinding.bind(customViewMore)
            val dialogMore = MaterialAlertDialogBuilder(this)
                .setView(customViewMore)
                .setOnCancelListener {
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                }
                .setBackground(ColorDrawable(-0x33a24a10))
                .create()
            dialogMore.show()
            // Builds an audio track dialog from the player's current tracks; choosing a row sets
            // the preferred audio language, and the selector then picks a track in that language.
            bindingMore.moreAudio.setOnClickListener {

                dialogMore.dismiss()
                player.play()
                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE


                val languages = ArrayList<String>()
                val trackNames = ArrayList<String>()

                // languages and trackNames are filled in the same order, so a dialog index picks the
                // matching language. A missing language or label becomes the text "null".
                for (group in player.currentTracks.groups) {
                    // Only audio groups count, and every format inside a group adds one row, so a
                    // file with two audio tracks lists two rows.
                    if (group.type == C.TRACK_TYPE_AUDIO) {
                        val trackGroup = group.mediaTrackGroup
                        for (j in 0 until trackGroup.length) {
                            val trackFormat: Format = trackGroup.getFormat(j)
                            languages.add("${trackFormat.language}")
                            trackNames.add(
                                "${trackNames.size + 1}. ${
                                    Locale(
                                        "${trackFormat.language}"
                                    ).displayLanguage
                                } (${trackFormat.label})"
                            )
                        }
                    }
                }
                // When the first row contains "null", because its language or label is missing, it
                // is renamed so the dialog shows "1. Default Track".
                if (trackNames.isNotEmpty() && trackNames[0].contains("null")) trackNames[0] = "1. Default Track"
                val audioTracks = trackNames.toTypedArray()
                MaterialAlertDialogBuilder(this, R.style.videoDialog)
                    .setTitle("Audio Track")
                    .setOnCancelListener {
                        player.play()
                        mAdView.visibility = View.GONE
                        pauseButton.visibility = View.VISIBLE
                        playButton.visibility = View.GONE
                    }
                    .setBackground(ColorDrawable(-0x67000000))
                    .setItems(audioTracks) { _, position ->
                        Snackbar.make(binding.root, trackNames[position] + " Selected", 1500).show()
                        trackSelector.setParameters(
                            trackSelector.buildUponParameters().setPreferredAudioLanguage(languages[position]))
                    }
                    .create().show()

            }
            // Same flow as the audio option but over text tracks; the label in brackets is added
            // only when the format has one.
            bindingMore.moreSubtitle.setOnClickListener {

                dialogMore.dismiss()
                player.play()

                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE

                val languages = ArrayList<String>()
                val trackNames = ArrayList<String>()


                for (group in player.currentTracks.groups) {
                    if (group.type == C.TRACK_TYPE_TEXT) {
                        val trackGroup = group.mediaTrackGroup
                        for (j in 0 until trackGroup.length) {
                            val trackFormat: Format = trackGroup.getFormat(j)
                            languages.add("${trackFormat.language}")
                            // With no label the row shows only the number and the display
                            // language, for example "2. English".
                            if (trackFormat.label != null) {
                                trackNames.add(
                                    "${trackNames.size + 1}. ${
                                        Locale(
                                            "${trackFormat.language}"
                                        ).displayLanguage
                                    } (${trackFormat.label})"
                                )
                            } else trackNames.add(
                                "${trackNames.size + 1}. ${
                                    Locale(
                                        "${trackFormat.language}"
                                    ).displayLanguage
                                }"
                            )
                        }
                    }
                }
                val subtitles = trackNames.toTypedArray()
                MaterialAlertDialogBuilder(this, R.style.videoDialog)
                    .setTitle("Select Subtitle")
                    .setPositiveButton("OFF SUBTITLE") { _, _ ->
                        trackSelector.setParameters(trackSelector.buildUponParameters()
                            .setRendererDisabled(
                                C.TRACK_TYPE_VIDEO,
                                true
                            ))
                        findViewById<TextView>(R.id.subtitleText).text = "Subtitle : OFF"
                    }
                    .setOnCancelListener {
                        player.play()
                        mAdView.visibility = View.GONE
                        pauseButton.visibility = View.VISIBLE
                        playButton.visibility = View.GONE
                    }
                    .setBackground(ColorDrawable(-0x67000000))
                    .setItems(subtitles) { _, position ->
                        Snackbar.make(binding.root, trackNames[position] + " Selected", 1500).show()
                        findViewById<TextView>(R.id.subtitleText).text = "Subtitle : ON"
                        trackSelector.setParameters(trackSelector.buildUponParameters()
                            .setRendererDisabled(
                                C.TRACK_TYPE_VIDEO,
                                false
                            )
                            .setPreferredTextLanguage(languages[position]))
                    }
                    .create().apply {
                        show()
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE)
                    }
            }
            // The booster and speed dialogs are shared with the icons in the bottom bar.
            bindingMore.audioBooster.setOnClickListener {
                dialogMore.dismiss()
                audioBooster()
            }
            bindingMore.moreSpeed.setOnClickListener {
                dialogMore.dismiss()
                changeVideoSpeed()
            }
            // Picks a sleep time in 15-minute steps and, on SET, schedules finish() for that many
            // minutes from now.
            bindingMore.moreTimer.setOnClickListener {
                dialogMore.dismiss()
                if (timer != null) Toast.makeText(
                    this,
                    "Timer Already Running!\nClose App to Reset Timer!",
                    Toast.LENGTH_SHORT
                ).show()
                else {
                    // Local counter captured by the plus and minus listeners below and read by the
                    // SET handler when it fires.
                    var sleepTimer = 15
                    val customViewTimer =
                        LayoutInflater.from(this).inflate(
                            R.layout.design_speed,
                            binding.root,
                            false
                        )
                    val bindingTimer = DesignSpeedBinding.bind(customViewTimer)

                    val dialogTimer = MaterialAlertDialogBuilder(this)
                        .setView(customViewTimer)
                        .setCancelable(true)
                        .setPositiveButton("SET") { self, _ ->
                            timer = Timer()
                            // Closes the player once the sleep time is over
                            val task = object : TimerTask() {
                                override fun run() {
                                    runOnUiThread { finish() }
                                    // The timer's thread ends once its one task has run.
                                    timer?.cancel()
                                }
                            }
                            // Minutes converted to milliseconds; the default 15 gives 15 * 60 *
                            // 1000 = 900000 ms.
                            timer!!.schedule(task, sleepTimer * 60 * 1000.toLong())
                            self.dismiss()
                            player.play()
                            mAdView.visibility = View.GONE
                            pauseButton.visibility = View.VISIBLE
                            playButton.visibility = View.GONE
                        }
                        .setBackground(ColorDrawable(-0x34000000))
                        .create().apply {
                            show()
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE)
                        }
                    bindingTimer.speedVal.text = "$sleepTimer min"

                    // The minus button stops at 15 and the plus button at 150, so the range is
                    // 15..150 minutes in 15-minute steps.
                    bindingTimer.speedMinus.setOnClickListener {
                        if (sleepTimer > 15) sleepTimer -= 15
                        bindingTimer.speedVal.text = "$sleepTimer min"
                    }
                    bindingTimer.speedPlus.setOnClickListener {
                        if (sleepTimer < 150) sleepTimer += 15
                        bindingTimer.speedVal.text = "$sleepTimer min"
                    }
                }

            }

            // On API 26 and later, checks whether the user allows picture-in-picture for this app;
            // if so it enters PIP, otherwise it opens the system PIP settings page for this
            // package. Older versions only show a toast and resume.
            bindingMore.morePIP.setOnClickListener {
                val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
                // The app-op check only exists on API 26 and later; below that status stays false.
                val status: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(), packageName
                    ) == AppOpsManager.MODE_ALLOWED
                } else false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (status) {
                        isPIPChecked = true
                        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                        dialogMore.dismiss()
                        binding.playerView.hideController()
                        player.play()
                        mAdView.visibility = View.GONE
                        pauseButton.visibility = View.VISIBLE
                        playButton.visibility = View.GONE
                        // Zero here means onPictureInPictureModeChanged keeps this instance
                        // instead of restarting the activity.
                        pipStatus = 0
                    } else {
                        val intent = Intent(
                            "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intent)
                    }
                } else {
                    Toast.makeText(this, "Feature not Supported!", Toast.LENGTH_SHORT).show()
                    dialogMore.dismiss()
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                }
            }
        }
        // Bottom-bar shortcut for the same audio track dialog the menu opens, without a menu to
        // dismiss.
        findViewById<ImageView>(R.id.audioChange).setOnClickListener {
            player.play()
            mAdView.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = View.GONE



            val languages = ArrayList<String>()
            val trackNames = ArrayList<String>()


            for (group in player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_AUDIO) {
                    val trackGroup = group.mediaTrackGroup
                    for (j in 0 until trackGroup.length) {
                        val trackFormat: Format = trackGroup.getFormat(j)
                        languages.add("${trackFormat.language}")
                        trackNames.add(
                            "${trackNames.size + 1}. ${
                                Locale(
                                    "${trackFormat.language}"
                                ).displayLanguage
                            } (${trackFormat.label})"
                        )
                    }
                }
            }
            if (trackNames.isNotEmpty() && trackNames[0].contains("null")) trackNames[0] = "1. Default Track"
            val audioTracks = trackNames.toTypedArray()
            MaterialAlertDialogBuilder(this, R.style.videoDialog)
                .setTitle("Audio Track")
                .setOnCancelListener {
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                }
                .setBackground(ColorDrawable(-0x67000000))
                .setItems(audioTracks) { _, position ->
                    Snackbar.make(binding.root, trackNames[position] + " Selected", 1500).show()
                    trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(
                        languages[position]))
                }
                .create().show()
        }
        // Bottom-bar shortcut for the same subtitle dialog the menu opens.
        findViewById<ImageView>(R.id.iconSubtitle).setOnClickListener {
            player.play()

            mAdView.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = View.GONE

            val languages = ArrayList<String>()
            val trackNames = ArrayList<String>()


            for (group in player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    val trackGroup = group.mediaTrackGroup
                    for (j in 0 until trackGroup.length) {
                        val trackFormat: Format = trackGroup.getFormat(j)
                        languages.add("${trackFormat.language}")
                        if (trackFormat.label != null) {
                            trackNames.add(
                                "${trackNames.size + 1}. ${
                                    Locale(
                                        "${trackFormat.language}"
                                    ).displayLanguage
                                } (${trackFormat.label})"
                            )
                        } else trackNames.add(
                            "${trackNames.size + 1}. ${
                                Locale(
                                    "${trackFormat.language}"
                                ).displayLanguage
                            }"
                        )
                    }
                }
            }
            val subtitles = trackNames.toTypedArray()
            MaterialAlertDialogBuilder(this, R.style.videoDialog)
                .setTitle("Select Subtitle")
                .setPositiveButton("OFF SUBTITLE") { _, _ ->
                    trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(
                        C.TRACK_TYPE_VIDEO,
                        true
                    ))
                    findViewById<TextView>(R.id.subtitleText).text = "Subtitle : OFF"
                }
                .setOnCancelListener {
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                }
                .setBackground(ColorDrawable(-0x67000000))
                .setItems(subtitles) { _, position ->
                    Snackbar.make(binding.root, trackNames[position] + " Selected", 1500).show()
                    findViewById<TextView>(R.id.subtitleText).text = "Subtitle : ON"
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setRendererDisabled(
                            C.TRACK_TYPE_VIDEO,
                            false
                        )
                            .setPreferredTextLanguage(languages[position]))
                }
                .create().apply {
                    show()
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE)
                }


        }
        // Bottom-bar shortcut for the menu's picture-in-picture option, with the same permission
        // check and the settings fallback.
        findViewById<ImageView>(R.id.iconPopup).setOnClickListener {
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val status: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(), packageName
                ) == AppOpsManager.MODE_ALLOWED
            } else false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (status) {
                    isPIPChecked = true
                    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                    binding.playerView.hideController()
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    pipStatus = 0

                } else {
                    val intent = Intent(
                        "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                        Uri.parse("package:$packageName")
                    )
                    startActivity(intent)
                }
            } else {
                Toast.makeText(this, "Feature not Supported!", Toast.LENGTH_SHORT).show()
                player.play()

                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE


            }
        }
        // The tag holds the mute state, "no" meaning sound is on; muting sets the player's own
        // volume to 0 and leaves the system stream volume unchanged.
        findViewById<ImageView>(R.id.iconMute).setOnClickListener {
            if (findViewById<ImageView>(R.id.iconMute).tag == "no") {
                findViewById<ImageView>(R.id.iconMute).tag = "yes"
                findViewById<ImageView>(R.id.iconMute).setImageResource(R.drawable.iconunmute)
                findViewById<TextView>(R.id.muteText).text = "unMute"
                player.setVolume(0f)
            } else {
                findViewById<ImageView>(R.id.iconMute).tag = "no"
                findViewById<ImageView>(R.id.iconMute).setImageResource(R.drawable.iconmute)
                findViewById<TextView>(R.id.muteText).text = "Mute"
                player.setVolume(volume.toFloat())
            }
        }
        // Night mode only shows or hides the nightMode overlay view; window brightness is not
        // touched.
        findViewById<ImageView>(R.id.iconNight).setOnClickListener {
            if (findViewById<ImageView>(R.id.iconNight).tag == "no") {
                findViewById<ImageView>(R.id.iconNight).tag = "yes"
                findViewById<TextView>(R.id.nightText).text = "Day Mode"
                findViewById<ImageView>(R.id.iconNight).setImageResource(R.drawable.iconsun)
                binding.nightMode.visibility = View.VISIBLE

            } else {
                findViewById<ImageView>(R.id.iconNight).tag = "no"
                findViewById<TextView>(R.id.nightText).text = "Night Mode"
                findViewById<ImageView>(R.id.iconNight).setImageResource(R.drawable.iconnight)
                binding.nightMode.visibility = View.GONE
            }
        }
        // Shows the equalizer frame and puts in a new EqualizerFragment tied to the current
        // player's audio session; back hides the frame again.
        findViewById<ImageView>(R.id.iconEqualizer).setOnClickListener {
            if (binding.eqFrame.visibility == View.GONE) binding.eqFrame.visibility = View.VISIBLE
            Settings.isEditing = false
            val equalizerFragment = EqualizerFragment.newBuilder()
                .setAccentColor(Color.parseColor("#FF000D"))
                .setAudioSessionId(player.audioSessionId)
                .build()
            // replace swaps out any fragment already in eqFrame, so repeated taps leave one
            // equalizer fragment.
            supportFragmentManager.beginTransaction().replace(R.id.eqFrame, equalizerFragment)
                .commit()

        }
        findViewById<ImageView>(R.id.iconSpeed).setOnClickListener { changeVideoSpeed() }
        findViewById<ImageView>(R.id.iconBooster).setOnClickListener { audioBooster() }
    }

    /**
     * Moves the index forward by default or backward with false, then builds a new player for the
     * entry now at that index.
     */
    private fun nextPrev(increment: Boolean = true) {
        setPosition(increment)
        createPlayer()
    }

    /**
     * Builds a player for playerlist[position]: resets speed and track preferences, starts
     * playback, adds the end and buffering listener, creates a loudness enhancer on the new audio
     * session and seeks to a saved resume point. Throws if position is outside playerlist.
     */
    private fun createPlayer() {
        // Releases the previous player and its enhancer before building new ones. On the first
        // call the lateinit player is not initialized and the access throws, which the catch
        // ignores.
        try {
            player.release()
            loudnessEnhancer.release()
        } catch (e: Exception) {
        }


        // Chooses the orientation and control layout from the video's frame size before playback
        // starts.
        screenOrientation()

        // A new player starts at normal speed, so the shared speed value is reset to match what
        // the speed dialog shows.
        speed = 1.0f
        // Each player gets its own selector that prefers English audio and text; the dialogs later
        // change these preferences.
        trackSelector = DefaultTrackSelector(this)
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .setPreferredAudioLanguage("eng")
            .setPreferredTextLanguage("eng"))
        videoTitle.text = playerlist[position].title
        videoTitle.isSelected = true
        // The new selector is handed to the player here, so preferences set on trackSelector apply
        // to this player.
        player = SimpleExoPlayer.Builder(this)
            .setTrackSelector(trackSelector).build()
        doubleTapEnable()
        // Playback uses the entry's artUri as the media source.
        val mediaItem = MediaItem.fromUri(playerlist[position].artUri)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        mAdView.visibility = View.GONE
        pauseButton.visibility = View.VISIBLE
        playButton.visibility = View.GONE

        // Ending a video clears its resume point and moves on; buffering shows the buffering
        // overlay and any other state hides it.
        player.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    // Forget the resume point of the video that just ended
                    val editor = getSharedPreferences("videoTimer", MODE_PRIVATE).edit()
                    editor.putInt(playerlist[position].path, 0)
                    editor.apply()
                    // Goes through setPosition, so with repeat on the same entry is rebuilt and
                    // played again.
                    nextPrev()
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.bufferingDiv.visibility = View.VISIBLE
                } else {
                    binding.bufferingDiv.visibility = View.GONE
                }
            }
        })
        // A new player always starts in fit mode with the matching icon.
        setSize()
        // Bound to the new player's audio session; the next createPlayer releases it together with
        // the player.
        loudnessEnhancer = LoudnessEnhancer(player.audioSessionId)
        loudnessEnhancer.setEnabled(true)
        nowPlayingID = playerlist[position].id
        seekbarPreview()
        // In PIP the controller stays hidden so it does not cover the small window.
        if (isPIPChecked) binding.playerView.hideController() else binding.playerView.showController()
        val preferences = getSharedPreferences("videoTimer", MODE_PRIVATE)
        // The saved value is milliseconds, keyed by the entry's path; 0 when none was stored.
        setSeekTo = preferences.getInt(playerlist[position].path, 0)
        // Resumes only from 2 minutes (120000 ms) on: a saved 185000 seeks to 3:05, while 90000
        // would never have been stored and playback starts at 0.
        if (setSeekTo >= 120000) {
            player.seekTo(setSeekTo.toLong())
            binding.playerView.hideController()
            binding.setSeekDiv.visibility = View.VISIBLE
            // The resume prompt with the start-over button stays up for 5000 ms, then the
            // controller returns.
            Handler().postDelayed({
                binding.playerView.showController()
                binding.setSeekDiv.visibility = View.GONE
            }, 5000)
        }
    }

    /**
     * Wraps around the list: with 5 entries, next from index 4 gives 0 and previous from index 0
     * gives 4. With repeat on the index stays where it is.
     */
    private fun setPosition(increment: Boolean = true) {
        if (!repeat) {
            if (increment) {
                if (playerlist.size - 1 == position)
                    position = 0
                else ++position
            } else {
                position = if (position == 0)
                    playerlist.size - 1
                else --position
            }
        }
    }


    /**
     * Resets to fit-to-screen and the matching icon; the tag of screenSize is left as it is.
     */
    private fun setSize() {
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        screenSize.setImageResource(R.drawable.cresize)
    }

    /**
     * Applies a resize mode and shows its name for 500 ms: "fit" stretches with FILL, "zoom" crops
     * with ZOOM, and anything else fits the whole frame.
     */
    private fun screenSize(mode: String) {
        if (mode == "fit") {
            binding.sizeDiv.visibility = View.VISIBLE
            binding.sizeName.text = "STRETCH"
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            screenSize.setImageResource(R.drawable.cfullscreen)
            Handler().postDelayed({ binding.sizeDiv.visibility = View.INVISIBLE }, 500)
        } else if (mode == "zoom") {
            binding.sizeDiv.visibility = View.VISIBLE
            binding.sizeName.text = "CROP"
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            screenSize.setImageResource(R.drawable.czoom)
            Handler().postDelayed({ binding.sizeDiv.visibility = View.INVISIBLE }, 500)
        } else {
            binding.sizeDiv.visibility = View.VISIBLE
            binding.sizeName.text = "FIT TO SCREEN"
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            screenSize.setImageResource(R.drawable.cresize)
            Handler().postDelayed({ binding.sizeDiv.visibility = View.INVISIBLE }, 500)
        }
    }

    /**
     * Moves the speed by 0.1 per press, so 1.0 pressed up once gives about 1.1. Increases stop
     * once speed passes 2.9 and decreases once it is no longer above 0.2; float rounding can leave
     * small remainders, which the dialog's "#.##" format hides.
     */
    private fun changeSpeed(increment: Boolean) {
        if (increment) {
            if (speed <= 2.9f) speed += 0.1f
        } else {
            if (speed > 0.2f) speed -= 0.1f
        }
        player.setPlaybackSpeed(speed)
    }

    /**
     * On leaving PIP, playback pauses and isPIPChecked is cleared so onPause stops playback again.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        pipCheck = isInPictureInPictureMode
        // A non-zero pipStatus, set from outside this class, closes this instance and starts a new
        // one with the "class" extra for that list: 1 FolderVideos, 2 SearchedVideos, 3 AllVideos,
        // 4 FolderSearchedVideos.
        if(pipStatus != 0) {
            finish()
            val intent = Intent(this, VideoPlayer::class.java)
            when(pipStatus) {
                1 -> intent.putExtra("class", "FolderVideos")
                2 -> intent.putExtra("class", "SearchedVideos")
                3 -> intent.putExtra("class", "AllVideos")
                4 -> intent.putExtra("class", "FolderSearchedVideos")
            }
            startActivity(intent)

        }
        if(!isInPictureInPictureMode) {
            player.pause()
            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
            isPIPChecked = false
        }

    }

    /**
     * Stores the current position as resume point once playback is at 2 minutes or later.
     */
    override fun onStop() {
        super.onStop()
        if (player.currentPosition >= 120000) {
            val editor = getSharedPreferences("videoTimer",
                MODE_PRIVATE
            ).edit()
            editor.putInt(playerlist[position].path, player.currentPosition.toInt())
            editor.apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen that could not open its video has no list and no player of its own.
        if (playerlist.isEmpty()) return
        // The player is paused, not released; the companion still holds it for a later NowPlaying
        // launch.
        player.pause()
        pauseButton.visibility = View.GONE
        playButton.visibility = View.VISIBLE
        // Stops receiving focus callbacks for this instance.
        audioManager?.abandonAudioFocus(this)
        if (player.currentPosition >= 120000) {
            val editor = getSharedPreferences("videoTimer",
                MODE_PRIVATE
            ).edit()
            editor.putInt(playerlist[position].path, player.currentPosition.toInt())
            editor.apply()
        }
    }

    /**
     * Focus-loss codes, permanent, transient and can-duck, are negative, so any of them pauses;
     * gains are positive and change nothing.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange <= 0) {
            player.pause()

            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
        }
    }

    /**
     * Requests focus again and resets the volume and brightness bars whenever the activity becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        if (audioManager == null) audioManager =
            getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
        setVolume()
        setBrightness()
    }

    /**
     * Resets brightness to the midpoint and starts polling the controller's visibility to switch
     * the system bars.
     */
    override fun onResume() {
        super.onResume()
        if (audioManager == null) audioManager =
            getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
        setVolume()
        setBrightness()
        // setBrightness() has just set brightness to 60, so this applies 60 / 4 = 15 again.
        if (brightness != 0) setBrightness(brightness / 4)

        // The runnable posts itself before doing its work, so it runs every delay ms until onPause
        // removes it: light navigation bar while the controller shows, hidden navigation
        // otherwise.
        runnableNew = Runnable {
            handler.postDelayed(runnableNew!!, delay.toLong())
            if (binding.playerView.isControllerVisible) window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        }
        handler.postDelayed(runnableNew!!, delay.toLong())


    }

    /**
     * Attaches the current player to the player view and to the double-tap overlay, and installs
     * the touch listener that ends swipe gestures. createPlayer calls it for each new player.
     */
    private fun doubleTapEnable() {
        // Get PlayerView and set player to it
        binding.playerView.player = player

        // Show the overlay only while its animation runs
        binding.ytOverlay.performListener(object : YouTubeOverlay.PerformListener {
            override fun onAnimationStart() {
                binding.ytOverlay.visibility = View.VISIBLE

            }

            override fun onAnimationEnd() {
                binding.ytOverlay.visibility = View.GONE

            }
        })

        // The overlay seeks this player on double taps; it needs rebinding whenever createPlayer
        // builds a new player.
        binding.ytOverlay.player(player)

        // Every touch first goes to the gesture detector, which calls onScroll while a finger
        // moves.
        binding.playerView.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
            // On lift, all swipe overlays close and the bottom icon bar comes back.
            if (event.action == MotionEvent.ACTION_UP) {
                binding.brightnessDiv.visibility = View.GONE
                binding.volumeDiv.visibility = View.GONE
                findViewById<HorizontalScrollView>(R.id.iconController).visibility = View.VISIBLE
                binding.seekDiv.visibility = View.GONE
                // The accumulated seek is applied once here: at 90 s with seekValue -12, playback
                // jumps to 78000 ms and resumes.
                if (seekValue != 0) {
                    player.seekTo(player.currentPosition + seekValue * 1000)
                    player.play()
                    mAdView.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    seekValue = 0
                }
            }
            // Returning false lets the player view handle the same event, so taps still toggle the
            // controller and double taps reach the overlay.
            false
        }
    }

    /**
     * While the time bar is dragged, playback pauses and every move seeks, so the picture follows
     * the thumb; releasing resumes. A listener is added on each call.
     */
    private fun seekbarPreview() {
        findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                player.pause()
                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                player.seekTo(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                player.play()
                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE
            }
        })

    }

    /**
     * Chooses a gesture from the dominant direction of each scroll step: vertical steps on the
     * left half change brightness, on the right half volume, and horizontal steps add to a pending
     * seek. Distances are previous minus current position, so a finger moving up gives distanceY >
     * 0.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val widthOfScreen = Resources.getSystem().displayMetrics.widthPixels
        val heightOfScreen = Resources.getSystem().displayMetrics.heightPixels
        // Negative means a mostly vertical step; equal distances change nothing.
        val valScroll = distanceX.absoluteValue - distanceY.absoluteValue
        if (valScroll < 0) {
            // Once a horizontal seek has started, vertical steps are ignored until the finger
            // lifts, so one gesture keeps one mode.
            if (binding.seekDiv.visibility == View.VISIBLE) return true
            // The left or right half is judged by where the gesture began, against the full
            // display width.
            if (e1!!.x < widthOfScreen / 2) {
                findViewById<HorizontalScrollView>(R.id.iconController).visibility = View.INVISIBLE
                binding.brightnessDiv.visibility = View.VISIBLE
                binding.volumeDiv.visibility = View.GONE
                binding.seekDiv.visibility = View.GONE
                brightness += if (distanceY > 0) 1 else -1
                // Steps back if the counter left 0..120: at 120 with an upward step, 121 is undone
                // to 120.
                if (brightness !in 0..120) brightness -= if (distanceY > 0) 1 else -1
                // Four steps per bar unit: a counter of 61 shows 15 and sets the window to about
                // half brightness.
                val setValue = brightness / 4
                binding.brightProgressControl.progress = setValue
                binding.brightnessText.text = setValue.toString()
                setBrightness(setValue)
            } else {
                findViewById<HorizontalScrollView>(R.id.iconController).visibility = View.INVISIBLE
                binding.volumeDiv.visibility = View.VISIBLE
                binding.brightnessDiv.visibility = View.GONE
                binding.seekDiv.visibility = View.GONE
                // With a stream maximum of 15, the counter runs 0..75 and a counter of 37 sets
                // volume 7.
                val maxVol = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                volume += if (distanceY > 0) 1 else -1
                if (volume !in 0..maxVol * 5) volume -= if (distanceY > 0) 1 else -1
                val setValue = volume / 5
                binding.volumeProgressControl.progress = setValue
                binding.volumeText.text = setValue.toString()
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, setValue, 0)
            }
        } else if (valScroll.absoluteValue > 0) {
            // A seek cannot start while a brightness or volume swipe is in progress.
            if (binding.volumeDiv.visibility == View.VISIBLE) return true
            if (binding.brightnessDiv.visibility == View.VISIBLE) return true

            findViewById<HorizontalScrollView>(R.id.iconController).visibility = View.INVISIBLE
            binding.seekDiv.visibility = View.VISIBLE
            binding.brightnessDiv.visibility = View.GONE
            binding.volumeDiv.visibility = View.GONE

            player.pause()
            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
            // Accumulates whole seconds without seeking yet; one event equals one second. Dragging
            // left (distanceX > 0) goes back. The seek is applied only on ACTION_UP in
            // doubleTapEnable.
            if (distanceX > 0) seekValue -= 1 else seekValue += 1
            // Previews the target time: at 60000 ms with seekValue 5, (60000 + 5000) / 1000 = 65
            // s, shown as 01:05.
            binding.seekPosition.text = DateUtils.formatElapsedTime((player.currentPosition + (seekValue * 1000)) / 1000)
            binding.seekText.text = "${seekValue}s"
        }
        return true
    }

    /**
     * Maps the 0..30 bar value onto the window's 0..1 brightness override: 15 gives about 0.5 and
     * 30 about 1.0. It changes only this window, not the system setting.
     */
    private fun setBrightness(valueOfSet: Int) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = valueOfSet * 0.033333335f
        window.attributes = layoutParams
    }

    /**
     * Draws under translucent status and navigation bars and, from API 28, into the display cutout
     * on short edges.
     */
    private fun setFullScreenNew() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        }
    }


    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * Shows the current stream volume on the bar and sets the swipe counter to five times it, so
     * stream volume 7 gives volume 35.
     */
    private fun setVolume() {
        val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val setVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.volumeProgressControl.max = 0
        binding.volumeProgressControl.max = maxVolume
        binding.volumeProgressControl.progress = setVolume
        binding.volumeText.text = setVolume.toString()
        volume = setVolume * 5
    }

    /**
     * Always starts the bar at 15 of 30, with the counter at 15 * 4 = 60, and applies that
     * brightness to the window.
     */
    private fun setBrightness() {
        val maxBrightness = 30
        val setBrightness = 15
        binding.brightProgressControl.max = 0
        binding.brightProgressControl.max = maxBrightness
        binding.brightProgressControl.progress = setBrightness
        binding.brightnessText.text = setBrightness.toString()
        brightness = setBrightness * 4
        setBrightness(brightness / 4)
    }

    /**
     * With the equalizer hidden, back closes the activity and shows the interstitial if it has
     * loaded. With the equalizer visible, back only hides the equalizer panel. In either case the
     * position is saved if it is at 2 minutes or later.
     */
    override fun onBackPressed() {

        if (binding.eqFrame.visibility == View.GONE) {
            super.onBackPressed()
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }

        } else if (binding.eqFrame.visibility == View.VISIBLE) binding.eqFrame.visibility = View.GONE
        else {
            player.release()
            super.onBackPressed()
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }

        if (player.currentPosition >= 120000) {
            val editor = getSharedPreferences("videoTimer",
                MODE_PRIVATE
            ).edit()
            editor.putInt(playerlist[position].path, player.currentPosition.toInt())
            editor.apply()
        }
    }

    /**
     * Resumes playback and opens the speed dialog; each plus or minus press applies the new speed
     * at once, and SET only closes the dialog.
     */
    private fun changeVideoSpeed() {
        player.play()

        mAdView.visibility = View.GONE
        pauseButton.visibility = View.VISIBLE
        playButton.visibility = View.GONE
        val customView =
            LayoutInflater.from(this).inflate(R.layout.design_speed, binding.root, false)
        val bindingDialog = DesignSpeedBinding.bind(customView)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(customView)
            .setCancelable(true)
            .setPositiveButton("SET") { self, _ -> self.dismiss() }
            .setBackground(ColorDrawable(-0x34000000))
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE)
        // "#.##" drops trailing zeros, so 1.0 shows as "1 x" and 1.25 as "1.25 x".
        bindingDialog.speedVal.text = "${DecimalFormat("#.##").format(speed)} x"
        bindingDialog.speedMinus.setOnClickListener {
            changeSpeed(false)
            bindingDialog.speedVal.text = "${DecimalFormat("#.##").format(speed)} x"
        }
        bindingDialog.speedPlus.setOnClickListener {
            changeSpeed(true)
            bindingDialog.speedVal.text = "${DecimalFormat("#.##").format(speed)} x"
        }
    }

    /**
     * Opens the boost dialog; SET sets the enhancer's target gain to bar progress * 100, which
     * LoudnessEnhancer takes in millibels, so a progress of 5 gives 500 mB. Cancelling resumes
     * without changing the gain.
     */
    private fun audioBooster() {
        val customView = LayoutInflater.from(this).inflate(
            R.layout.design_booster,
            binding.root, false
        )
        val bindingDialog = DesignBoosterBinding.bind(customView)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(customView)
            .setCancelable(true)
            .setOnCancelListener {
                player.play()
                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE
            }
            .setPositiveButton("SET") { self, _ ->
                loudnessEnhancer.setTargetGain(bindingDialog.boosterBar.progress * 100)
                player.play()
                mAdView.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = View.GONE
                self.dismiss()
            }
            .setBackground(ColorDrawable(-0x34000000))
            .create().apply {
                show()
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE)
            }
        // Reverses the SET mapping: a gain of 500 shows progress 5.
        bindingDialog.boosterBar.progress = loudnessEnhancer.targetGain.toInt() / 100
        // Shows gain / 10 as the percentage, so 500 shows 50 %, the same figure the listener shows
        // for progress 5 (5 * 10).
        bindingDialog.boosterText.text = "Audio Boost\n${loudnessEnhancer.targetGain.toInt() / 10} %"
        bindingDialog.boosterBar.setOnProgressChangeListener { progressValue ->
            bindingDialog.boosterText.text = "Audio Boost\n${progressValue * 10} %"
        }
    }



    /**
     * Pauses unless playing in PIP, and saves the position as resume point once it is at 2 minutes
     * or later.
     */
    override fun onPause() {
        super.onPause()
        // onResume posts a fresh polling runnable, so the current one stops here.
        handler.removeCallbacks(runnableNew!!)
        // In PIP the activity is paused but still on screen, so playback continues.
        if (!isPIPChecked) {
            player.playWhenReady = false
        }
        if (player.currentPosition >= 120000) {
            val editor = getSharedPreferences("videoTimer",
                MODE_PRIVATE
            ).edit()
            editor.putInt(playerlist[position].path, player.currentPosition.toInt())
            editor.apply()
        }
    }

    private fun requestPermission() {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        }
    }

    /**
     * Picks the orientation from the current video's frame: wider than tall gives sensor landscape
     * with side margins, otherwise sensor portrait with top and bottom margins. Any failure, such
     * as an unreadable source or a null frame, falls back to the portrait layout.
     */
    private fun screenOrientation() {
        try {
            // The retriever only reads one frame to learn its width and height; it is released
            // before the size is compared.
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val path = playerlist[position].path
            mediaMetadataRetriever.setDataSource(this, Uri.parse(path))
            val thumb = mediaMetadataRetriever.frameAtTime
            mediaMetadataRetriever.release()
            // A null frame throws here and lands in the portrait fallback below.
            val width = thumb!!.width
            val height = thumb.height
            if (width > height) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(110, 0, 110, 0) }
                    .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 150
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 300
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(0, 110, 0, 110) }
                    .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 270
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 400
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            }

        } catch (e: Exception) {
            // Same portrait layout as the else branch above.
            Log.e("MediaMeta", "ScreenOrientation")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(0, 110, 0, 110) }
                .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
            findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = 270
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
            }
            findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = 400
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
            }
        }
    }

    private fun screenOrientationIntent(videoPath: String) {
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(this, Uri.parse(videoPath))
            val thumb = mediaMetadataRetriever.frameAtTime
            val width = thumb!!.width
            val height = thumb.height
            if (width > height) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(110, 0, 110, 0) }
                    .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 150
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 300
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(0, 110, 0, 110) }
                    .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 270
                    findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
                }
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = 400
                    findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
                }
            }


        } catch (e: Exception) {
            Log.e("MediaMeta", "ScreenOrientation")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            (findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams as MarginLayoutParams).apply { setMargins(0, 110, 0, 110) }
                .also { findViewById<RelativeLayout>(R.id.controlsDiv).layoutParams = it }
            findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams.also { params ->
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = 270
                findViewById<RelativeLayout>(R.id.controlDivTop).layoutParams = params
            }
            findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams.also { params ->
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = 400
                findViewById<RelativeLayout>(R.id.controlDivBottom).layoutParams = params
            }
        }
    }

    private fun getPathFromURI(context: Context, uri: Uri): String {

        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(':')

        return if ("primary".equals(split[0], ignoreCase = true)) {
            //internal
            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
        } else {
            val external = context.externalMediaDirs
            if (external.size > 1) {
                val absoluteFileDir = external[1].absolutePath //sdcard path
                val indexOf = absoluteFileDir.indexOf("Android", startIndex = 0) //find index of Android pattern
                val sdCardPath = absoluteFileDir.substring(0, indexOf)

                sdCardPath + split[1]
            } else {
                ""
            }
        }

    }

    /**
     * Returns the text after the first "/root" with each "%20" turned into a space; other escapes
     * stay encoded, and a path without "/root" throws.
     */
    fun pathUri(path : String) : String {
        val pathAdd = path.split("/root")
        val newPathAdd = pathAdd[1].replace("%20"," ")
        return newPathAdd
    }

    /**
     * Of the gesture callbacks only onScroll does any work; the rest return false or nothing, so
     * presses, taps and flings are left to the player view.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        return
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        return
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}

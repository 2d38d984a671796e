package com.meltarix.android.pcl.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

/**
 * Fragment class to display PCL big teaser.
 */
class PCLBigTeaserFragment : DialogFragment(), PCLActionCallback {
    /**
     * Two thirds of the screen height, e.g. 1920 px gives 1280 px. It is lazy because resources
     * need an attached context, and it is first read in onCreateView.
     */
    private val minDialogHeight: Int by lazy { resources.displayMetrics.heightPixels * 2 / 3 }

    /**
     * Imageview of the big teaser dialog.
     * @return Imageview of the big teaser.
     */
    private val pclImageViewTeaser: ImageView by lazy { view!!.findViewById<ImageView>(R.id.teaser_imageview)!! }

    /**
     * Circle of the big teaser dialog.
     * @return Circle of the big teaser.
     */
    private val pclImageViewTeaserCircle: ImageView by lazy { view!!.findViewById<ImageView>(R.id.teaser_circleview)!! }

    /**
     * Icon of the big teaser dialog.
     * @return Icon of the big teaser dialog.
     */
    private val pclImageViewTeaserIcon: ImageView by lazy { view!!.findViewById<ImageView>(R.id.teaser_icon)!! }

    /**
     * "X" button to close the big teaser dialog.
     * @return "X" button to close the big teaser dialog.
     */
    private val pclImageButtonTeaserClose: ImageButton by lazy { view!!.findViewById<ImageButton>(R.id.teaser_close)!! }

    /**
     * Title of the big teaser dialog.
     * @return Title of the big teaser dialog.
     */
    private val pclTextViewTeaserTitle: TextView by lazy { view!!.findViewById<TextView>(R.id.teaser_title)!! }

    /**
     * Text of the teaser dialog.
     * @return Text of the teaser dialog.
     */
    private val pclTextViewTeaserText: TextView by lazy { view!!.findViewById<TextView>(R.id.teaser_text)!! }

    /**
     * "Settings" button of the teaser dialog.
     * @return settings button of the teaser dialog.
     */
    private val pclButtonSettings: Button by lazy { view!!.findViewById<Button>(R.id.teaser_settings_button)!! }

    /**
     * Message provided for the big teaser.
     */
    private lateinit var pclMessage: PCLMessage
    /**
     * Set in onCreate from the arguments. Reading it earlier throws.
     */
    private lateinit var pclDatabaseName: String
    /**
     * Assigned in onActivityCreated, after the action executor is resolved.
     */
    private lateinit var actionDelegate: PCLActionDelegate

    /**
     * Resource ids of the circle background color, the circle text color, the settings button
     * text color and the default background image.
     */
    private var circleBgColor = -1
    /**
     * Each starts at -1 until onCreate runs. Bundle.getInt gives 0, not -1, when a key is absent.
     */
    private var circleTextColor = -1
    private var settingsButtonTextColor = -1
    private var defaultBackgroundImage = -1

    /**
     * For performing actual "Active" and "Dismiss" button actions
     * @see PCLActionExecutor
     */
    private lateinit var pclActionExecutor: PCLActionExecutor

    /**
     * To load colored circle drawable and images of the active dialog.
     * @see PCLBigTeaserImageDownloader
     */
    private lateinit var pclBigTeaserImageDownloader: PCLBigTeaserImageDownloader

    /**
     * No state is restored; every value comes from the arguments. A missing bundle, message or
     * database name throws IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No need to check savedInstanceState as no state to be restored.
        val arguments = this.arguments ?: throw IllegalArgumentException("Arguments are missing!")
        pclMessage = arguments.getParcelable(KEY_PCL_BIG_TEASER_MESSAGE)
            ?: throw IllegalArgumentException("Missing big teaser message")
        pclDatabaseName = arguments.getString(KEY_PCL_BIG_TEASER_DATABASE_NAME)
            ?: throw IllegalArgumentException("Missing big teaser database name")
        circleBgColor = arguments.getInt(KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES)
        circleTextColor = arguments.getInt(KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES)
        settingsButtonTextColor = arguments.getInt(KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES)
        defaultBackgroundImage = arguments.getInt(KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES)
        // The downloader is built here so it exists before setData runs. defaultBgIconRes keeps
        // its default because no value is passed.
        pclBigTeaserImageDownloader = PCLBigTeaserImageDownloader(defaultBackgroundImage, circleBgColor = circleBgColor, circleTextColor = circleTextColor)
    }

    /**
     * Window features must be requested before content is added. This runs before DialogFragment
     * sets the view on the dialog, so requestFeature works here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_teaser_big, container, true)
        // The lazy view properties can't be used yet because view is still null until this
        // returns, so the lookup is made on the inflated view directly.
        view.findViewById<ImageView>(R.id.teaser_imageview)!!.minimumHeight = minDialogHeight
        return view
    }

    /**
     * The layout is set here, once the dialog window exists, to make it full width and wrap its
     * height.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Get actions executor.
        pclActionExecutor = extractActionExecutorInterface()

        //Get database
        val provider = PclDatabaseProvider.getInstance()
        val pclDatabase = provider.getPclDatabase(activity!!, pclDatabaseName)
        val messageDataStore = PCLProvider(pclDatabase)
        // The delegate is rebuilt and setShown called on every onActivityCreated, including after
        // recreation.
        actionDelegate = PCLActionDelegate(messageDataStore,pclActionExecutor, UriBuilderWrapper())

        // Marking message as shown.
        actionDelegate.setShown(pclMessage)
        val viewModel = PCLTeaserViewModel(
                actionDelegate, pclMessage, ContextCompat.getColor(requireContext(), settingsButtonTextColor))
        // The listener is set before setData so the close button reaches onPCLClosed and dismisses
        // the dialog.
        viewModel.pclActionCallbackListener = this
        setData(viewModel)
    }

    private fun setData(bigTeaserData: PCLTeaserViewModel) {
        // Set teaser imageview.
        pclBigTeaserImageDownloader.loadImage(pclImageViewTeaser, bigTeaserData.imageUrl)

        // Set teaser circle.
        pclBigTeaserImageDownloader.drawCircle(pclImageViewTeaserCircle, resources.getDimension(R.dimen.teaser_big_circle_radius))

        // Set teaser icon.
        pclBigTeaserImageDownloader.loadIcon(pclImageViewTeaserIcon, bigTeaserData.iconUrl)

        // Set close button.
        pclImageButtonTeaserClose.setOnClickListener { bigTeaserData.onCloseButtonClicked() }

        // Set headline
        pclTextViewTeaserTitle.text = bigTeaserData.headlineText

        // Set text.
        pclTextViewTeaserText.text = bigTeaserData.text

        // Set action button.
        pclButtonSettings.setOnClickListener { bigTeaserData.onActionButtonClicked() }

        // Set action text.
        pclButtonSettings.text = bigTeaserData.actionText
        // The view model's value is applied directly as a View visibility constant.
        pclButtonSettings.visibility = bigTeaserData.actionButtonVisibility
        pclButtonSettings.setTextColor(bigTeaserData.settingsButtonColor)
    }

    /**
     * The activity is checked first, so it wins when both the activity and the parent fragment
     * implement the provider. If neither does, it throws during onActivityCreated.
     */
    private fun extractActionExecutorInterface(): PCLActionExecutor {
        if (activity is PCLActionExecutorProvider) {
            return (activity as PCLActionExecutorProvider).getPCLActionExecutor()
        } else if (parentFragment is PCLActionExecutorProvider) {
            return (parentFragment as PCLActionExecutorProvider).getPCLActionExecutor()
        } else {
            throw IllegalArgumentException(
                    "Parent activity or fragment has to implement PCLActionExecutorInterface")
        }
    }

    override fun onPCLClosed() {
        // Close the dialog.
        dismiss()
    }

    companion object {
        private const val KEY_PCL_BIG_TEASER_MESSAGE = "KEY_PCL_BIG_TEASER_MESSAGE"
        private const val KEY_PCL_BIG_TEASER_DATABASE_NAME = "KEY_PCL_BIG_TEASER_DATABASE_NAME"
        /**
         * These key strings must stay distinct from each other. Two equal values would make one
         * putInt overwrite another in the Bundle.
         */
        private const val KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES = "KEY_PCL_CIRCLE_BG_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES = "KEY_PCL_CIRCLE_TEXT_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES = "KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES = "KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES"

        /**
         * Public so callers can show or find the dialog through a FragmentManager by this tag.
         */
        const val TAG = "PCLBigTeaserFragment"

        /**
         * Creates a new instance of the [PCLBigTeaserFragment].
         *
         * @param pclMessage                    Message object.
         * @param pclDatabaseName               Name of the PCL database.
         * @param defaultBackgroundImage        Default background image resource id if there is no image url.
         * @param circleBgColor                 Color of the dialog background circle resource id.
         * @param circleTextColor               Text color of circle around dialog image resource id.
         * @param settingsButtonTextColor       Text color of active button resource id.
         * @return Instance of [PCLBigTeaserFragment]
         */
        @JvmStatic
        fun newInstance(pclMessage: PCLMessage,
                        pclDatabaseName: String,
                        @DrawableRes defaultBackgroundImage: Int,
                        @ColorRes circleBgColor: Int = R.color.pcl_teaser_circle_background_default,
                        @ColorRes circleTextColor: Int = R.color.pcl_teaser_circle_text_default,
                        @ColorRes settingsButtonTextColor: Int = R.color.pcl_teaser_settings_button_text_default): PCLBigTeaserFragment {
            // All values travel in the arguments Bundle so that a fragment recreated by the system
            // can read them again in onCreate.
            val pclDialog = PCLBigTeaserFragment()
            val arguments = Bundle()
            arguments.putParcelable(
                    KEY_PCL_BIG_TEASER_MESSAGE, pclMessage)
            arguments.putString(KEY_PCL_BIG_TEASER_DATABASE_NAME, pclDatabaseName)
            arguments.putInt(KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES,
                    circleBgColor)
            arguments.putInt(KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES,
                    circleTextColor)
            arguments.putInt(KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES,
                    settingsButtonTextColor)
            arguments.putInt(KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES,
                    defaultBackgroundImage)
            pclDialog.arguments = arguments
            return pclDialog
        }
    }
}

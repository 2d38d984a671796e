/*
 * Shows one message as a small teaser card, with colours, a default background image and a
 * database name that come from a Bundle built by newInstance. onCreate reads those arguments and
 * builds the image downloader, and onCreateView inflates the layout through data binding with the
 * fragment itself as the binding component. onActivityCreated then gets the action executor from
 * the host, opens the named database, marks the message as shown and binds a PCLTeaserViewModel.
 * When the view model reports a close, onPCLClosed removes the fragment and passes the event to
 * onCloseListener.
 */
package com.meltarix.android.pcl.ui

import android.content.Context
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.android.pcl.BR
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.databinding.FragmentTeaserSmallBinding
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
 * changing one key breaks the other side.
 */
private const val KEY_PCL_SMALL_TEASER_CIRCLE_BG_COLOR_RES = "KEY_PCL_SMALL_TEASER_CIRCLE_BG_COLOR_RES"
private const val KEY_PCL_SMALL_TEASER_CIRCLE_TEXT_COLOR_RES = "KEY_PCL_SMALL_TEASER_CIRCLE_TEXT_COLOR_RES"
private const val KEY_PCL_SMALL_TEASER_DATABASE_NAME = "KEY_PCL_SMALL_TEASER_DATABASE_NAME"
private const val KEY_PCL_SMALL_TEASER_DEFAULT_BACKGROUND_IMAGE_RES = "KEY_PCL_SMALL_TEASER_DEFAULT_BACKGROUND_IMAGE_RES"
private const val KEY_PCL_SMALL_TEASER_MESSAGE = "KEY_PCL_SMALL_TEASER_MESSAGE"
private const val KEY_PCL_SMALL_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES = "KEY_PCL_SMALL_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES"

class PCLSmallTeaserFragment : Fragment(), DataBindingComponent, PCLActionCallback {

    private lateinit var binding: FragmentTeaserSmallBinding
    private lateinit var actionDelegate: PCLActionDelegate
    private lateinit var pclSmallTeaserImageDownloader: PCLSmallTeaserImageDownloader

    private lateinit var pclMessage: PCLMessage
    private lateinit var pclDatabaseName: String
    private lateinit var pclActionExecutor: PCLActionExecutor

    /**
     * Placeholder values held only until onCreate overwrites them with the resource ids read from
     * the arguments.
     */
    private var circleBgColor: Int = -1
    private var circleTextColor: Int = -1
    private var settingsButtonTextColor: Int = -1
    private var defaultBackgroundImage = -1

    /**
     * Told about a close after this fragment has removed itself, so the host can react.
     */
    var onCloseListener: PCLActionCallback? = null

    companion object {
        const val TAG = "PCLSmallTeaserFragment"

        /**
         * Keeps everything in the arguments Bundle rather than in fields, so the values survive
         * when the system recreates the fragment; the three colour ids fall back to the library
         * defaults when not given.
         */
        @JvmStatic
        fun newInstance(
                pclMessage: PCLMessage,
                pclDatabaseName: String,
                @DrawableRes defaultBackgroundImage: Int,
                @ColorRes circleBgColor: Int = R.color.pcl_teaser_circle_background_default,
                @ColorRes circleTextColor: Int = R.color.pcl_teaser_circle_text_default,
                @ColorRes settingsButtonTextColor: Int = R.color.pcl_teaser_settings_button_text_default
        ): PCLSmallTeaserFragment {
            return PCLSmallTeaserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PCL_SMALL_TEASER_MESSAGE, pclMessage)
                    putString(KEY_PCL_SMALL_TEASER_DATABASE_NAME, pclDatabaseName)
                    putInt(KEY_PCL_SMALL_TEASER_CIRCLE_BG_COLOR_RES, circleBgColor)
                    putInt(KEY_PCL_SMALL_TEASER_CIRCLE_TEXT_COLOR_RES, circleTextColor)
                    putInt(KEY_PCL_SMALL_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES, settingsButtonTextColor)
                    putInt(KEY_PCL_SMALL_TEASER_DEFAULT_BACKGROUND_IMAGE_RES, defaultBackgroundImage)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the fragment without newInstance leaves arguments null and fails here; the two
        // !! below also throw if the message or database name is absent.
        val arguments: Bundle = arguments ?: throw IllegalArgumentException("Arguments are missing!")
        pclMessage = arguments.getParcelable<PCLMessage>(KEY_PCL_SMALL_TEASER_MESSAGE)!!
        pclDatabaseName = arguments.getString(KEY_PCL_SMALL_TEASER_DATABASE_NAME)!!
        // Bundle.getInt returns 0 for a missing key, so a Bundle built elsewhere without these
        // keys gives resource id 0 rather than -1.
        circleBgColor = arguments.getInt(KEY_PCL_SMALL_TEASER_CIRCLE_BG_COLOR_RES)
        circleTextColor = arguments.getInt(KEY_PCL_SMALL_TEASER_CIRCLE_TEXT_COLOR_RES)
        defaultBackgroundImage = arguments.getInt(KEY_PCL_SMALL_TEASER_DEFAULT_BACKGROUND_IMAGE_RES)
        settingsButtonTextColor = arguments.getInt(KEY_PCL_SMALL_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES)
        // Built in onCreate, before onCreateView, so the downloader already exists when the
        // binding asks the getter for it.
        pclSmallTeaserImageDownloader = PCLSmallTeaserImageDownloader(defaultBackgroundImage, circleBgColor = circleBgColor,
                circleTextColor = circleTextColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passing this as the DataBindingComponent lets the generated binding get its image
        // downloaders from the getter overrides further down.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teaser_small, container, false, this)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Resolved first because the action delegate below cannot be built without it; it throws
        // if neither the activity nor the parent fragment provides an executor.
        pclActionExecutor = extractActionExecutorInterface()
        val pclDatabase = PclDatabaseProvider.getInstance().getPclDatabase(this.activity as Context, pclDatabaseName)
        val pclProvider = PCLProvider(pclDatabase)
        actionDelegate = PCLActionDelegate(pclProvider, pclActionExecutor)

        // Records the message as shown as soon as the teaser is set up, before any user action.
        actionDelegate.setShown(pclMessage)

        // ContextCompat.getColor turns the colour resource id into an ARGB value; context!! throws
        // if the fragment is no longer attached.
        val pclViewModel = PCLTeaserViewModel(actionDelegate, pclMessage,
                ContextCompat.getColor(context!!, settingsButtonTextColor))
        // Registers this fragment so that a close from the view model reaches onPCLClosed.
        pclViewModel.setPclActionCallbackListener(this)
        binding.setVariable(BR.data, pclViewModel)
    }

    override fun getPCLSmallTeaserImageDownloader(): PCLSmallTeaserImageDownloader{
        return pclSmallTeaserImageDownloader
    }

    /**
     * This teaser only uses the small downloader, so it supplies no downloader of the other kinds
     * to the binding.
     */
    override fun getPCLBigTeaserImageDownloader(): Nothing? {
        return null
    }

    override fun getPCLListItemImageDownloader(): Nothing? {
        return null
    }

    /**
     * The activity is checked before the parent fragment, so if both are providers the activity's
     * executor is used.
     */
    private fun extractActionExecutorInterface(): PCLActionExecutor {
        return when {
            activity is PCLActionExecutorProvider -> (activity as PCLActionExecutorProvider).getPCLActionExecutor()
            parentFragment is PCLActionExecutorProvider -> (parentFragment as PCLActionExecutorProvider).getPCLActionExecutor()
            else -> throw IllegalArgumentException("Parent activity or fragment has to implement PCLActionExecutorInterface")
        }
    }

    override fun onPCLClosed() {
        // With no fragment manager, for example after detaching, nothing is removed, but the
        // listener below is still notified.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
        onCloseListener?.onPCLClosed()
    }
}

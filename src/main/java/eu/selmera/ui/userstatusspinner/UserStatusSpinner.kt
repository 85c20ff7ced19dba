/*
 * Android Spinner that shows and changes the current user's availability. Construction takes the
 * holder, current user and engine from the application component, fixes the user id once and
 * applies styled colours. While attached it follows the holder's changes and the engine's status
 * stream on the main thread; a user's choice is sent through the engine. ignoreSelection separates
 * programmatic selections from the user's.
 */
package eu.selmera.ui.userstatusspinner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import user.CurrentUserProvider
import di.AppComponent
import di.AppModule
import io.reactivex.disposables.CompositeDisposable
import eu.selmera.R
import eu.selmera.library.TransMessageApplication
import eu.drarorix.tm.messageengine.MessageEngine
import javax.inject.Inject
import logging.Logger
import presence.Availability
import presence.UserStatus
import presence.UsersStatusesHolder
import io.reactivex.schedulers.Schedulers
import statusspinner.EngineErrorHandler
import statusspinner.EngineStatusHandler
import statusspinner.ErrorHandler
import statusspinner.StatusAdapter
import statusspinner.StatusMapper
import statusspinner.StatusNotifier
import statusspinner.StatusUpdateHandler
import subscribing.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import userdata.UserLoadException

class UserStatusSpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs, 0, MODE_DROPDOWN), AdapterView.OnItemSelectedListener {

    private val adapter: StatusAdapter
    private val logger = Logger.instance
    private val disposables = CompositeDisposable()
    /**
     * Empty when there is no current user or loading it throws UserLoadException; it is then
     * passed to statusOf as is.
     */
    private val userId: String

    /**
     * Set by updateAvailability before a programmatic selection and cleared by the next
     * onItemSelected.
     */
    var ignoreSelection = false

    /**
     * These fields are assigned directly in init from the app component, before anything reads
     * them.
     */
    @Inject
    lateinit var usersStatusesHolder: UsersStatusesHolder

    @Inject
    lateinit var currentUser: CurrentUserProvider

    @Inject
    lateinit var engine: MessageEngine

    init {
        // Throws ClassCastException unless the application is a TransMessageApplication.
        val appComponent = (context.applicationContext as TransMessageApplication).appComponent as AppComponent

        appComponent.run {
            usersStatusesHolder = services.usersStatusesHolder()
            currentUser = AppModule.provideCurrentUser(userSource)
            engine = services.engine()
        }

        adapter = StatusAdapter(context)
        setAdapter(adapter)

        userId = try {
            currentUser.currentUser?.id ?: ""
        } catch (e: UserLoadException) {
            ""
        }

        this.onItemSelectedListener = this

        attrs?.let {
            // Colours default to black text on white; the typed array is recycled once both values
            // are read.
            with(context.theme.obtainStyledAttributes(it, R.styleable.UserStatusSpinner, 0, 0)) {
                val textColor = getColor(R.styleable.UserStatusSpinner_statusTextColor, Color.BLACK)
                val backgroundColor = getColor(R.styleable.UserStatusSpinner_statusBackgroundColor, Color.WHITE)
                adapter.textColor = textColor
                adapter.backgroundColor = backgroundColor
                recycle()
            }
        }
    }

    fun updateAvailability(status: UserStatus) {
        logger.log("Updating availability: ${status.availability}")
        // ON_LOAD is shown as INVISIBLE; the when has no else, so the compiler requires the
        // branches to cover every Availability.
        val statusItem = when (status.availability) {
            Availability.AVAILABLE -> StatusItem.AVAILABLE
            Availability.AWAY -> StatusItem.AWAY
            Availability.INVISIBLE, Availability.ON_LOAD -> StatusItem.INVISIBLE
        }
        val newPosition = adapter.getPosition(statusItem)
        // Selecting programmatically fires onItemSelected, which must not send the status back
        ignoreSelection = newPosition != selectedItemPosition
        // The flag is set only when the position changes, because setting the current position
        // fires no selection callback; otherwise it would stay true and swallow the user's next
        // real choice. Example: shown AWAY, AWAY arrives, flag false; the user then picks
        // AVAILABLE and it is sent.
        setSelection(newPosition)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Syncs from the holder at once so the spinner is correct before the first change arrives.
        updateAvailability(usersStatusesHolder.statusOf(userId))
        // Subscription starts on the io scheduler, so StatusNotifier and StatusMapper run before
        // the switch to the main thread, where the handlers run.
        val statusUpdates = usersStatusesHolder
                .changes()
                .subscribeOn(Schedulers.io())
                .doOnNext(StatusNotifier(this))
                .map(StatusMapper(this))
                .observeOn(AndroidSchedulers.mainThread())

        // Both subscriptions go into disposables so detaching stops them.
        disposables.add(statusUpdates.subscribeBy(StatusUpdateHandler(this), ErrorHandler(this)))
        disposables.add(engine.statusUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(EngineStatusHandler(this), EngineErrorHandler(this))
        )
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reading then clearing the flag means one programmatic selection suppresses exactly one
        // callback.
        val ignore = ignoreSelection
        ignoreSelection = false
        if (ignore) return

        // A null item falls back to AWAY.
        val statusItem = adapter.getItem(position) ?: StatusItem.AWAY

        val availability = when(statusItem) {
            StatusItem.AVAILABLE -> Availability.AVAILABLE
            StatusItem.INVISIBLE -> Availability.INVISIBLE
            StatusItem.AWAY -> Availability.AWAY
        }
        val status = usersStatusesHolder.statusOf(userId)
        // Sends only when the choice differs from the holder's current status; copy keeps the
        // other status fields.
        if (status.availability != availability) {
            logger.log("Changing availability: $availability")
            val newStatus = status.copy(availability = availability)
            engine.statusSender().send(newStatus)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the subscriptions but leaves the container usable, so a later reattach
        // can add new ones.
        disposables.clear()
    }
}

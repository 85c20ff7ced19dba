/*
 * Backs the status spinner with every StatusItem value, using the platform's simple spinner
 * layouts for the closed view and for the drop-down rows. Both getView and getDropDownView pass
 * their row through style, which sets the item's label resource and the adapter's current colours.
 */
package statusspinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import eu.selmera.ui.userstatusspinner.StatusItem

/**
 * Lists the StatusItems for the status spinner, each row in the spinner's text and background
 * colours.
 */
class StatusAdapter(context: Context) :
        ArrayAdapter<StatusItem>(context, android.R.layout.simple_spinner_item, StatusItem.values()) {

    /**
     * Both colours start at 0, a fully transparent colour, and are read only when a row is bound,
     * so rows already on screen keep the old values.
     */
    var textColor: Int = 0
    var backgroundColor: Int = 0

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            style(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            style(super.getDropDownView(position, convertView, parent), position)

    private fun style(view: View, position: Int): View {
        // The cast holds because both platform layouts used here have a TextView as their root.
        val text = view as TextView
        // Replaces the toString text ArrayAdapter put in the row with the item's string resource.
        text.setText(getItem(position)!!.labelRes)
        text.setTextColor(textColor)
        text.setBackgroundColor(backgroundColor)
        return text
    }
}

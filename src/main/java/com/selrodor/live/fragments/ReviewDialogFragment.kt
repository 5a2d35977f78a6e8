/*
 * Shows a modal dialog with a rating bar and reports the chosen rating, as a whole number, to a
 * listener. The listener is looked up once when the dialog is built. The positive button dismisses
 * the dialog and then sends the rating, while the negative button only dismisses it.
 */
package com.selrodor.live.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selrodor.live.R
import com.selrodor.live.utils.SupportFragmentUtils

class ReviewDialogFragment : DialogFragment() {

    private var cachedViews: HashMap<Any, Any>? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val listener = SupportFragmentUtils.getListener(this, ReviewSendingListener::class.java)
        val context = requireContext()
        // Inflated with no parent because the AlertDialog supplies the container through setView,
        // hence the InflateParams suppression.
        val contentView = LayoutInflater.from(context).inflate(R.layout.cue_dialog_review, null)

        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.cue_review_dialog_title)
            .setMessage(R.string.cue_review_dialog_message)
            .setView(contentView)
            .setPositiveButton(R.string.cue_review_dialog_positive_action) { _, _ ->
                val ratingBar = contentView.findViewById<View>(R.id.cue_rating_value) as RatingBar
                // Dismissing with state loss allowed means a click after state is saved does not
                // throw.
                dismissAllowingStateLoss()
                // toInt truncates fractional stars, so 3.5 becomes 3.
                listener.onReviewSend(ratingBar.rating.toInt())
            }
            .setNegativeButton(R.string.cue_review_dialog_negative_action) { _, _ ->
                dismissAllowingStateLoss()
            }
            .create()

        return dialog
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * Receives the rating when the positive button is pressed.
     */
    interface ReviewSendingListener {
        fun onReviewSend(rating: Int)
    }
}

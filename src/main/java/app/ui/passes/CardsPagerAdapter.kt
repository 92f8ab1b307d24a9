/*
 * Renders each stored pass as one page: the adapter hands the card at a position to a view holder,
 * whose bind fills the title, owner name, hours badge, a QR code of the card id and an expiration
 * line. Assigning a new cards list redraws every page. bind reads the current time once and passes
 * it to setExpirationViewContent, so the expired check that hides the QR section and the
 * expiration colour and text always agree.
 */
package app.ui.passes

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ItemCardBinding
import app.db.entity.CardEntity
import app.util.BarcodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class CardsPagerAdapter : RecyclerView.Adapter<CardsPagerAdapter.CardsViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so any assignment, even of an equal list, rebinds all
     * pages with no diffing.
     */
    var cards: List<CardEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class CardsViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(card: CardEntity) {
            val context = binding.root.context

            // The title is the pass name followed by the variant's own string resource in
            // parentheses.
            binding.textTitle.text = "${context.getString(R.string.vilnius_pass)} " +
                    "(${context.getString(card.variant.stringResource)})"

            binding.textName.text = context.getString(R.string.pass_for, card.customerName)
            // The text is still set when the name is null or empty, but the line is then hidden.
            binding.textName.isVisible = !card.customerName.isNullOrEmpty()

            val currentDate = Date()
            // A card without an expiration date counts as not expired, and one expiring exactly
            // now counts as expired.
            val expired = card.expirationDate != null && card.expirationDate!!.time <= currentDate.time

            // The else branch clears the drawables because holders are recycled and would
            // otherwise keep the e_ticket icon of a previously bound card.
            if (card.variant.transportIncluded) {
                binding.textHours.text = "${card.variant.hours}h+"
                binding.textHours.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    context.resources.getDrawable(R.drawable.e_ticket), null
                )
            } else {
                binding.textHours.text = "${card.variant.hours}h"
                binding.textHours.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            binding.textGetThePhysicalCard.isVisible = !expired && card.variant.transportIncluded

            // The barcode views are only written when the card is not expired; for expired cards
            // the whole section is hidden instead.
            binding.bottomTicket.isVisible = !expired
            if (!expired) {
                // 158dp is converted to pixels for the current density, so at density 2.0 the QR
                // code is a 316 by 316 pixel square.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 158f, context.resources.displayMetrics
                ).toInt()

                // The QR code encodes the card id, and a null bitmap from a failed encode leaves
                // the image view empty.
                val barcodeBitmap = generateBarcode(card.id, BarcodeFormat.QR_CODE, size, size)
                binding.imgBarcode.setImageBitmap(barcodeBitmap)
                binding.textBarcode.text = card.id
            }

            setExpirationViewContent(binding, card, currentDate)
        }

        private fun generateBarcode(content: String, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
            return try {
                // A margin of 0 drops the quiet zone, so the code fills the requested size.
                val hints = mapOf(EncodeHintType.MARGIN to 0)
                val bitMatrix = MultiFormatWriter().encode(content, format, width, height, hints)
                BarcodeEncoder().createBitmap(bitMatrix)
            } catch (e: WriterException) {
                // Encoding failures are swallowed and reported only as a null bitmap.
                null
            }
        }

        private fun setExpirationViewContent(binding: ItemCardBinding, card: CardEntity, currentDate: Date) {
            val context = binding.root.context

            // Set defaults:
            var expirationTextColor: Int = R.color.pass_not_activated
            var text: String = context.getString(R.string.activated_upon_first_scan)

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm")
            // Remaining time is split into whole hours and leftover minutes, e.g. 7530 seconds
            // left gives 125 minutes, so 2 hours and 5 minutes.
            val expirationInTimes = card.expirationDate?.let { expirationDate ->
                val seconds = (expirationDate.time - currentDate.time) / 1000
                val minutes = seconds / 60
                val hours = (minutes / 60).toInt()
                val leftMinutes = (minutes % 60).toInt()

                // Each count picks its own plural form, so 1 hour and 5 minutes use different
                // quantity strings.
                String.format(
                    " $hours %s $leftMinutes %s",
                    context.resources.getQuantityString(R.plurals.hours, hours),
                    context.resources.getQuantityString(R.plurals.minutes, leftMinutes)
                )
            } ?: ""

            // Cards with an expiration date fall into one of three bands: at or before now is
            // expired and shows the formatted date, under three hours left is almost expired, and
            // three hours or more is valid; e.g. 2h59m left gives the almost-expired colour.
            if (card.expirationDate != null) {
                if (card.expirationDate!!.time <= currentDate.time) {
                    expirationTextColor = R.color.pass_expired
                    text = context.getString(R.string.expired_on, simpleDateFormat.format(card.expirationDate!!))
                } else if (card.expirationDate!!.time - currentDate.time < TimeUnit.HOURS.toMillis(3)) {
                    expirationTextColor = R.color.pass_almost_expired
                    text = context.getString(R.string.expires_in, expirationInTimes)
                } else if (card.expirationDate!!.time - currentDate.time >= TimeUnit.HOURS.toMillis(3)) {
                    expirationTextColor = R.color.pass_valid
                    text = context.getString(R.string.expires_in, expirationInTimes)
                }
            }

            // Every compound drawable of the expiration text is tinted with the chosen colour, and
            // empty drawable slots are skipped.
            binding.textExpiration.compoundDrawablesRelative.forEach {
                it?.setColorFilter(
                    context.resources.getColor(expirationTextColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            binding.textExpiration.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsViewHolder {
        // Pages are inflated without attaching to the parent, because RecyclerView attaches them
        // itself.
        return CardsViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CardsViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    override fun getItemCount(): Int = cards.size

}

package app.util

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.common.BitMatrix

/**
 * Draws a bit matrix as a bitmap: set bits black, the rest white.
 */
class BarcodeEncoder {

    fun createBitmap(matrix: BitMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        // Pixels are in row-major order: (x, y) sits at y * width + x, so in a 3-wide matrix (1,
        // 2) lands at index 7.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}

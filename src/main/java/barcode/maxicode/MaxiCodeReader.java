/*
 * ZXing Reader for MaxiCode that makes no attempt to find the symbol's finder pattern. It takes
 * the bounding box of all black pixels in the image, samples that box onto the fixed module grid,
 * and hands the grid to ZXing's MaxiCode Decoder. The result carries no result points. It holds no
 * state between calls, so reset does nothing.
 */
package barcode.maxicode;

import com.google.zxing.BinaryBitmap;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array used as the result points of every decode, because no symbol corners are
     * located.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        BitMatrix bits = image.getBlackMatrix();
        int minX = bits.getWidth();
        int maxX = -1;
        int minY = bits.getHeight();
        int maxY = -1;
        // Each row is scanned one 32-bit word at a time; element is word x of row y, covering
        // pixel columns x*32 to x*32+31.
        for (int y = 0; y < bits.getHeight(); ++y) {
            for (int x = 0; x < bits.getRowSize(); ++x) {
                int element = bits.getRow(y, null).getBitArray()[x];
                if (element == 0) continue;
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
                // Worked example: for word 1 with only bit 3 set, offset is 32; the left loop
                // stops at bx 3 and the right loop stops at bx 3, so both edges are column 35.
                int offset = x * 32;
                if (offset < minX) {
                    int bx = 0;
                    // The loop shifts left by 31-bx, which keeps bits 0 to bx, so it stops at the
                    // lowest set bit; the element is non-zero, so the loop ends.
                    while (element << 31 - bx == 0) {
                        ++bx;
                    }
                    if (offset + bx < minX) {
                        minX = offset + bx;
                    }
                }
                // The whole word lies at or left of the current right edge, so it cannot extend
                // maxX.
                if (offset + 31 <= maxX) continue;
                int bx = 31;
                // The loop counts down from bit 31 and stops at the highest set bit.
                while (element >>> bx == 0) {
                    --bx;
                }
                if (offset + bx <= maxX) continue;
                maxX = offset + bx;
            }
        }
        // If no black pixel was found, both ranges stay inverted, so the box is null and the
        // method throws NotFoundException.
        int[] enclosingRectangle = maxX < minX || maxY < minY ? null : new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        // Sample the symbol onto a 30 x 33 module grid; odd rows are shifted by half a module.
        BitMatrix matrix = new BitMatrix(30, 33);
        for (int y = 0; y < 33; ++y) {
            // The sample row is taken at the middle of each module row: with height 66 and top 0,
            // y 0 samples row 1 and y 1 samples row 3, clamped to the box.
            int iy = Math.min((height / 2 + y * height) / 33, height - 1) + top;
            for (int x = 0; x < 30; ++x) {
                int ix;
                // With width 60 and left 0, even rows sample column 1 for x 0 and odd rows sample
                // column 2, half a 2-pixel module to the right.
                if (!bits.get(ix = Math.min(((y & 1) * width / 2 + width / 2 + x * width) / 30, width - 1) + left, iy)) continue;
                matrix.set(x, y);
            }
        }
        // The decoder may throw ChecksumException or FormatException when the sampled grid is not
        // a readable MaxiCode.
        DecoderResult decoderResult = this.decoder.decode(matrix, hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        String ecLevel = decoderResult.getECLevel();
        // The error-correction level is added only when the decoder reports one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}

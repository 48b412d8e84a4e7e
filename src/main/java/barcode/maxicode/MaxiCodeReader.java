package barcode.maxicode;

import imaging.DataLoader;

import java.util.Map;

import barcode.BarcodeFormat;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;

import decoding.ErrorDecoder;

/**
 * Reads a MaxiCode by finding the bounding box of all black pixels and sampling it onto a fixed
 * module grid. No result points are reported.
 */
public final class MaxiCodeReader implements Reader {
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final ErrorDecoder decoder = new ErrorDecoder(1);

    @Override
    public void reset() {
    }

    @Override
    public Result decode(DataLoader image, Map hints) throws NotFoundException {
        BitMatrix bits = image.getBlackMatrix();
        int minX = bits.width;
        int maxX = -1;
        int minY = bits.height;
        int maxY = -1;
        for (int y = 0; y < bits.height; ++y) {
            for (int x = 0; x < bits.rowSize; ++x) {
                int element = bits.bits[bits.rowSize * y + x];
                if (element == 0) continue;
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
                int offset = x * 32;
                // Only a word whose first pixel lies left of minX can lower minX, so other words
                // skip the low-bit scan.
                if (offset < minX) {
                    int bx = 0;
                    // Shifting left by 31 - bx keeps bits 0..bx, so bx stops at the lowest set
                    // bit. This always ends because the word is non-zero.
                    while (element << 31 - bx == 0) {
                        ++bx;
                    }
                    if (offset + bx < minX) {
                        minX = offset + bx;
                    }
                }
                // A word whose last pixel is not past maxX cannot raise it.
                if (offset + 31 <= maxX) continue;
                int bx = 31;
                // The unsigned shift finds the highest set bit, scanning down from bit 31.
                while (element >>> bx == 0) {
                    --bx;
                }
                if (offset + bx <= maxX) continue;
                maxX = offset + bx;
            }
        }
        // With no black pixel, maxX stays -1 and maxY stays -1, so the rectangle is null.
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
            // Samples at module centres: height 66 gives rows (33+0)/33=1 and (33+66)/33=3. The
            // result is clamped to the last pixel row.
            int iy = Math.min((height / 2 + y * height) / 33, height - 1) + top;
            for (int x = 0; x < 30; ++x) {
                int ix;
                // Odd rows add another width/2 before dividing by 30. For width 60 and x 0, row 0
                // samples 30/30=1 and row 1 samples 60/30=2.
                if (!bits.get(ix = Math.min(((y & 1) * width / 2 + width / 2 + x * width) / 30, width - 1) + left, iy)) continue;
                matrix.set(x, y);
            }
        }
        DecoderResult decoderResult = this.decoder.correct(matrix, hints);
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, EMPTY_POINTS, BarcodeFormat.MAXICODE);
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        String ecLevel = decoderResult.ecLevel;
        // Error-correction level metadata is added only when the decoder reports one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}

/*
 * Computes the running bit count of a chain of QR code segments. Each node links to the one before
 * it and adds its own header and data bits to that node's cost, so the last node holds the total
 * for the whole path.
 */
package app.encoding;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import app.text.EncodingInput;

public final class SegmentCost {
    public final Mode mode;
    public final int offset;
    public final int length;
    public final int bitCost;
    public final int charCount;
    public final SegmentCost previous;

    public SegmentCost(EncodingInput input, Mode mode, int offset, int charsetIndex, int charCount,
            SegmentCost previous, Version version) {
        int bitCost;
        ECIEncoderSet encoderSet;
        this.mode = mode;
        this.offset = offset;
        // A non-BYTE segment that follows another keeps the previous charset index. A BYTE
        // segment, or the first segment, takes the given charsetIndex.
        this.length = mode != Mode.BYTE && previous != null ? previous.length : charsetIndex;
        this.charCount = charCount;
        this.previous = previous;
        int bitCost2 = previous != null ? previous.bitCost : 0;
        // Set when this segment switches to another charset than the one before it
        if (mode == Mode.BYTE && previous == null && this.length != 0
                || previous != null && this.length != previous.length) {
            bitCost = 1;
        } else {
            bitCost = 0;
        }
        // A header of 4 mode bits plus the version's character-count field is charged at the start
        // of a chain, on a mode change, or on a charset switch.
        if (previous == null || mode != previous.mode || bitCost != 0) {
            bitCost2 += 4;
            bitCost2 += mode.getCharacterCountBits(version);
        }
        // Ordinals follow ZXing's Mode order: 1 NUMERIC, 2 ALPHANUMERIC, 4 BYTE, 6 KANJI. For
        // example, a first NUMERIC segment of 3 digits with a 10-bit count field costs 4 + 10 + 10
        // = 24 bits.
        int ordinal = mode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    if (ordinal == 6) {
                        bitCost2 += 13;
                    }
                } else {
                    encoderSet = (ECIEncoderSet) input.encoding;
                    String substring = ((String) input.text).substring(offset, charCount + offset);
                    byte[] bytes = substring.getBytes(encoderSet.getCharset(charsetIndex));
                    bitCost2 += 8 * bytes.length;
                    if (bitCost != 0) {
                        bitCost2 += 12;
                    }
                }
            } else {
                bitCost2 = (charCount == 1) ? bitCost2 + 6 : bitCost2 + 11;
            }
        } else {
            bitCost2 += charCount != 1 ? charCount != 2 ? 10 : 7 : 4;
        }
        this.bitCost = bitCost2;
    }

}

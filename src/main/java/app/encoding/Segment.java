/*
 * Describes one run of text in a QR code encoding: the ZXing mode, where the run starts, how many
 * characters it covers in the shared input text, and the index of the charset used for it.
 * byteLength and toString both read the EncodingInput held in data to measure or render that run.
 */
package app.encoding;

import app.camera.InstanceStore;
import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;
import app.text.EncodingInput;

public final class Segment {

    public final InstanceStore data;
    public final Mode mode;
    public final int offset;
    public final int charsetIndex;
    public final int size;

    public Segment(InstanceStore instanceStore, Mode mode, int offset, int charsetIndex, int size) {
        this.data = instanceStore;
        this.mode = mode;
        this.offset = offset;
        this.charsetIndex = charsetIndex;
        this.size = size;
    }

    /**
     * For BYTE mode the result is the number of bytes the substring [offset, offset + size) takes
     * in the charset at charsetIndex, so three characters that each encode to two bytes give 6.
     * Any other mode returns the character count unchanged.
     */
    public final int byteLength() {
        Mode byteMode = Mode.BYTE;
        Mode mode = this.mode;
        int size = this.size;
        if (mode == byteMode) {
            EncodingInput input = (EncodingInput) this.data.value;
            ECIEncoderSet encoderSet = (ECIEncoderSet) input.encoding;
            String text = (String) input.text;
            size = text.substring(this.offset, size + this.offset)
                    .getBytes(encoderSet.getCharset(this.charsetIndex)).length;
        }
        return size;
    }

    /**
     * An ECI segment shows its charset's display name. Any other segment shows its text with
     * characters outside the printable ASCII range, space to tilde, replaced by '.', so a BYTE run
     * "A\nB" prints as BYTE(A.B).
     */
    @Override
    public final String toString() {
        Mode eciMode = Mode.ECI;
        StringBuilder sb2 = new StringBuilder();
        Mode mode = this.mode;
        sb2.append(mode);
        sb2.append('(');
        if (mode == eciMode) {
            sb2.append(((ECIEncoderSet) ((EncodingInput) this.data.value).encoding).getCharset(this.charsetIndex)
                    .displayName());
        } else {
            String substring = ((String) ((EncodingInput) this.data.value).text).substring(this.offset,
                    this.size + this.offset);
            StringBuilder sb3 = new StringBuilder();
            for (int index = 0; index < substring.length(); index++) {
                if (substring.charAt(index) < ' ' || substring.charAt(index) > '~') {
                    sb3.append('.');
                } else {
                    sb3.append(substring.charAt(index));
                }
            }
            sb2.append(sb3.toString());
        }
        sb2.append(')');
        return sb2.toString();
    }
}

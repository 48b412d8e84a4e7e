package app.codec

import java.io.InputStream
import java.io.OutputStream
import java.util.Base64

/**
 * Writes the bytes of a stream as Base64 text (MIME style, in lines).
 */
class Base64Encoder {
    fun encode(input: InputStream, output: OutputStream) {
        // The whole stream is read into memory. MIME output wraps lines at 76 characters.
        output.write(Base64.getMimeEncoder().encode(input.readBytes()))
    }
}

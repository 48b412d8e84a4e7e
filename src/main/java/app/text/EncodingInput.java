package app.text;

/** The input of a minimal QR encoding: holds what ZXing's package-private MinimalEncoder holds (encoders, stringToEncode). */
public final class EncodingInput {
    /**
     * Both fields are typed Object, so readers must cast them to the types they expect.
     */
    public Object encoding;
    public Object text;
}

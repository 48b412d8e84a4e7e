/*
 * OkHttp interceptor that turns POST requests with a form body into JSON requests. Each form value
 * is encrypted with AES/CBC, using a key from the requestKey property, and Base64 encoded; URLs
 * containing "-test" keep the plain values. Project, client, channel, version, device id and model
 * fields are then added. A stored user token, when present, becomes a header. All other requests
 * pass through unchanged.
 */
package app.auth

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.channel.ChannelProvider
import app.channel.impl.ChannelProviderImpl
import app.codec.Base64Encoder
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.scope.Scope

class SignatureInterceptor(private val koinScope: Scope): Interceptor {
    override
    fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // GET requests, and POST requests with multipart or JSON bodies, are sent as they are.
        if (request.method == "POST" && request.body is FormBody) {
            val builder = FormBody.Builder()
            val body: FormBody = request.body as FormBody
            val map = HashMap<String, String?>()
            val url = request.url.toUrl().toString()

            // This must be set for non-test URLs with non-empty values, since the !! below throws
            // otherwise.
            val password = koinScope.getPropertyOrNull<String>("requestKey")
            for (i in 0 until body.size) {
                if(url.contains("-test")){
                    map[body.encodedName(i)] = body.value(i)
                }else{
                    // The value stays empty when the field is empty, the key is longer than 16
                    // characters or encryption throws an Exception, so such fields are sent as "".
                    var encryptedData = ""
                    val content = body.value(i)
                    if (!TextUtils.isEmpty(content)) {
                        // 加密
                        if(password!!.length <= 16){
                            var encryptKey = password
                            if(encryptKey.length < 16){
                                // span is the pad count: a 6-character key gets 10 leading zeros,
                                // "abc123" becomes "0000000000abc123".
                                val span = 16 - encryptKey.length
                                val stringBuffer = StringBuffer()
                                for(j in 0 until span){
                                    stringBuffer.append("0")
                                }
                                encryptKey = stringBuffer.toString() + encryptKey
                            }
                            try {
                                // The same padded key bytes, 16 for an ASCII key, serve as both
                                // the AES-128 key and the IV.
                                val iv = IvParameterSpec(encryptKey.toByteArray())
                                val skeySpec = SecretKeySpec(encryptKey.toByteArray(), "AES")
                                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
                                // PKCS5 pads up to the next 16-byte block: a 5-byte value encrypts
                                // to 16 bytes and a 16-byte value to 32 bytes.
                                val encrypted = cipher.doFinal(content.toByteArray())
                                val encoder = Base64Encoder()
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                val byteArrayInputStream = ByteArrayInputStream(encrypted)
                                try {
                                    encoder.encode(byteArrayInputStream, byteArrayOutputStream)
                                    // Base64 output is ASCII, so decoding it as ISO-8859-1 leaves
                                    // it unchanged.
                                    encryptedData = byteArrayOutputStream.toString("8859_1")
                                } catch (e: Exception) {
                                    // An Error is not caught by the Exception handler below, so an
                                    // encoder failure propagates out of intercept.
                                    throw Error("CharacterEncoder.encode internal error")
                                }
                                // Strips any line breaks and spaces the encoder puts into its
                                // output, leaving one continuous Base64 string.
                                val m: Matcher = Pattern.compile("\\s*|\t|\r|\n").matcher(encryptedData)
                                encryptedData = m.replaceAll("")
                            }catch (ex:Exception){
                                ex.printStackTrace()
                            }
                        }
                    }
                    // Keyed by the percent-encoded field name, so special characters keep their
                    // escaping in the JSON key.
                    map[body.encodedName(i)] = encryptedData
                }
                builder.add(body.name(i), body.value(i))
            }
            // These fields are put after the form fields, so they overwrite any form field with
            // the same name; getProperty throws if a property is missing.
            map["projectId"] = koinScope.getProperty<String>("projectId")
            map["appClient"] = koinScope.getProperty<String>("appClient")
            val channel: ChannelProvider = koinScope.get()
            // The registered ChannelProvider must be ChannelProviderImpl, or this cast throws
            // ClassCastException.
            map["channel"] = (channel as ChannelProviderImpl).channelName()
            map["version"] = "1.0.6"
            // runBlocking holds the calling OkHttp thread until the device id has been read or
            // created.
            map["deviceId"] = runBlocking(block = DeviceIdFetcher(koinScope))
            map["model"] = Build.MODEL
            val type = "application/json;charset=utf-8".toMediaTypeOrNull()
            val requestBodyNew = (Gson().toJson(map)).toRequestBody(type)
            Log.e("xgx-http-request", Gson().toJson(map))
            // Blocks the same way to read the token from the first stored UserInfo.
            val token = runBlocking(block = TokenFetcher(koinScope))
            val requestBuilder = request.newBuilder()
            // A null or blank token means no header is added at all, not an empty one.
            if (!token.isNullOrBlank()) {
                requestBuilder.addHeader("token", token)
            }
            // post() replaces the method and body and keeps the URL and the existing headers.
            val requestNew = requestBuilder.post(requestBodyNew).build()
            request = requestNew
        }
        return chain.proceed(request)
    }

}

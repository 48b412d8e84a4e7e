/*
 * Decides whether a TLS peer certificate covers a host name by comparing the host with the
 * certificate's subject alternative names. verify refuses any host with non-ASCII characters and
 * hands the first peer certificate to matchesHostname. matchesHostname sends IP literals to the
 * iPAddress entries and all other hosts to the dNSName entries, both gathered through
 * getSubjectAltNames. No state is kept between calls.
 */
package fenlator

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okio.utf8Size
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost

/**
 * Hostname verifier that matches the host against the subject alternative names of the peer certificate.
 */
object CertHostnameVerifier : HostnameVerifier {

    /**
     * Each subject alternative name entry is a list whose first element is the numeric name type
     * and whose second is the value. Entries of the requested type with a non-null value are
     * collected in certificate order. A certificate without the extension yields an empty list, as
     * does one whose extension fails to parse.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        var result: List<String> = emptyList()
        try {
            val subjectAlternativeNames = certificate.subjectAlternativeNames?:return result
            result = ArrayList()
            for (subjectAlternativeName in subjectAlternativeNames) {
                if (subjectAlternativeName is List<*> && subjectAlternativeName.size >= 2) {
                    if (subjectAlternativeName[0] == type) {
                        subjectAlternativeName[1]?.let {
                            val name = it as String
                            (result as ArrayList<String>).add(name)
                        }
                    }
                }
            }
        } catch (ignored: CertificateParsingException) {}
        return result
    }

    fun matchesHostname(host: String, certificate: X509Certificate): Boolean {
        // IP literals are compared in canonical form, so two spellings of the same IPv6 address
        // match each other.
        if (host.canParseAsIpAddress()) {
            val canonicalHost = host.toCanonicalHost()
            // 7 = iPAddress
            val subjectAltNames = getSubjectAltNames(certificate, 7)
            if (subjectAltNames.isNotEmpty()) {
                for (altName in subjectAltNames) {
                    if (canonicalHost == altName.toCanonicalHost()) {
                        return true
                    }
                }
            }
        } else {
            var lowerCase = host
            // Length equals the UTF-8 byte count only for pure ASCII text, so only ASCII hosts are
            // lowercased; verify already refuses the others.
            if (host.length == host.utf8Size().toInt()) {
                lowerCase = host.lowercase(Locale.US)
            }
            // 2 = dNSName
            val subjectAltNames = getSubjectAltNames(certificate, 2)
            if (subjectAltNames.isNotEmpty()) {
                for (altName in subjectAltNames) {
                    // Names on either side that are empty, start with a dot or end in two dots are
                    // treated as malformed, and that alt name is skipped.
                    if (lowerCase.isEmpty() || lowerCase.startsWith(".") || lowerCase.endsWith("..") || altName.isEmpty() || altName.startsWith(".") || altName.endsWith("..")) {
                        continue
                    } else {
                        // Both sides get a trailing dot, so "example.com" and "example.com."
                        // compare equal; the check stops the host gaining a second dot on later
                        // iterations.
                        if (!lowerCase.endsWith(".")) {
                            lowerCase += "."
                        }
                        var pattern = altName
                        if (!pattern.endsWith(".")) {
                            pattern += "."
                        }
                        if (pattern.length == pattern.utf8Size().toInt()) {
                            pattern = pattern.lowercase(Locale.US)
                        }
                        if (!pattern.contains("*")) {
                            if (lowerCase == pattern) {
                                return true
                            }
                        } else {
                            if (pattern.startsWith("*.")) {
                                val nextIndex = pattern.indexOf('*', 1)
                                if (nextIndex == -1 && lowerCase.length >= pattern.length && "*." != pattern) {
                                    val sub = pattern.substring(1)
                                    if (lowerCase.endsWith(sub)) {
                                        val prefixLength = lowerCase.length - sub.length
                                        if (prefixLength <= 0 || lowerCase.lastIndexOf('.', prefixLength - 1) == -1) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Hosts with any non-ASCII character are refused outright. An SSLException from reading the
     * peer certificates, such as an unverified peer, also yields false.
     */
    override fun verify(host: String, session: SSLSession): Boolean {
        try {
            return if (host.length == host.utf8Size().toInt()) matchesHostname(host, session.peerCertificates[0] as X509Certificate) else false
        } catch (ignored: SSLException) {
        }
        return false
    }
}

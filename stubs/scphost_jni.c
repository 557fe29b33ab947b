/* Stand-in for the native libraries scpcfhash_jni, scpewki_jni, scpecod_jni and scpsns_jni,
 * built under each of those names; libcrypto does the cryptography. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>

/* hexadecimal digits in ASCII and in EBCDIC */
static const char *dig[] = { "0123456789ABCDEF", "\xF0\xF1\xF2\xF3\xF4\xF5\xF6\xF7\xF8\xF9\xC1\xC2\xC3\xC4\xC5\xC6" };

static void fail(JNIEnv *e, const char *m)
{
	jclass c = (*e)->FindClass(e, "com/lormerex/scphost/ScpHostException");
	jmethodID i = (*e)->GetMethodID(e, c, "<init>", "(Ljava/lang/String;I)V");
	(*e)->Throw(e, (*e)->NewObject(e, c, i, (*e)->NewStringUTF(e, m), 1));
}

static jbyteArray bytes(JNIEnv *e, const void *p, int n)
{
	jbyteArray a = (*e)->NewByteArray(e, n);
	(*e)->SetByteArrayRegion(e, a, 0, n, p);
	return a;
}

static void hex(const unsigned char *p, int n, char *o, const char *d)
{
	for(int i = 0; i < n; i++) {
		o[2 * i] = d[p[i] >> 4];
		o[2 * i + 1] = d[p[i] & 15];
	}
}

/* SHA-256 of s, or its HMAC-SHA256 keyed with k where k is given */
static void digest(JNIEnv *e, jstring k, jstring s, unsigned char *h)
{
	const char *p = (*e)->GetStringUTFChars(e, s, 0);
	if(k) {
		const char *q = (*e)->GetStringUTFChars(e, k, 0);
		HMAC(EVP_sha256(), q, strlen(q), (const unsigned char *)p, strlen(p), h, 0);
		(*e)->ReleaseStringUTFChars(e, k, q);
	} else
		SHA256((const unsigned char *)p, strlen(p), h);
	(*e)->ReleaseStringUTFChars(e, s, p);
}

static jstring hexdigest(JNIEnv *e, jstring k, jstring s)
{
	unsigned char h[32];
	char o[65] = { 0 };
	digest(e, k, s, h);
	hex(h, 32, o, dig[0]);
	return (*e)->NewStringUTF(e, o);
}

JNIEXPORT jstring JNICALL Java_com_lormerex_scphost_ScpHostCfhash__1make_1encode(JNIEnv *e, jobject o, jstring acctno, jstring pass)
{
	return hexdigest(e, acctno, pass);
}

JNIEXPORT jstring JNICALL Java_com_lormerex_scphost_ScpHostCfhash__1CFHASH(JNIEnv *e, jobject o, jstring pass)
{
	return hexdigest(e, 0, pass);
}

JNIEXPORT jbyteArray JNICALL Java_com_lormerex_scphost_ScpHostCfhash__1CFHASH_1BIN(JNIEnv *e, jobject o, jstring pass)
{
	unsigned char h[32];
	digest(e, 0, pass, h);
	return bytes(e, h, 32);
}

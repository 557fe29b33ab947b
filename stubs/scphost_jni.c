/* Stand-in for the four native libraries that scphost loads. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>

#define JNI(t, c, m, ...) JNIEXPORT t JNICALL Java_com_lormerex_scphost_ScpHost##c##__1##m(JNIEnv *e, jobject o, __VA_ARGS__)

/* hex digits in ASCII and EBCDIC */
static const char *dig[] = { "0123456789ABCDEF", "\xF0\xF1\xF2\xF3\xF4\xF5\xF6\xF7\xF8\xF9\xC1\xC2\xC3\xC4\xC5\xC6" };

static jbyteArray fail(JNIEnv *e, const char *m)
{
	jclass c = (*e)->FindClass(e, "com/lormerex/scphost/ScpHostException");
	(*e)->Throw(e, (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "(Ljava/lang/String;I)V"), (*e)->NewStringUTF(e, m), 1));
	return 0;
}

static jbyteArray bytes(JNIEnv *e, const void *p, int n)
{
	jbyteArray a = (*e)->NewByteArray(e, n);
	(*e)->SetByteArrayRegion(e, a, 0, n, p);
	return a;
}

/* a copy of the array, with room for output after it */
static unsigned char *get(JNIEnv *e, jbyteArray a, int *n)
{
	*n = (*e)->GetArrayLength(e, a);
	unsigned char *p = malloc(*n * 3 + 16);
	(*e)->GetByteArrayRegion(e, a, 0, *n, (jbyte *)p);
	return p;
}

static void hex(const unsigned char *p, int n, char *o, const char *d)
{
	for(int i = 0; i < 2 * n; i++)
		o[i] = d[i % 2 ? p[i / 2] & 15 : p[i / 2] >> 4];
}

/* SHA-256 of s, or HMAC-SHA256 keyed with k */
static jobject digest(JNIEnv *e, jstring k, jstring s, int bin)
{
	unsigned char h[32];
	char o[65] = { 0 };
	const void *p = (*e)->GetStringUTFChars(e, s, 0), *q = k ? (*e)->GetStringUTFChars(e, k, 0) : 0;
	if(q) {
		HMAC(EVP_sha256(), q, strlen(q), p, strlen(p), h, 0);
		(*e)->ReleaseStringUTFChars(e, k, q);
	} else
		SHA256(p, strlen(p), h);
	(*e)->ReleaseStringUTFChars(e, s, p);
	hex(h, 32, o, dig[0]);
	return bin ? bytes(e, h, 32) : (*e)->NewStringUTF(e, o);
}

JNI(jstring, Cfhash, make_1encode, jstring acctno, jstring pass)
{
	return digest(e, acctno, pass, 0);
}

JNI(jstring, Cfhash, CFHASH, jstring pass)
{
	return digest(e, 0, pass, 0);
}

JNI(jbyteArray, Cfhash, CFHASH_1BIN, jstring pass)
{
	return digest(e, 0, pass, 1);
}

/* AES-256-CBC with a zero IV; no key store: the key of index k is the SHA-256 of k in decimal */
static jbyteArray ewki(JNIEnv *e, jint k, jbyteArray in, int enc)
{
	char s[12];
	int n, a, b;
	unsigned char key[32], iv[16] = { 0 }, *p = get(e, in, &n);
	EVP_CIPHER_CTX *c = EVP_CIPHER_CTX_new();
	SHA256((unsigned char *)s, sprintf(s, "%d", k), key);
	jbyteArray r = EVP_CipherInit(c, EVP_aes_256_cbc(), key, iv, enc) && EVP_CipherUpdate(c, p, &a, p, n)
		&& EVP_CipherFinal_ex(c, p + a, &b) ? bytes(e, p, a + b) : fail(e, "decryption failed");
	EVP_CIPHER_CTX_free(c);
	free(p);
	return r;
}

JNI(jbyteArray, EWKI, EncryptWithKeyIndex, jint k, jbyteArray in)
{
	return ewki(e, k, in, 1);
}

JNI(jbyteArray, EWKI, DecryptWithKeyIndex, jint k, jbyteArray in)
{
	return ewki(e, k, in, 0);
}

JNI(jbyteArray, Ecod, ScpEncode, jbyteArray in, jint cs)
{
	int n;
	if(cs != 0 && cs != 1)
		return fail(e, "bad charset");
	unsigned char *p = get(e, in, &n);
	hex(p, n, (char *)p + n, dig[cs]);
	jbyteArray r = bytes(e, p + n, 2 * n);
	free(p);
	return r;
}

JNI(jbyteArray, Ecod, ScpDecode, jbyteArray in, jint cs)
{
	int n, i = 0;
	if(cs != 0 && cs != 1)
		return fail(e, "bad charset");
	const char *d = dig[cs], *hi, *lo;
	unsigned char *p = get(e, in, &n);
	for(; i + 1 < n && (hi = memchr(d, p[i], 16)) && (lo = memchr(d, p[i + 1], 16)); i += 2)
		p[i / 2] = (hi - d) << 4 | (lo - d);
	jbyteArray r = i == n ? bytes(e, p, n / 2) : fail(e, "not hex digits");
	free(p);
	return r;
}

JNI(jbyteArray, SNS, SecureNumberSubstitution, jbyteArray in, jint off, jint range)
{
	int n = (*e)->GetArrayLength(e, in);
	if(off < 0 || range < 0 || range > n - off)
		return fail(e, "out of range");
	unsigned char h[32], *p = get(e, in, &n);
	SHA256(p, n, h);
	for(int i = off; i < off + range; i++)
		if(p[i] >= '0' && p[i] <= '9')
			p[i] = '0' + (p[i] - '0' + h[i % 32]) % 10;
	jbyteArray r = bytes(e, p, n);
	free(p);
	return r;
}

/*
 * Stand-in for libsilkCore, the native library behind cn.syvivia.lab.SilkCore.
 * Each getter hands back the system property "silkcore.<name>" (e.g. silkcore.wechatAppId),
 * or "" when it is not set. It holds no keys and decodes nothing.
 * Built by the Maven build with gcc into target/native/libsilkCore.so.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

#define GETTER(method, name) \
    JNIEXPORT jstring JNICALL Java_cn_syvivia_lab_SilkCore_##method(JNIEnv *env, jobject self) { \
        return setting(env, "silkcore." name); \
    }

GETTER(getAlipayAppId, "alipayAppId")
GETTER(getAlipayPrivateKey, "alipayPrivateKey")
GETTER(getQQAppId, "qqAppId")
GETTER(getTikTokClientKey, "tikTokClientKey")
GETTER(getTiktokSecret, "tiktokSecret")
GETTER(getWechatAppId, "wechatAppId")
GETTER(getWechatSecret, "wechatSecret")

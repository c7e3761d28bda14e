/*
 * Stand-in for the app's native library "native-lib" (the real one is the product's own and is
 * not here). Each JNI method hands back a value read from stubs/settings.properties, the same
 * file the server stand-in reads. SETTINGS_FILE is set by android-build.sh.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *key) {
    char line[512], value[512] = "";
    size_t length = strlen(key);
    FILE *file = fopen(SETTINGS_FILE, "r");
    if (file != NULL) {
        while (fgets(line, sizeof line, file) != NULL) {
            if (strncmp(line, key, length) == 0 && line[length] == '=') {
                strcpy(value, line + length + 1);
                value[strcspn(value, "\r\n")] = '\0';
                break;
            }
        }
        fclose(file);
    }
    return (*env)->NewStringUTF(env, value);
}

#define NATIVE(name, key) \
    JNIEXPORT jstring JNICALL name(JNIEnv *env, jobject self) { return setting(env, key); }

NATIVE(Java_com_obdavel_Splashactivity_stringStart, "stringStart")
NATIVE(Java_com_obdavel_Splashactivity_stringEnd, "stringEnd")
NATIVE(Java_com_obdavel_VerifyOwner_stringStart, "stringStart")
NATIVE(Java_com_obdavel_MainActivity_stringDB, "stringDB")
NATIVE(Java_com_obdavel_SettingsActivity_stringDB, "stringDB")
NATIVE(Java_com_obdavel_syncdata_ActivitySync_stringDB, "stringDB")
NATIVE(Java_com_obdavel_utility_BackgroundReciver_stringDB, "stringDB")
NATIVE(Java_com_obdavel_utility_Util_00024Companion_stringDB, "stringDB")
NATIVE(Java_com_obdavel_utility_Util_UtilEncryption, "UtilEncryption")

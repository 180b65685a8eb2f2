/*
 * Stand-in for the native library "eds" of the Java agent (the natives of
 * com.ralnetia.services.admin.server.ServerProcess: startProcess, killProcess, isAlive).
 * It starts the application-server program as a child process and joins the two with a
 * pseudo-terminal in raw mode: the child reads and writes the master side on its standard
 * input and output, and the agent opens the slave side under the pipe name it builds from the
 * process id (a link in the working directory), since a named pipe of that kind does not
 * exist here.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *        stubs/standin/agent/eds.c -o target/native/libeds.so
 */
#define _GNU_SOURCE
#include <jni.h>
#include <fcntl.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>
#include <sys/wait.h>

#define MAXARGS 32

static int throwAdmin(JNIEnv *env, const char *msg)
{
    jclass c = (*env)->FindClass(env, "com/ralnetia/services/admin/server/AdminServerException");
    if (c != NULL)
        (*env)->ThrowNew(env, c, msg);
    return 0;
}

/* Splits the argument line on blanks; a "quoted" argument may hold blanks. */
static int splitArgs(char *line, char **argv, int max)
{
    int n = 0;
    char *p = line;
    while (*p && n < max - 1) {
        while (*p == ' ')
            p++;
        if (!*p)
            break;
        if (*p == '"') {
            argv[n++] = ++p;
            while (*p && *p != '"')
                p++;
        } else {
            argv[n++] = p;
            while (*p && *p != ' ')
                p++;
        }
        if (*p)
            *p++ = 0;
    }
    argv[n] = NULL;
    return n;
}

/* exePath is the program followed by " " and the arguments in args. */
JNIEXPORT jboolean JNICALL Java_com_ralnetia_services_admin_server_ServerProcess_startProcess
    (JNIEnv *env, jobject self, jstring exePath, jstring args)
{
    const char *cmd = (*env)->GetStringUTFChars(env, exePath, NULL);
    const char *arg = (*env)->GetStringUTFChars(env, args, NULL);
    size_t plen = strlen(cmd) > strlen(arg) ? strlen(cmd) - strlen(arg) - 1 : strlen(cmd);
    char *prog = strndup(cmd, plen);
    char *line = strdup(arg);
    char *argv[MAXARGS + 1];
    (*env)->ReleaseStringUTFChars(env, exePath, cmd);
    (*env)->ReleaseStringUTFChars(env, args, arg);
    argv[0] = prog;
    splitArgs(line, argv + 1, MAXARGS);

    int master = posix_openpt(O_RDWR | O_NOCTTY);
    if (master < 0 || grantpt(master) < 0 || unlockpt(master) < 0)
        return throwAdmin(env, "Failed to create the pipe");
    char *slaveName = ptsname(master);
    int slave = open(slaveName, O_RDWR | O_NOCTTY);
    struct termios t;
    if (slave < 0 || tcgetattr(slave, &t) < 0)
        return throwAdmin(env, "Failed to open the pipe");
    cfmakeraw(&t);
    tcsetattr(slave, TCSANOW, &t);

    pid_t pid = fork();
    if (pid < 0)
        return throwAdmin(env, "Failed to start the process");
    if (pid == 0) {
        setsid();
        dup2(master, 0);
        dup2(master, 1);
        close(master);
        close(slave);
        execv(prog, argv);
        _exit(127);
    }
    close(master);
    /* the slave stays open here so that its raw settings last while the agent reopens it */
    char link[64];
    snprintf(link, sizeof link, "\\\\.\\pipe\\%d", (int)pid);
    unlink(link);
    if (symlink(slaveName, link) < 0)
        return throwAdmin(env, "Failed to name the pipe");
    free(prog);
    free(line);

    jclass c = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, c, "setProcessInfo", "(II)V");
    (*env)->CallVoidMethod(env, self, m, (jint)pid, (jint)pid);
    return JNI_TRUE;
}

static void dropLink(int pid)
{
    char link[64];
    snprintf(link, sizeof link, "\\\\.\\pipe\\%d", pid);
    unlink(link);
}

JNIEXPORT jboolean JNICALL Java_com_ralnetia_services_admin_server_ServerProcess_killProcess
    (JNIEnv *env, jobject self, jint handle)
{
    if (kill((pid_t)handle, SIGKILL) < 0)
        return JNI_FALSE;
    waitpid((pid_t)handle, NULL, 0);
    dropLink(handle);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_ralnetia_services_admin_server_ServerProcess_isAlive
    (JNIEnv *env, jobject self, jint pid)
{
    if (waitpid((pid_t)pid, NULL, WNOHANG) == 0)
        return JNI_TRUE;
    dropLink(pid);
    return JNI_FALSE;
}

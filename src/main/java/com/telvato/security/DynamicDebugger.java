/*
 * Ends the running process when the app looks debugged or instrumented.
 * checkDebuggableInNotDebugModel first caches the package name in a static field. It exits at once
 * if the manifest debuggable flag is set. It then starts a background thread that, once a second,
 * checks for an attached Java debugger, a nonzero TracerPid in /proc status and a frida-agent
 * mapping in /proc maps. Finally it runs the last two checks once on the calling thread. Every
 * positive check kills the process by its pid and then calls System.exit(0).
 */
package com.telvato.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 检查调试状态，如果是被调试则直接退出应用程序。
 */
public class DynamicDebugger {
    /**
     * Cached package name, written by checkDebuggableInNotDebugModel before the guard thread
     * starts and read by that thread; it stays null if the lookup fails.
     */
    private static String appPackageName;

    public static void checkDebuggableInNotDebugModel(Context context) {
        try {
            appPackageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The debuggable flag is checked before the guard thread exists, so a debuggable build
        // exits without ever starting it.
        if (isDebuggable(context)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        Thread safeGuardThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops for the life of the process; the one-second sleep sets how soon a newly
                // attached debugger or tracer is caught, and an interrupt only logs and continues
                // the loop.
                while (true) {
                    try {
                        int pid = android.os.Process.myPid();
                        Thread.sleep(1000);
                        if (Debug.isDebuggerConnected()) {
                            android.os.Process.killProcess(pid);
                            System.exit(0);
                        }
                        if(isUnderTraced(pid)) {
                            android.os.Process.killProcess(pid);
                            System.exit(0);
                        }
                        if(isUnderSo(pid, appPackageName)) {
                             android.os.Process.killProcess(pid);
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread");

        safeGuardThread.start();

        // These two checks repeat on the calling thread, so a tracer or agent already present at
        // launch is caught without waiting out the guard thread's first one-second sleep.
        if(isUnderTraced(android.os.Process.myPid())) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        if(isUnderSo(android.os.Process.myPid(), appPackageName)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // FLAG_DEBUGGABLE mirrors android:debuggable in the installed manifest; any exception
            // leaves the result false.
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return debuggable;
    }


    public static Boolean isUnderSo(int pId,String packageName)
    {
        // Each line of /proc/<pid>/maps describes one mapped region, including the file path of a
        // loaded library, so any line containing frida-agent returns true at once.
        File mapsFile = new File("/proc/" + pId + "/maps");
        // A missing maps file, as for a pid that no longer exists, counts as not injected.
        if(!mapsFile.exists())
            return false;
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mapsFile)));
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if(line.contains("frida-agent"))
                    return true;
            }
            reader.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        catch(IOException ioe) {
            ioe.printStackTrace();
        }
        return false;
    }

    private static boolean isUnderTraced(int pId)
    {
        // Locale.US keeps the pid formatted in ASCII digits whatever the device locale.
        String filePath = String.format(Locale.US, "/proc/%d/status", pId);
        File file = new File(filePath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;
                // The status line looks like TracerPid:\t1234; splitting on the colon gives two
                // parts, and any value other than 0 means a process is ptrace-attached, so
                // TracerPid:\t0 gives false and TracerPid:\t1234 gives true. An unreadable file or
                // a parse failure is caught and yields false.
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0)
                        return true;
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

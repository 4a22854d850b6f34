/*
 * Lists the classes lying directly in a given package by asking the test class loader for every
 * class-path root that holds the package's folder, whether a jar or a plain directory, and
 * gathering their .class entries. Both kinds of root pass through the same filter, add, which
 * drops subpackages and non-class files and turns paths into dotted class names. Nothing is
 * cached, so each call scans again.
 */
package com.obtavio.stnewworld;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter's start: on a device ClassUtils lists the route index classes found in the
 * app's dex files; under Robolectric there is no dex, so they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // The trailing slash keeps a sibling package such as com/a/bc out when com/a/b is asked
        // for, because startsWith in add then needs the full folder name.
        String dir = packageName.replace('.', '/') + "/";
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                URLConnection connection = url.openConnection();
                // Asks for a JarFile that is not taken from the shared URL connection cache.
                connection.setUseCaches(false);
                // A jar URL only locates the jar, so every entry of the whole jar is read, and add
                // keeps those under dir.
                for (JarEntry entry : Collections.list(((JarURLConnection) connection).getJarFile().entries())) {
                    add(classNames, entry.getName(), dir);
                }
            } else {
                for (File file : new File(URI.create(url.toString())).listFiles()) {
                    add(classNames, dir + file.getName(), dir);
                }
            }
        }
        return classNames;
    }

    private static void add(Set<String> classNames, String path, String dir) {
        // The '/' search after dir rejects subpackages. For example, with dir "com/a/b/",
        // "com/a/b/X.class" becomes "com.a.b.X", while "com/a/b/c/Y.class" and "com/a/b/X.txt" are
        // skipped.
        if (path.startsWith(dir) && path.endsWith(".class") && path.indexOf('/', dir.length()) < 0) {
            classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}

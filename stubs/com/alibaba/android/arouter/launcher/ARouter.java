// Stand-in for ARouter 1.5.2's ARouter (the served library cannot run under Robolectric, see README).
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Routes a path to the class annotated with it. init() finds the @Route classes in the class
 * folder the Application was loaded from (the real library reads a table generated from the same
 * annotations).
 */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    private static Map<String, Class<?>> routes;
    private static Application application;

    public static void init(Application app) {
        application = app;
        if (routes == null) {
            routes = findRoutes(app.getClass());
        }
    }

    /**
     * This stub returns the instance even before init(), and build() then fails on the null route
     * map. ARouter's getInstance() instead throws an InitException until init() has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, routes.get(path));
    }

    private static Map<String, Class<?>> findRoutes(Class<?> appClass) {
        Map<String, Class<?>> found = new HashMap<>();
        ClassLoader loader = appClass.getClassLoader();
        String classFile = appClass.getName().replace('.', '/') + ".class";
        URL url = loader.getResource(classFile);
        Path root;
        try {
            String path = new File(url.toURI()).getPath();
            root = Paths.get(path.substring(0, path.length() - classFile.length()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                try {
                    if (!contains(Files.readAllBytes(p), ROUTE_DESCRIPTOR)) {
                        return;
                    }
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                    Class<?> cls = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null) {
                        found.put(route.path(), cls);
                    }
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}

// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources under a list of search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The name under each search path in turn, as a class-path resource, a file or a URL; null if none has it. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
      if (url != null) return url;
      try {
        File file = new File(path, name);
        if (file.exists()) return file.toURI().toURL();
        url = new URL(path + name.replace(" ", "%20"));
        url.openStream().close();
        return url;
      } catch (Exception exc) {
        // not under this path
      }
    }
    return null;
  }
}

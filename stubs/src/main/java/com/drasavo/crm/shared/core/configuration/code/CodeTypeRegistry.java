// Stand-in for the host platform's code type registry: finds the code type class of a code type id, and the code of a Uid (also of a code type only the code table holds).
package com.drasavo.crm.shared.core.configuration.code;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * The code type classes are the classes named *CodeType in a ".shared." package of the class path
 * that have a static field ID; they are found once, on the first id not known yet.
 */
public final class CodeTypeRegistry {
  private static final Map<Long, Class<?>> BY_ID = new ConcurrentHashMap<Long, Class<?>>();
  private static boolean s_scanned;

  private CodeTypeRegistry() {
  }

  public static void register(Class<?> codeTypeClass) {
    Long id = idOf(codeTypeClass);
    if (id != null) {
      BY_ID.put(id, codeTypeClass);
    }
  }

  public static Long idOf(Class<?> codeTypeClass) {
    try {
      Object id = codeTypeClass.getField("ID").get(null);
      return id instanceof Number ? ((Number) id).longValue() : null;
    }
    catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  public static Class<?> getCodeTypeClass(Long codeTypeId) {
    if (codeTypeId == null) {
      return null;
    }
    Class<?> c = BY_ID.get(codeTypeId);
    if (c == null && scan()) {
      c = BY_ID.get(codeTypeId);
    }
    return c;
  }

  /**
   * The code type of the uid (by its class or code type id); null if unknown.
   */
  public static ICodeType<Uid> getCodeType(Uid uid) {
    return codeType(uid.getCodeTypeClass() != null ? uid.getCodeTypeClass() : getCodeTypeClass(uid.getCodeTypeId()));
  }

  /**
   * The code type of the class; null if the class is none or no code type.
   */
  @SuppressWarnings("unchecked")
  private static ICodeType<Uid> codeType(Class<?> c) {
    if (c == null || !ICodeType.class.isAssignableFrom(c)) {
      return null;
    }
    return (ICodeType<Uid>) CODES.getCodeType((Class<? extends ICodeType<?>>) c);
  }

  /**
   * The code of the uid in its code type; a uid with a code type id no class has (e.g. read from a column typed with
   * such an id) gets the code of its row's code type where that code type has a class, else its row of the code table
   * (read anew on each call in a server transaction, so no cache needs a reload); null if the code type or code is
   * unknown.
   */
  public static ICode<Uid> getCode(Uid uid) {
    if (uid == null) {
      return null;
    }
    ICodeType<Uid> t = getCodeType(uid);
    if (t != null) {
      return t.getCode(uid);
    }
    if (uid.getCodeTypeId() == null || ThreadContext.getTransaction() == null) {
      return null;
    }
    BsiUc_aliased u = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();
    Object[] row = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.text, u.extKey, u.active, u.codeType).from(u.TABLE).where(QL.eq(u.key, binds.setUid(uid))))).uniqueResult();
    if (row == null) {
      return null;
    }
    Class<?> c = getCodeTypeClass((Long) row[3]);
    if (c != null) {
      ICodeType<Uid> rowCodeType = codeType(c);
      return rowCodeType != null ? rowCodeType.getCode(uid) : null;
    }
    return new SqlCode(uid, (String) row[0], (String) row[1], Boolean.TRUE.equals(row[2]));
  }

  private static synchronized boolean scan() {
    if (s_scanned) {
      return false;
    }
    s_scanned = true;
    ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : CodeTypeRegistry.class.getClassLoader();
    List<String> names = classPathEntryNames();
    for (String n : names) {
      if (n.endsWith("CodeType.class") && n.contains("/shared/") && n.indexOf('$') < 0) {
        try {
          register(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
        }
        catch (ClassNotFoundException | LinkageError e) {
          // not loadable here: not a code type we need
        }
      }
    }
    return true;
  }

  /**
   * The names ("a/b/C.class") of all entries of the class path's folders and jars, and of those of the context class
   * loader (a program started inside another, e.g. by Maven's exec:java, has its classes there only).
   */
  public static List<String> classPathEntryNames() {
    Set<String> entries = new LinkedHashSet<String>(Arrays.asList(System.getProperty("java.class.path", "").split(File.pathSeparator)));
    for (ClassLoader cl = Thread.currentThread().getContextClassLoader(); cl != null; cl = cl.getParent()) {
      for (URL url : cl instanceof URLClassLoader ? ((URLClassLoader) cl).getURLs() : new URL[0]) {
        if ("file".equals(url.getProtocol())) {
          entries.add(new File(URI.create(url.toString())).getPath());
        }
      }
    }
    List<String> names = new ArrayList<String>();
    for (String entry : entries) {
      File f = new File(entry);
      try {
        if (f.isDirectory()) {
          Path root = f.toPath();
          try (Stream<Path> s = Files.walk(root)) {
            s.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
          }
        }
        else if (f.isFile() && entry.endsWith(".jar")) {
          try (JarFile jar = new JarFile(f)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
              names.add(e.nextElement().getName());
            }
          }
        }
      }
      catch (IOException e) {
        // an unreadable class path entry holds no code types we can load
      }
    }
    return names;
  }
}

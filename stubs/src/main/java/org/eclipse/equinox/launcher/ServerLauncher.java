// Stand-in for the host runtime's launcher: plays the OSGi runtime for the server bundle (descriptors and settings from the class path, services, domains, application) and serves its servlets on Jetty.
package org.eclipse.equinox.launcher;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.domain.ServerDomainService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;
import java.util.jar.Manifest;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.PlatformBundle;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.security.Constraint;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Settings (config.ini on the class path, overridden by the arguments key=value): bundle (symbolic
 * name of the server bundle), product.name, development.mode, org.osgi.service.http.port (0: a free
 * port), http.users (user=password,...), http.authenticatedAliases (aliases that need basic
 * authentication), folders (keys of the settings that name folders the start makes) and per-class
 * properties "&lt;class&gt;#&lt;property&gt;=value", set on the services,
 * servlets and filters of that class (or a subclass) after construction.
 */
public final class ServerLauncher {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerLauncher.class);
  private static final String CORE_BUNDLE = "com.drasavo.crm.server.core";

  private static Server s_server;
  private static IApplication s_application;
  private static final List<Plugin> ACTIVATORS = new ArrayList<Plugin>();
  private static final List<Class<?>> SERVICE_CLASSES = new ArrayList<Class<?>>();

  private ServerLauncher() {
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> overrides = new LinkedHashMap<String, String>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i > 0) {
        overrides.put(a.substring(0, i), a.substring(i + 1));
      }
    }
    start(overrides);
    s_server.join();
  }

  /**
   * Starts the server bundle and serves it.
   *
   * @return the HTTP port the servlets are served at
   */
  public static synchronized int start(Map<String, String> overrides) throws Exception {
    if (s_server != null) {
      throw new IllegalStateException("already started");
    }
    try {
      return startImpl(overrides);
    }
    catch (Exception e) {
      stop();
      throw e;
    }
  }

  private static int startImpl(Map<String, String> overrides) throws Exception {
    Job.getJobManager().resume();
    ClassLoader cl = ServerLauncher.class.getClassLoader();
    Map<String, String> settings = new LinkedHashMap<String, String>();
    Properties ini = new Properties();
    try (InputStream in = cl.getResourceAsStream("config.ini")) {
      if (in == null) {
        throw new IOException("config.ini not on the class path");
      }
      ini.load(in);
    }
    for (String key : ini.stringPropertyNames()) {
      settings.put(key, ini.getProperty(key));
    }
    settings.putAll(overrides);
    ConfigIniUtility.setProperties(settings);
    for (String key : settings.getOrDefault("folders", "").split(",")) {
      if (settings.get(key.trim()) != null) {
        new File(settings.get(key.trim())).mkdirs();
      }
    }
    if (settings.containsKey("outside.port")) {
      // the replacements of the outside servers, when the settings give them a port
      outside.OutsideServers.start(settings);
    }
    if (settings.containsKey("jms.broker.url")) {
      // the broker of the cluster synchronization, when the settings give it an address
      JmsBroker.start(settings.get("jms.broker.url"));
    }

    // the server bundle: its manifest and, beside it, its plugin.xml
    String bundleName = settings.get("bundle");
    Manifest manifest = null;
    String root = null;
    for (Enumeration<URL> e = cl.getResources("META-INF/MANIFEST.MF"); e.hasMoreElements() && root == null;) {
      URL url = e.nextElement();
      try (InputStream in = url.openStream()) {
        Manifest m = new Manifest(in);
        String name = m.getMainAttributes().getValue("Bundle-SymbolicName");
        if (name != null && name.split(";")[0].trim().equals(bundleName)) {
          manifest = m;
          root = url.toString().substring(0, url.toString().length() - "META-INF/MANIFEST.MF".length());
        }
      }
    }
    if (manifest == null) {
      throw new IOException("no manifest of bundle " + bundleName + " on the class path");
    }
    Platform.setDevelopmentMode(Boolean.parseBoolean(settings.get("development.mode")));
    Bundle coreBundle = Platform.registerBundle(CORE_BUNDLE, "1.0.0");
    Bundle bundle = Platform.registerBundle(bundleName, manifest.getMainAttributes().getValue("Bundle-Version"));
    Platform.setProduct(settings.get("product.name"), bundleName, null);
    Element plugin;
    try (InputStream in = new URL(root + "plugin.xml").openStream()) {
      plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }

    // services: registered first, so that the activators find them; each is made on its first lookup
    for (Element e : elements(plugin, "service")) {
      final Class<?> type = classOf(e);
      float priority = e.hasAttribute("priority") ? Float.parseFloat(e.getAttribute("priority")) : SERVICES.getPriority(type);
      Supplier<Object> factory = () -> {
        try {
          return newInstance(type);
        }
        catch (Exception ex) {
          throw new IllegalStateException("cannot make service " + type.getName(), ex);
        }
      };
      if (e.hasAttribute("interfaces")) {
        for (String iface : e.getAttribute("interfaces").split(",")) {
          SERVICES.registerLazy(Class.forName(iface.trim(), true, cl), type, priority, factory);
        }
      }
      else {
        SERVICES.registerLazy(null, type, priority, factory);
      }
      SERVICE_CLASSES.add(type);
    }
    startActivator(new com.drasavo.crm.server.core.Activator(), coreBundle);
    String activator = manifest.getMainAttributes().getValue("Bundle-Activator");
    if (activator != null) {
      startActivator((Plugin) Class.forName(activator.trim(), true, cl).getConstructor().newInstance(), bundle);
    }
    for (Element e : elements(plugin, "serverDomain")) {
      ServerDomainRegistry.registerServerDomain((IServerDomain) newInstance(classOf(e)));
    }
    // the domain services are made now: they build the persistence
    for (Class<?> type : SERVICE_CLASSES) {
      if (ServerDomainService.class.isAssignableFrom(type) && SERVICES.getService(type) == null) {
        throw new IllegalStateException("cannot start the domain service " + type.getName());
      }
    }

    for (Element e : elements(plugin, "run")) {
      s_application = (IApplication) newInstance(classOf(e));
      s_application.start(newApplicationContext(settings));
    }

    s_server = new Server();
    ServerConnector connector = new ServerConnector(s_server);
    connector.setHost("localhost");
    connector.setPort(Integer.parseInt(settings.getOrDefault("org.osgi.service.http.port", "8080")));
    s_server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
    context.setContextPath("/");
    for (Element e : elements(plugin, "servlet")) {
      ServletHolder holder = new ServletHolder((Servlet) newInstance(classOf(e)));
      if (Boolean.parseBoolean(e.getAttribute("load-on-startup"))) {
        holder.setInitOrder(0);
      }
      context.addServlet(holder, pathSpec(e.getAttribute("alias")));
    }
    List<Element> filters = elements(plugin, "filter");
    Collections.sort(filters, (a, b) -> Integer.compare(ranking(b), ranking(a)));
    for (Element e : filters) {
      FilterHolder holder = new FilterHolder((Filter) newInstance(classOf(e)));
      for (String alias : e.getAttribute("aliases").trim().split("[\\s,]+")) {
        context.addFilter(holder, pathSpec(alias), EnumSet.of(DispatcherType.REQUEST));
      }
    }
    context.setSecurityHandler(newSecurityHandler(settings));
    s_server.setHandler(context);
    s_server.start();
    LOG.info("Serving " + bundleName + " at http://localhost:" + connector.getLocalPort());
    return connector.getLocalPort();
  }

  public static synchronized void stop() throws Exception {
    if (s_server != null) {
      s_server.stop();
      s_server = null;
    }
    outside.OutsideServers.stop();
    if (s_application != null) {
      s_application.stop();
      s_application = null;
    }
    for (int i = ACTIVATORS.size() - 1; i >= 0; i--) {
      // Activators are stopped with a null context here, where OSGi passes the bundle's own
      // context.
      ACTIVATORS.get(i).stop(null);
    }
    ACTIVATORS.clear();
    JmsBroker.stop();
    // no job may start any more (e.g. one that reschedules itself), the waiting ones are dropped
    Job.getJobManager().suspend();
    Job.getJobManager().cancel(null);
    for (Class<?> type : SERVICE_CLASSES) {
      SERVICES.unregister(type);
    }
    SERVICE_CLASSES.clear();
    ServerDomainRegistry.clear();
  }

  private static void startActivator(Plugin activator, final Bundle bundle) throws Exception {
    BundleContext context = (BundleContext) Proxy.newProxyInstance(ServerLauncher.class.getClassLoader(), new Class<?>[]{BundleContext.class}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "getBundle":
          return bundle;
        case "getProperty":
          return ConfigIniUtility.getProperty((String) args[0]) != null ? ConfigIniUtility.getProperty((String) args[0]) : System.getProperty((String) args[0]);
        case "toString":
          return "BundleContext[" + bundle.getSymbolicName() + "]";
        default:
          // Every other BundleContext method returns null, unlike OSGi, where the context
          // registers and looks up services and listeners.
          return null;
      }
    });
    ((PlatformBundle) bundle).setBundleContext(context);
    activator.start(context);
    ACTIVATORS.add(activator);
  }

  private static IApplicationContext newApplicationContext(final Map<String, String> settings) {
    return (IApplicationContext) Proxy.newProxyInstance(ServerLauncher.class.getClassLoader(), new Class<?>[]{IApplicationContext.class}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "getArguments":
          // The application gets no arguments here, unlike Equinox, which passes the command-line
          // application arguments under this key.
          return Collections.singletonMap(IApplicationContext.APPLICATION_ARGS, new String[0]);
        case "getBrandingName":
          return settings.get("product.name");
        default:
          return null;
      }
    });
  }

  /**
   * Basic authentication of the users in the settings on the aliases that need it.
   */
  private static ConstraintSecurityHandler newSecurityHandler(Map<String, String> settings) {
    UserStore users = new UserStore();
    for (String entry : settings.getOrDefault("http.users", "").split(",")) {
      int i = entry.indexOf('=');
      if (i > 0) {
        users.addUser(entry.substring(0, i).trim(), new Password(entry.substring(i + 1).trim()), new String[]{"user"});
      }
    }
    HashLoginService loginService = new HashLoginService("crm");
    loginService.setUserStore(users);
    ConstraintSecurityHandler security = new ConstraintSecurityHandler();
    security.setLoginService(loginService);
    security.setAuthenticator(new BasicAuthenticator());
    Constraint constraint = new Constraint(Constraint.__BASIC_AUTH, "user");
    constraint.setAuthenticate(true);
    for (String alias : settings.getOrDefault("http.authenticatedAliases", "").trim().split("\\s*,\\s*")) {
      if (!alias.isEmpty()) {
        ConstraintMapping mapping = new ConstraintMapping();
        mapping.setPathSpec(pathSpec(alias));
        mapping.setConstraint(constraint);
        security.addConstraintMapping(mapping);
      }
    }
    return security;
  }

  /**
   * The servlet path spec of an alias: the alias and everything below it.
   */
  private static String pathSpec(String alias) {
    return alias.endsWith("/") ? alias + "*" : alias + "/*";
  }

  private static int ranking(Element e) {
    return e.hasAttribute("ranking") ? Integer.parseInt(e.getAttribute("ranking")) : 0;
  }

  private static List<Element> elements(Element root, String tag) {
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = root.getElementsByTagName(tag);
    for (int i = 0; i < nodes.getLength(); i++) {
      list.add((Element) nodes.item(i));
    }
    return list;
  }

  private static Class<?> classOf(Element e) throws ClassNotFoundException {
    return Class.forName(e.getAttribute("class").trim(), true, ServerLauncher.class.getClassLoader());
  }

  /**
   * A new instance of the class with the per-class properties of the settings set on it.
   */
  private static Object newInstance(Class<?> type) throws Exception {
    Object o = type.getConstructor().newInstance();
    // the settings of the class and its superclasses, those of a subclass winning
    for (Map.Entry<String, String> p : ConfigIniUtility.getProperties(type).entrySet()) {
      setProperty(o, p.getKey(), p.getValue());
    }
    return o;
  }

  private static void setProperty(Object o, String property, String value) throws Exception {
    String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (Method m : o.getClass().getMethods()) {
      if (m.getName().equals(setter) && m.getParameterCount() == 1) {
        Class<?> t = m.getParameterTypes()[0];
        Object v;
        if (t == String.class) {
          v = value;
        }
        else if (t == int.class || t == Integer.class) {
          v = Integer.valueOf(value.trim());
        }
        else if (t == long.class || t == Long.class) {
          v = Long.valueOf(value.trim());
        }
        else if (t == boolean.class || t == Boolean.class) {
          v = Boolean.valueOf(value.trim());
        }
        else if (t == double.class || t == Double.class) {
          v = Double.valueOf(value.trim());
        }
        else {
          continue;
        }
        m.invoke(o, v);
        return;
      }
    }
    LOG.warn("no setter for property '" + property + "' on " + o.getClass().getName());
  }
}

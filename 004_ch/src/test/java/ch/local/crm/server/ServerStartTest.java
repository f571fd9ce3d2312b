package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxSearchFormData;

import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the server in-process on an in-memory database and calls it over HTTP as its clients do.
 */
public class ServerStartTest {
  private static TestServer s_server;
  private static String s_base;

  @BeforeClass
  public static void startServer() throws Exception {
    // A plain name, so start makes it an in-memory database kept for the server's lifetime.
    s_server = TestServer.start("starttest", new HashMap<String, String>());
    s_base = s_server.base;
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  private static String get(String path) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL(s_base + path).openConnection();
    // Any status but 200 fails here, before the body is read.
    assertEquals(200, con.getResponseCode());
    try (InputStream in = con.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void pingAnswersFiveProbes() throws Exception {
    String table = get("/ping");
    for (String probe : new String[]{"CL: Context", "CL: Bundles", "RegExp Pattern", "Simple Loop", "Ping (ServerJob)"}) {
      assertTrue(table, table.contains(probe));
    }
    assertTrue(table, !table.contains("NOK"));
    // trim drops the line end before the fields are split on commas.
    String csv = get("/ping?csv").trim();
    assertEquals(csv, 8, csv.split(",").length);
  }

  @Test
  public void tunnelRunsServiceInServerTransaction() throws Exception {
    ServiceTunnelResponse res = tunnel("com.drasavo.crm.shared.core.user.IUserProcessService", "initializeUserAcl", null);
    assertNull(String.valueOf(res.getException()), res.getException());
  }

  @Test
  public void tunnelAnswersUnknownServiceWithException() throws Exception {
    ServiceTunnelResponse res = tunnel("ch.local.crm.shared.NoSuchService", "any", null);
    // An unknown service comes back as an exception inside a normal tunnel response, not as an
    // HTTP error.
    assertTrue(res.getException() != null);
  }

  /**
   * Lookup and page operations that can't answer this empty call (see the README, "What does not work yet"): the novis
   * lookup answers null; every other registered one must.
   */
  private static final Set<String> KNOWN_OPEN = new HashSet<String>(Arrays.asList(
      "ch.local.crm.shared.novis.ILcmNovisInvoiceActionLookupService",
      // its second parameter is the set of product types (the search form comes third)
      "ch.local.crm.shared.budgeting.ILcmBudgetingPeriodReferenceDatePageService.getAllLcmBudgetingPeriodReferenceDateTablePageData",
      // the company's or person's key (two columns) is compared with the page's key, which an empty parameter leaves null
      "ch.local.crm.shared.productcondensed.ILcmProductCondensedPageService.getCompanyLcmProductCondensedTableData",
      "ch.local.crm.shared.productcondensed.ILcmProductCondensedPageService.getPersonLcmProductCondensedTableData"));

  /**
   * Person pages that list the persons of the seeded users, and the pages of the seeded built-in precomputed columns,
   * directory locations and product types: rows are expected there.
   */
  private static final Set<String> SEEDED_ROWS = new HashSet<String>(Arrays.asList(
      "ch.local.crm.shared.person.ILcmPersonPageService.getAllPersonTableData",
      "ch.local.crm.shared.person.ILcmPersonPageService.getPersonChooseTableData",
      "ch.local.crm.shared.person.ILcmPersonPageService.getAdvisorTableData",
      "ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataTablePageService.getLcmPrecomputedCustomerDataTableData",
      "ch.local.crm.shared.directory.location.ILcmDirectoryLocationCodePageService.getDirectoryLocationCodeTableData",
      "ch.local.crm.shared.product.ILcmProductTypeCodePageService.getProductTypeCodeTableData"));

  /** The inbox's search form, filled as its client always sends it: the user's own cases. */
  private static Object inboxSearch() {
    LcmContactCenterInboxSearchFormData form = new LcmContactCenterInboxSearchFormData();
    form.getLcmResponsibleGroup().setValue(1L);
    return form;
  }

  private static ServiceTunnelResponse tunnel(String serviceInterface, String operation, Class<?>[] types, Object... args) throws Exception {
    // The same admin credentials as TestServer.call; unlike that helper, it returns the response
    // with any exception for the test to judge.
    return TunnelClient.call(new URL(s_base + "/process"), "admin", "admin", new ServiceTunnelRequest(serviceInterface, operation, types, args));
  }

  /** The service interfaces of the services in plugin.xml whose names end with the suffix. */
  private static Set<Class<?>> registeredServiceInterfaces(String suffix) throws Exception {
    Set<Class<?>> result = new LinkedHashSet<Class<?>>();
    try (InputStream in = ServerStartTest.class.getClassLoader().getResourceAsStream("plugin.xml")) {
      NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("service");
      for (int i = 0; i < services.getLength(); i++) {
        // The superclass chain is walked so that interfaces implemented by a base class count too.
        // Only each class's direct interfaces are read. A service class missing from the classpath
        // throws ClassNotFoundException and fails the test.
        for (Class<?> c = Class.forName(((Element) services.item(i)).getAttribute("class")); c != null; c = c.getSuperclass()) {
          for (Class<?> iface : c.getInterfaces()) {
            // A suffix on the simple name: "Service" takes every service interface, "PageService"
            // only the page ones.
            if (iface.getSimpleName().endsWith(suffix)) {
              // The set drops an interface shared by several services and keeps plugin.xml order.
              result.add(iface);
            }
          }
        }
      }
    }
    return result;
  }

  @Test
  public void lookupServicesAnswerNoRowsOnEmptyDatabase() throws Exception {
    List<String> failures = new ArrayList<String>();
    for (Class<?> service : registeredServiceInterfaces("LookupService")) {
      if (KNOWN_OPEN.contains(service.getName())) {
        continue;
      }
      // the lookup call of a service ILcmXyzLookupService is LcmXyzLookupCall beside it
      String callName = service.getPackage().getName() + "." + service.getSimpleName().substring(1).replace("LookupService", "LookupCall");
      LookupCall call;
      try {
        call = (LookupCall) Class.forName(callName).getConstructor().newInstance();
      }
      catch (ClassNotFoundException e) {
        // A service without its own call class gets a plain LookupCall.
        call = new LookupCall();
      }
      // A text that matches nothing, so any row is a failure.
      call.setText("no such text");
      ServiceTunnelResponse res = tunnel(service.getName(), "getDataByText", new Class<?>[]{LookupCall.class}, call);
      LookupRow[] rows = (LookupRow[]) res.getData();
      // Failures are collected, not asserted one by one, so a single run lists every failing
      // service.
      if (res.getException() != null || rows == null || rows.length != 0) {
        failures.add(service.getName() + ": " + (res.getException() != null ? res.getException() : rows == null ? "null" : rows.length + " rows"));
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  /** An empty page parameter: the project's own Lcm<Name> in one of the packages where it has one. */
  private static Object newParam(Class<?> type, Set<String> packages) throws Exception {
    for (String p : packages) {
      try {
        // Packages are tried in order and the first fitting class wins. The assignability check
        // skips a same-named class of another type.
        Class<?> own = Class.forName(p + ".Lcm" + type.getSimpleName());
        if (type.isAssignableFrom(own)) {
          return own.getConstructor().newInstance();
        }
      }
      catch (ClassNotFoundException e) {
        // the project has none in this package
      }
    }
    // The fallback needs a public no-argument constructor on the declared type.
    return type.getConstructor().newInstance();
  }

  private static Object newSearchForm(Class<?> service, Method m, Class<?> type) throws Exception {
    // The inbox is given the form its client fills, never an empty one.
    if (m.getName().equals("getCaseFrameInboxTableData")) {
      return inboxSearch();
    }
    String name = service.getPackage().getName() + "." + service.getSimpleName().substring(1).replace("PageService", "SearchFormData");
    try {
      Class<?> form = Class.forName(name);
      if (type.isAssignableFrom(form)) {
        return form.getConstructor().newInstance();
      }
    }
    catch (ClassNotFoundException e) {
      // the page has no search form of that name
    }
    // An abstract type with no matching form gets null.
    return Modifier.isAbstract(type.getModifiers()) ? null : type.getConstructor().newInstance();
  }

  @Test
  public void pageServicesAnswerEmptyTablesOnEmptySearch() throws Exception {
    List<String> failures = new ArrayList<String>();
    Set<String> packages = new LinkedHashSet<String>();
    // The packages of all service interfaces are searched for the project's own Lcm parameter
    // classes.
    for (Class<?> service : registeredServiceInterfaces("Service")) {
      packages.add(service.getPackage().getName());
    }
    for (Class<?> service : registeredServiceInterfaces("PageService")) {
      for (Method m : service.getMethods()) {
        // Only operations that return table page data are called.
        if (!AbstractTablePageData.class.isAssignableFrom(m.getReturnType())) {
          continue;
        }
        if (KNOWN_OPEN.contains(service.getName() + "." + m.getName())) {
          continue;
        }
        Class<?>[] types = m.getParameterTypes();
        // Operations whose first parameter type is abstract are skipped and never called here.
        if (types.length > 0 && Modifier.isAbstract(types[0].getModifiers())) {
          continue;
        }
        Object[] args = new Object[types.length];
        // the page's parameter object and its search form (I<Name>PageService: <Name>SearchFormData) are made empty,
        // the project's own Lcm<Name> parameter where it has one, as its client sends; custom columns stay unset
        if (types.length > 0) {
          args[0] = newParam(types[0], packages);
        }
        if (types.length > 1) {
          args[1] = newSearchForm(service, m, types[1]);
        }
        ServiceTunnelResponse res = tunnel(service.getName(), m.getName(), types, args);
        AbstractTablePageData table = (AbstractTablePageData) res.getData();
        // An exception or a null table always fails; rows fail only outside SEEDED_ROWS.
        if (res.getException() != null || table == null || (table.getRowCount() != 0 && !SEEDED_ROWS.contains(service.getName() + "." + m.getName()))) {
          failures.add(service.getName() + "." + m.getName() + ": " + (res.getException() != null ? res.getException() : table == null ? "null" : "rows"));
        }
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}

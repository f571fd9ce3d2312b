package ch.local.crm.server;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.sales.ILcmStructureSalesCodeProcessService;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormData;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.launcher.ServerLauncher;
import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.configuration.parameter.IParameterBaseService;
import com.drasavo.crm.server.core.configuration.parameter.ParameterBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The server started in-process on an in-memory database of its own (one per test class), with a JDBC connection to
 * that database for seeding and checking rows, and the service tunnel as its client used it.
 */
public final class TestServer {
  final String base;
  private final Connection m_db;

  private TestServer(String base, Connection db) {
    this.base = base;
    m_db = db;
  }

  /**
   * @param database
   *          the name of an in-memory database, or the JDBC url of a database
   * @param settings
   *          settings beside the free HTTP port and the database
   */
  static TestServer start(String database, Map<String, String> settings) throws Exception {
    String url = database.startsWith("jdbc:") ? database : "jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";
    Map<String, String> all = new HashMap<String, String>(settings);
    all.put("org.osgi.service.http.port", "0");
    all.put("ch.local.crm.server.domain.LcmServerDomainService#jdbcUrl", url);
    String base = "http://localhost:" + ServerLauncher.start(all);
    return new TestServer(base, DriverManager.getConnection(url, "sa", ""));
  }

  /**
   * Settings that start the replacements of the outside servers on free ports (HTTP and mail) and point the server's
   * clients (each localhost:8090 address of config.ini) and its mail there.
   */
  public static Map<String, String> outsideServers() throws Exception {
    Map<String, String> settings = new HashMap<String, String>();
    try (ServerSocket free = new ServerSocket(0); ServerSocket mail = new ServerSocket(0)) {
      settings.put("outside.port", String.valueOf(free.getLocalPort()));
      settings.put("outside.smtp.port", String.valueOf(mail.getLocalPort()));
      settings.put("com.drasavo.crm.server.core.smtp.CoreSmtpService#port", String.valueOf(mail.getLocalPort()));
      Properties ini = new Properties();
      try (InputStream in = TestServer.class.getClassLoader().getResourceAsStream("config.ini")) {
        ini.load(in);
      }
      for (String key : ini.stringPropertyNames()) {
        if (ini.getProperty(key).contains("//localhost:8090/")) {
          settings.put(key, ini.getProperty(key).replace("//localhost:8090/", "//localhost:" + free.getLocalPort() + "/"));
        }
      }
    }
    return settings;
  }

  void stop() throws Exception {
    m_db.close();
    ServerLauncher.stop();
  }

  Connection db() {
    return m_db;
  }

  void sql(String... statements) throws Exception {
    try (Statement st = m_db.createStatement()) {
      for (String s : statements) {
        st.executeUpdate(s);
      }
    }
  }

  /** The number the query selects (e.g. a count). */
  long count(String query) throws Exception {
    try (Statement st = m_db.createStatement(); ResultSet rs = st.executeQuery(query)) {
      rs.next();
      return rs.getLong(1);
    }
  }

  /** The first value the query selects; null if there is no row. */
  String string(String query) throws Exception {
    try (Statement st = m_db.createStatement(); ResultSet rs = st.executeQuery(query)) {
      return rs.next() ? rs.getString(1) : null;
    }
  }

  /**
   * Has the job run now (schedule asks the scheduler; it refuses while the job's previous run is still ending, so it is
   * asked again) and waits for its end; returns the entries the run wrote to the job log as "severity message".
   */
  List<String> runJob(long jobId, Callable<Boolean> schedule) throws Exception {
    long before = count("SELECT NVL(MAX(JOB_LOG_NR), 0) FROM BSI_JOB_LOG");
    boolean scheduled = false;
    for (int i = 0; i < 100 && !(scheduled = schedule.call()); i++) {
      Thread.sleep(50);
    }
    assertTrue("scheduler refused job " + jobId, scheduled);
    String entries = "FROM BSI_JOB_LOG WHERE JOB_NR = " + jobId + " AND JOB_LOG_NR > " + before;
    for (int i = 0; i < 600 && count("SELECT COUNT(*) " + entries + " AND (MESSAGE LIKE 'Job finished%' OR MESSAGE LIKE 'Job failed%')") == 0; i++) {
      Thread.sleep(50);
    }
    List<String> log = new ArrayList<String>();
    try (Statement st = m_db.createStatement(); ResultSet rs = st.executeQuery("SELECT SEVERITY, MESSAGE " + entries + " ORDER BY JOB_LOG_NR")) {
      while (rs.next()) {
        log.add(rs.getInt(1) + " " + rs.getString(2));
      }
    }
    return log;
  }

  /** Runs the work in a transaction of the super user; returns what it returns. */
  static <T> T inTransaction(Callable<T> work) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("test", m -> {
      result.set(work.call());
      return Status.OK_STATUS;
    });
    job.runNow(null);
    job.throwOnError();
    return result.get();
  }

  /**
   * Stores the parameter's value for the partition of the super user, as the parameter admin does.
   */
  void storeParameter(AbstractSqlParameter<?> parameter, Object value) throws Exception {
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("store " + parameter.getClass().getSimpleName(), m -> {
      IParameterBaseService parameters = SERVICES.getService(IParameterBaseService.class);
      (parameters != null ? parameters : new ParameterBaseService()).storeParameterValue(parameter, PartitionUid.get(), value);
      return Status.OK_STATUS;
    }).runNow(null);
  }

  /**
   * Creates a region (a root node of the sales structure) headed by the user through the structure-sales code process,
   * as its administrator does; its create refreshes BSI_X_STRUCTURE_SALES.
   */
  void createSalesRegion(String description, long user) throws Exception {
    LcmStructureSalesCodeFormParam param = new LcmStructureSalesCodeFormParam();
    param.setPartitionUid(PartitionUid.get());
    param.setCodeTypeId(LcmStructureSalesCodeType.ID);
    LcmStructureSalesCodeFormData code = (LcmStructureSalesCodeFormData) call(ILcmStructureSalesCodeProcessService.class, "prepareCreate",
        new Class<?>[]{LcmStructureSalesCodeFormParam.class}, param);
    code.getDescription().setValue(description);
    code.getUser().setValue(UserKey.create(user));
    call(ILcmStructureSalesCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code);
  }

  /** Calls the operation through the service tunnel as admin; an exception of the service fails the test. */
  Object call(Class<?> service, String operation, Class<?>[] types, Object... args) throws Exception {
    ServiceTunnelResponse res = TunnelClient.call(new URL(base + "/process"), "admin", "admin", new ServiceTunnelRequest(service.getName(), operation, types, args));
    assertNull(String.valueOf(res.getException()), res.getException());
    return res.getData();
  }

  /** Posts the SOAP request to the endpoint as admin and returns the answer's text. */
  String soap(String endpoint, String namespace, String request) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL(base + "/jaxws/" + endpoint).openConnection();
    con.setRequestMethod("POST");
    con.setDoOutput(true);
    con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    con.setRequestProperty("SOAPAction", "\"\"");
    con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8)));
    try (OutputStream out = con.getOutputStream()) {
      out.write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + request.replaceFirst("<ns:(\\w+)", "<ns:$1 xmlns:ns=\"" + namespace + "\"")
          + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = con.getResponseCode() == 200 ? con.getInputStream() : con.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}

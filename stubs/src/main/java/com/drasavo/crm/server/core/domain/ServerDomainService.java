// Stand-in for the host platform's ServerDomainService: at start it initializes the server domains and builds the persistence (Hibernate over the configured database) from the entities they register.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;
import org.eclipse.scout.service.AbstractService;
import org.h2.jdbcx.JdbcConnectionPool;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.Oracle10gDialect;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceRegistration;

public class ServerDomainService extends AbstractService {
  private String m_jdbcUrl;
  private String m_jdbcUsername = "";
  private String m_jdbcPassword = "";

  public String getJdbcUrl() {
    return m_jdbcUrl;
  }

  public void setJdbcUrl(String jdbcUrl) {
    m_jdbcUrl = jdbcUrl;
  }

  public String getJdbcUsername() {
    return m_jdbcUsername;
  }

  public void setJdbcUsername(String jdbcUsername) {
    m_jdbcUsername = jdbcUsername;
  }

  public String getJdbcPassword() {
    return m_jdbcPassword;
  }

  public void setJdbcPassword(String jdbcPassword) {
    m_jdbcPassword = jdbcPassword;
  }

  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);
    initialize();
  }

  /**
   * Initializes the registered server domains (and makes them known to the DomainRegistry), then
   * builds the persistence from the entities they registered.
   */
  protected void initialize() {
    for (IServerDomain domain : ServerDomainRegistry.getServerDomains()) {
      DomainRegistry.registerDomain(domain);
      domain.initialize();
    }
    final Configuration config = new Configuration();
    IHibernateSetupContext setupContext = new IHibernateSetupContext() {
      @Override
      public Configuration getConfiguration() {
        return config;
      }
    };
    Bundle[] bundles = Platform.getBundles();
    try {
      configurePersistenceDefaults(bundles, setupContext);
      configurePersistenceProperties(bundles, setupContext);
      DatabaseManager databaseManager = new DatabaseManager();
      databaseManager.build(config, ServerDomainRegistry.getAllJPAEntities());
      ServerDomainRegistry.registerDatabaseManager(databaseManager);
      if (databaseManager.isNewDatabase()) {
        databaseManager.runScript("sql/seed.sql");
      }
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot build the persistence", e);
    }
    addRowLevelSecurityConstraints();
  }

  /**
   * Oracle's dialect; a Java object column (e.g. the array NEW_OBJECT_ARRAY of sql/sequences.sql makes)
   * is read as the serialized object it is, a column that is NULL in every row (typed NULL here, a text
   * in Oracle) as a text.
   */
  public static class Dialect extends Oracle10gDialect {
    public Dialect() {
      registerHibernateType(java.sql.Types.JAVA_OBJECT, org.hibernate.type.StandardBasicTypes.SERIALIZABLE.getName());
      registerHibernateType(java.sql.Types.NULL, org.hibernate.type.StandardBasicTypes.STRING.getName());
    }
  }

  /**
   * Dialect and schema handling: the schema is created from the entities at start.
   */
  protected void configurePersistenceDefaults(Bundle[] unifiedBundles, IHibernateSetupContext setupContext) throws Exception {
    Configuration config = setupContext.getConfiguration();
    config.setProperty("hibernate.dialect", Dialect.class.getName());
    config.setProperty("hibernate.hbm2ddl.auto", "create");
  }

  /**
   * Connection: the JDBC url, user and password from the settings, and a pooled data source on them
   * for a data source connection provider.
   */
  protected void configurePersistenceProperties(Bundle[] unifiedBundles, IHibernateSetupContext setupContext) throws Exception {
    if (getJdbcUrl() == null) {
      throw new IllegalStateException("no jdbcUrl in the settings of " + getClass().getName());
    }
    Properties props = setupContext.getConfiguration().getProperties();
    props.setProperty("hibernate.connection.url", getJdbcUrl());
    props.setProperty("hibernate.connection.username", getJdbcUsername());
    props.setProperty("hibernate.connection.password", getJdbcPassword());
    props.put("hibernate.connection.datasource", JdbcConnectionPool.create(getJdbcUrl(), getJdbcUsername(), getJdbcPassword()));
  }

  /**
   * Hook to register the row level constraints of the entities once the persistence is built.
   */
  protected void addRowLevelSecurityConstraints() {
  }
}

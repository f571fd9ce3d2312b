/*
 * Configures the server domain. Before base initialization it registers the session class and an
 * LcmRowLevelHelper, which is what lets the cast in LcmRowLevelUtility succeed. During persistence
 * setup it switches Hibernate to a datasource connection provider unless the direct-JDBC flag is
 * set, and it registers a Hibernate type override for DynamicExtLegalKey.
 * addRowLevelSecurityConstraints turns each entity's row-level constraint into SQL strings for the
 * SQL92 session factory. Both flags are read only when these steps run, so they must be set
 * beforehand to take effect.
 */
package ch.local.crm.server.domain;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.htypes.DynamicExtLegalKeyHibernateType;

import com.drasavo.crm.server.core.domain.IJPAEntityRegistration;
import com.drasavo.crm.server.core.domain.IRowLevelConstraint;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.domain.ServerDomainService;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.jdbc.connections.internal.DatasourceConnectionProviderImpl;
import org.osgi.framework.Bundle;

public class LcmServerDomainService extends ServerDomainService {

  // state of the row level security constraints
  private boolean m_rowLevelSecurityConstraintsDisabled = false;
  // whether hibernate connects directly via JDBC instead of a datasource
  private boolean m_directJdbcConnection = false;

  public boolean isRowLevelSecurityConstraintsDisabled() {
    return m_rowLevelSecurityConstraintsDisabled;
  }

  public void setRowLevelSecurityConstraintsDisabled(boolean rowLevelSecurityConstraintsDisabled) {
    this.m_rowLevelSecurityConstraintsDisabled = rowLevelSecurityConstraintsDisabled;
  }

  public boolean isDirectJdbcConnection() {
    return m_directJdbcConnection;
  }

  public void setDirectJdbcConnection(boolean directJdbcConnection) {
    this.m_directJdbcConnection = directJdbcConnection;
  }

  @Override
  protected void initialize() {
    // Registration happens before super.initialize() so the base initialization already finds this
    // session class and helper.
    ServerDomainRegistry.registerServerSessionClass(ServerSession.class);
    ServerDomainRegistry.registerRowLevelHelper(new LcmRowLevelHelper());
    super.initialize();
  }

  @Override
  protected void configurePersistenceProperties(Bundle[] unifiedBundles, IHibernateSetupContext setupContext) throws Exception {
    // The base properties are applied first, so the datasource setting below replaces theirs.
    super.configurePersistenceProperties(unifiedBundles, setupContext);
    // unless a direct JDBC connection is used, connect through a datasource connection provider
    if (!isDirectJdbcConnection()) {
      Configuration config = setupContext.getConfiguration();
      config.setProperty("hibernate.connection.provider_class", DatasourceConnectionProviderImpl.class.getName());
      // The direct-connection URL and credentials are dropped so only the datasource-based
      // connection settings remain.
      config.getProperties().remove("hibernate.connection.url");
      config.getProperties().remove("hibernate.connection.username");
      config.getProperties().remove("hibernate.connection.password");
    }
  }

  /**
   * Registers the row level security constraints of all JPA entities.
   */
  protected void addRowLevelSecurityConstraints() {
    ISql92SessionFactory factoryExt = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory();
    for (Class<?> jpaEntity : ServerDomainRegistry.getAllJPAEntities()) {
      IJPAEntityRegistration<?, ?> reg = ServerDomainRegistry.getJPAEntityRegistration(jpaEntity);
      IRowLevelConstraint cb = reg.getRowLevelConstraint();
      // Entities without a row-level constraint are skipped and get no registration at all.
      if (cb == null) {
        continue;
      }
      // Each access type's condition is built once per entity against the literal primary-key
      // attribute "$PlaceHolder$", then stored in its string form.
      QL.ICondition sel = cb.createConstraintOnPrimaryKey(RowLevelAccessType.SELECT, "$PlaceHolder$", null, null);
      QL.ICondition upd = cb.createConstraintOnPrimaryKey(RowLevelAccessType.UPDATE, "$PlaceHolder$", null, null);
      QL.ICondition del = cb.createConstraintOnPrimaryKey(RowLevelAccessType.DELETE, "$PlaceHolder$", null, null);
      // The same strings are registered for every registration type of the entity. A null is
      // passed for an access type when constraints are disabled or when the constraint returned no
      // condition for it.
      for (Class<?> regType : reg.getRegistrationTypes()) {
        factoryExt.registerRowLevelConstraint(
            regType,
            !isRowLevelSecurityConstraintsDisabled() && sel != null ? sel.toString() : null,
            !isRowLevelSecurityConstraintsDisabled() && upd != null ? upd.toString() : null,
            !isRowLevelSecurityConstraintsDisabled() && del != null ? del.toString() : null
        );
      }
    }
  }

  @Override
  protected void configurePersistenceDefaults(Bundle[] unifiedBundles, IHibernateSetupContext setupContext) throws Exception {
    // Base defaults come first, then the override mapping the type name DynamicExtLegalKey to the
    // custom Hibernate type.
    super.configurePersistenceDefaults(unifiedBundles, setupContext);
    Configuration config = setupContext.getConfiguration();
    // register type overrides
    config.getTypeResolver().registerTypeOverride(new DynamicExtLegalKeyHibernateType(), new String[]{"DynamicExtLegalKey"});
  }
}

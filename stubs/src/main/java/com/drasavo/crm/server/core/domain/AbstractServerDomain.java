// Stand-in for the host platform's AbstractServerDomain: server domain over a shared domain support object; initialize() calls the registration hooks in a fixed order.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomain;

import java.security.Permission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public abstract class AbstractServerDomain implements IServerDomain {
  private final IDomain m_domainSupport;

  protected AbstractServerDomain(IDomain domainSupport) {
    m_domainSupport = domainSupport;
  }

  protected IDomain getDomainSupport() {
    return m_domainSupport;
  }

  @Override
  public void initialize() {
    initializeJPAEntities();
    initializeQueryBuilder();
    initializeAdapters();
    initializeJobs();
    initializeJobFactories();
    initializeRowLevelPermissionChecks();
  }

  protected void initializeJPAEntities() {
  }

  protected void initializeQueryBuilder() {
  }

  protected void initializeAdapters() {
  }

  protected void initializeJobs() {
  }

  protected void initializeJobFactories() {
  }

  protected void initializeRowLevelPermissionChecks() {
  }

  /**
   * Registers a check of the permission that grants it when the row whose key the permission
   * carries (property keyPropertyName) passes the row level constraint of its entity for the access
   * type.
   */
  protected <P extends Permission> void easyRegisterRowLevelPermissionCheck(final Class<P> permissionClass, final RowLevelAccessType accessType, final String keyPropertyName) {
    ServerDomainRegistry.registerRowLevelPermissionCheck(permissionClass, new IRowLevelPermissionEvaluator<P>() {
      @Override
      public Boolean evaluate(P permission) throws ProcessingException {
        Object key;
        try {
          key = permission.getClass().getMethod("get" + Character.toUpperCase(keyPropertyName.charAt(0)) + keyPropertyName.substring(1)).invoke(permission);
        }
        catch (ReflectiveOperationException e) {
          throw new ProcessingException("no property " + keyPropertyName + " on " + permissionClass.getName(), e);
        }
        return ServerDomainRegistry.checkRowLevelAccess(permissionClass, accessType, key);
      }
    });
  }
}

// Stand-in for the host platform's domain support base: the shared part of a domain (its settings that client and server share).
package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

public abstract class AbstractDomainSupport implements IDomain, Serializable {
  private static final long serialVersionUID = 1L;

  protected AbstractDomainSupport() {
  }

  /**
   * The id of the domain (null: none).
   */
  public Integer getId() {
    return null;
  }

  public IDomain getDomainSupport() {
    return this;
  }

  /**
   * Hooks of a domain support that also acts as server domain: called by the server in this
   * order; empty here.
   */
  public void initialize() {
    initializeCodeTypes();
  }

  protected void initializeCodeTypes() {
  }

  public void configureJPA(org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext context) {
  }

  public void installDatabaseItems() {
  }
}

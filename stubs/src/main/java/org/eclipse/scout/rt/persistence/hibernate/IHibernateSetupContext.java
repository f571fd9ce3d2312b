// Stand-in for the framework's IHibernateSetupContext: gives the Hibernate configuration while persistence is set up.
package org.eclipse.scout.rt.persistence.hibernate;

import org.hibernate.cfg.Configuration;

public interface IHibernateSetupContext {

  Configuration getConfiguration();
}

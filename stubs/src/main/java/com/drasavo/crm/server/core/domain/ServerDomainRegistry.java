// Stand-in for the host platform's ServerDomainRegistry: static registry of the server domains, the JPA entities, the server session class, the row level helper, the super user job factory and the database manager.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;

public final class ServerDomainRegistry {
  private static final List<IServerDomain> SERVER_DOMAINS = new ArrayList<IServerDomain>();
  private static final Map<Class<?>, IJPAEntityRegistration<?, ?>> JPA_ENTITIES = new LinkedHashMap<Class<?>, IJPAEntityRegistration<?, ?>>();
  private static final Map<JobKey, IJob> JOBS = new LinkedHashMap<JobKey, IJob>();
  private static volatile Class<? extends AbstractCoreServerSession> s_serverSessionClass;
  private static volatile DefaultRowLevelHelper s_rowLevelHelper = new DefaultRowLevelHelper();
  private static volatile ISuperUserJobFactory s_superUserJobFactory = new SuperUserJobFactory();
  private static volatile DatabaseManager s_databaseManager;

  private ServerDomainRegistry() {
  }

  /**
   * A domain replaces one of the same class. A domain whose class is a superclass of a domain
   * registered (before or later) is left out of {@link #getServerDomains()}: the subclass takes its
   * place.
   */
  public static synchronized void registerServerDomain(IServerDomain domain) {
    for (int i = 0; i < SERVER_DOMAINS.size(); i++) {
      if (SERVER_DOMAINS.get(i).getClass() == domain.getClass()) {
        SERVER_DOMAINS.set(i, domain);
        return;
      }
    }
    SERVER_DOMAINS.add(domain);
  }

  public static synchronized List<IServerDomain> getServerDomains() {
    List<IServerDomain> result = new ArrayList<IServerDomain>();
    for (IServerDomain d : SERVER_DOMAINS) {
      boolean replaced = false;
      for (IServerDomain other : SERVER_DOMAINS) {
        replaced |= other.getClass() != d.getClass() && d.getClass().isAssignableFrom(other.getClass());
      }
      if (!replaced) {
        result.add(d);
      }
    }
    return result;
  }

  /**
   * Forgets the domains, entities, jobs and the database manager (the runtime stopped).
   */
  public static synchronized void clear() {
    SERVER_DOMAINS.clear();
    JPA_ENTITIES.clear();
    JOBS.clear();
    s_databaseManager = null;
    s_superUserJobFactory = new SuperUserJobFactory();
  }

  public static void registerServerSessionClass(Class<? extends AbstractCoreServerSession> serverSessionClass) {
    s_serverSessionClass = serverSessionClass;
  }

  public static Class<? extends AbstractCoreServerSession> getServerSessionClass() {
    return s_serverSessionClass;
  }

  /**
   * @return a new server session of the registered class, loaded for the (first principal of the)
   *         subject
   */
  public static AbstractCoreServerSession createServerSession(Subject subject) throws ProcessingException {
    if (s_serverSessionClass == null) {
      throw new ProcessingException("no server session class registered");
    }
    AbstractCoreServerSession session;
    try {
      session = s_serverSessionClass.getConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create " + s_serverSessionClass.getName(), e);
    }
    session.loadSession(subject);
    return session;
  }

  public static void registerRowLevelHelper(DefaultRowLevelHelper helper) {
    s_rowLevelHelper = helper;
  }

  public static DefaultRowLevelHelper getRowLevelHelper() {
    return s_rowLevelHelper;
  }

  public static ISuperUserJobFactory getSuperUserJobFactory() {
    return s_superUserJobFactory;
  }

  public static void registerDatabaseManager(DatabaseManager databaseManager) {
    s_databaseManager = databaseManager;
  }

  public static DatabaseManager getDatabaseManager() {
    return s_databaseManager;
  }

  public static synchronized void registerJPAEntity(IJPAEntityRegistration<?, ?> registration) {
    JPA_ENTITIES.put(registration.getEntityClass(), registration);
  }

  public static synchronized Collection<Class<?>> getAllJPAEntities() {
    return new ArrayList<Class<?>>(JPA_ENTITIES.keySet());
  }

  public static synchronized IJPAEntityRegistration<?, ?> getJPAEntityRegistration(Class<?> entityClass) {
    return JPA_ENTITIES.get(entityClass);
  }

  /**
   * @return a new instance of the most derived registered entity class that is the given type or
   *         extends it (e.g. a project's extension of a platform entity), of the type itself if none
   *         is registered
   */
  public static <T> T newJPAEntity(Class<T> type) {
    Class<?> best = type;
    for (Class<?> c : getAllJPAEntities()) {
      if (best.isAssignableFrom(c)) {
        best = c;
      }
    }
    try {
      return type.cast(best.getConstructor().newInstance());
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create entity " + best.getName(), e);
    }
  }

  /**
   * A job registered under the key of an earlier one replaces it.
   */
  public static synchronized void registerJob(IJob job) {
    JOBS.put(job.getJobKey(), job);
  }

  public static synchronized IJob getJob(JobKey jobKey) {
    return JOBS.get(jobKey);
  }

  public static synchronized Collection<IJob> getJobs() {
    return new ArrayList<IJob>(JOBS.values());
  }
}

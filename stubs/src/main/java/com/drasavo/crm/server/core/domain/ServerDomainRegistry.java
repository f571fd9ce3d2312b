// Stand-in for the host platform's ServerDomainRegistry: static registry of the server domains, the JPA entities, the server session class, the row level helper, the super user job factory and the database manager.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.BuilderPartRegistry;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilder;
import com.drasavo.crm.server.core.configuration.code.ICodeTransferHandler;
import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;

public final class ServerDomainRegistry {
  private static final List<IServerDomain> SERVER_DOMAINS = new ArrayList<IServerDomain>();
  private static final Map<Class<?>, IJPAEntityRegistration<?, ?>> JPA_ENTITIES = new LinkedHashMap<Class<?>, IJPAEntityRegistration<?, ?>>();
  private static final Map<JobKey, IJob> JOBS = new LinkedHashMap<JobKey, IJob>();
  private static final Map<Class<?>, Class<?>> CODE_TRANSFER_HANDLERS = new HashMap<Class<?>, Class<?>>();
  private static final Map<Class<?>, IRowLevelPermissionEvaluator<?>> ROW_LEVEL_PERMISSION_CHECKS = new HashMap<Class<?>, IRowLevelPermissionEvaluator<?>>();
  private static final Map<Uid, Class<?>[]> INTERFACES_PROCESSORS = new LinkedHashMap<Uid, Class<?>[]>();
  private static final Map<Uid, Class<?>> JOB_FACTORIES = new HashMap<Uid, Class<?>>();
  private static final Map<Class<?>, Class<?>> ITEM_SUMMARY_HANDLERS = new HashMap<Class<?>, Class<?>>();
  private static final Map<Long, Class<?>> CODE_EXPORT_HANDLERS = new HashMap<Long, Class<?>>();
  private static final List<Class<?>> REPORT_VARIABLE_EXTENSIONS = new ArrayList<Class<?>>();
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
    CODE_TRANSFER_HANDLERS.clear();
    ROW_LEVEL_PERMISSION_CHECKS.clear();
    INTERFACES_PROCESSORS.clear();
    JOB_FACTORIES.clear();
    ITEM_SUMMARY_HANDLERS.clear();
    CODE_EXPORT_HANDLERS.clear();
    REPORT_VARIABLE_EXTENSIONS.clear();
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

  /**
   * The factory class (an AbstractJobFactory of the scheduler) makes the jobs of the job types.
   */
  public static synchronized void registerJobFactory(Class<?> factoryClass, Uid[] jobTypeUids) {
    for (Uid uid : jobTypeUids) {
      JOB_FACTORIES.put(uid, factoryClass);
    }
  }

  public static synchronized Class<?> getJobFactory(Uid jobTypeUid) {
    return JOB_FACTORIES.get(jobTypeUid);
  }

  public static void registerBuilderParts(Class<?>... parts) {
    BuilderPartRegistry.register(parts);
  }

  public static void unregisterBuilderParts(Class<?>... parts) {
    BuilderPartRegistry.unregister(parts);
  }

  public static IQueryBuilder newQueryBuilder() {
    return new QueryBuilder();
  }

  public static IQueryBuilder newQueryBuilder(CoreBinds binds) {
    return new QueryBuilder(binds);
  }

  /**
   * The handler class transfers (exports, imports) the codes of the code type.
   */
  public static synchronized void registerCodeTransferHandler(Class<?> codeTypeClass, Class<?> handlerClass) {
    CODE_TRANSFER_HANDLERS.put(codeTypeClass, handlerClass);
  }

  /**
   * @return a new handler of that class
   */
  public static ICodeTransferHandler getCodeTransferHandler(String handlerClassName) throws ProcessingException {
    try {
      return (ICodeTransferHandler) Class.forName(handlerClassName, true, ServerDomainRegistry.class.getClassLoader()).getConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create code transfer handler " + handlerClassName, e);
    }
  }

  /**
   * @return a new handler of the class registered for the code type class or its nearest
   *         superclass with one, else a NullCodeTransferHandler
   */
  public static ICodeTransferHandler getBestMatchingCodeTransferHandler(ConfigurationExportSession session, Class<?> codeTypeClass, Uid exportKey) throws ProcessingException {
    for (Class<?> c = codeTypeClass; c != null; c = c.getSuperclass()) {
      Class<?> handler;
      synchronized (ServerDomainRegistry.class) {
        handler = CODE_TRANSFER_HANDLERS.get(c);
      }
      if (handler != null) {
        return getCodeTransferHandler(handler.getName());
      }
    }
    return new NullCodeTransferHandler();
  }

  /**
   * The handler class exports the codes of the code type with that id.
   */
  public static synchronized void registerCodeExportHandler(long codeTypeId, Class<?> handlerClass) {
    CODE_EXPORT_HANDLERS.put(codeTypeId, handlerClass);
  }

  public static synchronized Class<?> getCodeExportHandler(long codeTypeId) {
    return CODE_EXPORT_HANDLERS.get(codeTypeId);
  }

  /**
   * Report variable extensions (classes) add variables to the reports; registered once each, in
   * order.
   */
  public static synchronized void registerReportVariableExtension(Class<?> extensionClass) {
    if (!REPORT_VARIABLE_EXTENSIONS.contains(extensionClass)) {
      REPORT_VARIABLE_EXTENSIONS.add(extensionClass);
    }
  }

  public static synchronized void unregisterReportVariableExtension(Class<?> extensionClass) {
    REPORT_VARIABLE_EXTENSIONS.remove(extensionClass);
  }

  public static synchronized List<Class<?>> getReportVariableExtensions() {
    return new ArrayList<Class<?>>(REPORT_VARIABLE_EXTENSIONS);
  }

  public static synchronized <P extends Permission> void registerRowLevelPermissionCheck(Class<P> permissionClass, IRowLevelPermissionEvaluator<P> evaluator) {
    ROW_LEVEL_PERMISSION_CHECKS.put(permissionClass, evaluator);
  }

  @SuppressWarnings("unchecked")
  public static synchronized <P extends Permission> IRowLevelPermissionEvaluator<P> getRowLevelPermissionCheck(Class<P> permissionClass) {
    return (IRowLevelPermissionEvaluator<P>) ROW_LEVEL_PERMISSION_CHECKS.get(permissionClass);
  }

  /**
   * Whether the row of the key passes the row level constraint (for the access type) of the entity
   * whose constraint names the permission class; null if no entity has such a constraint or the key
   * is null.
   */
  public static Boolean checkRowLevelAccess(Class<? extends Permission> permissionClass, RowLevelAccessType accessType, Object key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    for (Class<?> entity : getAllJPAEntities()) {
      IRowLevelConstraint c = getJPAEntityRegistration(entity).getRowLevelConstraint();
      if (!(c instanceof AbstractRowLevelConstraint)) {
        continue;
      }
      AbstractRowLevelConstraint constraint = (AbstractRowLevelConstraint) c;
      for (RowLevelAccessType t : RowLevelAccessType.values()) {
        if (constraint.getPermission(t) == permissionClass) {
          String alias = "rl__";
          QL.ICondition condition = constraint.createConstraintOnPrimaryKey(accessType, alias + ".key", null, alias);
          CoreBinds binds = new CoreBinds();
          CharSequence select = QL.select("1").from(constraint.getEntityClass().getSimpleName() + " AS " + alias).where(
              QL.eq(alias + ".key", binds.setObject(key, key.getClass())),
              condition != null ? condition : QL.TRUE + " = " + QL.TRUE);
          return !binds.applyQueryParameters(JPA.createSuperUserSQL92Query(select)).list().isEmpty();
        }
      }
    }
    return null;
  }

  /**
   * The processor of an interface (file import) and the bean classes of its stages; a later
   * registration for the same interface replaces the earlier one.
   */
  public static synchronized void registerInterfacesProcessor(Uid interfaceUid, Class<?> processorClass, Class<?> stage1BeanClass, Class<?> stage2BeanClass, Class<?> stageBadBeanClass) {
    INTERFACES_PROCESSORS.put(interfaceUid, new Class<?>[]{processorClass, stage1BeanClass, stage2BeanClass, stageBadBeanClass});
  }

  /**
   * @return {processor, stage 1 bean, stage 2 bean, bad stage bean} of the interface, null if none
   */
  public static synchronized Class<?>[] getInterfacesProcessorRegistration(Uid interfaceUid) {
    return INTERFACES_PROCESSORS.get(interfaceUid);
  }

  /**
   * @return the interfaces that have a processor, in the order they were registered
   */
  public static synchronized Uid[] getInterfacesProcessorUids() {
    return INTERFACES_PROCESSORS.keySet().toArray(new Uid[0]);
  }

  /**
   * The handler class renders on the server the item summary fields of the descriptor class.
   */
  public static synchronized void registerItemSummaryServerHandlerFor(Class<?> fieldDescriptorClass, Class<?> handlerClass) {
    ITEM_SUMMARY_HANDLERS.put(fieldDescriptorClass, handlerClass);
  }

  public static synchronized Class<?> getItemSummaryServerHandlerFor(Class<?> fieldDescriptorClass) {
    return ITEM_SUMMARY_HANDLERS.get(fieldDescriptorClass);
  }
}

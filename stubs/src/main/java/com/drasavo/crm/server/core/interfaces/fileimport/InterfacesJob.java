// Stand-in for the host platform's InterfacesJob: a scheduler job that runs the import processor registered for an interface over the stage-1 rows waiting in its staging table.
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class InterfacesJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(InterfacesJob.class);
  /** Sequence of the load numbers. */
  public static final String LOAD_SEQUENCE = "BSI_INTERFACES_LOAD_SEQ";

  private final Uid m_interfaceUid;

  public InterfacesJob(long jobId, String name, Uid interfaceUid, SeriesPattern seriesPattern) {
    super(JobKey.create(jobId), name, seriesPattern);
    m_interfaceUid = interfaceUid;
  }

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    importInterface(m_interfaceUid);
  }

  /**
   * Runs the processor registered for the interface over the stage-1 rows waiting for it, as a new load.
   */
  public static void importInterface(Uid interfaceUid) throws ProcessingException {
    Class<?>[] registration = ServerDomainRegistry.getInterfacesProcessorRegistration(interfaceUid);
    if (registration == null) {
      throw new ProcessingException("no interfaces processor registered for " + interfaceUid);
    }
    AbstractInterfacesProcessor<?, ?, ?> processor;
    try {
      processor = (AbstractInterfacesProcessor<?, ?, ?>) registration[0].getConstructor(Class.class, Class.class, Class.class).newInstance(registration[1], registration[2], registration[3]);
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create " + registration[0].getName(), e);
    }
    processor.process(InterfacesLoadKey.create(JPA.generateSequenceNextValue(LOAD_SEQUENCE)), null);
  }

  /**
   * The interfaces in the order their rows can be imported: an interface whose stage-2 rows refer to the rows another
   * one writes (a source mapping that is the other's primary key mapping, or a statement reading the other's target
   * table) comes after it; otherwise the order of registration is kept. An id without a registered processor is left
   * out.
   */
  public static Uid[] inImportOrder(Uid[] interfaceUids) {
    List<Uid> registered = new ArrayList<Uid>();
    for (Uid uid : interfaceUids) {
      if (ServerDomainRegistry.getInterfacesProcessorRegistration(uid) != null) {
        registered.add(uid);
      }
      else {
        LOG.warn("no interfaces processor registered for " + uid + ", skipped");
      }
    }
    Uid[] all = registered.toArray(new Uid[registered.size()]);
    Set<Uid> ordered = new LinkedHashSet<Uid>();
    for (Uid uid : all) {
      addAfterReferenced(uid, all, ordered, new LinkedHashSet<Uid>());
    }
    return ordered.toArray(new Uid[ordered.size()]);
  }

  private static void addAfterReferenced(Uid uid, Uid[] all, Set<Uid> ordered, Set<Uid> visiting) {
    if (ordered.contains(uid) || !visiting.add(uid)) {
      return;
    }
    for (Uid other : all) {
      if (!other.equals(uid) && refersTo(stage2Bean(uid), stage2Bean(other))) {
        addAfterReferenced(other, all, ordered, visiting);
      }
    }
    ordered.add(uid);
  }

  private static Class<?> stage2Bean(Uid interfaceUid) {
    return ServerDomainRegistry.getInterfacesProcessorRegistration(interfaceUid)[2];
  }

  private static boolean refersTo(Class<?> stage2Bean, Class<?> otherStage2Bean) {
    InterfacesTargetTable otherTarget = otherStage2Bean.getAnnotation(InterfacesTargetTable.class);
    List<String> otherPrimaryKeyMappings = new ArrayList<String>();
    for (Method m : otherStage2Bean.getMethods()) {
      InterfacesSourceMapping mapping = m.getAnnotation(InterfacesSourceMapping.class);
      if (mapping != null && mapping.isPrimaryKey()) {
        otherPrimaryKeyMappings.add(mapping.systemId() + "/" + mapping.objectTypeId());
      }
    }
    for (Method m : stage2Bean.getMethods()) {
      InterfacesSourceMapping mapping = m.getAnnotation(InterfacesSourceMapping.class);
      InterfacesInternal internal = m.getAnnotation(InterfacesInternal.class);
      if (mapping != null && !mapping.isPrimaryKey() && otherPrimaryKeyMappings.contains(mapping.systemId() + "/" + mapping.objectTypeId())) {
        return true;
      }
      if (internal != null && otherTarget != null && Pattern.compile("\\b" + otherTarget.name() + "\\b").matcher(internal.statement()).find()) {
        return true;
      }
    }
    return false;
  }
}

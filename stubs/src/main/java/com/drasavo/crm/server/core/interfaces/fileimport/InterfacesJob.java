// Stand-in for the host platform's InterfacesJob: a scheduler job that runs the import processor registered for an interface over the stage-1 rows waiting in its staging table.
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class InterfacesJob extends AbstractJob {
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
}

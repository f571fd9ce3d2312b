// Stand-in for the host platform's ProcessDuplicator: copies a process definition (its BsiUcProcess row) to a new process uid with a new primary id.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessVersion;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

public class ProcessDuplicator implements IProcessDuplicator {

  private final Uid m_sourceProcessUid;
  private final String m_targetPrimaryProcessId;
  private final ProcessVersion m_targetVersion;
  private final MultiLanguageText m_targetName;
  private final Map<Uid, Uid> m_targetUids = new HashMap<Uid, Uid>();

  public ProcessDuplicator(Uid sourceProcessUid, String targetPrimaryProcessId, ProcessVersion targetVersion, MultiLanguageText targetName) {
    m_sourceProcessUid = sourceProcessUid;
    m_targetPrimaryProcessId = targetPrimaryProcessId;
    m_targetVersion = targetVersion;
    m_targetName = targetName;
  }

  public ProcessVersion getTargetVersion() {
    return m_targetVersion;
  }

  public MultiLanguageText getTargetName() {
    return m_targetName;
  }

  @Override
  public Uid duplicate() throws ProcessingException {
    duplicateProcessImpl(m_sourceProcessUid);
    return getTargetUid(m_sourceProcessUid);
  }

  /**
   * The uid the copy of a source code gets (a new one per source code, the same on each call).
   */
  public Uid getTargetUid(Uid sourceUid) throws ProcessingException {
    Uid target = m_targetUids.get(sourceUid);
    if (target == null) {
      target = Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), ProcessCodeType.ID);
      m_targetUids.put(sourceUid, target);
    }
    return target;
  }

  /**
   * Copies the process row under its target uid and the target primary process id (the copy starts inactive).
   */
  protected void duplicateProcessImpl(Uid sourceUid) throws ProcessingException {
    BsiUcProcess process = JPA.get(BsiUcProcess.class, sourceUid);
    if (process == null) {
      throw new ProcessingException("process " + sourceUid + " not found");
    }
    loadCompleteBeanAndDetach(process);
    process.setKey(getTargetUid(sourceUid));
    process.setPrimaryProcessId(m_targetPrimaryProcessId);
    process.setActive(false);
    JPA.persist(process);
  }

  /**
   * Copies what belongs to one step of the process; the platform keeps no step rows of its own.
   */
  protected void duplicateStepImpl(Uid sourceUid) throws ProcessingException {
  }

  /**
   * Detaches the entity from the session, so that changing its key and persisting it makes a new row.
   */
  protected void loadCompleteBeanAndDetach(Object entity) {
    JPA.detach(entity);
  }
}

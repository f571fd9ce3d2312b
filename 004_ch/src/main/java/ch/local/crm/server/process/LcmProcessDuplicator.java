/*
 * Duplicates a process under a new id, version and name, extending the base duplicator with the
 * edit complaint settings of each copied step and the reject order attribute configurations of the
 * process. Both additions follow the same pattern: load the source entity completely, detach it,
 * give it the target uid from getTargetUid, and persist or overwrite it. The company parameter uid
 * maps to itself, so references to it stay unchanged in the copy.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.persistence.orm.BsiXUcProcessRejectOrderInfo;
import ch.local.crm.shared.process.LcmProcessCodeType;
import ch.local.crm.shared.process.LcmUcProcessRejectOrderInforKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.ProcessDuplicator;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessVersion;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

public class LcmProcessDuplicator extends ProcessDuplicator {

  public LcmProcessDuplicator(Uid sourceProcessUid, String targetPrimaryProcessId, ProcessVersion targetVersion, MultiLanguageText targetName) {
    super(sourceProcessUid, targetPrimaryProcessId, targetVersion, targetName);
  }

  @Override
  public Uid getTargetUid(Uid sourceUid) throws ProcessingException {
    // Null and the company parameter uid come back unchanged; any other uid is mapped by the
    // superclass.
    if (sourceUid == null) {
      return sourceUid;
    }
    else if (CompareUtility.equals(sourceUid, LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID)) {
      return sourceUid;
    }
    return super.getTargetUid(sourceUid);
  }

  @Override
  protected void duplicateStepImpl(Uid sourceUid) throws ProcessingException {
    super.duplicateStepImpl(sourceUid);
    // Steps that have no edit complaint settings are skipped.
    BsiXEditComplaintStep editComplaintStep = JPA.get(BsiXEditComplaintStep.class, sourceUid);
    if (editComplaintStep != null) {
      // The bean is loaded fully and detached so it can be given the target key and written under
      // the target uid.
      loadCompleteBeanAndDetach(editComplaintStep);
      editComplaintStep.setKey(getTargetUid(sourceUid));
      editComplaintStep = JPA.persistOrOverwrite(editComplaintStep);
    }
  }

  @Override
  protected void duplicateProcessImpl(Uid sourceUid) throws ProcessingException {
    super.duplicateProcessImpl(sourceUid);
    Uid targetUid = getTargetUid(sourceUid);
    // Each configuration keeps its attribute uid and swaps only the process part of its composite
    // key for the target process uid.
    for (BsiXUcProcessRejectOrderInfo rejectOrderInfo : BsiXUcProcessRejectOrderInfo.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(rejectOrderInfo);
      rejectOrderInfo.setCompositeKey(LcmUcProcessRejectOrderInforKey.createEx(targetUid, rejectOrderInfo.getAttributeUid()));
      rejectOrderInfo = JPA.persistOrOverwrite(rejectOrderInfo);
    }
  }
}

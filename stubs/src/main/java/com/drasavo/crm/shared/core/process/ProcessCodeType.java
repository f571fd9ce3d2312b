// Stand-in for the host platform's ProcessCodeType: the processes and their steps as codes (kept in the code table), with the special step codes the process engine knows.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCache;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheBean;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class ProcessCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 45831L;

  /**
   * The step that ends a process.
   */
  public static final Uid END_PROCESS_STEP_UID = Uid.create(991061L, ID);
  /**
   * The source of a step parameter that is the case itself.
   */
  public static final Uid PROCESS_CASE_PARAMETER_UID = Uid.create(991062L, ID);
  /**
   * The source of a step parameter that is the person of the case.
   */
  public static final Uid PROCESS_PERSON_PARAMETER_UID = Uid.create(991063L, ID);

  /**
   * Whether a code of the type is a process or a step of one.
   */
  public enum ProcessCodeKindEnum {
    PROCESS, STEP
  }

  /**
   * Puts the processes of the code type (as they are now) into the process definition cache.
   */
  public void updateProcessDefinitionCache() {
    for (ICode<?> code : getCodes()) {
      if (code.getId() instanceof Uid) {
        ProcessDefinitionCacheBean bean = new ProcessDefinitionCacheBean();
        bean.setProcessUid((Uid) code.getId());
        bean.setName(code.getText());
        ProcessDefinitionCache.get().put(bean);
      }
    }
  }

  /**
   * A row with a parent (its process) is a step of that process.
   */
  @Override
  protected ICode<Uid> createCode(CoreCodeRow row) {
    return row.getParentKey() != null && row.getParentKey().unwrap().longValue() != 0 ? new ProcessStepCode(row) : super.createCode(row);
  }

  /**
   * The step code of the uid, null if none or not a step.
   */
  public ProcessStepCode getProcessStepCode(Uid stepUid) {
    ICode<Uid> code = getCode(stepUid);
    return code instanceof ProcessStepCode ? (ProcessStepCode) code : null;
  }
}

// Stand-in for the host platform's ProcessStepParameterSource: where an input of a process step takes its value from: an output of an earlier step (its step uid and output index), or the case or its person (the special step uids of ProcessCodeType).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;

public class ProcessStepParameterSource implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_stepUid;
  private final int m_parameterIndex;
  private final Object m_connectionCriteria;
  private final String m_label;
  private final String m_iconId;

  protected ProcessStepParameterSource(Uid stepUid, int parameterIndex, Object connectionCriteria, String label, String iconId) {
    m_stepUid = stepUid;
    m_parameterIndex = parameterIndex;
    m_connectionCriteria = connectionCriteria;
    m_label = label;
    m_iconId = iconId;
  }

  /**
   * The output parameter of the step, shown with the given label and icon.
   */
  public static ProcessStepParameterSource createFromStep(Uid stepUid, AbstractProcessStepOutputParameter<?> parameter, String label, String iconId) {
    return new ProcessStepParameterSource(stepUid, parameter.getIndex(), parameter.getConnectionCriteria(), label, iconId);
  }

  /**
   * The output parameter of the step, shown with the parameter's own label.
   */
  public static ProcessStepParameterSource createRawFromStep(Uid stepUid, AbstractProcessStepOutputParameter<?> parameter) {
    return createFromStep(stepUid, parameter, parameter.getLabel(), null);
  }

  /**
   * The person of the case (source step {@link ProcessCodeType#PROCESS_PERSON_PARAMETER_UID}).
   */
  public static ProcessStepParameterSource createFromProcess(int parameterIndex, IDomainKeyDescriptor<?> descriptor, String label) {
    return new ProcessStepParameterSource(ProcessCodeType.PROCESS_PERSON_PARAMETER_UID, parameterIndex, descriptor, label, null);
  }

  /**
   * The case itself (source step {@link ProcessCodeType#PROCESS_CASE_PARAMETER_UID}).
   */
  public static ProcessStepParameterSource createFromCase(int parameterIndex, IDomainKeyDescriptor<?> descriptor, String label) {
    return new ProcessStepParameterSource(ProcessCodeType.PROCESS_CASE_PARAMETER_UID, parameterIndex, descriptor, label, null);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  /**
   * The index of the output parameter in its step (of the process or case value for those sources).
   */
  public int getParameterIndex() {
    return m_parameterIndex;
  }

  public Object getConnectionCriteria() {
    return m_connectionCriteria;
  }

  public String getLabel() {
    return m_label;
  }

  public String getIconId() {
    return m_iconId;
  }
}

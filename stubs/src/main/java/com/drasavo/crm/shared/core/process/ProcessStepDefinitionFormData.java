// Stand-in for the host platform's ProcessStepDefinitionFormData: the definition of one process step as the process editor shows it: its process and step, the step's data (parameters), the sources its inputs can take and the bindings table (one row per input with its sources).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class ProcessStepDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_processUid;
  private Uid m_stepUid;
  private IProcessStepData m_stepData;
  private boolean m_processPersonRequired;
  private ProcessStepParameterSource[] m_possibleParameterSources = new ProcessStepParameterSource[0];

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  /**
   * The data of the step's kind, with its input and output parameters.
   */
  public IProcessStepData getStepData() {
    return m_stepData;
  }

  public void setStepData(IProcessStepData stepData) {
    m_stepData = stepData;
  }

  public boolean isProcessPersonRequired() {
    return m_processPersonRequired;
  }

  public void setProcessPersonRequired(boolean processPersonRequired) {
    m_processPersonRequired = processPersonRequired;
  }

  /**
   * The sources the step's inputs can be bound to (the case, its person, outputs of the process's other steps).
   */
  public ProcessStepParameterSource[] getPossibleParameterSources() {
    return m_possibleParameterSources;
  }

  public void setPossibleParameterSources(ProcessStepParameterSource[] possibleParameterSources) {
    m_possibleParameterSources = possibleParameterSources;
  }

  public BindingsTable getBindingsTable() {
    return getFieldByClass(BindingsTable.class);
  }

  public static class BindingsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BindingsTableRowData addRow() {
      return (BindingsTableRowData) super.addRow();
    }

    @Override
    public BindingsTableRowData[] getRows() {
      return (BindingsTableRowData[]) super.getRows();
    }

    public static class BindingsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private AbstractProcessStepInputParameter<?> m_inputParameter;
      private String m_inputLabel;
      private boolean m_inputMandatory;
      private ProcessStepParameterSource[] m_parameterSource;

      public AbstractProcessStepInputParameter<?> getInputParameter() {
        return m_inputParameter;
      }

      public void setInputParameter(AbstractProcessStepInputParameter<?> inputParameter) {
        m_inputParameter = inputParameter;
      }

      public String getInputLabel() {
        return m_inputLabel;
      }

      public void setInputLabel(String inputLabel) {
        m_inputLabel = inputLabel;
      }

      public boolean isInputMandatory() {
        return m_inputMandatory;
      }

      public void setInputMandatory(boolean inputMandatory) {
        m_inputMandatory = inputMandatory;
      }

      /**
       * The sources bound to the input, in their order (the first that gives a value wins).
       */
      public ProcessStepParameterSource[] getParameterSource() {
        return m_parameterSource;
      }

      public void setParameterSource(ProcessStepParameterSource[] parameterSource) {
        m_parameterSource = parameterSource;
      }
    }
  }
}

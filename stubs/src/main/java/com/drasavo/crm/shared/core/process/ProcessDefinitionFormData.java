// Stand-in for the host platform's ProcessDefinitionFormData: the data of the process definition form (the process, its flags and the attribute fields of its customer service step).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class ProcessDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public PersonRequired getPersonRequired() {
    return getFieldByClass(PersonRequired.class);
  }

  public AttributeFieldsTable getAttributeFieldsTable() {
    return getFieldByClass(AttributeFieldsTable.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The attribute fields shown in the customer service step of the process.
   */
  public static class AttributeFieldsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AttributeFieldsTableRowData addRow() {
      return (AttributeFieldsTableRowData) super.addRow();
    }

    @Override
    public AttributeFieldsTableRowData[] getRows() {
      return (AttributeFieldsTableRowData[]) super.getRows();
    }

    public static class AttributeFieldsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_name;
      private AttributeBean m_attribute;

      /**
       * The attribute (its uid).
       */
      public Uid getName() {
        return m_name;
      }

      public void setName(Uid name) {
        m_name = name;
      }

      public AttributeBean getAttribute() {
        return m_attribute;
      }

      public void setAttribute(AttributeBean attribute) {
        m_attribute = attribute;
      }
    }
  }
}

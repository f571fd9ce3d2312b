// Stand-in for the host platform's ProcessSearchPersonFormData: the person chosen in the process wizard and the cases it already has.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public class ProcessSearchPersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public PersonKeyProperty getPersonKeyProperty() {
    return getPropertyByClass(PersonKeyProperty.class);
  }

  public PersonKey getPersonKey() {
    return getPersonKeyProperty().getValue();
  }

  public void setPersonKey(PersonKey personKey) {
    getPersonKeyProperty().setValue(personKey);
  }

  public CaseKeyProperty getCaseKeyProperty() {
    return getPropertyByClass(CaseKeyProperty.class);
  }

  /**
   * The case the wizard works on.
   */
  public CaseKey getCaseKey() {
    return getCaseKeyProperty().getValue();
  }

  public void setCaseKey(CaseKey caseKey) {
    getCaseKeyProperty().setValue(caseKey);
  }

  public CaseTable getCaseTable() {
    return getFieldByClass(CaseTable.class);
  }

  public static class PersonKeyProperty extends AbstractPropertyData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseKeyProperty extends AbstractPropertyData<CaseKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CaseTableRowData addRow() {
      return (CaseTableRowData) super.addRow();
    }

    @Override
    public CaseTableRowData[] getRows() {
      return (CaseTableRowData[]) super.getRows();
    }

    public static class CaseTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CaseKey m_caseKey;
      private String m_caseNo;
      private Uid m_process;
      private Uid m_status;
      private Date m_createdOn;

      public CaseKey getCaseKey() {
        return m_caseKey;
      }

      public void setCaseKey(CaseKey caseKey) {
        m_caseKey = caseKey;
      }

      public String getCaseNo() {
        return m_caseNo;
      }

      public void setCaseNo(String caseNo) {
        m_caseNo = caseNo;
      }

      public Uid getProcess() {
        return m_process;
      }

      public void setProcess(Uid process) {
        m_process = process;
      }

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }

      public Date getCreatedOn() {
        return m_createdOn;
      }

      public void setCreatedOn(Date createdOn) {
        m_createdOn = createdOn;
      }
    }
  }
}

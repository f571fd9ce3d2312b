// Stand-in for the host platform's EmailRuleCodeFormData: the code form of an e-mail rule with the table of its operations (each row holds the operation's form data).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class EmailRuleCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public EmailRuleOperationTable getEmailRuleOperationTable() {
    return getFieldByClass(EmailRuleOperationTable.class);
  }

  public static class EmailRuleOperationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public EmailRuleOperationTableRowData[] getRows() {
      return (EmailRuleOperationTableRowData[]) super.getRows();
    }

    @Override
    public EmailRuleOperationTableRowData addRow() {
      return (EmailRuleOperationTableRowData) super.addRow();
    }

    public static class EmailRuleOperationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private AbstractFormData m_emailRuleOperationFormData;

      public AbstractFormData getEmailRuleOperationFormData() {
        return m_emailRuleOperationFormData;
      }

      public void setEmailRuleOperationFormData(AbstractFormData emailRuleOperationFormData) {
        m_emailRuleOperationFormData = emailRuleOperationFormData;
      }
    }
  }
}

// Stand-in for the host platform's ActionFormData: a marketing action as its form shows it (campaign, name, period, output type, reactions).
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

public class ActionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;
  private ActionKey m_templateActionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * The action a new action is copied from, else null.
   */
  public ActionKey getTemplateActionKey() {
    return m_templateActionKey;
  }

  public void setTemplateActionKey(ActionKey templateActionKey) {
    m_templateActionKey = templateActionKey;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public OutputType getOutputType() {
    return getFieldByClass(OutputType.class);
  }

  public ReactionsTable getReactionsTable() {
    return getFieldByClass(ReactionsTable.class);
  }

  public static class OutputType extends AbstractValueFieldData<ActionOutputType> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The reactions of the action: per row the reaction's form data and how often it occurred.
   */
  public static class ReactionsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionsTableRowData addRow(int rowState) {
      return (ReactionsTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionsTableRowData[] getRows() {
      return (ReactionsTableRowData[]) super.getRows();
    }

    public static class ReactionsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Long m_count;
      private AbstractFormData m_formData;

      public Long getCount() {
        return m_count;
      }

      public void setCount(Long count) {
        m_count = count;
      }

      public AbstractFormData getFormData() {
        return m_formData;
      }

      public void setFormData(AbstractFormData formData) {
        m_formData = formData;
      }
    }
  }

  public static class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}

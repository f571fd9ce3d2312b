// Stand-in for the host platform's ActionReactionFormData: a reaction of a marketing action (predefined reaction or own one, its data type, its web elements per language).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class ActionReactionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;
  private Uid m_customReactionUid;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * The reaction code of the reaction (the predefined one, or the code made for an own reaction).
   */
  public Uid getCustomReactionUid() {
    return m_customReactionUid;
  }

  public void setCustomReactionUid(Uid customReactionUid) {
    m_customReactionUid = customReactionUid;
  }

  public PredefinedReaction getPredefinedReaction() {
    return getFieldByClass(PredefinedReaction.class);
  }

  public UsePredefinedReaction getUsePredefinedReaction() {
    return getFieldByClass(UsePredefinedReaction.class);
  }

  public DataType getDataType() {
    return getFieldByClass(DataType.class);
  }

  public WebElementsTable getWebElementsTable() {
    return getFieldByClass(WebElementsTable.class);
  }

  public static class PredefinedReaction extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class UsePredefinedReaction extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class DataType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class WebElementsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public WebElementsTableRowData addRow() {
      return (WebElementsTableRowData) super.addRow();
    }

    @Override
    public WebElementsTableRowData addRow(int rowState) {
      return (WebElementsTableRowData) super.addRow(rowState);
    }

    @Override
    public WebElementsTableRowData[] getRows() {
      return (WebElementsTableRowData[]) super.getRows();
    }

    public static class WebElementsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_language;
      private boolean m_default;
      private String m_url;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }

      public boolean isDefault() {
        return m_default;
      }

      public void setDefault(boolean isDefault) {
        m_default = isDefault;
      }

      public String getUrl() {
        return m_url;
      }

      public void setUrl(String url) {
        m_url = url;
      }
    }
  }
}

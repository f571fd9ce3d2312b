/*
 * Data side of a group box that shows a history table; the box fetches its table field by class,
 * and each table row holds what one history entry records: its key, action type, value, user and
 * dates. Being abstract, it is only used through subclasses.
 */
package ch.local.crm.shared.novis;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The box listing the actions sent to the ordering system for an item (invoice, listing,
 * product).
 */
public abstract class AbstractLcmNovisActionHistoryGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public HistoryTable getHistoryTable() {
    return getFieldByClass(HistoryTable.class);
  }

  public static class HistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * This and the next override only narrow the return type by cast; they work only when the base
     * creates rows of HistoryTableRowData, else a ClassCastException is thrown.
     */
    @Override
    public HistoryTableRowData addRow() {
      return (HistoryTableRowData) super.addRow();
    }

    @Override
    public HistoryTableRowData[] getRows() {
      return (HistoryTableRowData[]) super.getRows();
    }

    /**
     * Every field starts null until set.
     */
    public static class HistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * Typed by the general root key interface rather than one key class, so rows of different
       * item kinds can share this type.
       */
      private IDomainRootKey m_historyKey;
      private IDomainRootKey m_actionType;
      /**
       * Typed Object so any value fits; valueAsDate is a separate field, and setting one does not
       * fill the other.
       */
      private Object m_value;
      private Date m_valueAsDate;
      private UserKey m_user;
      private Date m_actionDate;
      private Date m_expirationDate;

      public IDomainRootKey getHistoryKey() {
        return m_historyKey;
      }

      public void setHistoryKey(IDomainRootKey historyKey) {
        m_historyKey = historyKey;
      }

      public IDomainRootKey getActionType() {
        return m_actionType;
      }

      public void setActionType(IDomainRootKey actionType) {
        m_actionType = actionType;
      }

      public Object getValue() {
        return m_value;
      }

      public void setValue(Object value) {
        m_value = value;
      }

      public Date getValueAsDate() {
        return m_valueAsDate;
      }

      public void setValueAsDate(Date valueAsDate) {
        m_valueAsDate = valueAsDate;
      }

      public UserKey getUser() {
        return m_user;
      }

      public void setUser(UserKey user) {
        m_user = user;
      }

      public Date getActionDate() {
        return m_actionDate;
      }

      public void setActionDate(Date actionDate) {
        m_actionDate = actionDate;
      }

      public Date getExpirationDate() {
        return m_expirationDate;
      }

      public void setExpirationDate(Date expirationDate) {
        m_expirationDate = expirationDate;
      }
    }
  }
}

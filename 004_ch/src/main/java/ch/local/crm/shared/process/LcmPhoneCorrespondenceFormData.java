/*
 * Replaces the core phone correspondence form data with a version that adds a speed dial table.
 * Each row holds a code uid, a name uid and a phone number, and the table is found among the
 * form's fields by its class.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The phone correspondence form data with the table of speed dial numbers.
 */
@Replace
public class LcmPhoneCorrespondenceFormData extends PhoneCorrespondenceFormData {
  private static final long serialVersionUID = 1L;

  public SpeedDialTable getSpeedDialTable() {
    // Looks up the table field data by its class among this form data's fields.
    return getFieldByClass(SpeedDialTable.class);
  }

  /**
   * Table field data whose row accessors are narrowed to the speed dial row type.
   */
  public static class SpeedDialTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public SpeedDialTableRowData addRow() {
      // Narrowing cast, so callers can set the new row's code, name and number directly.
      return (SpeedDialTableRowData) super.addRow();
    }

    @Override
    public SpeedDialTableRowData[] getRows() {
      return (SpeedDialTableRowData[]) super.getRows();
    }

    public static class SpeedDialTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_codeUid;
      /**
       * The name is held as a Uid, not as text.
       */
      private Uid m_name;
      /**
       * Plain string; no format is checked here.
       */
      private String m_phoneNumber;

      public Uid getCodeUid() {
        return m_codeUid;
      }

      public void setCodeUid(Uid codeUid) {
        m_codeUid = codeUid;
      }

      public Uid getName() {
        return m_name;
      }

      public void setName(Uid name) {
        m_name = name;
      }

      public String getPhoneNumber() {
        return m_phoneNumber;
      }

      public void setPhoneNumber(String phoneNumber) {
        m_phoneNumber = phoneNumber;
      }
    }
  }
}

/*
 * Carries the master switch history rows as serializable page data. Each row is a plain bean of
 * seven nullable properties, with no validation and no derived values.
 */
package ch.local.crm.shared.external.master;

import java.util.Date;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The master switch history of an external customer: when, by whom, what kind of switch, which
 * customer, and whether the entry was generated.
 */
public class LcmMasterSwitchHistoryTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Concrete, unlike the external customer row base, and adds no behaviour beyond its accessors.
   */
  public static class LcmMasterSwitchHistoryTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A mutable java.util.Date that the getter hands out as the stored instance itself, so a
     * caller's change to it alters the row.
     */
    private Date m_timestamp;
    /**
     * Holds the user's key rather than a name.
     */
    private UserKey m_user;
    /**
     * A Uid, so it can hold a code UID such as those the logging code type declares; the field
     * itself does not restrict which one.
     */
    private Uid m_loggingType;
    private String m_name;
    private String m_customerNo;
    private String m_notes;
    /**
     * Boolean, so null is possible alongside true and false; unboxing null throws
     * NullPointerException.
     */
    private Boolean m_generated;

    public Date getTimestamp() {
      return m_timestamp;
    }

    public void setTimestamp(Date timestamp) {
      m_timestamp = timestamp;
    }

    public UserKey getUser() {
      return m_user;
    }

    public void setUser(UserKey user) {
      m_user = user;
    }

    public Uid getLoggingType() {
      return m_loggingType;
    }

    public void setLoggingType(Uid loggingType) {
      m_loggingType = loggingType;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getCustomerNo() {
      return m_customerNo;
    }

    public void setCustomerNo(String customerNo) {
      m_customerNo = customerNo;
    }

    public String getNotes() {
      return m_notes;
    }

    public void setNotes(String notes) {
      m_notes = notes;
    }

    public Boolean getGenerated() {
      return m_generated;
    }

    public void setGenerated(Boolean generated) {
      m_generated = generated;
    }
  }
}

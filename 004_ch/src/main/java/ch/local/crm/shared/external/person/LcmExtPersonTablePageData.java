/*
 * Page data of the external person customers. Its row class extends the shared external customer
 * row with person fields, and addRow returns rows of that type.
 */
package ch.local.crm.shared.external.person;

import java.util.Date;

import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageData;

/**
 * The external person customers of a person.
 */
public class LcmExtPersonTablePageData extends AbstractLcmExtJoinTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmExtPersonTableRowData addRow() {
    // The cast relies on the base adding rows of LcmExtPersonTableRowData; any other row type
    // throws ClassCastException here.
    return (LcmExtPersonTableRowData) super.addRow();
  }

  /**
   * Inherits the key, address and communication fields and adds only the person's naming, birth
   * and position data.
   */
  public static class LcmExtPersonTableRowData extends AbstractLcmExtJoinTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_lastName;
    private String m_firstName;
    private String m_title;
    /**
     * A mutable java.util.Date that is stored and returned as is, so a caller's change to it
     * alters the row.
     */
    private Date m_birthdate;
    private String m_positionDescription;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getTitle() {
      return m_title;
    }

    public void setTitle(String title) {
      m_title = title;
    }

    public Date getBirthdate() {
      return m_birthdate;
    }

    public void setBirthdate(Date birthdate) {
      m_birthdate = birthdate;
    }

    public String getPositionDescription() {
      return m_positionDescription;
    }

    public void setPositionDescription(String positionDescription) {
      m_positionDescription = positionDescription;
    }
  }
}

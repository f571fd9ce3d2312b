/*
 * A plain bean with no logic. Each of its four properties is a String that stays null until its
 * setter runs, and no getter checks or converts its value.
 */
package ch.local.crm.server.interfaces.restsync.contract;

/**
 * A user in the JSON body: user name, employee number and the person's names.
 */
public class UserItem {

  private String m_username;
  /**
   * Kept as text, so an employee number with leading zeros keeps them.
   */
  private String m_soecEmployeeNo;
  private String m_firstName;
  private String m_lastName;

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getSoecEmployeeNo() {
    return m_soecEmployeeNo;
  }

  public void setSoecEmployeeNo(String soecEmployeeNo) {
    m_soecEmployeeNo = soecEmployeeNo;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }
}

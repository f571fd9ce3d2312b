// Stand-in for the host platform's UserFormData: the data of the user form (the person a user belongs to and its login name).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class UserFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public UserId getUserId() {
    return getFieldByClass(UserId.class);
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class UserId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}

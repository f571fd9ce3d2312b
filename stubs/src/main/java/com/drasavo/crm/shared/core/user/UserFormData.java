// Stand-in for the host platform's UserFormData: the data of the user form (the person a user belongs to, its login name, lock, expiry, roles and department).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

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

  public Locked getLocked() {
    return getFieldByClass(Locked.class);
  }

  public ValidUntil getValidUntil() {
    return getFieldByClass(ValidUntil.class);
  }

  /**
   * Role uid -> the partition uids the role is granted in; null: the roles are left as they are.
   */
  public RoleTree getRoleTree() {
    return getFieldByClass(RoleTree.class);
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Locked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class ValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class RoleTree extends AbstractValueFieldData<Map<Uid, List<Uid>>> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class UserId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}

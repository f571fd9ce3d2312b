// Stand-in for the host platform's IUserObjectFacade: the user form data seen as a user object (each setX sets the form's field X).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IUserObjectFacade {

  Object getFormData();

  default void setPersonKey(PersonKey personKey) {
    ((UserFormData) getFormData()).getPerson().setValue(personKey);
  }

  void setUserId(String userId);

  void setUserType(Uid userTypeUid);

  void setLocked(boolean locked);

  /**
   * The day the account expires, null: never.
   */
  void setValidUntil(Date validUntil);

  /**
   * The user's roles, each with the partitions it is granted in.
   */
  void setRoleTree(Map<Uid, List<Uid>> roleTree);

  void setDepartment(Uid departmentUid);
}

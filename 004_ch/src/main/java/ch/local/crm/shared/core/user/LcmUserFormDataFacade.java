package ch.local.crm.shared.core.user;

import ch.local.crm.shared.user.LcmUserFormData;

import com.drasavo.crm.shared.core.user.IUserObjectFacade;

import org.eclipse.scout.commons.annotations.Replace;

/**
 * The user object of this project: the user form data with the SOEC employee number and key.
 */
@Replace
public interface LcmUserFormDataFacade extends IUserObjectFacade {

  /**
   * Casts the form data to LcmUserFormData; any other form data type throws ClassCastException
   * here and in setEmpKey.
   */
  default void setEmpNumber(String empNumber) {
    ((LcmUserFormData) getFormData()).getSoecEmployeeNo().setValue(empNumber);
  }

  default void setEmpKey(String empKey) {
    ((LcmUserFormData) getFormData()).getSoecEmployeeKey().setValue(empKey);
  }
}

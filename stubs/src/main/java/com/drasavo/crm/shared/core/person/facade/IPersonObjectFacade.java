// Stand-in for the host platform's IPersonObjectFacade: the person form data seen as a person object (names, language, salutation, addresses).
package com.drasavo.crm.shared.core.person.facade;

import com.drasavo.crm.shared.core.address.AddressItemsFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonKey;

public interface IPersonObjectFacade {

  Object getFormData();

  default PersonFormData personFormData() {
    return (PersonFormData) getFormData();
  }

  default PersonKey getPersonKey() {
    return personFormData().getPersonKey();
  }

  /**
   * Sets the last name.
   */
  default void setName(String name) {
    personFormData().getLastName().setValue(name);
  }

  default void setFirstName(String firstName) {
    personFormData().getFirstName().setValue(firstName);
  }

  default void setLanguageUid(Uid languageUid) {
    personFormData().getLanguage().setValue(languageUid);
  }

  default void setSalutationUid(Uid salutationUid) {
    personFormData().getSalutation().setValue(salutationUid);
  }

  default AddressItemsFacade getAddressItems() {
    return new AddressItemsFacade(personFormData().getAddressesBox());
  }
}

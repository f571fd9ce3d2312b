// Stand-in for the host platform's IPersonBaseService: server-side access to the persons (the person form's data: prepare, load, create, store).
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IPersonBaseService extends IServerService {

  void prepareCreate(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * @return the form data, filled with the person's own fields
   */
  AbstractFormData loadFlat(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void loadAddressBox(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the person's own fields (not its addresses).
   */
  void storeFlat(AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the changed rows of the addresses box (inserted, updated, deleted) as the person's
   * addresses.
   */
  void storeAddressBox(AbstractFormData formData) throws ProcessingException;

  /**
   * The company the person works for (a company person role that counts for the display name),
   * null if none.
   */
  CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException;

  /**
   * Recomputes the person's display name from its last and first name.
   */
  void updateDisplayName(PersonKey personKey) throws ProcessingException;

  /**
   * Adds the person to the partition (nothing if it is in it already).
   */
  void addPersonToPartition(PersonKey personKey, Uid partitionUid) throws ProcessingException;
}

// Stand-in for the host platform's IPersonProcessService: the person form service (prepare, load, create, store), the company a person works for, the person of an address, and changes of single person settings.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IPersonProcessService extends IService {

  AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException;

  /**
   * @return the person's form data (of the form data class of the person domain)
   */
  <T extends AbstractFormData> T load(PersonFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException;

  /**
   * The only person having an address of the channel with this value, null if none or several.
   */
  PersonKey getPersonKeyByChannelValue(String channelValue, Uid addressTypeUid) throws ProcessingException;

  /**
   * Stores the name as the person's one address of the (social media) channel.
   */
  void storeUniqueSocialMediaName(PersonKey personKey, String name, Uid addressChannelUid) throws ProcessingException;

  /**
   * Marks the person as one who wants no interactions (no mailings); false if it was marked already.
   */
  boolean setNoInteractionFlagOnPerson(PersonKey personKey) throws ProcessingException;

  /**
   * Makes the person inactive; false if it was inactive already.
   */
  boolean setPersonInactive(PersonKey personKey) throws ProcessingException;
}

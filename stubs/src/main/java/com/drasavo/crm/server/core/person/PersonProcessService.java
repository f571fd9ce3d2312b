// Stand-in for the host platform's PersonProcessService: the person form service; builds the form data of the person domain, takes the edit lock on load and hands the data to the person base service; finds a person by an address value and changes single person settings (social media name, no interactions, inactive).
package com.drasavo.crm.server.core.person;

import java.util.List;
import java.util.Locale;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonProcessService extends AbstractService implements IPersonProcessService {

  protected PersonFormData createFormData() {
    IPersonDomain domain = DomainRegistry.getDomain(IPersonDomain.class);
    return domain != null ? domain.createPersonFormData() : new PersonFormData();
  }

  @Override
  public AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException {
    PersonFormData formData = createFormData();
    SERVICES.getService(IPersonBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  /**
   * The person of the param's key with its addresses and advisors; with acquireLock the person's edit lock is taken.
   */
  @Override
  @SuppressWarnings("unchecked")
  public AbstractFormData load(PersonFormParam param) throws ProcessingException {
    PersonFormData formData = createFormData();
    SERVICES.getService(IPersonBaseService.class).loadFlat(param, formData);
    SERVICES.getService(IPersonBaseService.class).loadAddressBox(param, formData);
    SERVICES.getService(IAdvisorBaseService.class).loadAdvisorTable(param.getPersonKey(), formData.getAdvisorTable());
    if (param.isAcquireLock()) {
      SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getPersonKey());
    }
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IPersonBaseService.class).create(formData);
    return formData;
  }

  /**
   * Stores the person with the changed rows of its addresses box and advisor table and releases its edit lock.
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IPersonBaseService.class).store(formData);
    SERVICES.getService(IPersonBaseService.class).storeAddressBox(formData);
    SERVICES.getService(IAdvisorBaseService.class).storeAdvisorTable(((PersonFormData) formData).getPersonKey(), ((PersonFormData) formData).getAdvisorTable());
    SERVICES.getService(ISemaphoreBaseService.class).release(((PersonFormData) formData).getPersonKey());
    return formData;
  }

  @Override
  public CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException {
    return SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey);
  }

  @Override
  public PersonKey getPersonKeyByChannelValue(String channelValue, Uid addressTypeUid) throws ProcessingException {
    if (channelValue == null || channelValue.trim().isEmpty()) {
      return null;
    }
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    List<Long> keys = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.selectDistinct(a.itemKey_key0).from(a.TABLE).where(
        QL.eq(QL.lower(a.channelValue), binds.setString(channelValue.trim().toLowerCase(Locale.ROOT))),
        QL.eq(a.channelUid, binds.setUid(addressTypeUid)),
        QL.eq(a.itemKey_typeId, binds.setLong(PersonKey.DESCRIPTOR.getKeyId()))))).list();
    return keys.size() == 1 ? PersonKey.create(keys.get(0)) : null;
  }

  @Override
  public void storeUniqueSocialMediaName(PersonKey personKey, String name, Uid addressChannelUid) throws ProcessingException {
    List<BsiAddress> addresses = BsiAddress.find(personKey, addressChannelUid, false);
    BsiAddress address = addresses.isEmpty() ? null : addresses.get(0);
    for (int i = 1; i < addresses.size(); i++) {
      JPA.delete(addresses.get(i));
    }
    if (name == null || name.trim().isEmpty()) {
      if (address != null) {
        JPA.delete(address);
      }
      return;
    }
    if (address == null) {
      address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
      address.setItemKey(personKey);
      address.setChannelUid(addressChannelUid);
      address.setChannelValue(name.trim());
      JPA.persist(address);
    }
    else {
      address.setChannelValue(name.trim());
    }
  }

  @Override
  public boolean setNoInteractionFlagOnPerson(PersonKey personKey) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null || Boolean.TRUE.equals(person.getMailingDisabled())) {
      return false;
    }
    person.setMailingDisabled(true);
    return true;
  }

  @Override
  public boolean setPersonInactive(PersonKey personKey) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null || !person.isActive()) {
      return false;
    }
    person.setActive(false);
    return true;
  }
}

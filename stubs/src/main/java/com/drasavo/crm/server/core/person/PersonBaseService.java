// Stand-in for the host platform's PersonBaseService: creates, loads and stores persons (and the addresses of their addresses box) from/into the person form data and maps between BsiPerson and the form data.
package com.drasavo.crm.server.core.person;

import java.util.List;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonBaseService extends AbstractService implements IPersonBaseService {

  /**
   * Creates the person of the form data (a PersonFormData) and sets its new key there.
   */
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    BsiPerson person = ServerDomainRegistry.newJPAEntity(BsiPerson.class);
    person.setPersonNo(getNewPersonNo(formData));
    person.setActive(true);
    // persisted first, so that the mapping (and what it links to the person) sees the new key
    JPA.persist(person);
    fromFormDataToEntityBean(formData, person);
    formData.setPersonKey(person.getKey());
    storeAddressBox(formData);
  }

  /**
   * Fills the form data with the person of the param's key (veto if there is none).
   */
  @Override
  public AbstractFormData loadFlat(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BsiPerson person = param.getPersonKey() != null ? JPA.get(BsiPerson.class, param.getPersonKey()) : null;
    if (person == null) {
      throw new VetoException("person " + param.getPersonKey() + " not found");
    }
    fromEntityBeanToFormData(person, (PersonFormData) abstractFormData);
    return abstractFormData;
  }


  /**
   * Fills the addresses box of the form data with the person's addresses (one row each, as the address service loads
   * them: with interface and external customer).
   */
  @Override
  public void loadAddressBox(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AbstractAddressesBoxData box = ((PersonFormData) abstractFormData).getAddressesBox();
    box.getAddressTable().clearRows();
    for (AbstractAddressBean bean : SERVICES.getService(IAddressBaseService.class).loadAddressBeans(param.getPersonKey(), null)) {
      box.getAddressTable().addRow().setAddressBean(bean);
    }
  }

  /**
   * Writes the form data to the stored person of its key.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    BsiPerson person = formData.getPersonKey() != null ? JPA.get(BsiPerson.class, formData.getPersonKey()) : null;
    if (person == null) {
      throw new VetoException("person " + formData.getPersonKey() + " not found");
    }
    fromFormDataToEntityBean(formData, person);
  }

  @Override
  public void storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    store(abstractFormData);
  }

  @Override
  public void storeAddressBox(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    SERVICES.getService(IAddressBaseService.class).storeAddressesBox(formData.getAddressesBox(), formData.getPersonKey());
  }

  /**
   * Prepares the form data (a PersonFormData) of a new person; the param's company is put into the
   * company table (the companies the person works for).
   */
  public void prepareCreate(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ((PersonFormData) abstractFormData).setPersonKey(null);
    if (param != null && param.getCompanyKey() != null) {
      ((PersonFormData) abstractFormData).getCompanyTable().addRow().setCompany(param.getCompanyKey());
    }
  }

  /**
   * The number of a new person: the next value of the person number sequence.
   */
  protected String getNewPersonNo(PersonFormData formData) throws ProcessingException {
    return String.valueOf(JPA.generateSequenceNextValue("BSI_PERSON_NO_SEQ"));
  }

  protected void fromEntityBeanToFormData(BsiPerson entity, PersonFormData formData) {
    formData.setPersonKey(entity.getKey());
    formData.getLastName().setValue(entity.getLastName());
    formData.getFirstName().setValue(entity.getFirstName());
    formData.getSalutation().setValue(entity.getSalutationUid());
    formData.getTitle().setValue(entity.getTitle());
    formData.getLanguage().setValue(entity.getLanguageUid());
    formData.getBirthdate().setValue(entity.getEvtBirth());
    formData.getActive().setValue(entity.isActive());
    formData.getIsNoPerson().setValue(entity.getNoPerson());
    formData.getFunction().setValue(entity.getFunctionTypeUid());
    formData.getLevel().setValue(entity.getFunctionLevelUid());
    formData.getNotes().setValue(entity.getTextLob());
  }

  protected void fromFormDataToEntityBean(PersonFormData formData, BsiPerson entity) throws ProcessingException {
    entity.setLastName(formData.getLastName().getValue());
    entity.setFirstName(formData.getFirstName().getValue());
    entity.setSalutationUid(formData.getSalutation().getValue());
    entity.setTitle(formData.getTitle().getValue());
    entity.setLanguageUid(formData.getLanguage().getValue());
    entity.setEvtBirth(formData.getBirthdate().getValue());
    entity.setFunctionTypeUid(formData.getFunction().getValue());
    entity.setFunctionLevelUid(formData.getLevel().getValue());
    entity.setTextLob(formData.getNotes().getValue());
    if (formData.getActive().getValue() != null) {
      entity.setActive(formData.getActive().getValue());
    }
    if (formData.getIsNoPerson().getValue() != null) {
      entity.setNoPerson(formData.getIsNoPerson().getValue());
    }
    entity.setDisplayName(displayName(entity.getLastName(), entity.getFirstName()));
  }

  /**
   * "last first", null if both are empty.
   */
  protected static String displayName(String lastName, String firstName) {
    String displayName = ((lastName != null ? lastName : "") + " " + (firstName != null ? firstName : "")).trim();
    return displayName.isEmpty() ? null : displayName;
  }

  @Override
  public void updateDisplayName(PersonKey personKey) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person != null) {
      person.setDisplayName(displayName(person.getLastName(), person.getFirstName()));
    }
  }

  /**
   * There is one partition per person here: a person without one gets the given partition.
   */
  @Override
  public void addPersonToPartition(PersonKey personKey, Uid partitionUid) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person != null && person.getPartitionUid() == null) {
      person.setPartitionUid(partitionUid);
    }
  }

  /**
   * The companies the person is linked to only through roles that do not count for the display
   * name.
   */
  protected CompanyKey[] getNonDisplayNameCompanyKeys(PersonKey personKey) throws ProcessingException {
    List<CompanyKey> keys = loadCompanyKeys(personKey, false);
    return keys.toArray(new CompanyKey[keys.size()]);
  }

  @Override
  public CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException {
    List<CompanyKey> keys = loadCompanyKeys(personKey, true);
    return keys.isEmpty() ? null : keys.get(0);
  }

  private List<CompanyKey> loadCompanyKeys(PersonKey personKey, boolean displayNameRole) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    CharSequence role = QL.existsInTable("BsiUcCompanyPersonRole AS r").where(QL.eq("r.key", "cp.roleUid"), QL.eq("r.useForDisplayName", binds.setBoolean(true)));
    return binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.selectDistinct("cp.companyKey").from("BsiCompanyPerson AS cp").where(QL.eq("cp.personKey", binds.setDomainKey(personKey)), displayNameRole ? role : QL.not(role)).orderBy("cp.companyKey"))).list();
  }
}

// Stand-in for the host platform's PersonBaseService: creates persons from the person form data and maps between BsiPerson and the form data.
package com.drasavo.crm.server.core.person;

import java.util.List;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PersonBaseService extends AbstractService implements IPersonBaseService {

  /**
   * Creates the person of the form data (a PersonFormData) and sets its new key there.
   */
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    BsiPerson person = ServerDomainRegistry.newJPAEntity(BsiPerson.class);
    person.setPersonNo(getNewPersonNo(formData));
    person.setActive(true);
    fromFormDataToEntityBean(formData, person);
    JPA.persist(person);
    formData.setPersonKey(person.getKey());
  }

  /**
   * Prepares the form data (a PersonFormData) of a new person.
   */
  public void prepareCreate(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ((PersonFormData) abstractFormData).setPersonKey(null);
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
  }

  protected void fromFormDataToEntityBean(PersonFormData formData, BsiPerson entity) throws ProcessingException {
    entity.setLastName(formData.getLastName().getValue());
    entity.setFirstName(formData.getFirstName().getValue());
    String displayName = ((formData.getLastName().getValue() != null ? formData.getLastName().getValue() : "") + " " + (formData.getFirstName().getValue() != null ? formData.getFirstName().getValue() : "")).trim();
    entity.setDisplayName(displayName.isEmpty() ? null : displayName);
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

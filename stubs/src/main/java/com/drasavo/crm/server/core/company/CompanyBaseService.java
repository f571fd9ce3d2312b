// Stand-in for the host platform's CompanyBaseService: maps between the company entity (BsiCompany, or the registered subclass) and the company form data; prepares, loads (with the addresses box), creates and stores companies.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyBaseService extends AbstractService implements ICompanyBaseService {

  /**
   * A new company is active and has no key yet.
   */
  @Override
  public void prepareCreate(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    formData.setCompanyKey(null);
    formData.getActive().setValue(true);
  }

  /**
   * Fills the form data with the company of the param's key (veto if there is none).
   */
  @Override
  public void loadFlat(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BsiCompany company = param.getCompanyKey() != null ? JPA.get(BsiCompany.class, param.getCompanyKey()) : null;
    if (company == null) {
      throw new VetoException("company " + param.getCompanyKey() + " not found");
    }
    fromEntityBeanToFormData(company, (CompanyFormData) abstractFormData);
  }


  /**
   * Fills the addresses box of the form data with the company's addresses (one row each, as the address service loads
   * them: with interface and external customer).
   */
  @Override
  public void loadAddressBox(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AbstractAddressesBoxData box = ((CompanyFormData) abstractFormData).getAddressesBox();
    box.getAddressTable().clearRows();
    for (AbstractAddressBean bean : SERVICES.getService(IAddressBaseService.class).loadAddressBeans(param.getCompanyKey(), null)) {
      box.getAddressTable().addRow().setAddressBean(bean);
    }
  }

  /**
   * Creates the company of the form data and sets its new key there.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    BsiCompany company = ServerDomainRegistry.newJPAEntity(BsiCompany.class);
    if (formData.getCompanyNo().getValue() == null) {
      formData.getCompanyNo().setValue(String.valueOf(JPA.generateSequenceNextValue("BSI_COMPANY_NO_SEQ")));
    }
    // persisted first, so that the mapping (and what it links to the company) sees the new key
    JPA.persist(company);
    fromFormDataToEntityBean(formData, company);
    formData.setCompanyKey(company.getKey());
  }

  /**
   * Writes the form data to the stored company of its key.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    BsiCompany company = formData.getCompanyKey() != null ? JPA.get(BsiCompany.class, formData.getCompanyKey()) : null;
    if (company == null) {
      throw new VetoException("company " + formData.getCompanyKey() + " not found");
    }
    fromFormDataToEntityBean(formData, company);
  }

  protected void fromEntityBeanToFormData(BsiCompany company, CompanyFormData formData) {
    formData.setCompanyKey(company.getKey());
    formData.getCompanyNo().setValue(company.getCompanyNo());
    formData.getName().getName1().setValue(company.getName1());
    formData.getName().getName2().setValue(company.getName2());
    formData.getName().getName3().setValue(company.getName3());
    formData.getLanguage().setValue(company.getLanguageUid());
    formData.getActive().setValue(company.isActive());
    formData.getRating().setValue(company.getRatingUid());
    formData.getNotes().setValue(company.getTextLob());
    CoreBinds binds = new CoreBinds();
    List<Uid> segmentations = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("s.segmentationUid").from("BsiCompanySegmentation AS s")
        .where(QL.eq("s.companyKey", binds.setDomainKey(company.getKey()))).orderBy("s.segmentationUid"))).list();
    formData.getSegmentation().setValue(segmentations.isEmpty() ? null : segmentations.toArray(new Uid[segmentations.size()]));
  }

  protected void fromFormDataToEntityBean(CompanyFormData formData, BsiCompany company) {
    company.setCompanyNo(formData.getCompanyNo().getValue());
    company.setName1(formData.getName().getName1().getValue());
    company.setName2(formData.getName().getName2().getValue());
    company.setName3(formData.getName().getName3().getValue());
    ICompanyDomain domain = DomainRegistry.getDomain(ICompanyDomain.class);
    company.setDisplayName(domain != null ? domain.getCompanyNameSingleLined(formData.getName()) : formData.getName().getName1().getValue());
    company.setLanguageUid(formData.getLanguage().getValue());
    company.setActive(!Boolean.FALSE.equals(formData.getActive().getValue()));
    company.setRatingUid(formData.getRating().getValue());
    company.setTextLob(formData.getNotes().getValue());
    // the company's segmentations are those of the form data
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCompanySegmentation").where(QL.eq("companyKey", binds.setDomainKey(company.getKey()))).toString())).executeUpdate();
    if (formData.getSegmentation().getValue() != null) {
      for (Uid segmentationUid : formData.getSegmentation().getValue()) {
        BsiCompanySegmentation segmentation = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
        segmentation.setCompositeKey(CompanySegmentationKey.createEx(company.getKey(), segmentationUid));
        JPA.persist(segmentation);
      }
    }
  }
}

// Stand-in for the host platform's DocumentSupportService (reporting): documents and e-mails made from templates (document bar, template selection, sending and recording the correspondence of a case).
package com.drasavo.crm.server.core.report;

import java.io.File;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateLanguage;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.DocumentBarFormData;
import com.drasavo.crm.shared.core.report.DocumentEnum;
import com.drasavo.crm.shared.core.report.IDocumentBarObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateSelectionObjectFacade;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.ReportingFieldChangeBean;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;

/**
 * The templates offered and how the correspondence of a case is recorded are the project's (abstract here). A fax is
 * sent as an e-mail to &lt;fax number&gt;@&lt;faxGatewayDomain&gt; (config.ini
 * com.drasavo.crm.server.core.report.DocumentSupportService#faxGatewayDomain) with the Word document attached.
 */
public abstract class DocumentSupportService extends AbstractService {

  protected abstract TemplateBean[] getTemplateBeans(IDomainKeyDescriptor keyDesc, Uid processUid) throws ProcessingException;

  /**
   * Sends the letter, fax or e-mail of the template data (as the channel needs) and records it on the case.
   */
  protected abstract CommunicationKey storeCorrespondenceToCase(ProcessTemplateData processTemplateData, Uid messageChannelUid) throws ProcessingException;

  /**
   * Sends the e-mail of the template data and records it on the case.
   */
  public void sendMailFromProcess(ProcessTemplateData processTemplateData) throws ProcessingException {
    storeCorrespondenceToCase(processTemplateData, MessageChannelCodeType.EmailCode.UID);
  }

  /**
   * The templates offered for the item kind (and process) of the wizard.
   */
  protected TemplateBean[] getTemplateBeans(TemplateSelectionFormParam param) throws ProcessingException {
    return getTemplateBeans(param.getDomainKeyDescriptor(), param.getProcessUid());
  }

  /**
   * The languages the template has texts in.
   */
  protected Set<Uid> getAvailableLanguagesForTemplate(Uid templateUid) throws ProcessingException {
    Set<Uid> languages = new HashSet<Uid>();
    for (BsiUcTemplateLanguage t : BsiUcTemplateLanguage.find(templateUid, null, null)) {
      languages.add(t.getLanguageUid());
    }
    return languages;
  }

  protected void setLanguage(ITemplateSelectionObjectFacade facade, Uid languageUid) throws ProcessingException {
    facade.setEntityLanguageUid(languageUid);
  }

  /**
   * A changed item (person or company) brings its language.
   */
  protected ReportingFieldChangeBean handleFieldChange(ReportingFieldChangeBean bean) throws ProcessingException {
    if (bean.getChangeEnum() == ReportingFieldChangeBean.ChangeEnum.EntityKey) {
      if (bean.getEntityKey() instanceof PersonKey) {
        BsiPerson person = JPA.get(BsiPerson.class, bean.getEntityKey());
        bean.setEntityLanguageUid(person != null ? person.getLanguageUid() : null);
      }
      else if (bean.getEntityKey() instanceof CompanyKey) {
        BsiCompany company = JPA.get(BsiCompany.class, bean.getEntityKey());
        bean.setEntityLanguageUid(company != null ? company.getLanguageUid() : null);
      }
    }
    return bean;
  }

  /**
   * The display name of a person or company, else null.
   */
  protected String resolveEntityName(IDomainKey key) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    if (key instanceof PersonKey) {
      BsiPerson_aliased p = new BsiPerson_aliased("p");
      return binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(p.displayName).from(p.TABLE).where(QL.eq(p.key, binds.setPersonKey((PersonKey) key))))).uniqueResult();
    }
    if (key instanceof CompanyKey) {
      BsiCompany_aliased c = new BsiCompany_aliased("c");
      return binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(c.displayName).from(c.TABLE).where(QL.eq(c.key, binds.setCompanyKey((CompanyKey) key))))).uniqueResult();
    }
    return null;
  }

  /**
   * The documents of the item go into the section of the document bar.
   */
  protected void loadDocuments(IDocumentBarObjectFacade facade, DocumentEnum section, IDomainRootKey key) throws ProcessingException {
    if (key != null) {
      SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(((DocumentBarFormData) facade.getFormData()).getDocumentsBox(section), key);
    }
  }

  /**
   * The fax number of the address: its value when it is a fax address, else the default fax number of its item.
   */
  protected String getFaxNumberFromAddress(AddressKey addressKey) throws ProcessingException {
    IAddressBaseService service = SERVICES.getService(IAddressBaseService.class);
    AbstractAddressBean address = addressKey != null ? service.loadAddressBean(addressKey) : null;
    if (address == null) {
      return null;
    }
    if (address instanceof ElectronicAddressBean && AddressChannelCodeType.FaxCode.UID.equals(address.getChannelUid())) {
      return ((ElectronicAddressBean) address).getChannelValue();
    }
    ElectronicAddressBean fax = service.loadDefaultElectronicAddressBean(address.getItemKey(), AddressChannelCodeType.FaxCode.UID);
    return fax != null ? fax.getChannelValue() : null;
  }

  /**
   * Sends the Word document of the template data to the recipient's fax number through the e-mail gateway; the text of
   * the message goes into the holder.
   */
  protected void sendFaxViaEmailGateway(ProcessTemplateData processTemplateData, StringHolder bodyPlain) throws ProcessingException {
    String domain = ConfigIniUtility.getProperty(DocumentSupportService.class.getName() + "#faxGatewayDomain");
    String faxNumber = getFaxNumberFromAddress(processTemplateData.getBindData().getRecipient().getAddressKey());
    if (!StringUtility.hasText(domain) || !StringUtility.hasText(faxNumber)) {
      throw new VetoException("No fax number or fax gateway");
    }
    String body = processTemplateData.getSubject() != null ? processTemplateData.getSubject() : "";
    File document = CoreFileUtility.createFileFrom(processTemplateData.getContentWord());
    try {
      MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
      message.addRecipient(MimeMessage.RecipientType.TO, new InternetAddress(faxNumber.replaceAll("[^0-9+]", "") + "@" + domain));
      message.setSubject(body, "utf-8");
      MimeBodyPart text = new MimeBodyPart();
      text.setText(body, "utf-8");
      MimeBodyPart attachment = new MimeBodyPart();
      attachment.setDataHandler(new DataHandler(new FileDataSource(document)));
      attachment.setFileName(document.getName());
      MimeMultipart multipart = new MimeMultipart();
      multipart.addBodyPart(text);
      multipart.addBodyPart(attachment);
      message.setContent(multipart);
      SERVICES.getService(ICoreSmtpService.class).sendMessage(message);
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot send the fax to " + faxNumber, e);
    }
    bodyPlain.setValue(body);
  }
}

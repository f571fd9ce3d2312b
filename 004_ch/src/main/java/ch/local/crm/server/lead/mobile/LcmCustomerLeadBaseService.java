/*
 * Fills the customer lead form for one person or company. load copies both keys from the
 * parameter. It shows one chosen lead, not in the lost status set, as an HTML summary. It then
 * fills the lead table and adds the customer's phone and mobile addresses as rows. Wherever a
 * single customer key is needed, the person key wins and the company key is used only when no
 * person key is set. Each protected helper builds its own query with a fresh LcmBinds, so load can
 * call them in any order once the keys are in the form data.
 */
package ch.local.crm.server.lead.mobile;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadDisplayFormParam;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadFormData;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCustomerLeadBaseService extends AbstractService implements ILcmCustomerLeadBaseService {
  @Override
  public AbstractFormData load(LcmCustomerLeadDisplayFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    // The caller must pass an LcmCustomerLeadFormData instance; any other subtype fails this cast
    // with a ClassCastException.
    LcmCustomerLeadFormData formData = (LcmCustomerLeadFormData) abstractFormData;

    // The keys are copied first because every later step reads them from formData, not from
    // formParam.
    formData.setPersonKey(formParam.getPersonKey());
    formData.setCompanyKey(formParam.getCompanyKey());

    // When no lead qualifies, the lead description field is left as it was.
    BsiXLead primaryLead = findCustomerPrimaryLead(formData.getPersonKey() == null ? formData.getCompanyKey() : formData.getPersonKey());
    if (primaryLead != null) {
      formData.getLeadDescription().setValue(getCustomerLeadOverviewHtml(primaryLead));
    }
    loadLeadTable(formData);
    // Only the phone and mobile channels are requested; each returned bean becomes one table row,
    // keyed by its address key.
    ElectronicAddressBean[] phones = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressBeans(formData.getPersonKey() == null ? formData
        .getCompanyKey() : formData.getPersonKey(), new Uid[]{AddressChannelCodeType.PhoneCode.UID, AddressChannelCodeType.MobileCode.UID});
    for (ElectronicAddressBean phone : phones) {
      LcmCustomerLeadFormData.PhoneNumberTable.PhoneNumberTableRowData newRow = formData.getPhoneNumberTable().addRow();
      newRow.setAddressKey(phone.getAddressKey());
      newRow.setAddress(phone);
    }

    return formData;
  }

  /**
   * Builds two HTML paragraphs. The first holds the default physical address of the contact
   * person, or of the customer company when the lead has no contact person, with its first line
   * bold. The second holds the status text, an optional follow-up date and the target date. All
   * text goes through HTMLUtility.encodeText, so address or code text cannot inject markup.
   */
  protected String getCustomerLeadOverviewHtml(BsiXLead primaryLead) throws ProcessingException {
    PhysicalAddressBean defaultAddressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(
        primaryLead.getContactPersonKey() == null ? primaryLead.getCustomerCompanyKey() : primaryLead.getContactPersonKey());

    String formattedAddressText = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressFormatter().format(defaultAddressBean);

    ICode<?> statusCode = CoreUtility.getCode(primaryLead.getStatusUid());

    StringBuilder result = new StringBuilder();
    result.append("<html>");

    // The counter only separates the first address line, rendered bold, from the rest; an empty
    // formatted address leaves the paragraph empty.
    int lineNumber = 0;
    result.append("<p>");
    for (String line : StringUtility.getLines(formattedAddressText)) {
      if (lineNumber == 0) {
        result.append("<b>");
        result.append(HTMLUtility.encodeText(line));
        result.append("</b><br/>");
      }
      else {
        result.append(HTMLUtility.encodeText(line));
        result.append("<br/>");
      }
      lineNumber++;
    }
    result.append("</p>");
    result.append("<p>");
    // A status under a parent code prints as "Parent - Child"; a top-level status prints only its
    // own text.
    if (statusCode.getParentCode() != null) {
      result.append(HTMLUtility.encodeText(statusCode.getParentCode().getText()));
      result.append(HTMLUtility.encodeText(" - "));
    }
    result.append(HTMLUtility.encodeText(statusCode.getText()));
    result.append("</br>");
    // The follow-up line appears only when a follow-up date is set, but the target line below is
    // always written.
    if (primaryLead.getEvtFollowUp() != null) {
      result.append(HTMLUtility.encodeText("Wiedervorlage ab "));
      result.append(HTMLUtility.encodeText(DateUtility.formatDate(primaryLead.getEvtFollowUp())));
      result.append("</br>");
    }
    result.append(HTMLUtility.encodeText("Abschluss bis "));
    result.append(HTMLUtility.encodeText(DateUtility.formatDate(primaryLead.getEvtTarget())));
    result.append("</p>");
    result.append("</html>");

    return result.toString();
  }

  /**
   * Returns one open lead for the customer, or null when none exists. The query excludes every
   * status UID that getChildCodeUids returns for LostCode. The loop then keeps a running best. A
   * lead with a follow-up date beats one without. Between two leads with follow-ups, the earlier
   * follow-up wins; between two without, the earlier target wins. Ties keep the lead seen first.
   */
  protected BsiXLead findCustomerPrimaryLead(final ILegalEntityKey legalEntityKey) throws ProcessingException {

    BsiXLead_aliased leadAlias = new BsiXLead_aliased("l");
    LcmBinds binds = new LcmBinds();

    // Only the condition matching the key's runtime type is built, and only that key is bound; the
    // other where argument is null.
    QL.ISelectStatement stm = QL.select(leadAlias.ALIAS)
        .from(leadAlias.TABLE)
        .where(legalEntityKey instanceof PersonKey ? QL.eq(leadAlias.contactPersonKey, binds.setPersonKey((PersonKey) legalEntityKey)) : null,
            legalEntityKey instanceof CompanyKey ? QL.eq(leadAlias.customerCompanyKey, binds.setCompanyKey((CompanyKey) legalEntityKey)) : null,
            QL.not(QL.in(leadAlias.statusUid, binds.setList(CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class,
                LcmLeadStatusCodeType.LostCode.UID, true, true, false), Uid.class))));

    Iterable<BsiXLead> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiXLead.class, stm.toString())).list();
    BsiXLead lead = null;
    // Worked example: A (no follow-up, target day 10), then B (no follow-up, target day 5), then C
    // (follow-up day 20). B replaces A because of its earlier target, and C replaces B because it
    // has a follow-up.
    for (BsiXLead candidate : result) {
      if (lead == null) {
        lead = candidate;
      }
      else {
        if (lead.getEvtFollowUp() == null && candidate.getEvtFollowUp() != null) {
          lead = candidate;
        }
        else if (lead.getEvtFollowUp() == null && lead.getEvtTarget().after(candidate.getEvtTarget())) {
          lead = candidate;
        }
        else if (candidate.getEvtFollowUp() != null && lead.getEvtFollowUp().after(candidate.getEvtFollowUp())) {
          lead = candidate;
        }
      }
    }

    return lead;
  }

  /**
   * Loads the customer's leads into the lead table field. Rows are matched on the company key.
   * Without a person key, only leads whose contactPersonKey is 0 are included, so a company view
   * lists company-level leads and not those of its contact persons.
   */
  protected void loadLeadTable(LcmCustomerLeadFormData formData) throws ProcessingException {
    BsiXLead_aliased leadAlias = new BsiXLead_aliased("l");
    LcmBinds binds = new LcmBinds();
    // The column aliases are the names under which each value reaches the result transformer, so
    // they must stay in step with the lead table field's columns.
    QL.ISelectStatement stm = QL
        .select(QL.as(leadAlias.key, "leadKey"),
            QL.as(leadAlias.statusUid, "statusUid"),
            QL.as(leadAlias.customerAddressKey, "postalAddressKey"),
            QL.as(leadAlias.customerPhoneAddressKey, "phoneAddressKey"),
            QL.as(leadAlias.customerMobileAddressKey, "mobileAddressKey"))
        .from(leadAlias.TABLE)
        .where(
            QL.eq(leadAlias.customerCompanyKey, binds.setCompanyKey(formData.getCompanyKey())),
            formData.getPersonKey() == null ? QL.eq(leadAlias.contactPersonKey, 0L) : QL.eq(leadAlias.contactPersonKey, binds.setPersonKey(formData
                .getPersonKey()))
            );

    // The list returned here is discarded; the rows reach formData through the result decorator.
    binds.applyQueryParameters(JPA.createSQL92Query(stm)).addResultDecorator(new TableBeanDataResultTransformer(formData.getLeadTableField())).list();
  }
}

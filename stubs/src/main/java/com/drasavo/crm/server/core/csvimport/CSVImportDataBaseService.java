// Stand-in for the host platform's CSVImportDataBaseService: one line of a CSV import: loaded into the check form, stored as checked person and company, transferred by the CSV import engine.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public abstract class CSVImportDataBaseService extends AbstractService implements ICSVImportDataBaseService {

  protected abstract void loadDataFlat(CSVImportDataFormParam param, CSVImportDataFormData formData) throws ProcessingException;

  public abstract void store(AbstractFormData formData) throws ProcessingException;

  protected abstract void storeInsertPerson(CSVImportDataFormData formData) throws ProcessingException;

  protected abstract void storeInsertCompany(CSVImportDataFormData formData) throws ProcessingException;

  @Override
  public void transfer(ImportDataKey dataKey) throws ProcessingException {
    // the line as stored now (the engine changes lines by bulk updates)
    BsiImportData line = JPA.get(BsiImportData.class, dataKey);
    if (line != null) {
      JPA.getSession().refresh(line);
    }
    CSVImportDataFormParam param = new CSVImportDataFormParam();
    param.setImportDataKey(dataKey);
    CSVImportDataFormData formData = DomainRegistry.newFormData(CSVImportDataFormData.class);
    loadDataFlat(param, formData);
    storeImpl(formData, true);
  }

  /**
   * Stores the checked company and person of the line (those it has data for); with transfer, the
   * engine then creates or updates them in the CRM. A line without either, or with an invalid
   * e-mail address, is refused.
   */
  protected void storeImpl(CSVImportDataFormData formData, boolean transfer) throws ProcessingException {
    CoreUtility.validateEmailAddresses(formData.getEmailEdit().getValue());
    boolean company = hasCompanyData(formData);
    boolean person = hasPersonData(formData);
    if (!company && !person) {
      throw new VetoException(TEXTS.get("NoDataToImport"));
    }
    if (company) {
      storeInsertCompany(formData);
    }
    if (person) {
      storeInsertPerson(formData);
    }
    if (transfer) {
      // as in the database, a stored empty text is null from here on
      JPA.flush();
      for (Class<?> c : new Class<?>[]{BsiImportCompany.class, BsiImportPerson.class}) {
        Object stored = JPA.get(c, formData.getDataKey());
        if (stored != null) {
          JPA.getSession().refresh(stored);
        }
      }
      ((CSVImportBaseService) SERVICES.getService(ICSVImportBaseService.class)).transfer(formData, company, person);
    }
  }

  protected boolean hasPersonData(CSVImportDataFormData formData) {
    return StringUtility.hasText(formData.getLastName().getValue()) || formData.getPersonSmart().getValue() != null;
  }

  protected boolean hasCompanyData(CSVImportDataFormData formData) {
    return StringUtility.hasText(formData.getCompanyShortName().getValue()) || StringUtility.hasText(formData.getCompanyName().getName1().getValue()) || formData.getCompanySmart().getValue() != null;
  }

  /**
   * The birth date of the text in the import's date format (a Java date pattern), null if empty or
   * not such a date.
   */
  protected Date getEvtBirth(String text, String dateFormat) {
    if (!StringUtility.hasText(text) || !StringUtility.hasText(dateFormat)) {
      return null;
    }
    SimpleDateFormat f = new SimpleDateFormat(dateFormat);
    f.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    Date d = f.parse(text.trim(), pos);
    return pos.getIndex() == text.trim().length() ? d : null;
  }

  /**
   * The text without leading and trailing blanks; null gives the empty text (stored as null).
   */
  protected String trim(String s) {
    return s != null ? s.trim() : "";
  }

  protected Uid nvl(AbstractValueFieldData<Uid> field, Uid valueWhenNull) {
    return field.getValue() != null ? field.getValue() : valueWhenNull;
  }

  /**
   * Shows the phone number as read (the country is the import's default country).
   */
  protected void setElectronicPhoneAddressToFormField(AbstractValueFieldData<String> field, String phoneNo, String country) {
    field.setValue(StringUtility.hasText(phoneNo) ? phoneNo.trim() : null);
  }
}

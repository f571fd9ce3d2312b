// Stand-in for the host platform's ImportColumnCodeType: the fields a column of a CSV file can be imported into (code id = ID + the field's position in FIELDS).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

public class ImportColumnCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997410L;

  /**
   * The properties of an import line (BsiImportData) the columns fill; code ID + 1 is the first.
   */
  public static final String[] FIELDS = {"personNo", "lastName", "firstName", "organisation", "functionTypeRef", "functionLevelRef", "languageRef", "salutationRef", "title", "position", "evtBirth", "text",
      "addName", "street", "poBox", "zipCode", "city", "state", "countryRef", "phoneNo", "mobilePhoneNo", "faxNo", "emailAddress", "www", "interestRef", "companyNo", "companyDisplayName", "companyName1",
      "companyName2", "companyName3", "companyNotes", "companyTypeRef", "companySegmentationRef", "companyRatingRef", "companyLanguageRef"};
}

/*
 * Supplies this project's company domain rules. It hands out the project's company form data and
 * splits a multi-line company name into up to three trimmed lines. It normalizes and formats
 * federal company ids, and lists company person role code ids filtered by their display-name flag.
 * The three name getters share one line splitter, and formatting always normalizes first.
 */
package ch.local.crm.shared.company;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.drasavo.crm.shared.core.company.CompanyDomainSupport;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCode;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Shared support of the company domain of this project.
 */
public class LcmCompanyDomainSupport extends CompanyDomainSupport implements ILcmCompanyDomain {

  @Override
  public LcmCompanyFormData createCompanyFormData() {
    return new LcmCompanyFormData();
  }

  @Override
  public String getCompanyName1(String companyName) {
    return getLine(companyName, 0);
  }

  @Override
  public String getCompanyName2(String companyName) {
    return getLine(companyName, 1);
  }

  @Override
  public String getCompanyName3(String companyName) {
    return getLine(companyName, 2);
  }

  /**
   * Splits on LF or CRLF and trims the chosen line. Returns null for null input, for an index past
   * the last line, or for a blank line: "A\r\n \nC" gives null for index 1 and "C" for index 2.
   */
  private static String getLine(String companyName, int index) {
    if (companyName == null) {
      return null;
    }
    String[] lines = companyName.split("\r?\n");
    if (index >= lines.length || lines[index].trim().isEmpty()) {
      return null;
    }
    return lines[index].trim();
  }

  @Override
  public String getNormalizedFederalCompanyId(String federalCompanyId) {
    if (federalCompanyId == null) {
      return null;
    }
    // Drops every character except ASCII letters and digits, then uppercases with the root locale
    // so the result does not depend on the default locale.
    return federalCompanyId.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
  }

  @Override
  public String getFormattedFederalCompanyId(String federalCompanyId) {
    String n = getNormalizedFederalCompanyId(federalCompanyId);
    // Input that does not normalize to three letters followed by nine digits comes back exactly as
    // passed in, not in its normalized form.
    if (n == null || !n.matches("[A-Z]{3}[0-9]{9}")) {
      return federalCompanyId;
    }
    // E.g. "abc 123 456 789" normalizes to ABC123456789 and is formatted as ABC-123.456.789.
    return n.substring(0, 3) + "-" + n.substring(3, 6) + "." + n.substring(6, 9) + "." + n.substring(9);
  }

  @Override
  public Uid[] getCompanyPersonRoleCodeUids(Boolean useForDisplayName) {
    List<Uid> uids = new ArrayList<Uid>();
    for (CompanyPersonRoleCode code : CODES.getCodeType(CompanyPersonRoleCodeType.class).getCodes()) {
      // A null filter keeps every code; otherwise only codes whose display-name flag equals the
      // unboxed filter value are kept.
      if (useForDisplayName == null || code.isUseInDisplayName() == useForDisplayName) {
        uids.add(code.getId());
      }
    }
    return uids.toArray(new Uid[uids.size()]);
  }
}

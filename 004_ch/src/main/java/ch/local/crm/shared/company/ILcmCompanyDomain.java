package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The company domain of this project: name lines, federal company id (UID) and the company person
 * roles that count for the display name.
 */
public interface ILcmCompanyDomain extends ICompanyDomain {

  /**
   * Line 1 of a (multi-lined) company name, null if there is none; likewise 2 and 3.
   */
  String getCompanyName1(String companyName);

  /**
   * Like getCompanyName1, but for the second line; null if the name has no such line.
   */
  String getCompanyName2(String companyName);

  /**
   * Like getCompanyName1, but for the third line; null if there is none.
   */
  String getCompanyName3(String companyName);

  /**
   * The federal company id (e.g. "CHE-123.456.789") reduced to letters and digits in upper case
   * ("CHE123456789"); null for null.
   */
  String getNormalizedFederalCompanyId(String federalCompanyId);

  /**
   * The federal company id written as "CHE-123.456.789"; ids of another form are returned
   * unchanged.
   */
  String getFormattedFederalCompanyId(String federalCompanyId);

  /**
   * The company person role codes whose use-for-display-name flag equals the argument (null: all
   * roles).
   */
  Uid[] getCompanyPersonRoleCodeUids(Boolean useForDisplayName);
}

/*
 * Declares the address usage codes, plus static checks that tell whether an array of usage Uids
 * contains one code of a fixed set: correspondence, invoice, contract or delivery. All four checks
 * go through one helper that scans the array against the listed codes.
 */
package ch.local.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * What an address is used for (address usages of this project; type id 113497 as the USAGE_UID columns state).
 */
public class LcmAddressUsageCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113497L;

  /**
   * Whether the usages contain a correspondence (mailing) address usage.
   */
  public static boolean isContainingAddressUsageCorrespondence(Uid[] usageUids) {
    // Four codes count here: person mailing and company mailing, each with its PO box variant. For
    // example, {CompanyMailingAddressMutatedPoBoxCode.UID} gives true.
    return contains(usageUids, PersonMailingAddressMutatedCode.UID, PersonMailingAddressMutatedPoBoxCode.UID, CompanyMailingAddressMutatedCode.UID, CompanyMailingAddressMutatedPoBoxCode.UID);
  }

  /**
   * Whether the usages contain an invoice address usage.
   */
  public static boolean isContainingAddressUsageInvoice(Uid[] usageUids) {
    // Three codes count here. BillingAddressWPCode.UID alone is enough for true, and a null array
    // gives false.
    return contains(usageUids, InvoiceAddressEPCode.UID, InvoiceAddressPoBoxEPCode.UID, BillingAddressWPCode.UID);
  }

  /**
   * Whether the usages contain the contract address usage.
   */
  public static boolean isContainingAddressUsageContract(Uid[] usageUids) {
    // Uses a single code: the result is true only if ContractAddressCode.UID is among the usages.
    return contains(usageUids, ContractAddressCode.UID);
  }

  /**
   * Whether the usages contain a delivery address usage (the primary or private address).
   */
  public static boolean isContainingAddressUsageDelivery(Uid[] usageUids) {
    // Checks PrimaryAddressPoBoxCode and PrivateAddressPoBoxCode. A usage array holding only
    // CompanyOwnerAddressCode.UID gives false, since that code is in none of the four checks.
    return contains(usageUids, PrimaryAddressPoBoxCode.UID, PrivateAddressPoBoxCode.UID);
  }

  /**
   * Returns on the first match. Null or empty usages give false, and null entries never match
   * because equals is called on the listed code. The cost is usages times codes. For example,
   * {ContractAddressCode.UID, InvoiceAddressEPCode.UID} checked against the invoice set matches on
   * the second entry.
   */
  private static boolean contains(Uid[] usageUids, Uid... codes) {
    if (usageUids != null) {
      for (Uid u : usageUids) {
        for (Uid c : codes) {
          if (c.equals(u)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public static class BillingAddressWPCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * The IDs of this type run from 300240 to 300250, one per code. Each UID pairs its ID with
     * this type class and is built when its nested class initialises.
     */
    public static final Long ID = 300240L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class CompanyMailingAddressMutatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300241L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class CompanyMailingAddressMutatedPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300242L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  /**
   * This code is listed in no contains check, so it never makes any of the four checks true.
   */
  public static class CompanyOwnerAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300243L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class ContractAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300244L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class InvoiceAddressEPCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300245L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class InvoiceAddressPoBoxEPCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300246L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class PersonMailingAddressMutatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300247L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class PersonMailingAddressMutatedPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300248L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class PrimaryAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300249L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }

  public static class PrivateAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300250L;
    public static final Uid UID = Uid.create(ID, LcmAddressUsageCodeType.class);
  }
}

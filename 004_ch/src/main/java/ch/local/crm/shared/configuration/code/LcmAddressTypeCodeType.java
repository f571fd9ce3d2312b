/*
 * Adds company and person mailing, mutated mailing, invoice and delivery address types to the two
 * base types, each in a street and a PO box variant. The two private lists STREET and PO_BOX each
 * hold ten UIDs, with every street type at the same index as its PO box partner. The lookups use
 * that index to map a type to its counterpart. The predicates test list membership and return
 * false for null.
 */
package ch.local.crm.shared.configuration.code;

import java.util.Arrays;
import java.util.List;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The address types of this CRM: each street address type has a post office box counterpart
 * (e.g. invoice address and invoice address with PO box).
 */
public class LcmAddressTypeCodeType extends AddressTypeCodeType {
  private static final long serialVersionUID = 1L;

  public static class CompanyMailingAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990711L;
    /**
     * Unlike the two inherited base codes, the UIDs here are made with
     * LcmAddressTypeCodeType.class.
     */
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class CompanyMailingAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990712L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class CompanyMailingAddressMutatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990713L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class CompanyMailingAddressMutatedPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990714L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class InvoiceAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990715L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class InvoiceAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990716L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class CompanyDeliveryAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990717L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  /**
   * PO box partner of CompanyDeliveryAddressCode; both sit at index 5 of their lists.
   */
  public static class CompanyDeliveryAddressPoxBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990718L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonMailingAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990719L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonMailingAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990720L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonMailingAddressMutatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990721L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonMailingAddressMutatedPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990722L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonInvoiceAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990723L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonInvoiceAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990724L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonDeliveryAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990725L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PersonDeliveryAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990726L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  /**
   * PO box partners of the two inherited base types, at index 0 and 1 of PO_BOX.
   */
  public static class PrimaryAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990727L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  public static class PrivateAddressPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990728L;
    public static final Uid UID = Uid.create(ID, LcmAddressTypeCodeType.class);
  }

  /**
   * Index order matters: for example, CompanyMailingAddressCode is at index 2 here and its partner
   * CompanyMailingAddressPoBoxCode is at index 2 of PO_BOX.
   */
  private static final List<Uid> STREET = Arrays.asList(PrimaryAddressCode.UID, PrivateAddressCode.UID, CompanyMailingAddressCode.UID, CompanyMailingAddressMutatedCode.UID, InvoiceAddressCode.UID, CompanyDeliveryAddressCode.UID, PersonMailingAddressCode.UID, PersonMailingAddressMutatedCode.UID, PersonInvoiceAddressCode.UID, PersonDeliveryAddressCode.UID);
  /**
   * Must keep the same length and order as STREET. An entry added to only one list makes the
   * lookups pair the wrong codes, or throw IndexOutOfBoundsException from get.
   */
  private static final List<Uid> PO_BOX = Arrays.asList(PrimaryAddressPoBoxCode.UID, PrivateAddressPoBoxCode.UID, CompanyMailingAddressPoBoxCode.UID, CompanyMailingAddressMutatedPoBoxCode.UID, InvoiceAddressPoBoxCode.UID, CompanyDeliveryAddressPoxBoxCode.UID, PersonMailingAddressPoBoxCode.UID, PersonMailingAddressMutatedPoBoxCode.UID, PersonInvoiceAddressPoBoxCode.UID, PersonDeliveryAddressPoBoxCode.UID);

  /**
   * True only for the ten street types; a type in neither list, such as a code of another type or
   * null, gives false here and in isPoBoxOnly.
   */
  public static boolean isStreetOnly(Uid typeUid) {
    return typeUid != null && STREET.contains(typeUid);
  }

  public static boolean isPoBoxOnly(Uid typeUid) {
    return typeUid != null && PO_BOX.contains(typeUid);
  }

  /**
   * Builds a new four-element list on each call, covering the company and person mutated mailing
   * types in both variants.
   */
  public static boolean isMailingAddressMutatedCode(Uid typeUid) {
    return typeUid != null && Arrays.asList(CompanyMailingAddressMutatedCode.UID, CompanyMailingAddressMutatedPoBoxCode.UID, PersonMailingAddressMutatedCode.UID, PersonMailingAddressMutatedPoBoxCode.UID).contains(typeUid);
  }

  /**
   * Covers the company invoice types, whose names carry no prefix, and the person invoice types,
   * each in both variants.
   */
  public static boolean isInvoiceAddressCode(Uid typeUid) {
    return typeUid != null && Arrays.asList(InvoiceAddressCode.UID, InvoiceAddressPoBoxCode.UID, PersonInvoiceAddressCode.UID, PersonInvoiceAddressPoBoxCode.UID).contains(typeUid);
  }

  /**
   * The PO box type of a street address type (the type itself if it has none).
   */
  public static Uid getCorrespondingPoBoxCodeForType(Uid typeUid) {
    // For example, InvoiceAddressCode is at index 4, so PO_BOX.get(4) returns
    // InvoiceAddressPoBoxCode. A PO box type, any other type or null is not found, gives -1 and is
    // returned unchanged.
    int i = STREET.indexOf(typeUid);
    return i >= 0 ? PO_BOX.get(i) : typeUid;
  }

  /**
   * The street address type of a PO box type (the type itself if it has none).
   */
  public static Uid getCorrespondingStreetCodeForType(Uid typeUid) {
    // For example, PersonDeliveryAddressPoBoxCode is at index 9, which maps to
    // PersonDeliveryAddressCode. A type not in PO_BOX, including null, is returned as passed.
    int i = PO_BOX.indexOf(typeUid);
    return i >= 0 ? STREET.get(i) : typeUid;
  }
}

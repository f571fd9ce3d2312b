package ch.local.crm.shared.address;

import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.core.address.LcmAddressUsageCodeType;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.shared.core.address.AbstractAddressTableData.AbstractAddressTableRowData;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;

/**
 * Checks on the addresses of an address table.
 */
public final class LcmAddressUtility {

  private LcmAddressUtility() {
  }

  /**
   * Whether the address (with its duplicates) may be deleted.
   */
  public static boolean isBeanDeletable(ILcmAddressBean<?> bean) {
    // One address that can't be deleted blocks the whole group. With no duplicates, the bean's own
    // flag alone decides.
    if (!bean.isBeanDeletable()) {
      return false;
    }
    for (ILcmAddressBean<?> duplicate : bean.getDuplicateAddressBeans()) {
      if (!duplicate.isBeanDeletable()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Whether the address (or one of its duplicates) comes from an interface and can't be changed.
   */
  public static boolean isReadOnly(ILcmAddressBean<?> bean) {
    // This is the reverse of the deletion check: one read-only member makes the whole group
    // read-only.
    if (bean.isBeanReadOnly()) {
      return true;
    }
    for (ILcmAddressBean<?> duplicate : bean.getDuplicateAddressBeans()) {
      if (duplicate.isBeanReadOnly()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether, without the given (deleted) address, a correspondence address remains among the rows
   * that are not deleted; true if the given address is no correspondence address.
   */
  public static boolean existsOtherCorrespondenceEpAddress(LcmPhysicalAddressBean address, AbstractAddressTableRowData[] rows) {
    // Deleting an address that isn't a correspondence address can never remove the last one, so
    // the answer is true at once.
    if (!LcmAddressUsageCodeType.isContainingAddressUsageCorrespondence(address.getAddressUsageUids())) {
      return true;
    }
    for (AbstractAddressTableRowData row : rows) {
      // The given address is skipped by reference, so an equal copy in another row still counts.
      // Rows in state 3 and non-physical beans never count.
      if (row.getRowState() != 3 && row.getAddressBean() != address && row.getAddressBean() instanceof LcmPhysicalAddressBean
          && LcmAddressUsageCodeType.isContainingAddressUsageCorrespondence(row.getAddressBean().getAddressUsageUids())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The external join key of the first address of the table that comes from the directories
   * customer interface (DSMP), null if none does.
   */
  public static ILcmExtJoinKey getExtJoinKeyOfDsmpAddresses(AbstractAddressesBoxData.AddressTable table) {
    // The first matching row wins; later rows from the same interface are ignored.
    for (AbstractAddressTableRowData row : table.getRows()) {
      // The constant is on the left, so a bean without an interface uid simply fails the match
      // instead of throwing.
      if (row.getAddressBean() instanceof ILcmAddressBean && LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID.equals(((ILcmAddressBean<?>) row.getAddressBean()).getInterfaceUid())) {
        return ((ILcmAddressBean<?>) row.getAddressBean()).getExtJoinKey();
      }
    }
    return null;
  }

  /**
   * The default postal address of the company's address table (not deleted rows), else its first
   * postal address, null if it has none.
   */
  public static LcmPhysicalAddressBean getDefaultPhysicalAddress(LcmCompanyFormData formData) {
    // This holds a fallback while the loop searches for a default; a default further down the
    // table still wins.
    LcmPhysicalAddressBean first = null;
    for (AbstractAddressTableRowData row : formData.getAddressesBox().getAddressTable().getRows()) {
      if (row.getRowState() != 3 && row.getAddressBean() instanceof LcmPhysicalAddressBean) {
        LcmPhysicalAddressBean bean = (LcmPhysicalAddressBean) row.getAddressBean();
        // A default address is returned at once, even when a non-default postal address came
        // earlier.
        if (bean.isDefaultAddress()) {
          return bean;
        }
        if (first == null) {
          first = bean;
        }
      }
    }
    return first;
  }

  /**
   * "Bahnhofstrasse 12a" gives {"Bahnhofstrasse", "12a"}: the house number is the last word if it
   * starts with a digit, else null.
   */
  public static String[] splitPostalDisplayStreet(String postalDisplayStreet) {
    // A null argument throws here. Trimming first means a trailing blank can't become the split
    // point.
    String street = postalDisplayStreet.trim();
    int i = street.lastIndexOf(' ');
    // The check i > 0 keeps a single word whole. After the trim the string can't end in a space,
    // so i + 1 is always in range. "Weg A1" has no leading digit and gives {"Weg A1", null}.
    if (i > 0 && Character.isDigit(street.charAt(i + 1))) {
      // The trim on the first part drops extra blanks before the number: "Weg  12" gives {"Weg",
      // "12"}.
      return new String[]{street.substring(0, i).trim(), street.substring(i + 1)};
    }
    return new String[]{street, null};
  }
}

package ch.local.crm.shared.backofficeassignment;

import ch.local.crm.shared.core.services.process.ThreeStateTableDataBean;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Builds the label/value rows of the back-office assignment tables from the raw query rows. Each row is
 * {row id, customer or product nr, customer no, checkbox bean, three flags, label, value, source key}.
 */
public final class BackOfficeAssignmentUtility {

  private static final String[] ADDRESS_LABELS = {"Street", "ZipCode", "City", "POBox"};
  private static final int[] ADDRESS_COLUMNS = {10, 11, 12, 13};
  private static final String[] LISTING_LABELS = {"FirstName", "LastName", "MaidenName", "Profession", "Title", "Street", "ZipCode", "City", "POBox", "ZipCode", "City"};
  private static final int[] LISTING_COLUMNS = {2, 3, 4, 5, 6, 12, 13, 14, 16, 17, 18};
  private static final String[] AD_PRODUCT_LABELS = {"Status", "InitialProductNo", "ConnectionAddress", "Sector", "DirectoryLocation", "Directory", "DirectorySection"};

  private BackOfficeAssignmentUtility() {
  }

  /**
   * Each row gets its own checkbox bean and three false flags. The label is translated through
   * TEXTS.
   */
  private static Object[] row(long id, Object nr, Object no, String label, Object value, Object key) {
    return new Object[]{id, nr, no, new ThreeStateTableDataBean(), false, false, false, TEXTS.get(label), value, key};
  }

  /**
   * One row per street, zip code, city and PO box of each address row (columns: rownum, join nr, join no,
   * bean, three flags, pca id, type, display, street, zip code, city, PO box).
   */
  public static Object[][] createAddressRows(Object[][] addresses) {
    List<Object[]> rows = new ArrayList<Object[]>();
    for (int i = 0; i < addresses.length; i++) {
      for (int k = 0; k < ADDRESS_COLUMNS.length; k++) {
        // Id is i*4+k: address row 2, city (k 2) gives 10. Nr and no come from columns 1 and 2,
        // the key from column 7.
        rows.add(row(i * ADDRESS_COLUMNS.length + k, addresses[i][1], addresses[i][2], ADDRESS_LABELS[k], addresses[i][ADDRESS_COLUMNS[k]], addresses[i][7]));
      }
    }
    return rows.toArray(new Object[rows.size()][]);
  }

  /**
   * One row per name, address and PO box value of the connection data (columns 2 to 19 of details, product nr
   * in column 1) of each listing product (product nr in column 0, customer no in column 2); empty values
   * give a row only if includeEmptyValues.
   */
  public static Object[][] createListingProductsRows(Object[][] listingProducts, Object[][] details, boolean includeEmptyValues) {
    List<Object[]> rows = new ArrayList<Object[]>();
    for (Object[] product : listingProducts) {
      for (Object[] detail : details) {
        // Null numbers never match, and longValue compares across Integer and Long. Every product
        // is checked against every detail.
        if (product[0] == null || detail[1] == null || ((Number) product[0]).longValue() != ((Number) detail[1]).longValue()) {
          continue;
        }
        for (int k = 0; k < LISTING_COLUMNS.length; k++) {
          Object value = detail[LISTING_COLUMNS[k]];
          if (value != null || includeEmptyValues) {
            // Indexes 0 to 7 (names and street address) take the key in column 15, and the PO box
            // group 8 to 10 takes the key in column 19.
            Object key = k < 8 ? detail[15] : detail[19];
            // Ids run from 0 in output order, so they stay consecutive when empty values are
            // skipped.
            rows.add(row(rows.size(), product[0], product[2], LISTING_LABELS[k], value, key));
          }
        }
      }
    }
    return rows.toArray(new Object[rows.size()][]);
  }

  /**
   * The rows of product productNr from row index of the detail rows (rownum, product nr, status, initial
   * product no, connection address, sector, directory location, directory, directory section).
   */
  public static Object[][] createAdProductRows(long productNr, int index, Object[][] details) {
    Object[][] rows = new Object[AD_PRODUCT_LABELS.length][];
    for (int k = 0; k < rows.length; k++) {
      // Id is index*7+k in long arithmetic: index 3 gives 21 to 27. Values come from columns 2 to
      // 8.
      rows[k] = row((long) index * rows.length + k, productNr, null, AD_PRODUCT_LABELS[k], details[index][k + 2], null);
    }
    return rows;
  }
}

/*
 * Builds QL select statements that find join keys for a normalized listing string. The search
 * covers listing addresses, address channel values and, optionally, listing number ranges, each
 * limited to one key descriptor type id. The eager variant unions all matches. The lazy variant
 * ranks the sources and keeps only keys from the best-ranked source that matched.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.orm.BsiXListingRange_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;

import org.eclipse.scout.ql.QL;

public class LcmListingServerUtility {

  /**
   * This overload always includes the range search by passing true for useDDI.
   */
  public static QL.ISelectStatementAfterWhere getSelectJoinNrForListing(CoreBinds binds, String normalizedListing, BsiAddress_aliased address, BsiXListing_aliased listing,
      BsiXListingRange_aliased listingRange,
      int keyDescriptorId) {
    return getSelectJoinNrForListing(binds, normalizedListing, address, listing, listingRange, keyDescriptorId, true);
  }

  public static QL.ISelectStatementAfterWhere getSelectJoinNrForListing(CoreBinds binds, String normalizedListing, BsiAddress_aliased address, BsiXListing_aliased listing,
      BsiXListingRange_aliased listingRange,
      int keyDescriptorId, boolean useDDI) {
    // The listing address and the channel value are compared with LIKE, so SQL wildcards in the
    // normalized string act as patterns. A plain string acts as an exact match.
    QL.ISelectStatementAfterWhere baseSelect =
                                             QL.select(listing.joinKey_key0)
                                                 .from(listing.TABLE)
                                                 .where(
                                                        QL.and(QL.eq(listing.joinKey_typeId, keyDescriptorId), QL.like(listing.listingAddress, binds.setString(normalizedListing))))

                                                 .unionSelect(address.itemKey_key0)
                                                 .from(address.TABLE)
                                                 .where(
                                                        QL.and(QL.eq(address.itemKey_typeId, keyDescriptorId), QL.like(address.channelValue, binds.setString(normalizedListing))));
    // When useDDI is set, a third union adds ranges whose from and to bounds contain the string.
    // BETWEEN is inclusive and compares strings, not numbers.
    if (useDDI) {
      baseSelect = baseSelect.unionSelect(listingRange.joinKey_key0)
          .from(listingRange.TABLE).where(
                                          QL.eq(listingRange.joinKey_typeId, keyDescriptorId), QL.between(binds.setString(normalizedListing), listingRange.connectionAddressFrom, listingRange.connectionAddressTo));
    }
    return baseSelect;
  }

  /**
   * Each source row carries a priority: 3 for addresses, 2 for listings and 1 for ranges. The
   * outer query keeps only rows whose priority equals the maximum found. For example, if both an
   * address and a range match, only the address keys are returned.
   */
  public static QL.ISelectStatement getSelectJoinNrForListingLazy(CoreBinds binds, String normalizedListing, BsiAddress_aliased address, BsiXListing_aliased listing,
      BsiXListingRange_aliased listingRange,
      int keyDescriptorId) {
    QL.ISelectStatementAfterWhere addressSelect =
                                                QL.select(QL.col(address.itemKey_key0, "itemKey"), QL.col(binds.setInteger(3), "prio"))
                                                    .from(address.TABLE)
                                                    .where(
                                                           QL.eq(address.itemKey_typeId, keyDescriptorId), QL.like(address.channelValue, binds.setString(normalizedListing)))
                                                    .unionSelect(QL.col(listing.joinKey_key0, "itemKey"), QL.col(binds.setInteger(2), "prio"))
                                                    .from(listing.TABLE)
                                                    .where(
                                                           QL.eq(listing.joinKey_typeId, keyDescriptorId), QL.like(listing.listingAddress, binds.setString(normalizedListing)))
                                                    .unionSelect(QL.col(listingRange.joinKey_key0, "itemKey"), QL.col(binds.setInteger(1), "prio"))
                                                    .from(listingRange.TABLE)
                                                    .where(
                                                           QL.eq(listingRange.joinKey_typeId, keyDescriptorId), QL.between(binds.setString(normalizedListing), listingRange.connectionAddressFrom, listingRange.connectionAddressTo));
    // The union is used twice, once as the row source and once to compute the maximum priority. If
    // nothing matches, the maximum is null, the comparison is never true, and the result is empty.
    return QL.select("itemKey")
        .from(addressSelect)
        .where(
               QL.eq("prio", QL.select(QL.max("prio")).from(addressSelect)));
  }

}

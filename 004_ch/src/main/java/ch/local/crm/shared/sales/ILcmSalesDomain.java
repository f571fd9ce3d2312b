package ch.local.crm.shared.sales;

import ch.local.crm.shared.advisor.SalesStructureBean;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The sales structure: which node and field sales function a user has, who leads whom, and the advisor of a sales region.
 */
public interface ILcmSalesDomain extends IDomain {

  Uid getFieldSalesFunctionUid(UserKey userKey);

  /**
   * Same function lookup, but by sales structure node instead of by user.
   */
  Uid getFieldSalesFunctionUid(Uid structureSalesUid);

  Uid getStructureSalesUid(UserKey userKey);

  /**
   * The parent comes first; the implementation swaps the order when it delegates.
   */
  boolean isParentInSalesStructure(UserKey parent, UserKey otherUser);

  SalesStructureBean getSalesStructureBean(UserKey userKey);

  /**
   * Takes any number of nodes; null entries are ignored by the implementation.
   */
  Uid getHighestNodeInSalesStructure(Uid... salesStructureUids);

  /**
   * The default user is returned when the region is null or has no user.
   */
  UserKey getAdvisorForSalesRegionUid(Uid salesRegionUid, UserKey defaultUserKey);
}

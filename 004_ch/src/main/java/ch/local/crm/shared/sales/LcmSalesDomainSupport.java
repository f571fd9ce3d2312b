package ch.local.crm.shared.sales;

import ch.local.crm.shared.advisor.SalesStructureBean;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * The sales structure answered by the structure sales code and field sales services: the node
 * and field sales function of a user, the region director / leader above a user, the advisor of a
 * node and the highest of several nodes in the code tree.
 */
public class LcmSalesDomainSupport implements ILcmSalesDomain {

  @Override
  public Uid getFieldSalesFunctionUid(UserKey userKey) {
    try {
      return codeService().getFieldSalesFunctionForUser(userKey);
    }
    catch (ProcessingException e) {
      // The interface methods declare no checked exception, so ProcessingException is rethrown
      // unchecked with the original as its cause.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Uid getFieldSalesFunctionUid(Uid structureSalesUid) {
    try {
      return codeService().getFieldSalesFunctionForCode(structureSalesUid);
    }
    catch (ProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Uid getStructureSalesUid(UserKey userKey) {
    try {
      return codeService().getSalesStructureUidForUser(userKey);
    }
    catch (ProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean isParentInSalesStructure(UserKey parent, UserKey otherUser) {
    // Deliberate swap: the service takes the user to check first and the calling user second.
    return SERVICES.getService(ILcmFieldSalesProcessService.class).checkSalesStructureWithSubstitutes(otherUser, parent);
  }

  @Override
  public SalesStructureBean getSalesStructureBean(UserKey userKey) {
    return SERVICES.getService(ILcmFieldSalesProcessService.class).getStructureFieldSales(userKey);
  }

  /**
   * @return the node nearest to the root of the sales structure (the first of equally high ones)
   */
  @Override
  public Uid getHighestNodeInSalesStructure(Uid... salesStructureUids) {
    // A null array yields null; an array holding only nulls does too.
    if (salesStructureUids == null) {
      return null;
    }
    LcmStructureSalesCodeType codeType = CODES.getCodeType(LcmStructureSalesCodeType.class);
    Uid highest = null;
    // Start above any real depth so that the first non-null uid is always taken.
    int highestDepth = Integer.MAX_VALUE;
    for (Uid uid : salesStructureUids) {
      if (uid == null) {
        continue;
      }
      int depth = 0;
      // An unknown uid, or a missing code type, keeps depth 0 and so counts as a root node.
      ICode<?> code = codeType != null ? codeType.getCode(uid) : null;
      // Depth is the number of parent steps; with root R, child A and grandchild B, A has depth 1
      // and B depth 2, so A wins.
      while (code != null && code.getParentCode() != null) {
        code = code.getParentCode();
        depth++;
      }
      // Strictly less, so among equally deep nodes the first one given is kept.
      if (depth < highestDepth) {
        highest = uid;
        highestDepth = depth;
      }
    }
    return highest;
  }

  /**
   * @return the user of the sales structure node, the default user when the node has none
   */
  @Override
  public UserKey getAdvisorForSalesRegionUid(Uid salesRegionUid, UserKey defaultUserKey) {
    if (salesRegionUid == null) {
      return defaultUserKey;
    }
    try {
      // Loads every row on each call and scans them in order.
      for (LcmStructureSalesCodeRow row : codeService().loadStructureFieldSalesCodeRows(LcmStructureSalesCodeRow.class)) {
        // Rows without a user are skipped, so another row with the same key and a user can still
        // answer; the first match wins.
        if (salesRegionUid.equals(row.getKey()) && row.getUser() != null) {
          return row.getUser();
        }
      }
      return defaultUserKey;
    }
    catch (ProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Looked up on each call rather than kept in a field.
   */
  private static ILcmStructureSalesCodeProcessService codeService() {
    return SERVICES.getService(ILcmStructureSalesCodeProcessService.class);
  }
}

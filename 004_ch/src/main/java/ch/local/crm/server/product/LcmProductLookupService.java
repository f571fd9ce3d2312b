/*
 * Answers product lookups by key or by text. getContributionForLookupCall builds the shared query,
 * which selects each product's key and a display text. It adds a key filter for key lookups, and
 * company, product-type and complaint-category restrictions for text lookups or when the call asks
 * for them. Both entry points bind parameters through one fresh LcmBinds per call and turn each
 * Object[] row into a LookupRow through getLookupRow. The key lookup runs as a superuser query and
 * takes at most one row; the text lookup caps the row count and sorts the rows.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCode;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;
import ch.local.crm.shared.product.ILcmProductLookupService;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductLookupCall;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

@SuppressWarnings("restriction")
public class LcmProductLookupService extends AbstractCoreLookupService implements ILcmProductLookupService {

  /**
   * Shared aliased table handles (p, c, ejj) that qualify every column in the built queries; the
   * ejj table is joined only when the call's master is a CompanyKey.
   */
  private static final BsiXExtProduct_aliased PRODUCT = new BsiXExtProduct_aliased("p");
  private static final BsiXExtContract_aliased CONTRACT = new BsiXExtContract_aliased("c");
  private static final BsiXExtJoinJoin_aliased EXTJOINJOIN = new BsiXExtJoinJoin_aliased("ejj");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Any call that is not an LcmProductLookupCall with an LcmProductKey key gets an empty array,
    // so the casts on the call and on its key further down cannot fail.
    if (call == null || !(call instanceof LcmProductLookupCall) || !(call.getKey() instanceof LcmProductKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmBinds lcmBinds = new LcmBinds();
    // Passing true adds the key equality; the restrictions are added only if the call enables
    // isUseRestrictionsOnKeyLookup.
    IContribution contrib = getContributionForLookupCall((LcmProductLookupCall) call, lcmBinds, true);

    Object[] data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, contrib.toString()))
        .uniqueResult();

    // No product matched the key (or the restrictions removed it).
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    return new LookupRow[]{getLookupRow(data)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // A null call also fails instanceof here and yields an empty array.
    if (!(call instanceof LcmProductLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmProductLookupCall c = (LcmProductLookupCall) call;
    LcmBinds lcmBinds = new LcmBinds();
    IContribution contrib = getContributionForLookupCall(c, lcmBinds, false);
    // The filter is added only for text with non-whitespace content, otherwise every product that
    // passes the restrictions is returned up to the row cap. The type text in the session language
    // is upper-cased, as is the search text after replaceWildcardCharacter, so the match ignores
    // case. The contract number part of the display text is not searched.
    if (StringUtility.hasText(c.getText())) {
      contrib.where(QL.like(QL.upper(bsiutl_.ucText(PRODUCT.typeUid, lcmBinds.setUid(AbstractCoreServerSession.get().getLanguageUid()))), QL.upper(lcmBinds.setString(replaceWildcardCharacter(c.getText())))));
    }

    // convert query to object array like getDataByKey, but set the max results depending the LookupCall "maxRowCount"
    // attribute.
    List<Object[]> data = lcmBinds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString())).setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Rows are built in query order and then reordered by sortLookupRows; the row cap is applied
    // in the query, before this sort.
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (int i = 0; i < data.size(); i++) {
      rows.add(getLookupRow(data.get(i)));
    }
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * The display text is the product type text in the session language, a space, then the contract
   * number in parentheses, passed through unlessEmptyString on the contract number. The left outer
   * join keeps products that have no contract, and rows whose key equals QL.NULL_KEY are always
   * excluded.
   */
  protected IContribution getContributionForLookupCall(LcmProductLookupCall c, LcmBinds lcmBinds, boolean isKeyLookup) {
    IContribution contrib = QL
        .select(PRODUCT.key,
            lcmBinds.printf("%s %s", bsiutl_.ucText(PRODUCT.typeUid, lcmBinds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                QL.unlessEmptyString(CONTRACT.contractNo, lcmBinds.printf("(%s)", CONTRACT.contractNo))))
        .from(PRODUCT.TABLE)
        .leftOuterJoin(CONTRACT.TABLE, QL.eq(CONTRACT.key, PRODUCT.contractKey))
        .where(QL.ne(PRODUCT.key, QL.NULL_KEY))
        .toContribution();

    if (isKeyLookup) {
      contrib.where(QL.eq(PRODUCT.key, lcmBinds.setLcmProductKey((LcmProductKey) c.getKey())));
    }

    // Text lookups are always restricted, while key lookups are restricted only on request, so a
    // key lookup without it resolves a product whatever its company or type.
    if (!isKeyLookup || c.isUseRestrictionsOnKeyLookup()) {
      // on text lookup always apply restrictions
      if (c.getMaster() instanceof CompanyKey) {
        // Inner join through the ext join table on the product's customer join key, filtered by
        // joinNr, keeps only products linked to the master company.
        contrib.join(EXTJOINJOIN.TABLE, QL.eq(EXTJOINJOIN.extJoinKey, PRODUCT.customerJoinKey));
        contrib.where(QL.eq(EXTJOINJOIN.joinNr, lcmBinds.setCompanyKey((CompanyKey) c.getMaster())));
      }

      // Applies only when the parent product type belongs to LcmProductTypeCodeType; the filter
      // allows the uids that CoreUtility.getChildCodeUids returns for that parent.
      if (c.getParentProductType() != null && c.getParentProductType().getCodeTypeClass() == LcmProductTypeCodeType.class) {
        contrib.where(QL.in(PRODUCT.typeUid, lcmBinds.setList(CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, c.getParentProductType(), true, true, false))));
      }

      // The category must resolve to an LcmComplaintCategoryCode; a null or empty set of possible
      // product types adds no filter, so every type stays allowed.
      if (c.getComplaintCategory() != null && c.getComplaintCategory().getCodeTypeClass() == LcmComplaintCategoryCodeType.class) {
        ICode<?> complaintCategory = CoreUtility.getCode(c.getComplaintCategory());
        if (complaintCategory != null && complaintCategory instanceof LcmComplaintCategoryCode) {
          Set<Uid> possibleProductTypes = ((LcmComplaintCategoryCode) complaintCategory).getPossibleProductTypes();
          if (possibleProductTypes != null && !possibleProductTypes.isEmpty()) {
            // beachte die Kinder
            Set<Uid> possibleProductTypesWithChildren = new HashSet<Uid>();
            for (Uid parent : possibleProductTypes) {
              possibleProductTypesWithChildren.addAll(CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, parent, true, true, false));
            }
            // The set merges the child uids of all parents, so a type reached from two parents is
            // bound once; this IN condition is added alongside any parent-type condition above.
            contrib.where(QL.in(PRODUCT.typeUid, lcmBinds.setList(possibleProductTypesWithChildren)));
          }
        }
      }
    }
    return contrib;
  }

  /**
   * Relies on the select order from getContributionForLookupCall: the product key first, the
   * display text second.
   */
  protected LookupRow getLookupRow(Object[] row) {
    int i = 0;
    LcmProductKey lcmContractKey = (LcmProductKey) row[i++];
    String subject = (String) row[i++];

    return new LookupRow(lcmContractKey, subject);
  }
}

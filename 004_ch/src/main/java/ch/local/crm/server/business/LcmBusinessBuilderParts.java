/*
 * Supplies a query-builder part that turns the keyword field of a business search into a full-text
 * constraint. The keywords are upper-cased, turned into a full-text query by the utility server
 * domain, and matched against the business text column in a subselect. The resulting contribution
 * keeps only parent businesses whose key is among the keys that the subselect returns.
 */
package ch.local.crm.server.business;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmBusinessBuilderParts implements DataModelConstants {

    /**
     * This query finds the business keys for the search string.
     * Then these keys are used to find the businesses
     */
    public static class LcmBusinessKeywordsFieldPart extends AbstractColumnPartByField<BusinessBuilderParts.IBusinessEntityPart, BusinessSearchFormData.Keywords> {

        private BsiBusiness_aliased m_business;
        private BsiDocument_aliased m_document;

        public LcmBusinessKeywordsFieldPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessSearchFormData.Keywords data) {
            super(parent, data, 0);
            m_business = null;
            m_document = null;
        }

        protected CharSequence columnClause() {
            return null;
        }

        @Override
        public IContribution createConstraints() {
            // Upper-casing happens before the full-text conversion. The value must be non-null, or
            // toUpperCase throws a NullPointerException.
            String cookedKeywords = getData().getValue().toUpperCase();
            String q = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(cookedKeywords);
            // If the conversion yields null or an empty string, no constraint is contributed, so
            // the keyword field does not narrow the search.
            if (StringUtility.isNullOrEmpty(q)) {
                return null;
            }
            else {
                // Aliases are created lazily and kept in the fields, so repeated calls on this
                // part reuse the same alias instead of allocating a new one each time.
                if (m_business == null) {
                    m_business = new BsiBusiness_aliased(getBuilder().newAlias("PX"));
                }

                if (m_document == null) {
                    m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
                }

        // The full-text query is passed as a bind value rather than concatenated, and a CONTAINS
        // score greater than 0 counts as a match.
        QL.ISelectStatement inListSelect = QL.select(new CharSequence[]{m_business.key})
                     .from(m_business.TABLE)
                    .where(QL.gt(QL.contains(m_business.textLob, getBuilder().getBinds().setString(q)), "0"));
         

                // The outer business key is tested with IN against the subselect on a separately
                // aliased business table, which keeps the two table references apart.
                return QL.contribution().where(QL.in(getParent().getBusiness().key, inListSelect));
            }
        }

    }
}

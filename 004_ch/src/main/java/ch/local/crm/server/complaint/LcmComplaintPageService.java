/*
 * Builds the data for complaint table pages: all complaints, complaints of the current user, of a
 * company, of a person, and of a company group. Each public method obtains a base query from the
 * overridable factory execCreateLcmComplaintBaseQuery, wraps it in a page-specific query, and
 * executes it with the form data and custom columns. The base query owns the binds, the root
 * entity part and the default column list, and it excludes rows with key 0. The wrappers for the
 * own, company, person and group pages add their filter in adaptContribution through the base
 * query's binds, so every bound value ends up in the one shared bind set. The all-complaints
 * wrapper adds no filter of its own.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXComplaint_aliased;
import ch.local.crm.shared.complaint.AbstractLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.AbstractLcmComplaintTablePageParam;
import ch.local.crm.shared.complaint.AllLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.AllLcmComplaintTablePageParam;
import ch.local.crm.shared.complaint.CompanyLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.CompanyLcmComplaintTablePageParam;
import ch.local.crm.shared.complaint.GroupStructureLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.GroupStructureLcmComplaintTablePageParam;
import ch.local.crm.shared.complaint.ILcmComplaintPageService;
import ch.local.crm.shared.complaint.OwnLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.OwnLcmComplaintTablePageParam;
import ch.local.crm.shared.complaint.PersonLcmComplaintTablePageData;
import ch.local.crm.shared.complaint.PersonLcmComplaintTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmComplaintPageService extends AbstractService implements ILcmComplaintPageService {

    /**
     * Shared query for every complaint page; it holds the page param, the LCM-specific binds and
     * the root entity part, which are all fixed at construction.
     */
    protected static class LcmComplaintTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmComplaintTablePageData> {

        private final AbstractLcmComplaintTablePageParam m_param;
        private final LcmBinds m_lcmBinds;
        private final LcmComplaintBuilderParts.ILcmComplaintEntityPart m_lcmComplaintEntity;

        public LcmComplaintTablePageBaseQuery(AbstractLcmComplaintTablePageParam param) {
          m_param = param;
          // super.getBinds() must be called here: getBinds() is overridden below to return
          // m_lcmBinds, and that field is still unassigned at this point in the constructor, so
          // the override would return null.
          m_lcmBinds = new LcmBinds(super.getBinds());

          // m_builder is a local variable despite its field-style prefix.
          IQueryBuilder m_builder = getBuilder();
          // The root entity part supplies the aliased complaint table. Columns and wrapper
          // conditions all reach it through getLcmComplaint(), so they share one alias.
          m_lcmComplaintEntity = m_builder.newRootEntityPart(LcmComplaintBuilderParts.ILcmComplaintEntityPart.class);
        }

        public AbstractLcmComplaintTablePageParam getParam() {
            return m_param;
        }

        /**
         * The covariant return type lets the wrappers call complaint-specific setters such as
         * setCompanyKey, setPersonKey and setList without casting.
         */
        @Override
        public LcmBinds getBinds() {
            return m_lcmBinds;
        }

        @Override
        public LcmComplaintBuilderParts.ILcmComplaintEntityPart getRootEntityPart() {
            return m_lcmComplaintEntity;
        }

        public BsiXComplaint_aliased getLcmComplaint() {
            return getRootEntityPart().getLcmComplaint();
        }

        /**
         * Each selected column is given a string alias. Rows whose key is 0 are dropped, and the
         * wrappers append further where conditions to the contribution returned here.
         */
        @Override
        public IContribution createQueryContribution() {
            // default columns
            return QL.select(
                    QL.col(getLcmComplaint().key, "lcmComplaintKey"),
                    QL.col(getLcmComplaint().issuedByNr, "issuedBy"),
                    QL.col(getLcmComplaint().company, "company"),
                    QL.col(getLcmComplaint().complaintNo, "complaintNo"),
                    QL.col(getLcmComplaint().subject, "subject"),
                    QL.col(getLcmComplaint().statusUid, "status"),
                    QL.col(getLcmComplaint().complaintCategory, "category"),
                    QL.col(getLcmComplaint().person, "person"),
                    QL.col(getLcmComplaint().responsibleUser, "responsible"),
                    QL.col(getLcmComplaint().issuedDateStart, "issuedDate"),
                    QL.col(getLcmComplaint().dueDate, "dueDate"),
                    QL.col(getLcmComplaint().evtFinished, "finishedOnDate"))
            .from(getLcmComplaint().TABLE)
            .where(
                    QL.ne(getLcmComplaint().key, 0L)
            )
            .toContribution();
        }
    }

    /**
     * Every page method follows the same order: create the base query through the factory, wrap it
     * with the param, then execute with the form data and custom columns.
     */
    @Override
    public AbstractTablePageData getAllLcmComplaintTableData(AllLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        AllLcmComplaintTablePageQuery pageQuery = new AllLcmComplaintTablePageQuery(param, execCreateLcmComplaintBaseQuery(param));
        return pageQuery.execute(formData, customColumns);
    }

    /**
     * This wrapper does not override adaptContribution, so its rows are limited only by the base
     * query's condition.
     */
    protected static class AllLcmComplaintTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmComplaintTablePageData, LcmComplaintTablePageBaseQuery> {

        private final AllLcmComplaintTablePageParam m_param;

        public AllLcmComplaintTablePageQuery(AllLcmComplaintTablePageParam param, LcmComplaintTablePageBaseQuery baseQuery) {
            super(baseQuery);
            m_param = param;
        }

        public AllLcmComplaintTablePageParam getParam() {
            return m_param;
        }
      }

    @Override
    public AbstractTablePageData getCompanyLcmComplaintTableData(CompanyLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        CompanyLcmComplaintTablePageQuery pageQuery = new CompanyLcmComplaintTablePageQuery(param, execCreateLcmComplaintBaseQuery(param));
        return pageQuery.execute(formData, customColumns);
    }

    @Override
    public AbstractTablePageData getOwnLcmComplaintTableData(OwnLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        OwnLcmComplaintTablePageQuery pageQuery = new OwnLcmComplaintTablePageQuery(param, execCreateLcmComplaintBaseQuery(param));
        return pageQuery.execute(formData, customColumns);
    }

    protected static class OwnLcmComplaintTablePageQuery extends AbstractTablePageQueryWrapper<OwnLcmComplaintTablePageData, LcmComplaintTablePageBaseQuery> {

        private final OwnLcmComplaintTablePageParam m_param;

        public OwnLcmComplaintTablePageQuery(OwnLcmComplaintTablePageParam param, LcmComplaintTablePageBaseQuery tablePageBaseQuery) {
            super(tablePageBaseQuery);
            m_param = param;
        }

        public OwnLcmComplaintTablePageParam getParam() {
            return m_param;
        }

         /**
          * A complaint counts as the user's own when its responsible type is the User code and its
          * responsible user is this user, or when it was issued by this user. For example, with
          * user key 7, a complaint issued by 7 matches whatever its responsible type is. A
          * complaint with responsible user 7 but a non-User responsible type matches only if it
          * was also issued by 7.
          */
         @Override
        protected void adaptContribution(IContribution contrib) throws ProcessingException {
             LcmBinds binds = getTablePageBaseQuery().getBinds();
             // The user key is bound once and the same bind is reused in both comparisons.
             String userBind = binds.setUserKey(m_param.getUserKey());

             contrib.where(QL.or(
                     QL.and(
                             QL.eq(
                                     binds.setUid(ProcessResponsibleCodeType.User.UID),
                                     getTablePageBaseQuery().getLcmComplaint().responsibleUid
                            ),
                            QL.eq(
                                    userBind,
                                    getTablePageBaseQuery().getLcmComplaint().responsibleUser
                            )),
                     QL.eq(
                             userBind,
                             getTablePageBaseQuery().getLcmComplaint().issuedByNr)
             ));
         }
      }

    protected static class CompanyLcmComplaintTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmComplaintTablePageData, LcmComplaintTablePageBaseQuery> {

        private final CompanyLcmComplaintTablePageParam m_param;

        public CompanyLcmComplaintTablePageQuery(CompanyLcmComplaintTablePageParam param, LcmComplaintTablePageBaseQuery baseQuery) {
            super(baseQuery);
            m_param = param;
        }

        public CompanyLcmComplaintTablePageParam getParam() {
            return m_param;
        }

        /**
         * Links the param's company key, registered as a bind, to the complaint's company column
         * through QL.in, so the page shows only complaints tied to that company.
         */
        @Override
        protected void adaptContribution(IContribution contrib) throws ProcessingException {
            contrib.where(
                    QL.in(
                            getTablePageBaseQuery().getBinds().setCompanyKey(m_param.getCompanyKey()),
                            getTablePageBaseQuery().getLcmComplaint().company
                    )
            );
        }
    }

    @Override
    public AbstractTablePageData getPersonLcmComplaintTableData(PersonLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        PersonLcmComplaintTablePageQuery pageQuery = new PersonLcmComplaintTablePageQuery(param, execCreateLcmComplaintBaseQuery(param));
        return pageQuery.execute(formData, customColumns);
    }

    protected static class PersonLcmComplaintTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmComplaintTablePageData, LcmComplaintTablePageBaseQuery> {

        private final PersonLcmComplaintTablePageParam m_param;

        public PersonLcmComplaintTablePageQuery(PersonLcmComplaintTablePageParam param, LcmComplaintTablePageBaseQuery baseQuery) {
            super(baseQuery);
            m_param = param;
        }

        public PersonLcmComplaintTablePageParam getParam() {
            return m_param;
        }

        /**
         * Restricts the page to complaints linked to the param's person key in the same way the
         * company page uses the company key.
         */
        @Override
        protected void adaptContribution(IContribution contrib) throws ProcessingException {
            contrib.where(
                    QL.in(
                            getTablePageBaseQuery().getBinds().setPersonKey(m_param.getPersonKey()),
                            getTablePageBaseQuery().getLcmComplaint().person
                    )
            );
        }
    }

    @Override
    public AbstractTablePageData getGroupStructureLcmComplaintTableData(GroupStructureLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        GroupStructureLcmComplaintTablePageQuery pageQuery = new GroupStructureLcmComplaintTablePageQuery(param, execCreateLcmComplaintBaseQuery(param));
        return pageQuery.execute(formData, customColumns);
    }

    protected static class GroupStructureLcmComplaintTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureLcmComplaintTablePageData, LcmComplaintTablePageBaseQuery> {

        private final GroupStructureLcmComplaintTablePageParam m_param;

        public GroupStructureLcmComplaintTablePageQuery(GroupStructureLcmComplaintTablePageParam param, LcmComplaintTablePageBaseQuery baseQuery) {
            super(baseQuery);
            m_param = param;
        }

        public GroupStructureLcmComplaintTablePageParam getParam() {
            return m_param;
        }

        /**
         * The key list starts with the group company itself and then adds the company key of every
         * BsiCompanyCompany record that find returns for it. If find returns nothing, only the
         * group company is used. For example, a group company 5 with related records for 8 and 9
         * gives company IN (5, 8, 9).
         */
        @Override
        protected void adaptContribution(IContribution contrib) throws ProcessingException {
            List<CompanyKey> companyKeys = new ArrayList<>();
            companyKeys.add(getParam().getGroupCompanyKey());

            List<BsiCompanyCompany> companyCompanyList = BsiCompanyCompany.find(null, getParam().getGroupCompanyKey(), null);
            for (BsiCompanyCompany bsiCompanyCompany : companyCompanyList) {
                companyKeys.add(bsiCompanyCompany.getCompanyKey());
            }
            // Unlike the company and person pages, the company column is the left operand here and
            // the bound key list is the right operand.
            contrib.where(
                    QL.in(
                            getTablePageBaseQuery().getLcmComplaint().company,
                            getTablePageBaseQuery().getBinds().setList(companyKeys, CompanyKey.class)
                    )
            );
        }
    }

    /**
     * Every page method obtains its base query from this protected factory, so a subclass can
     * override it to supply a different base query for all pages at once.
     */
    protected LcmComplaintTablePageBaseQuery execCreateLcmComplaintBaseQuery(AbstractLcmComplaintTablePageParam param) throws ProcessingException {
        return new LcmComplaintTablePageBaseQuery(param);
    }
}

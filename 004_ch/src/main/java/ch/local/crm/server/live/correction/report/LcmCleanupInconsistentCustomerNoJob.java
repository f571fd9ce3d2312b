/*
 * A scheduler job that finds companies, then persons, whose number matches an external join row
 * but whose key is not referenced by any join row. It merges each of them into the entity whose
 * key that join row names. Both passes follow the same pattern: query the candidates, log their
 * count, then call the merge service once per row. Each row has its own try/catch, so a failed
 * merge is logged and the job moves on to the next row.
 */
package ch.local.crm.server.live.correction.report;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.IMergeCompanyBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IMergePersonBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.MergeCompanyFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.MergePersonFormData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class LcmCleanupInconsistentCustomerNoJob extends AbstractJob {
    private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCleanupInconsistentCustomerNoJob.class);

    /**
     * Identifies this job; it is passed to JobKey.create in the constructor.
     */
    public static final long JOB_ID = 116919;


    public LcmCleanupInconsistentCustomerNoJob() {
        super(JobKey.create(JOB_ID), "Cleanup inconsistent customer nos", null);

        if (LOG.isDebugEnabled()) {
            LOG.debug("init " + getClass().getName() + "...");
        }
    }

    @Override
    public SeriesPattern getSeriesPattern() {
        return null;
    }

    @Override
    protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
        // Query parameters are applied through this helper before each list call.
        LcmBinds binds = new LcmBinds();

        // Two distinct aliases of the same table are needed: "ejj" joins to the candidate, while
        // "xejj" is scanned independently inside the NOT EXISTS subquery.
        BsiXExtJoinJoin_aliased m_extJoinJoin = new BsiXExtJoinJoin_aliased("ejj");
        BsiXExtJoinJoin_aliased m_innerExtJoinJoin = new BsiXExtJoinJoin_aliased("xejj");

        ISchedulerBaseService scheduleSvc = SERVICES.getService(ISchedulerBaseService.class);
        scheduleSvc.logJobInfoMessage(jobRunDesc, "cleanup started...");

        //companies
        BsiCompany_aliased m_company = new BsiCompany_aliased("c");
        // Each row is {companyNo, company key, joinNr}. A company matches when a join row has
        // joinNo equal to its companyNo, no join row has joinNr equal to its key, and companyNo is
        // not null. A company matched by several join rows yields several rows.
        List<Object[]> companyMergeInfos = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(m_company.companyNo, m_company.key, m_extJoinJoin.joinNr)
                .from(m_company.TABLE)
                .join(m_extJoinJoin.TABLE, QL.eq(m_extJoinJoin.joinNo, m_company.companyNo))
                .where(
                    QL.notExists(
                        QL.select("0")
                            .from(m_innerExtJoinJoin.TABLE)
                            .where(QL.eq(m_innerExtJoinJoin.joinNr, m_company.key))),
                    QL.isNotNull(m_company.companyNo))))
            .list();
        scheduleSvc.logJobInfoMessage(jobRunDesc, "current count of inconsistent companies: " + companyMergeInfos.size()) ;

        // Rows are processed in query order. A company appearing in several rows causes store to
        // be called once per row.
        for (Object[] companyMergeInfo : companyMergeInfos) {
            //mergeCompanyFormData
            try {
                MergeCompanyFormData formData = DomainRegistry.newFormData(MergeCompanyFormData.class);
                // The selected key column arrives already typed as CompanyKey, while joinNr
                // arrives as a Long and is wrapped with CompanyKey.create to name the merge
                // target.
                formData.getOldCompany().setValue( (CompanyKey) companyMergeInfo[1]);
                formData.getNewCompany().setValue( CompanyKey.create( (Long) companyMergeInfo[2]));
                IMergeCompanyBaseService service = SERVICES.getService(IMergeCompanyBaseService.class);
                service.store(formData);

                scheduleSvc.logJobInfoMessage(jobRunDesc,
                    "companyNo " + companyMergeInfo[0] + " merged.\n" +
                    "companyKey [" + formData.getOldCompany().getValue().unwrap() + "] merged into " +
                    "companyKey [" + formData.getNewCompany().getValue().unwrap() + "].");
            } catch (Exception e) {
                scheduleSvc.logJobInfoMessage(jobRunDesc,
                    "companyNo " + companyMergeInfo[0] + " failed.\n" +
                    e.getMessage());
            }
        }

        //persons
        BsiPerson_aliased m_person = new BsiPerson_aliased("p");
        // Same selection as for companies, with personNo and the person key in place of companyNo
        // and the company key; the join aliases are reused.
        List<Object[]> personMergeInfos = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(m_person.personNo, m_person.key, m_extJoinJoin.joinNr)
                .from(m_person.TABLE)
                .join(m_extJoinJoin.TABLE, QL.eq(m_extJoinJoin.joinNo, m_person.personNo))
                .where(
                    QL.notExists(
                        QL.select("0")
                            .from(m_innerExtJoinJoin.TABLE)
                            .where(QL.eq(m_innerExtJoinJoin.joinNr, m_person.key))),
                    QL.isNotNull(m_person.personNo))))
            .list();
        scheduleSvc.logJobInfoMessage(jobRunDesc, "current count of inconsistent persons: " + personMergeInfos.size()) ;

        // Persons are processed only after all company merges are done, and each failure is logged
        // and skipped in the same way.
        for (Object[] personMergeInfo : personMergeInfos) {
            //mergePersonFormData
            try {
                MergePersonFormData formData = DomainRegistry.newFormData(MergePersonFormData.class);
                formData.getOldPerson().setValue( (PersonKey) personMergeInfo[1]);
                // The person that joinNr points to becomes the target into which the person found
                // by the query is merged.
                formData.getNewPerson().setValue( PersonKey.create( (Long) personMergeInfo[2]));
                IMergePersonBaseService service = SERVICES.getService(IMergePersonBaseService.class);
                service.store(formData);

                scheduleSvc.logJobInfoMessage(jobRunDesc,
                    "personNo " + personMergeInfo[0] + " merged.\n" +
                    "personKey [" + formData.getOldPerson().getValue().unwrap() + "] merged into " +
                    "personKey [" + formData.getNewPerson().getValue().unwrap() + "].");
            } catch (Exception e) {
                scheduleSvc.logJobInfoMessage(jobRunDesc,
                    "personNo " + personMergeInfo[0] + " failed.\n" +
                    e.getMessage());
            }
        }
    }
}

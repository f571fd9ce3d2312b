/*
 * Scheduled job that exports pending payouts as two XML files and then updates their status.
 * execRun first builds a per-company map for IBANs owned by a named third party and hands it to
 * LcmXmlExportNotCustomer. It then builds a second map for IBANs the company itself owns and hands
 * it to LcmXmlExportCustomer. Only after both files are written do both maps go to
 * updateAuszahlungenStatus. Each collector loads the IBANs in current status, reads their bank
 * information through JPA, takes the first payout row in the refund-entry-read status and the
 * company's language text, and keeps one CustomerBankData per company key.
 */
package ch.local.crm.server.auszahlungen;

import ch.local.crm.server.core.job.CurrentJobRunDesc;
import ch.local.crm.server.persistence.orm.BsiXBankInformation;
import ch.local.crm.shared.auszahlungen.LcmAuszahlungenStatusCodeType;
import ch.local.crm.shared.bankinformation.IbanParts;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;
import ch.local.crm.shared.common.LcmDateUtility;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.SERVICES;

public class LcmAuszahlungenXmlExportJob extends AbstractJob {

  public static final String JOB_NAME = "Create Auszahlungen XML";
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmAuszahlungenXmlExportJob.class);
  public static final long JOB_ID = 162106L;

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey)
      throws ProcessingException {
    // Set before any work so code running during this run can reach the descriptor; the finally
    // block resets it.
    CurrentJobRunDesc.set(jobRunDesc);

    try {
      SERVICES.getService(ILcmAuszahlungenBaseService.class);
          SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(
              jobRunDesc,
              (new StringBuilder())
                  .append("Start job: ")
                  .append(getJobName())
                  .append(" with key ")
                  .append(getJobKey().unwrap())
                  .toString());
          // Timing starts after the start message is logged; the difference at the end is
          // formatted for the finish message.
          long start = System.currentTimeMillis();

      ILCMAuszahlungenXmlDocument notCustomerDoc = new LcmXmlExportNotCustomer();
      // The third-party map is built and written before the owner map is loaded, so a failure
      // writing the first file stops the run before the second file exists.
      Map<CompanyKey, CustomerBankData> notOwnerBankData = getCustomerBankData(false);
      notCustomerDoc.createXmlDocument(notOwnerBankData);
      ILCMAuszahlungenXmlDocument customerDoc = new LcmXmlExportCustomer();
      Map<CompanyKey, CustomerBankData> ownerBankData = getCustomerBankData(true);
      customerDoc.createXmlDocument(ownerBankData);
      // Status updates come last: if building or writing either document throws, neither map
      // reaches this update.
      LcmAuszahlungenBaseService.updateAuszahlungenStatus(jobRunDesc, notOwnerBankData);
      LcmAuszahlungenBaseService.updateAuszahlungenStatus(jobRunDesc, ownerBankData);


      long duration = System.currentTimeMillis() - start;
          String printableDuration = LcmDateUtility.formatDuration(duration);
          SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(
              jobRunDesc,
              (new StringBuilder())
                  .append("Finished job: ")
                  .append(getJobName())
                  .append(" Duration: ")
                  .append(printableDuration)
                  .toString());
      }
    catch (Exception ex) {
      // Any exception, including a failed file write, is logged and passed on so the scheduler
      // sees the failure.
      LOG.error("Job " + getJobName() + " failed", ex);
      // A ProcessingException passes through unchanged; any other exception is wrapped, keeping
      // its message and itself as cause.
      if (ex instanceof ProcessingException) {
        throw (ProcessingException) ex;
      }
      throw new ProcessingException(ex.getMessage(), ex);
      }
    finally {
      // Runs on success and failure alike, so the descriptor set at the start of the run is always
      // reset.
      CurrentJobRunDesc.set((IJobRunDesc)null);
    }
  }

  /**
   * Default setup: job key 162106 and a series pattern for every day at hour 3.
   */
  public LcmAuszahlungenXmlExportJob() {
    super(JobKey.create(Long.valueOf(JOB_ID)), "Create Auszahlungen XML", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(3L));
    if (LOG.isDebugEnabled()) {
      LOG.debug((new StringBuilder()).append("init ").append(getClass().getName()).append("...").toString());
    }
  }

  /**
   * Lets the caller supply key, name and schedule instead of the defaults.
   */
  public LcmAuszahlungenXmlExportJob(JobKey jobKey, String jobname, SeriesPattern seriesPattern) {
    super(jobKey, jobname, seriesPattern);

  }

  /**
   * true selects entries where the company is the account owner, false those with a named
   * third-party owner.
   */
  private final Map<CompanyKey, CustomerBankData> getCustomerBankData(boolean isAccountOwner)
      throws ProcessingException {
    return (isAccountOwner ? getCustomerIsAccountOwner() : getCustomerNotAccountOwner());
  }

  /**
   * Collects at most one entry per company whose IBAN has a named account owner of at least two
   * characters after trimming, for example "AB" but not "A". The first matching IBAN in load
   * order wins, because later ones fail the containsKey check.
   */
  private static final Map<CompanyKey, CustomerBankData> getCustomerNotAccountOwner()
      throws ProcessingException {

    Map<CompanyKey, CustomerBankData> custBankDataMap = new HashMap<CompanyKey, CustomerBankData>();
    ILcmAuszahlungenBaseService service = SERVICES.getService(ILcmAuszahlungenBaseService.class);
    List<LcmIbanBankInformationKey> bankInfoData = service.loadIbansInActualStatus();

    for (Iterator<LcmIbanBankInformationKey> it = bankInfoData.iterator(); it.hasNext();) {

      LcmIbanBankInformationKey key = it.next();
      // One entity lookup per IBAN key; the bank information supplies the company key, account
      // owner, bank zip and city.
      BsiXBankInformation bankInfo = JPA.get(BsiXBankInformation.class, key.getBankInformationKey());

      if (bankInfo.getAccountOwner() != null && bankInfo.getAccountOwner().trim().length() >= 2 && !custBankDataMap.containsKey(bankInfo.getCompanyKey())) {
        CoreBinds   binds = new CoreBinds();
        // muss die Bank haben bei der der Kunde keine Kontoinhaber ist


        String aSql = "SELECT DISTINCT AUSZAHLUNGS_NO, STATUS_UID FROM BSI_X_AUSZAHLUNGEN  WHERE CUSTOMER_NR =" +
            bankInfo.getCompanyKey().unwrap().longValue() + " AND STATUS_UID IN (" + LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID + ")";
        System.out.println("(LcmAuszahlungenXmlExportJob)  " + aSql);
        // Only payout rows of this customer whose status is the refund-entry-read code are
        // selected.
        Object repayResult[][] = SQL.select(aSql, new Object[] {
          binds
        });

        Object repayData = null;
        repayData = repayResult;
        String firstRepayNo = null;
        String firstStatusId  = null;
        if (repayData != null) {

          // Only the first row is used: if the customer has rows for payouts A1 and A2 in that
          // order, A1 and its status are taken and A2 is ignored; an empty result or a null payout
          // number leaves the company out.
          if ((repayResult) != null && ((Object[][])repayData).length > 0 && ((Object[][])repayData)[0][0] != null) {
            firstRepayNo = ((Object[][])repayData)[0][0].toString();
            firstStatusId  = ((Object[][])repayData)[0][1].toString();
            String repayNo = firstRepayNo;
            String statusId  = firstStatusId;
            key.getIbanNo();

            BsiCompany company = JPA.get(BsiCompany.class,bankInfo.getCompanyKey());
            // Looks up the text for the company's language code; the TEXT of the first row becomes
            // the language, and "de" is used when no row comes back.
            String aSpracheSql = "SELECT UCT.TEXT FROM BSI_UC_TEXT uct " +
                " WHERE UCT.UC_UID =" + "'" +company.getLanguageUid().unwrap().longValue()+ "' " +" AND UCT.LANGUAGE_UID = 246";

            String language = null;
              // Unlike the owner variant, this query has no try block, so a failure here
              // propagates and fails the whole job.
              Object sprache[][] = SQL.select(aSpracheSql, new Object[]{binds});
              if (sprache != null && sprache.length > 0) {
                language = (String) sprache[0][0];
              }
              else {
                language = "de";
              }


            String custLang = language;
            if (bankInfo.getAccountOwner() != null && !bankInfo.getAccountOwner().isEmpty() && repayNo != null) {

              // The named owner goes into the record with flag false, together with the bank's zip
              // and city.
              CustomerBankData paymentinfo = CustomerBankData.create(
                  company.getCompanyNo(),
                  String.valueOf(bankInfo.getKey().unwrap()),
                  IbanParts.create(key.getIbanNo()),
                  bankInfo.getAccountOwner(),
                  Boolean.valueOf(false),
                  bankInfo.getBankZip(),
                  bankInfo.getBankCity(),
                  repayNo, custLang, statusId);
              // The put only happens for a company not yet in the map, as checked at the loop
              // head, so the first qualifying IBAN stays.
              custBankDataMap.put(bankInfo.getCompanyKey(), paymentinfo);
            }
          }
        }
      }
    }
    return custBankDataMap;
  }

  /**
   * Builds the map for IBANs without a named owner of two or more characters, using the company's
   * display name as owner. The same payout and language lookups as getCustomerNotAccountOwner
   * apply, but a failing language query falls back to "de".
   */
  private static final Map<CompanyKey, CustomerBankData> getCustomerIsAccountOwner()
      throws ProcessingException {
    Map<CompanyKey, CustomerBankData> custBankDataMap = new HashMap<CompanyKey, CustomerBankData>();
    ILcmAuszahlungenBaseService service = SERVICES.getService(ILcmAuszahlungenBaseService.class);
    List<LcmIbanBankInformationKey> bankInfoData = service.loadIbansInActualStatus();
    for (Iterator<LcmIbanBankInformationKey> it = bankInfoData.iterator(); it.hasNext();) {
      LcmIbanBankInformationKey key = it.next();
      BsiXBankInformation bankInfo = JPA.get(BsiXBankInformation.class, key.getBankInformationKey());
      // Skips IBANs with an owner of at least two trimmed characters, and companies already in the
      // map. A null owner passes both tests, so a later IBAN of the same company replaces the
      // earlier entry at the put below, while an owner such as "A" keeps the first entry.
      if ((bankInfo.getAccountOwner() != null) && ((bankInfo.getAccountOwner().trim().length() >= 2) || (custBankDataMap.containsKey(bankInfo.getCompanyKey())))) {
        continue;
      }

      // muss die Bank haben bei der der Kunde keine Kontoinhaber ist

      CoreBinds   binds = new CoreBinds();

      String aSql = "SELECT DISTINCT AUSZAHLUNGS_NO, STATUS_UID FROM BSI_X_AUSZAHLUNGEN  WHERE CUSTOMER_NR =" +
          bankInfo.getCompanyKey().unwrap().longValue() + " AND STATUS_UID IN (" + LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID + ")";
      System.out.println("(LcmAuszahlungenXmlExportJob)  " + aSql);
      Object repayResult[][] = SQL.select(aSql, new Object[] {
        binds
      });

          Object repayData = null;
          repayData = repayResult;
    String firstRepayNo = null;
    String firstStatusId  = null;
        if (repayData != null) {

          // Like the other method, a row whose payout number is null is skipped.
          if ((repayResult) != null && ((Object[][])repayData).length > 0 && ((Object[][])repayData)[0][0] != null) {
            firstRepayNo = ((Object[][])repayData)[0][0].toString();
            firstStatusId  = ((Object[][])repayData)[0][1].toString();
            String repayNo = firstRepayNo;
            String statusId  = firstStatusId;

            key.getIbanNo();
      BsiCompany company = JPA.get(BsiCompany.class,bankInfo.getCompanyKey());

      String aSpracheSql = "SELECT UCT.TEXT FROM BSI_UC_TEXT uct " +
          " WHERE UCT.UC_UID =" + "'" +company.getLanguageUid().unwrap().longValue()+ "' " +" AND UCT.LANGUAGE_UID = 246";

      String language = null;

      // Any failure of the language query is caught and replaced by "de", so one failed lookup
      // does not stop the export.
      try {
        Object sprache[][] = SQL.select(aSpracheSql, new Object[]{binds});
        if (sprache != null && sprache.length > 0) {
          language = (String) sprache[0][0];
        }
        else {
          language = "de";
        }
      }
      catch (Exception e) {
        language = "de";
      }

      String custLang = language;

            // only entries without an own account owner are taken, the company itself is the owner
            if (bankInfo.getAccountOwner() != null && bankInfo.getAccountOwner().trim().length() >= 2) {
          continue;
        }
        // The company's display name stands as account owner with flag true; bank zip and city are
        // left empty.
        CustomerBankData paymentinfo = CustomerBankData.create(
            company.getCompanyNo(),
            String.valueOf(bankInfo.getKey().unwrap()),
            IbanParts.create(key.getIbanNo()),
            company.getDisplayName(),
            Boolean.valueOf(true),
            "",
            "",
            repayNo, custLang, statusId);

      custBankDataMap.put(bankInfo.getCompanyKey(), paymentinfo);



      }
      }
    }
    return custBankDataMap;
  }


  }

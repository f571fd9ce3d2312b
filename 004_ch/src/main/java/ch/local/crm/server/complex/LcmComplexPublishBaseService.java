/*
 * Works through a queue of complex publish entries in three super-user jobs run one after another.
 * Cleanup deletes old entries. Prepare claims the unprocessed company entries for the current job
 * run and marks person entries processed. Publish then takes one claimed entry per job, POSTs a
 * JSON list of the company's directory identifiers, and marks the entry processed or releases it.
 * Publish selects rows by the job run key that prepare wrote, so it only handles rows claimed by
 * the same run. A failure in any job is rethrown and ends the run.
 */
package ch.local.crm.server.complex;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplexPublish_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.statsd.IStatsDService;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmComplexPublishBaseService extends AbstractService implements ILcmComplexPublishBaseService {
  /**
   * Retention window: cleanup deletes rows whose evtPublish is earlier than the current timestamp
   * minus this many days, whatever their processed state.
   */
  private static final int KEEP_PUBLISH_ENTRIES_N_DAYS = 7;
  /**
   * Base URL that the complex number is appended to with plain concatenation, so any separator
   * must already be part of this value.
   */
  private String m_publishEndpoint;

  public void setPublishEndpoint(String publishEndpoint) {
    m_publishEndpoint = publishEndpoint;
  }

  public String getPublishEndpoint() {
    return m_publishEndpoint;
  }

  @Override
  public void processPublishEntries(final IJobRunDesc jobRunDesc) throws ProcessingException {
    // Read once into a local so the emptiness check and the later publish step use the same value
    // for the whole run.
    final String publishEndpoint = m_publishEndpoint;
    // Returns before cleanup, so with no endpoint nothing is deleted, claimed or published.
    if (StringUtility.isNullOrEmpty(publishEndpoint)) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Endpoint not set");
      return;
    }

    // cleanup entries older than X days (if any left)
    cleanup(jobRunDesc);

    // prepare entries for processing
    long numberToPublish = prepare(jobRunDesc);
    // A count of zero means no row carries this run's key unprocessed, so the publish loop is
    // skipped.
    if (numberToPublish <= 0) {
      return;
    }

    // publish all entries
    publish(jobRunDesc, publishEndpoint);
  }

  /**
   * Runs the delete in its own super-user job; the job's error is rethrown, so a failed cleanup
   * stops processPublishEntries before prepare.
   */
  private void cleanup(final IJobRunDesc jobRunDesc) throws ProcessingException {
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("cleanup complex publish", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor progressMonitor) throws Exception {
        LcmBinds binds = new LcmBinds();
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Begin cleanup complex publish");
        int deleted = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(QL
                .deleteFrom("BsiXComplexPublish")
                .where(
                    new QL.ICondition[] {
                        QL.lt("evtPublish", QL.addDays(QL.currentTimestamp(), -KEEP_PUBLISH_ENTRIES_N_DAYS)),
                    })
                )
            )
            .executeUpdate();
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "End cleanup complex publish: deleted " + deleted + " rows");
        return Status.OK_STATUS;
      }
    });
    job.runNow(null);
    job.throwOnError();
  }

  /**
   * The runnable cannot assign a local of this method, so the count is passed out through a
   * LongHolder and read after the job has finished.
   */
  private long prepare(final IJobRunDesc jobRunDesc) throws ProcessingException {
    final LongHolder selectedResult = new LongHolder(0L);
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("prepare complex publish", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor progressMonitor) throws Exception {
        LcmBinds binds = new LcmBinds();
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Begin prepare complex publish");
        // person entries need no export, mark them processed directly
        int updatedPersons = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                QL
                    .update("BsiXComplexPublish")
                    .set("processed", QL.TRUE)
                    .set("jobRunKey", binds.setJobRunKey(jobRunDesc.getJobRunKey()))
                    .where(
                        new QL.ICondition[] {
                            QL.eq("processed", QL.FALSE),
                            QL.eq("extJoinKey.typeId", 108236L),
                        })))
            .executeUpdate();
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepare complex publish: processed " + updatedPersons + " person rows (no export required)");

        // Resets the binds gathered for the person update so the company update starts with only
        // its own parameters.
        binds.clear();
        BsiXComplexPublish_aliased cp = new BsiXComplexPublish_aliased("cp");
        // Second alias of the same table, used for the correlated EXISTS that compares each
        // updated row cp against other rows of the queue.
        BsiXComplexPublish_aliased cpi = new BsiXComplexPublish_aliased("cpi");
        // Only unclaimed rows whose joinNr matches an existing company are claimed; rows pointing
        // to a missing company keep a null job run key, are never picked up by publish, and stay
        // until cleanup removes them by age.
        BsiXCompany_aliased c = new BsiXCompany_aliased("c");
        // claim company entries; duplicates with a newer entry for the same company are marked processed
        int updatedCompanies = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                QL
                    .update(cp.TABLE)
                    .set(cp.jobRunKey, binds.setJobRunKey(jobRunDesc.getJobRunKey()))
                    .set(cp.processed, QL
                        .caseWhen()
                        .when(QL
                            .existsInTable(cpi.TABLE)
                            .where(new QL.ICondition[] {
                                QL.eq(cpi.jobRunKey, cp.jobRunKey),
                                QL.eq(cpi.processed, cp.processed),
                                QL.eq(cpi.joinNr, cp.joinNr),
                                QL.eq(cpi.extJoinKey_typeId, cp.extJoinKey_typeId),
                                QL.gt(cpi.key, cp.key),
                            }),
                            QL.TRUE
                        )
                        .otherwise(QL.FALSE))
                    .where(new QL.ICondition[] {
                        QL.eq(cp.jobRunKey, QL.NULL_KEY),
                        QL.eq(cp.processed, QL.FALSE),
                        QL.eq(cp.extJoinKey_typeId, 108224L),
                        QL.existsInTable(c.TABLE)
                            .where(new QL.ICondition[] {
                                QL.eq(c.key, cp.joinNr),
                            })
                            }))
                )
            .executeUpdate();

        binds.clear();
        // Counts the rows that carry this run's key and are still unprocessed, which are exactly
        // the rows the publish loop will select.
        long selected = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(Long.class,
                QL
                    .select(QL.count("1"))
                    .from("BsiXComplexPublish")
                    .where(new QL.ICondition[] {
                        QL.eq("jobRunKey", binds.setJobRunKey(jobRunDesc.getJobRunKey())),
                        QL.eq("processed", QL.FALSE),
                    })
                )
            )
            .uniqueResult();

        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepare complex publish: processed " + updatedCompanies + " company rows (selected " + selected + " companies for publish)");
        // Read by prepare after runNow returns, because the value is only set inside the runnable.
        selectedResult.setValue(selected);
        return Status.OK_STATUS;
      }
    });
    job.runNow(null);
    job.throwOnError();
    return selectedResult.getValue();
  }

  /**
   * Publishes one entry per super-user job, and the shared BooleanHolder tells the loop when a job
   * has found nothing left.
   */
  private void publish(final IJobRunDesc jobRunDesc, final String publishEndpoint) throws ProcessingException {
    final BooleanHolder hasMore = new BooleanHolder(true);
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Begin publish complexes");
    // Each pass either marks its row processed or clears its job run key, so the row drops out of
    // the select. For example, three claimed rows take three jobs, and a fourth job finds none and
    // ends the loop.
    while (hasMore.getValue()) {
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("publish single complex", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor progressMonitor) throws Exception {
          LcmBinds binds = new LcmBinds();
          BsiXComplexPublish_aliased cp = new BsiXComplexPublish_aliased("cp");
          BsiXCompany_aliased c = new BsiXCompany_aliased("c");
          // The left outer join still returns an entry whose company row is gone, with null
          // company columns, so the check below can close it. Without ORDER BY, setMaxResults(1)
          // takes any one matching row.
          Object[] publishEntry = binds.applyQueryParameters(
              JPA.createSuperUserSQL92Query(Object[].class,
                  QL
                      .select(cp.key, c.key, c.complexNo)
                      .from(cp.TABLE)
                      .leftOuterJoin(c.TABLE, new QL.ICondition[] {
                          QL.eq(c.key, cp.joinNr),
                      })
                      .where(new QL.ICondition[] {
                          QL.eq(cp.jobRunKey, binds.setJobRunKey(jobRunDesc.getJobRunKey())),
                          QL.eq(cp.processed, QL.FALSE),
                      })
                  )
              )
              .setMaxResults(1)
              .uniqueResult();

          // No claimed and unprocessed row remains for this run.
          if (publishEntry == null) {
            hasMore.setValue(false);
            return Status.OK_STATUS;
          }

          long publishKey = TypeCastUtility.castValue(publishEntry[0], long.class);
          CompanyKey companyKey = TypeCastUtility.castValue(publishEntry[1], CompanyKey.class);
          String complexNo = TypeCastUtility.castValue(publishEntry[2], String.class);
          boolean processed = false;

          // Entries with no company or no complex number cannot be published, so they are marked
          // processed rather than retried.
          if (companyKey == null || StringUtility.isNullOrEmpty(complexNo)) {
            SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "No complex no found for publish entry " + publishKey);
            processed = true;
          }
          else {
            try {
              publishSingleComplex(companyKey, complexNo, publishEndpoint);
              processed = true;
            }
            catch (Exception e) {
              // Only logged as a warning. The entry is released below, so this run's loop does not
              // pick it again and a later run's prepare can claim it once more.
              SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "Error exporting complex " + complexNo, e);
              processed = false;
            }
          }

          binds.clear();
          if (processed) {
            binds.applyQueryParameters(
                JPA.createSuperUserSQL92Query(
                    QL
                        .update("BsiXComplexPublish")
                        .set("processed", QL.TRUE)
                        .where(new QL.ICondition[] {
                            QL.eq("key", binds.setLong(publishKey)),
                        }))
                )
                .executeUpdate();
          }
          else {
            // release the entry so it is picked up again by a later run
            binds.applyQueryParameters(
                JPA.createSuperUserSQL92Query(
                    QL
                        .update("BsiXComplexPublish")
                        .set("processed", QL.FALSE)
                        .set("jobRunKey", QL.NULL_KEY)
                        .where(new QL.ICondition[] {
                            QL.eq("key", binds.setLong(publishKey)),
                        }))
                )
                .executeUpdate();
          }
          return Status.OK_STATUS;
        }
      });
      job.runNow(null);
      // A failure of the job itself, such as a failed query, ends the loop and the run. Rows still
      // claimed by this run keep their key, and prepare only claims rows that have none.
      job.throwOnError();
    }
  }

  /**
   * Collects the company's external joins for the two directory interfaces, builds the JSON body
   * and POSTs it. With no matching joins it sends nothing and returns normally, so the caller
   * marks the entry processed.
   */
  private void publishSingleComplex(CompanyKey companyKey, String complexNo, String endpointUrl) throws Exception {
    LcmBinds binds = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiXExtAddress_aliased ea = new BsiXExtAddress_aliased("ea");

    // Any address of these four kinds counts as a correspondence address and produces a KORR item.
    Uid[] correspondenceTypeUids = new Uid[] {
        LcmAddressTypeCodeType.CompanyMailingAddressCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressMutatedCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressMutatedPoBoxCode.UID,
    };
    // Any address of these two kinds counts as an invoice address and produces a BILL item.
    Uid[] invoiceTypeUids = new Uid[] {
        LcmAddressTypeCodeType.InvoiceAddressCode.UID,
        LcmAddressTypeCodeType.InvoiceAddressPoBoxCode.UID,
    };

    // Each row holds the interface uid, the join number, the active flag and two boolean flags.
    // The flags tell whether an address with addressNr other than "0" exists in the correspondence
    // set or in the invoice set.
    List<Object[]> result = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            Object[].class,
            QL
            .select(
                ej.interfaceUid,
                ej.joinNo,
                ej.active,
                QL.caseWhen()
                  .when(QL.existsInTable(ea.TABLE)
                          .where(
                              QL.eq(ea.lcmExtJoinKey, ej.key),
                              QL.ne(ea.addressNr, "0"),
                              QL.in(ea.typeUid, binds.setList(correspondenceTypeUids))),
                          QL.TRUE)
                  .otherwise(QL.FALSE),
                QL.caseWhen()
                  .when(QL.existsInTable(ea.TABLE)
                          .where(
                              QL.eq(ea.lcmExtJoinKey, ej.key),
                              QL.ne(ea.addressNr, "0"),
                              QL.in(ea.typeUid, binds.setList(invoiceTypeUids))),
                          QL.TRUE)
                  .otherwise(QL.FALSE)
                )
            .from(ejj.TABLE)
            .join(ej.TABLE, new QL.ICondition[] {
                QL.eq(ej.key, ejj.extJoinKey),
            })
            .where(new QL.ICondition[] {
                QL.eq(ejj.extJoinKey_typeId, 108224L),
                QL.eq(ejj.joinNr, binds.setCompanyKey(companyKey)),
                QL.in(ej.interfaceUid, binds.setList(Arrays.asList(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID, LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID), Uid.class)),
                })
            )
      )
      .list();

    // An empty result sends no request.
    if (result != null && !result.isEmpty()) {
      List<String> sambaItems = new ArrayList<String>();
      List<String> dsmpItems = new ArrayList<String>();
      for (Object[] o : result) {
        Uid interfaceUid = TypeCastUtility.castValue(o[0], Uid.class);
        String joinNo = TypeCastUtility.castValue(o[1], String.class);
        // Compared by value, so it does not depend on the Uid instance cast from the row.
        if (LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.equals(interfaceUid)) {
          // An LTV row adds one item with only the id, whatever its address flags are.
          sambaItems.add("{\"id\":\"" + joinNo + "\"}");
        }
        else if (LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID.equals(interfaceUid)) {
          // Columns 3 and 4 are the two CASE flags. For example, a join with both kinds of address
          // adds {"id":"B","type":"KORR"} and {"id":"B","type":"BILL"}, and a join with neither
          // adds nothing.
          boolean hasKorr = TypeCastUtility.castValue(o[3], boolean.class);
          boolean hasBill = TypeCastUtility.castValue(o[4], boolean.class);
          if (hasKorr) {
            dsmpItems.add("{\"id\":\"" + joinNo + "\",\"type\":\"KORR\"}");
          }
          if (hasBill) {
            dsmpItems.add("{\"id\":\"" + joinNo + "\",\"type\":\"BILL\"}");
          }
        }
        else {
          // Reached only if a row carries an interface outside the two listed in the IN condition.
          throw new IllegalStateException();
        }
      }

      StringBuilder requestBodyJson = new StringBuilder();
      requestBodyJson.append("{");
      // "sd" always comes before "ltv". An empty list is written as [], so for example only one
      // LTV join A gives {"sd":[],"ltv":[{"id":"A"}]}.
      requestBodyJson.append("\"sd\":[").append(StringUtility.join(",", dsmpItems.toArray(new String[dsmpItems.size()]))).append("]");
      requestBodyJson.append(",");
      requestBodyJson.append("\"ltv\":[").append(StringUtility.join(",", sambaItems.toArray(new String[sambaItems.size()]))).append("]");
      requestBodyJson.append("}");

      executePostRequest(endpointUrl + complexNo, requestBodyJson.toString());
    }
  }

  /**
   * Any status other than 200 is a failure, including other 2xx codes. The response body is read
   * only in that case, for the exception message.
   */
  private void executePostRequest(String endpointUrl, String jsonRequestBody) throws Exception {
    PostMethod postRequest = new PostMethod(endpointUrl);
    postRequest.setRequestEntity(new StringRequestEntity(jsonRequestBody, "application/json", null));

    long timestampBeforeRequest = System.currentTimeMillis();
    HttpClient client = new HttpClient();
    int status = client.executeMethod(postRequest);

    String additionalLogInfo = null;
    if (status != HttpStatus.SC_OK) {
      additionalLogInfo = postRequest.getResponseBodyAsString();
    }

    // Releases the connection after the body has been read and before the exception is thrown.
    postRequest.releaseConnection();
    // The timing covers the request and the reading of an error body, and it is recorded for
    // failed statuses too.
    SERVICES.getService(IStatsDService.class).time("complex_publish.post_request", System.currentTimeMillis() - timestampBeforeRequest);

    if (status != HttpStatus.SC_OK) {
      throw new ProcessingException("Unexpected status " + status + ". Response: " + additionalLogInfo);
    }
  }
}

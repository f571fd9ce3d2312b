/*
 * Calls the Samba contract and reintegration web services and records the outcome of each call as
 * a Novis monitoring entry. Each public call method gets a port from a registered web service
 * client and invokes one operation. It then passes the call number, reply message, reply status
 * and a log type to storeWebserviceCallToNovisLcmActionStatus. That method maps the status to an
 * action status code and hands on to logWebserviceCallToNovisMonitoring, which writes two rows
 * inside a super-user job. The three reintegration methods log through createNovisLogEntry, so a
 * failed log write is only logged there, while the contract methods and the inactive-customer path
 * let it propagate.
 */
package ch.local.crm.server.webservice;

import ch.local.core.CreateContractResult;
import ch.local.core.DeleteContractResult;
import ch.local.core.LcmSambaDeletionDataContract;
import ch.local.core.LcmSambaInterfaceDataContract;
import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.orm.BsiXNovisLcmActionStatus;
import ch.local.crm.server.persistence.orm.BsiXNovisWebserviceData;
import ch.local.crm.server.services.ws.consumer.ILcmSambaContractServiceInterfaceWebServiceClient;
import ch.local.crm.server.services.ws.consumer.ILcmSambaReintegrationSupportWebServiceClient;
import ch.local.crm.server.services.ws.provider.LcmWSUtility;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusCodeType;
import ch.local.crm.shared.novis.LcmSambaCallKey;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import zalmerex.core.ISambaAddressSupport;
import zalmerex.core.ISambaAddressSupportLCMcreateClientServiceFaultFaultFaultMessage;
import zalmerex.core.ISambaAddressSupportLCMlinkContractServiceFaultFaultFaultMessage;
import zalmerex.core.ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage;
import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.LCMcreateClientReply;
import zalmerex.ms.LCMlinkContractHeader;
import zalmerex.ms.LCMlinkContractReply;
import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;
import zalmerex.ms.LCMupdateClientReply;
import zalmerex.ms.StatusIdType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.tempuri.ISambaContractServiceInterface;

public class LcmSambaWebserviceBaseService extends AbstractService implements ILcmSambaWebserviceBaseService {
    private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmSambaWebserviceBaseService.class);

    // Errors while storing the log entry are only logged, never rethrown.
    private void createNovisLogEntry(String value, String customerNo, Integer sambaCallNr, String message, StatusIdType status, int logType) {
        try {
            // Unboxes the Integer call number, so a null one throws here and lands in the catch
            // below, and no entry is written.
            final Long sambaCallNo = new Long(sambaCallNr);

            this.storeWebserviceCallToNovisLcmActionStatus(
                sambaCallNo,
                message,
                status,
                customerNo,
                value,
                logType);
        }
        catch (Exception e) {
            LOG.error("Error creating novis " + logType + " log entry for Samba call", e);
        }
    }

    /**
     * Only OK and WARNING get their own codes; every other status, including ERROR and null, falls
     * through to FailedCode, e.g. the ERROR passed by storeInactiveSambaCustomerNovisError is
     * stored as FailedCode.
     */
    private void storeWebserviceCallToNovisLcmActionStatus(Long sambaCallNr, String message, StatusIdType status, String customerNo, String value, int logType) throws ProcessingException {
        Uid novisActionStatusCodeUid = LcmNovisLcmActionStatusCodeType.FailedCode.UID;
        if (status == StatusIdType.OK) {
            novisActionStatusCodeUid = LcmNovisLcmActionStatusCodeType.OkCode.UID;
        }
        else if (status == StatusIdType.WARNING) {
            novisActionStatusCodeUid = LcmNovisLcmActionStatusCodeType.WarningCode.UID;
        }

        this.logWebserviceCallToNovisMonitoring(sambaCallNr, message, novisActionStatusCodeUid, customerNo, value, logType);
    }

    @Override
    public void logWebserviceCallToNovisMonitoring(final Long sambaCallNr, final String message, final Uid novisActionStatusCodeUid, final String customerNo, final String value, final int logType) throws ProcessingException {
        // The writes happen inside a super-user job; runNow below runs it before this method
        // returns, and throwOnError passes a failure inside the job back to the caller as an
        // exception.
        ServerJob logJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Novis Log entry for Web Service", new ISuperUserJobFactory.JobRunnableWithProgress() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                final LcmSambaCallKey sambaCallKey = LcmSambaCallKey.create(sambaCallNr);

                // bsi_x_novis_webservice_data
                final BsiXNovisWebserviceData webserviceData = ServerDomainRegistry.newJPAEntity(BsiXNovisWebserviceData.class);
                // Both rows are keyed from the same call number: the data row by the call key and
                // the action status by the action key derived from it, so the two can be matched
                // for one call.
                webserviceData.setKey(sambaCallKey);
                webserviceData.setCustomerNo(customerNo);
                webserviceData.setUsername(ServerSession.get().getUserId());
                // The log type is kept as a Long here and as a decimal string in the action status
                // row, e.g. 401 and "401".
                webserviceData.setNovisType(new Long(logType));
                webserviceData.setValue(value);

                JPA.persistOrOverwrite(webserviceData);

                // novis:lcm_action_status
                final BsiXNovisLcmActionStatus actionStatus = ServerDomainRegistry.newJPAEntity(BsiXNovisLcmActionStatus.class);
                actionStatus.setActionNr(sambaCallKey.toActionKey());
                actionStatus.setMessage(message);
                actionStatus.setNovisType(Long.toString(logType));
                actionStatus.setStatusUid(novisActionStatusCodeUid);

                JPA.persistOrOverwrite(actionStatus);

                return Status.OK_STATUS;
            }
        });

        logJob.runNow(null);
        // Without this, an exception thrown inside the job would stay in the job status and the
        // caller would not learn that nothing was stored.
        logJob.throwOnError();
    }

    @Override
    public void storeInactiveSambaCustomerNovisError(String customerNo, String offerNo) throws ProcessingException {
        // No web service is called here, so a fresh call number is drawn. The offer number goes
        // into the value column and the localized inactive-customer text becomes the message,
        // stored with ERROR status.
        this.storeWebserviceCallToNovisLcmActionStatus(new Long(LcmWSUtility.fetchNewCallNumber()), TEXTS.get("LbcOnInactiveSambaCustomer"), StatusIdType.ERROR, customerNo, offerNo, 405);
    }

    @Override
    public DeleteContractResult terminateContract(LcmSambaDeletionDataContract contractData, String customerJoinNo, String contractNo) throws ProcessingException {
        final ISambaContractServiceInterface srv = SERVICES.getService(ILcmSambaContractServiceInterfaceWebServiceClient.class).getPortType();

        // Nothing is caught here, so an exception from endContract propagates before any log entry
        // is written; a reply is logged whatever its status.
        final DeleteContractResult reply = srv.endContract(contractData);

        // The call number comes from the request data, not the reply; customerJoinNo fills the
        // customer column and contractNo the value column.
        this.storeWebserviceCallToNovisLcmActionStatus(contractData.getLcmSambaCallNumber().longValue(), reply.getMessage().getValue(), reply.getStatus(), customerJoinNo, contractNo, 400);

        return reply;

    }

    @Override
    public CreateContractResult createContract(LcmSambaInterfaceDataContract contractData, LcmOfferKey offerKey) throws ProcessingException {
        final ISambaContractServiceInterface srv = SERVICES.getService(ILcmSambaContractServiceInterfaceWebServiceClient.class).getPortType();

        final CreateContractResult reply = srv.createContract(contractData);

        final long sambaCallNr = contractData.getContractHeader().getLcmSambaCallNumber().longValue();
        // The customer number becomes its decimal text, e.g. 1234 becomes "1234", and the
        // unwrapped offer key becomes the logged value.
        final String customerNo = Integer.toString(contractData.getContractHeader().getLCMCustomerNumber().intValue());
        final String offerNr = Long.toString(offerKey.unwrap());

        this.storeWebserviceCallToNovisLcmActionStatus(sambaCallNr, reply.getMessage(), reply.getStatus(), customerNo, offerNr, 401);

        return reply;
    }

    @Override
    public LCMlinkContractReply linkContract(LCMlinkContractHeader lcmLinkContractHeader, ArrayOfLCMlinkContractContract lcmLinkContractContracts, String contractNo, Integer joinNo) throws ProcessingException {
        final ISambaAddressSupport srv = SERVICES.getService(ILcmSambaReintegrationSupportWebServiceClient.class).getPortType();

        LCMlinkContractReply reply = null;
        try {
            reply = srv.lcMlinkContract(lcmLinkContractHeader, lcmLinkContractContracts);
        }
        catch (final ISambaAddressSupportLCMlinkContractServiceFaultFaultFaultMessage e) {
            throw new ProcessingException("Samba reintegration webservice failure", e);
        }

        // The reply is set here because the only catch path throws; the contract number fills the
        // value column and the join number the customer column, where a null joinNo becomes the
        // text "null".
        this.createNovisLogEntry(contractNo, String.valueOf(joinNo), lcmLinkContractHeader.getLcmCallNumber(), reply.getMessage().getValue(), reply.getStatusId(), 402);

        return reply;
    }

    @Override
    public LCMcreateClientReply createClient(LCMcreateClientHeader lcmCreateClientHeader, LCMcreateClientAddress lcmCreateClientAddress, ArrayOfLCMcreateClientContract arrayOfLCMcreateClientContract, String companyNo)
        throws ProcessingException {
        final ISambaAddressSupport srv = SERVICES.getService(ILcmSambaReintegrationSupportWebServiceClient.class).getPortType();

        LCMcreateClientReply reply = null;
        try {
            reply = srv.lcMcreateClient(lcmCreateClientHeader, lcmCreateClientAddress, arrayOfLCMcreateClientContract);
        }
        catch (final ISambaAddressSupportLCMcreateClientServiceFaultFaultFaultMessage e) {
            throw new ProcessingException("Samba reintegration webservice failure", e);
        }

        // The company number fills both the value and the customer column.
        this.createNovisLogEntry(companyNo, companyNo, lcmCreateClientHeader.getLcmCallNumber(), reply.getMessage().getValue(), reply.getStatusId(), 403);

        return reply;
    }

    @Override
    public LCMupdateClientReply updateClient(LCMupdateClientHeader lcMupdateClientHeader, LCMupdateClientAddress lcMupdateClientAddress, Integer joinNo) throws ProcessingException {
        final ISambaAddressSupport srv = SERVICES.getService(ILcmSambaReintegrationSupportWebServiceClient.class).getPortType();

        try {
            final LCMupdateClientReply reply = srv.lcMupdateClient(lcMupdateClientHeader, lcMupdateClientAddress);

            final String customerNo = String.valueOf(joinNo);
            // This sits inside the try, but createNovisLogEntry catches its own errors, so only a
            // service fault reaches the catch below.
            this.createNovisLogEntry(customerNo, customerNo, lcMupdateClientHeader.getLcmCallNumber(), reply.getMessage().getValue(), reply.getStatusId(), 404);

            return reply;
        }
        catch (final ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage e) {
            throw new ProcessingException("Samba reintegration webservice failure", e);
        }
    }

}

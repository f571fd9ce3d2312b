/*
 * Builds IMAP fetch adapters for email accounts and copies each fetched message into a stored
 * message entity with its attachments. initFetchadapter loads the account's form data by key and
 * fills an LcmImapAdapter with connection and folder settings and the extra IMAP properties read
 * from the bundle context. It then tries to create the processed and error folders.
 * readAndStoreIncomingMessage serializes the message, shortens header fields, derives a plain-text
 * body with fallbacks, persists the message with New status, persists one attachment entity per
 * attachment linked by the message key, and writes a log entry.
 */
package ch.local.crm.server.email;

import ch.local.crm.server.Activator;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessageAttachment;
import com.drasavo.crm.server.core.emailimport.CoreImapAdapter;
import com.drasavo.crm.server.core.emailimport.EmailSupportService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountProcessService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

/**
 * The priority ranks this implementation against other registrations of the same service in the
 * Scout service registry.
 */
@Priority(2000)
public class LcmEmailSupportService extends EmailSupportService {

	/**
	 * Bundle-context property key; its value is a comma-separated list of key:value pairs that
	 * LcmImapAdapter parses into IMAP session properties.
	 */
	public static final String ADDITIONAL_IMAP_PROPERTIES_NAME = "imap.fetch.additionalProperties";

	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmEmailSupportService.class);

	@Override
	protected CoreImapAdapter initFetchadapter(EmailAccountKey emailAccountKey) throws ProcessingException {
		// The form parameter is created for the current partition and then keyed to the account,
		// so load returns that account's stored settings.
		EmailAccountFormParam param = DomainRegistry.newFormParam(EmailAccountFormParam.class, PartitionUid.get());
		param.setEmailAccountKey(emailAccountKey);
		EmailAccountFormData formData = SERVICES.getService(IEmailAccountProcessService.class).load(param);
		LcmImapAdapter fetchAdapter = new LcmImapAdapter();
		// Null when the property is not defined, in which case the adapter adds no extra
		// properties.
		fetchAdapter.setAdditionalProperties(getAdditionalImapProperties());
		fetchAdapter.setEmailAccountKey(emailAccountKey);
		fetchAdapter.setUsername(formData.getUser().getValue());
		fetchAdapter.setPassword(formData.getPassword().getValue());
		fetchAdapter.setHost(formData.getHost().getValue());
		fetchAdapter.setPort(formData.getPort().getValue());
		fetchAdapter.setUseSSL(formData.getImaps().getValue());
		// The SSL protocols are stored as one space-separated string, so "TLSv1.2 TLSv1.3" becomes
		// a two-element array.
		fetchAdapter.setSSLProtocols(StringUtility.split(formData.getSslProtocols().getValue(), " "));
		fetchAdapter.setDefaultFolderName(formData.getInbox().getValue());
		fetchAdapter.setCrashedFolderName(formData.getError().getValue());
		fetchAdapter.setFetchedFolderName(formData.getProcessed().getValue());
		fetchAdapter.setPartitionUid(formData.getPartition().getValue());

		//create missing folders
		try {
			// Folder creation errors are only logged, so the adapter is still returned, and a
			// failure on the processed folder does not stop the attempt on the error folder.
			fetchAdapter.createFolder(formData.getProcessed().getValue());
		}
		catch (ProcessingException e) {
			LOG.error("creating imap folder (fetched folder=" + formData.getProcessed().getValue() + ") did not work. [" + formData.getUser().getValue() + " / " + formData.getHost().getValue() + " / " + formData.getPort().getValue() + "]" + e.getMessage(), e);
		}
		try {
			fetchAdapter.createFolder(formData.getError().getValue());
		}
		catch (ProcessingException e) {
			LOG.error("creating imap folder (crashed folder=" + formData.getError().getValue() + ") did not work. [" + formData.getUser().getValue() + " / " + formData.getHost().getValue() + " / " + formData.getPort().getValue() + "]" + e.getMessage(), e);
		}

		return fetchAdapter;
	}

	/**
	 * Get additional IMAP properties from the bundle context (e.g. imap.fetch.additionalProperties=key1:val1,key2:val2)
	 */
	public static String getAdditionalImapProperties() {
		// BundleContext.getProperty returns null when the key is not set.
		return Activator.getDefault().getBundle().getBundleContext().getProperty(ADDITIONAL_IMAP_PROPERTIES_NAME);
	}

	@Override
	public EmailMessageKey readAndStoreIncomingMessage(IJobRunDesc jobRunDesc,
			EmailMessage message, String imapAccount, Uid partitionUid, boolean automated) throws ProcessingException {
		try {
			SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc,
					"Save message to stage: " + message.getSubjectText() + "; hash: "
							+ message.getMessageId());
			// truncate account to fit the database field
			if (imapAccount != null && imapAccount.length() > 250) {
				// substring(0, 249) keeps characters 0 to 248, so a 300-character account is
				// stored with 249 characters.
				imapAccount = imapAccount.substring(0, 249);
			}

			byte[] content = null;
			{
				// If writeTo throws, only a warning is logged and content stays null, which is
				// then stored as the raw email.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				try {
					message.writeTo(bos);
					content = bos.toByteArray();
					bos.close();
				}
				catch (IOException e) {
					SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "Could not extract email content", e);
				}
				bos = null;
			}

			// Header values are limited to 250 characters for sender and subject and 4000 for To
			// and Cc.
			String headerFrom = StringUtility.substring(message.getSenderAddress(), 0, 250);
			String headerTo = StringUtility.substring(message.getToText(), 0, 4000);
			String headerCC = StringUtility.substring(message.getCcText(), 0, 4000);
			String headerSubject = StringUtility.substring(message.getSubjectText(), 0, 250);
			String bodyPlain = "";
			try {
				bodyPlain = message.getBodyText();
			}
			catch (ProcessingException e) {
				// When the message cannot deliver its text body, the serialized bytes are parsed
				// again with the email domain's mail properties and the plain text is rebuilt from
				// the body parts.
				MimeMessage messageForParsing = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties()));
				bodyPlain = LcmMailUtility.getBodyAsPlainText(LcmMailUtility.getBodyParts(messageForParsing));
			}
			String bodyHtml = message.getBodyHtml();
			if (StringUtility.hasText(bodyHtml)) {
				// Image source locations in the HTML body are cleaned before it is stored.
				bodyHtml = CoreHtmlUtility.cleanImageSourceLocations(bodyHtml);
			}
			// An empty plain body is derived from the HTML body, or set to a single space when
			// there is no HTML text.
			if (StringUtility.isNullOrEmpty(bodyPlain)) {
				if (StringUtility.hasText(bodyHtml)) {
					bodyPlain = CoreHtmlUtility.getPlainText(bodyHtml);
				}
				else {
					bodyPlain = " ";
				}
			}

			byte[] email = content;
			Long msgSize = NumberUtility.toLong(message.getSize());
			// Every message stored here starts with the New status code.
			Uid statusUid = EmailStatusCodeType.NewCode.UID;
			// The date falls back from received to sent to the current time; a message with no
			// received date but a sent date uses the sent date.
			Date receivedDate = DateUtility.nvl(DateUtility.nvl(message.getReceivedDate(), message.getSentDate()), new Date());
			// entity
			BsiEmailMessage em = ServerDomainRegistry.newJPAEntity(BsiEmailMessage.class);
			em.setEvtCreate(receivedDate);
			JPA.persist(em);
			EmailMessageKey emailKey = em.getKey();
			em.setHeaderFrom(headerFrom);
			em.setHeaderTo(headerTo);
			em.setHeaderCc(headerCC);
			em.setHeaderSubject(headerSubject);
			em.setBodyPlain(bodyPlain);
			em.setBodyHtml(bodyHtml);
			em.setEmail(email);
			em.setMsgSize(msgSize);
			em.setImapAccount(imapAccount);
			em.setStatusUid(statusUid);
			em.setPartitionUid(partitionUid);

			List<RemoteFile> allAttachments = message.getAttachments();
			for (RemoteFile f : allAttachments) {
				// try to store attachment
				String extension = null;
				// The extension is the text after the last dot, only when that dot is not the
				// first character: "report.tar.gz" gives "gz", while ".profile" and "readme" give
				// null.
				if (f.getName() != null && f.getName().lastIndexOf(".") > 0) {
					extension = f.getName().substring(f.getName().lastIndexOf(".") + 1);
				}
				byte[] attContent = f.extractData();
				BsiEmailMessageAttachment ea = ServerDomainRegistry.newJPAEntity(BsiEmailMessageAttachment.class);
				ea.setEmailMessageKey(emailKey);
				ea.setFileName(f.getName());
				ea.setFileContent(attContent);
				ea.setFileExtension(extension);
				// The stored file size is the byte length of the extracted content.
				ea.setFileSize(NumberUtility.toLong(attContent.length));
				ea = JPA.persistOrOverwrite(ea);
			}

			try {
				// A failure to write the message log is downgraded to a job warning, so the stored
				// message key is still returned.
				SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailKey, TEXTS.get("EmailFetchedFromAccountX", imapAccount), automated);
			}
			catch (ProcessingException e) {
				SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "could not write log", e);
			}

			return emailKey;
		}
		catch (MessagingException e) {
			// Both messaging and I/O failures are wrapped in a ProcessingException with the same
			// text, keeping the original cause.
			throw new ProcessingException("Could not store message into stage", e);
		}
		catch (IOException e) {
			throw new ProcessingException("Could not store message into stage", e);
		}
	}

}

/*
 * Records an email-opened reaction when a tracking image in a sent email is fetched, then answers
 * with a transparent PNG. process parses the query string into a per-thread parameter map, then
 * runs runInJob inside a ServerJob transaction bound to the servlet's session and subject.
 * runInJob reads the communication key from that map, loads the communication and calls
 * storeReaction, which snapshots the reaction table before and after storing so the time machine
 * can log the difference. Error text goes into the response body instead of the image when the key
 * is absent, not numeric or unknown.
 */
package ch.local.crm.server.marketing.portal;

import ch.local.crm.server.persistence.orm.BsiXCommunication;
import ch.local.crm.shared.marketing.action.LcmCommunicationReactionAttributeCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.marketing.portal.AbstractPortalServlet;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class LcmEmailOpenedReactionServlet extends AbstractPortalServlet {
  private static final long serialVersionUID = 1L;

  private static final String COMMUNICATION_PARAMETER_KEY = "communication";

  /**
   * Holds the current request's decoded parameters for the serving thread; process fills it before
   * the job runs, and runNow runs the job on that same thread, so runInJob sees the same map.
   */
  private static final ThreadLocal<Map<String, String>> PARAMETERS = new ThreadLocal<Map<String, String>>();

  public Map<String, String> getParameters() {
    return PARAMETERS.get();
  }

  /**
   * Installs a fresh map on every call, so keys from an earlier request served by the same pooled
   * thread do not carry over; a request without a query string leaves the map empty.
   */
  private void initParameterMap(HttpServletRequest req) throws UnsupportedEncodingException {
    PARAMETERS.set(new HashMap<String, String>());

    String queryString = req.getQueryString();
    if (queryString == null) {
      return;
    }

    String[] rawParameters = queryString.split("&");

    for (String rowParameter : rawParameters) {
      addRawParameter(rowParameter);

    }

  }

  /**
   * Keeps only pairs that split into exactly two parts: "a=1" is stored, while "a", "a=" and
   * "a=1=2" are dropped. The key is lower-cased but not decoded and the value is URL-decoded as
   * UTF-8, so "Communication=42" is stored as communication -> 42; a repeated key keeps its last
   * value.
   */
  private void addRawParameter(String rawParameter) throws UnsupportedEncodingException {
    String[] keyVal = rawParameter.split("=");
    if (keyVal.length == 2) {

      String decoded = URLDecoder.decode(keyVal[1], "UTF-8");
      getParameters().put(keyVal[0].toLowerCase(), decoded);
    }
  }

  /**
   * Only writes usage text to the response; it neither throws nor returns a flag, so process still
   * goes on to start the job.
   */
  private void checkParameterMap(HttpServletResponse res) throws IOException {

    if (!getParameters().containsKey(COMMUNICATION_PARAMETER_KEY)) {
      res.getOutputStream().println("Communication must be specified!");
      res.getOutputStream().println("Example: .../emailread/?communication=234726384");
    }
  }

  @Override
  protected void process(final HttpServletRequest req, final HttpServletResponse res) throws IOException {
    initParameterMap(req);
    checkParameterMap(res);

    ServerJob job = new ServerJob("ActionHtmlProcessing", m_serverSession, m_subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        return runInJob(req, res);
      }

    };

    job.runNow(new NullProgressMonitor());

  }

  private IStatus runInJob(HttpServletRequest req, HttpServletResponse res) throws ProcessingException, IOException, URISyntaxException {
    try {
      // A missing communication parameter hands null to Long.parseLong, which throws
      // NumberFormatException just as a value like "abc" does.
      BsiXCommunication communication = JPA.get(BsiXCommunication.class, Long.parseLong(getParameters().get(COMMUNICATION_PARAMETER_KEY)));
      if (communication == null) {
        throw new ProcessingException();
      }
      storeReaction(communication);
    }
    catch (ProcessingException ex) {
      // Reached both for an unknown key and for any ProcessingException from storeReaction, so
      // both report a nonexistent communication; a new exception is rethrown so the job fails.
      res.getOutputStream().println("Specified Communication does not Exist!");
      throw new ProcessingException();
    }
    catch (NumberFormatException e) {
      res.getOutputStream().println("Specified Communication must be a number!");
      throw new ProcessingException();
    }
    returnTransparentImage(res);
    return Status.OK_STATUS;
  }

  /**
   * The first loadReactionTable must run before storeReaction so oldFormData holds the reactions
   * as they were before this one was added; the second load, after storing, fills newFormData, and
   * both go to the time machine as one change entry keyed by the communication.
   */
  public void storeReaction(BsiXCommunication communication) throws ProcessingException {

    AbstractFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    oldParam.setCommunicationKey(communication.getKey());
    oldParam.setActionKey(communication.getActionKey());

    ICommunicationObjectFacade oldCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, oldFormData);

    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(oldParam, oldCommFacade.getReactionItems());

    // Stores the email-opened attribute as a smart-field code for this communication and action,
    // attributed to the session's user and stamped with the current time; the remaining arguments
    // are passed as null.
    SERVICES.getService(IAssignReactionBaseService.class).storeReaction(
        communication.getKey(),
        communication.getActionKey(),
        AttributeFieldTypeCodeType.SmartfieldCode.UID,
        LcmCommunicationReactionAttributeCodeType.LcmEmailOpenedCode.UID,
        AbstractCoreServerSession.get().getUserKey(),
//        Round off to the second, we do not care about more precise values!
        DateUtility.truncDateToSecond(new Date()),
        null,
        null,
        null,
        null,
        null,
        null);
//    Create the new Formdata
    AbstractFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    newParam.setCommunicationKey(communication.getKey());
    newParam.setActionKey(communication.getActionKey());
    ICommunicationObjectFacade newCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, newFormData);
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(newParam, newCommFacade.getReactionItems());
//Changelog
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communication.getKey(), true);
  }

  /**
   * Copies the transparent.png resource, found relative to this class's package, into the response
   * in 1024-byte chunks until read returns -1, then closes the response stream before the resource
   * stream.
   */
  private void returnTransparentImage(HttpServletResponse res) throws IOException, URISyntaxException {
    res.setContentType("image/png");

    InputStream in = getClass().getResourceAsStream("transparent.png");
    OutputStream out = res.getOutputStream();
    byte[] buf = new byte[1024];
    int count = 0;

    while ((count = in.read(buf)) >= 0) {
      out.write(buf, 0, count);
    }
    out.close();
    in.close();
  }

}

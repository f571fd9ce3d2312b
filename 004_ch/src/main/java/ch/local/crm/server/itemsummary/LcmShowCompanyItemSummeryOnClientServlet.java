/*
 * Servlet that reads a user and a customer from the query string, checks that the customer exists,
 * and then sends a client notification asking clients to show that customer's item summary.
 * initParameterMap parses the query parameters into a per-thread map, and process calls it before
 * anything reads getParameters. The existence check and the notification run inside a server job
 * bound to the servlet's session and subject.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.shared.itemsummary.LcmShowItemSummaryClientNotification;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.marketing.portal.AbstractPortalServlet;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.service.SERVICES;

/**
 * <h3>LcmShowCompanyItemSummeryOnClientServlet</h3>
 * Shows the Item Summary of a Company on the Client
 */
public class LcmShowCompanyItemSummeryOnClientServlet extends AbstractPortalServlet {

  private static final long serialVersionUID = 1L;
  private static final String USER_PARAMETER_KEY = "user";
  private static final String CUSTOMER_PARAMETER_KEY = "customer";

  /**
   * Holds the current request's parameters per thread, so requests handled on different threads do
   * not see each other's values.
   */
  private static final ThreadLocal<Map<String, String>> PARAMETERS = new ThreadLocal<Map<String, String>>();

  @SuppressWarnings("unused")
  public Map<String, String> getParameters() {
    return PARAMETERS.get();
  }

  @SuppressWarnings("unused")
  private void initParameterMap(HttpServletRequest req) throws UnsupportedEncodingException {
    PARAMETERS.set(new HashMap<String, String>());
    String queryString = req.getQueryString();
    if (queryString == null) {
      return;
    }
    // Each "&"-separated part goes through addRawParameter; with no query string the map stays
    // empty.
    String[] rawParameters = queryString.split("&");
    for (String rowParameter : rawParameters) {
      addRawParameter(rowParameter);
    }
  }

  private void addRawParameter(String rawParameter) throws UnsupportedEncodingException {
    // Only parts that split into exactly two pieces are kept, so "a=b=c" and "a=" are skipped.
    // Keys are lowercased and values are URL-decoded as UTF-8; when a key repeats, its last value
    // is kept.
    String[] keyVal = rawParameter.split("=");
    if (keyVal.length == 2) {
      String decoded = URLDecoder.decode(keyVal[1], "UTF-8");
      getParameters().put(keyVal[0].toLowerCase(), decoded);
    }
  }

  private void checkParameterMap(HttpServletResponse res) throws IOException {
    // Writes usage text to the response when either parameter is missing; it neither returns a
    // flag nor throws, so process goes on afterwards.
    if (!getParameters().containsKey(USER_PARAMETER_KEY) || !getParameters().containsKey(CUSTOMER_PARAMETER_KEY)) {
      res.getOutputStream().println("User and Customer must be specified!");
      res.getOutputStream().println("Example: .../itemsummary/?user=exampleuser&customer=100000001");
    }
  }

  @Override
  protected void process(final HttpServletRequest req, final HttpServletResponse res) throws IOException {

    initParameterMap(req);
    checkParameterMap(res);

    // runNow runs the job on the current thread, which lets runInJob read the same thread-local
    // parameter map that initParameterMap filled.
    ServerJob job = new ServerJob("ActionHtmlProcessing", m_serverSession, m_subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        return runInJob(req, res);
      }
    };
    job.runNow(new NullProgressMonitor());
  }

  @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
  private IStatus runInJob(final HttpServletRequest req, final HttpServletResponse res) throws ProcessingException, IOException {
    // The existence check comes first, so an unknown customer throws here and no notification is
    // put.
    checkCustomerExistence(res);
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    // The notification carries the customer value and the user value, and it is addressed through
    // an AllUserFilter.
    notifyService.putNotification(new LcmShowItemSummaryClientNotification(getParameters().get(CUSTOMER_PARAMETER_KEY), getParameters().get(USER_PARAMETER_KEY)), new AllUserFilter(120000L));
    return Status.OK_STATUS;
  }
  @SuppressWarnings({ "unchecked", "unused" })
  private void checkCustomerExistence(HttpServletResponse res) throws IOException, ProcessingException {
    try {
      ILcmLegalEntityProcessService service = SERVICES.getService(ILcmLegalEntityProcessService.class);
      // The customer parameter is looked up as a legal entity join number; a null result is turned
      // into a ProcessingException so that it takes the same path as a failing lookup.
      IDomainRootKey domainKey = service.getLegalEntityByJoinNo(getParameters().get(CUSTOMER_PARAMETER_KEY));
      if (domainKey == null) {
        throw new ProcessingException();
      }
    }
    catch (ProcessingException e) {
      // An unknown customer and a failing lookup both write this message to the response and then
      // throw again, which ends the job.
      res.getOutputStream().println("Specified Customer does not Exist!");
      throw new ProcessingException();
    }
  }
}

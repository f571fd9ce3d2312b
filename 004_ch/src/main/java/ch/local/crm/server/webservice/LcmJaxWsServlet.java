/*
 * Serves JAX-WS endpoint requests while capping how many may be in flight at once, and shows that
 * cap on the server diagnostic page. Each request passes through a servlet filter delegate and
 * runs under a JAAS subject. Its response is wrapped so the servlet can tell when the call has
 * started answering. Wrappers are held in a static list; a request is handed to the endpoint only
 * after pruning finished wrappers leaves fewer than MAX_WEB_SERVICE_CALLS, otherwise it polls
 * every 50 ms. The diagnostic action WebServiceQueueSize changes that limit at run time.
 */
package ch.local.crm.server.webservice;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.security.auth.Subject;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.xml.ws.WebServiceException;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.http.servletfilter.ServletFilterDelegate;
import org.eclipse.scout.jaxws.internal.servlet.EndpointServlet;
import org.eclipse.scout.rt.server.admin.diagnostic.DiagnosticFactory;
import org.eclipse.scout.rt.server.admin.diagnostic.IDiagnostic;

public class LcmJaxWsServlet extends EndpointServlet implements IDiagnostic {
  private static final long serialVersionUID = 1L;

  /**
   * Action key shared by the registration in init, the input field name rendered in
   * addSubmitButtonsHTML and the check in call, so a submitted value is routed back to this
   * servlet.
   */
  private static final String WEBSERVICE_QUEUE_SIZE = "WebServiceQueueSize";

  @Override
  public void init() throws ServletException {
    super.init();
    // The status provider registration puts the queue stats on the diagnostic page; the action
    // registration routes the WebServiceQueueSize submission to call on this instance.
    DiagnosticFactory.addDiagnosticStatusProvider(this);
    DiagnosticFactory.addActionToDiagnosticStatusProvider(WEBSERVICE_QUEUE_SIZE, this);
  }

  @Override
  public final void service(ServletRequest req, ServletResponse res) throws ServletException, IOException {
    new ServletFilterDelegate().delegateServiceMethod(req, res, new ServletFilterDelegate.IServiceCallback() {
      @Override
      public void service(final ServletRequest reqInner, final ServletResponse resInner) throws ServletException, IOException {
        // A request already running under a subject with principals keeps it; otherwise the call
        // is wrapped in Subject.doAs so the endpoint runs with a current subject either way.
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject != null && subject.getPrincipals().size() != 0) {
          callService(reqInner, resInner);
        }
        else {
          // A read-only subject cannot have its principal set changed, so it is replaced by a
          // fresh empty one, as is a missing subject.
          if (subject == null || subject.isReadOnly()) {
            subject = new Subject();
          }
          try {
            Subject.doAs(subject, new PrivilegedExceptionAction<Object>() {
              @Override
              public Object run() throws Exception {
                callService(reqInner, resInner);
                return null;
              }
            });
          }
          catch (PrivilegedActionException e) {
            // doAs wraps checked exceptions; the two exception types this method may throw are
            // unwrapped so callers see the original, and anything else becomes an IOException
            // carrying the wrapper as cause.
            if (e.getCause() instanceof ServletException) {
              throw (ServletException) e.getCause();
            }
            if (e.getCause() instanceof IOException) {
              throw (IOException) e.getCause();
            }
            throw new IOException("Wrapped", e);
          }
        }
      }
      @Override
      public ServletContext getServletContext() {
        // Gives the delegate the outer servlet's context, since the anonymous callback is not a
        // servlet itself.
        return LcmJaxWsServlet.this.getServletContext();
      }
    });
  }

  /**
   * Default limit on concurrent endpoint calls, also used when the diagnostic action supplies no
   * string value.
   */
  public static int DEFAULT_MAX_WEB_SERVICE_CALLS = 100;
  /**
   * Current limit, read on each pass of the wait loop in callWebService and overwritten through
   * the diagnostic action; it must be at least 1 for any request to get past that loop.
   */
  public static int MAX_WEB_SERVICE_CALLS = DEFAULT_MAX_WEB_SERVICE_CALLS;

  /**
   * Static, so all instances of this servlet share one list of wrappers for admitted calls;
   * entries are added in callWebService and removed only when pruned in
   * getNumberOfUncommittedCalls.
   */
  private static List<LcmServletResponseWrapper> m_webServiceCallQueue = new ArrayList<LcmJaxWsServlet.LcmServletResponseWrapper>();

  private void callWebService(ServletRequest reqInner, LcmServletResponseWrapper resInner) throws InterruptedException, ServletException, IOException {
    // wait until queue is not too long
    while (true) {
      // Counting and adding under one lock on the servlet keeps two waiting requests from both
      // taking the last free place. Example: with limit 100 and 99 unfinished entries, the first
      // thread adds its wrapper and breaks, the second then counts 100 and sleeps.
      synchronized (this) {
        if (getNumberOfUncommittedCalls() < MAX_WEB_SERVICE_CALLS) {
          m_webServiceCallQueue.add(resInner);
          break;
        }
      }
      // The lock is released before sleeping, so other waiters can count; the wait has no bound
      // and ends only when a place frees up or an interrupt makes sleep throw.
      Thread.sleep(50);
    }
    // The endpoint writes through the wrapper, so its getOutputStream or reset call marks the
    // entry finished for the next count.
    super.service(reqInner, resInner);
  }

  /**
   * Get the number of calls that are still unprocessed (= not committed) by the webservice.
   * It will check all calls are either processed or not.
   */
  private synchronized int getNumberOfUncommittedCalls() {
    // Finished entries are gathered first and removed after the loop, since removing inside the
    // for-each would throw ConcurrentModificationException.
    List<LcmServletResponseWrapper> callsToRemove = new ArrayList<LcmJaxWsServlet.LcmServletResponseWrapper>();
    for (LcmServletResponseWrapper response : m_webServiceCallQueue) {
      // isProcessed may flip an entry to finished here because of its 30 second age limit, so
      // counting also expires stale calls.
      if (response.isProcessed()) {
        //call is finished: no need to count further
        callsToRemove.add(response);
      }
    }
    //remove finished calls
    m_webServiceCallQueue.removeAll(callsToRemove);
    return m_webServiceCallQueue.size();
  }

  private void callService(final ServletRequest reqInner, final ServletResponse resInner) throws ServletException, IOException {
    try {
      // Only HTTP responses can be wrapped; anything else fails with a runtime WebServiceException
      // before the call is queued.
      if (!(resInner instanceof HttpServletResponse)) {
        throw new WebServiceException("Unexpected: Response is not a HttpsResponse.");
      }
      callWebService(reqInner, new LcmServletResponseWrapper((HttpServletResponse) resInner));
    }
    catch (InterruptedException e) {
      // An interrupt can only come from the sleep in the wait loop, before the wrapper is queued,
      // so the request then never reaches the endpoint.
      throw new WebServiceException("Unexpected: thread was interrupted.");
    }
  }

  /**
   * Delegates each HttpServletResponse method to the wrapped response and adds only a finished
   * flag, so the wrapper can stand for its call in m_webServiceCallQueue.
   */
  public class LcmServletResponseWrapper implements HttpServletResponse {
    /**
     * Age after which an entry counts as finished even if it never wrote output, so a stuck call
     * frees its place at the first count after this age.
     */
    private static final int TIME_TO_LIVE_IN_SECONDS = 30;
    private HttpServletResponse m_wrappedResponse;
    private boolean m_processed;
    /**
     * Set when the wrapper is built in callService, before the wait loop, so time spent waiting
     * for a place counts toward the age limit.
     */
    private Date m_startTime;

    public LcmServletResponseWrapper(HttpServletResponse wrappedResponse) {
      m_wrappedResponse = wrappedResponse;
      m_startTime = new Date();
    }

    public boolean isProcessed() {
      // The age test is strict: started at second 0, a check at second 30 still returns false and
      // one at second 31 returns true, and the flag then stays set.
      if (DateUtility.addSeconds(m_startTime, TIME_TO_LIVE_IN_SECONDS).before(new Date())) {
        m_processed = true;
      }
      return m_processed;
    }

    public void setProcessed() {
      m_processed = true;
    }

    @Override
    public String getCharacterEncoding() {
      return m_wrappedResponse.getCharacterEncoding();
    }

    @Override
    public String getContentType() {
      return m_wrappedResponse.getContentType();
    }

    @Override
    public ServletOutputStream getOutputStream() throws IOException {
      // Obtaining the stream is taken as the point where the endpoint starts answering, so the
      // place is freed before the body is written.
      setProcessed();
      return m_wrappedResponse.getOutputStream();
    }

    @Override
    public PrintWriter getWriter() throws IOException {
      // not marked as processed: only the output stream (used by the soap protocol) does that
      return m_wrappedResponse.getWriter();
    }

    @Override
    public void setCharacterEncoding(String charset) {
      m_wrappedResponse.setCharacterEncoding(charset);
    }

    @Override
    public void setContentLength(int len) {
      m_wrappedResponse.setContentLength(len);
    }

    @Override
    public void setContentType(String type) {
      m_wrappedResponse.setContentType(type);
    }

    @Override
    public void setBufferSize(int size) {
      m_wrappedResponse.setBufferSize(size);
    }

    @Override
    public int getBufferSize() {
      return m_wrappedResponse.getBufferSize();
    }

    @Override
    public void flushBuffer() throws IOException {
      m_wrappedResponse.flushBuffer();
    }

    @Override
    public void resetBuffer() {
      m_wrappedResponse.resetBuffer();
    }

    @Override
    public boolean isCommitted() {
      return m_wrappedResponse.isCommitted();
    }

    @Override
    public void reset() {
      // A reset also frees the place, as the call is then treated as finished.
      setProcessed();
      m_wrappedResponse.reset();
    }

    @Override
    public void setLocale(Locale loc) {
      m_wrappedResponse.setLocale(loc);
    }

    @Override
    public Locale getLocale() {
      return m_wrappedResponse.getLocale();
    }

    @Override
    public void addCookie(Cookie cookie) {
      m_wrappedResponse.addCookie(cookie);
    }

    @Override
    public boolean containsHeader(String name) {
      return m_wrappedResponse.containsHeader(name);
    }

    @Override
    public String encodeURL(String url) {
      return m_wrappedResponse.encodeURL(url);
    }

    @Override
    public String encodeRedirectURL(String url) {
      return m_wrappedResponse.encodeRedirectURL(url);
    }

    @Deprecated
    @Override
    public String encodeUrl(String url) {
      return m_wrappedResponse.encodeUrl(url);
    }

    @Deprecated
    @Override
    public String encodeRedirectUrl(String url) {
      return m_wrappedResponse.encodeRedirectUrl(url);
    }

    @Override
    public void sendError(int sc, String msg) throws IOException {
      m_wrappedResponse.sendError(sc, msg);
    }

    @Override
    public void sendError(int sc) throws IOException {
      m_wrappedResponse.sendError(sc);
    }

    @Override
    public void sendRedirect(String location) throws IOException {
      m_wrappedResponse.sendRedirect(location);
    }

    @Override
    public void setDateHeader(String name, long date) {
      m_wrappedResponse.setDateHeader(name, date);
    }

    @Override
    public void addDateHeader(String name, long date) {
      m_wrappedResponse.addDateHeader(name, date);
    }

    @Override
    public void setHeader(String name, String value) {
      m_wrappedResponse.setHeader(name, value);
    }

    @Override
    public void addHeader(String name, String value) {
      m_wrappedResponse.addHeader(name, value);
    }

    @Override
    public void setIntHeader(String name, int value) {
      m_wrappedResponse.setIntHeader(name, value);
    }

    @Override
    public void addIntHeader(String name, int value) {
      m_wrappedResponse.addIntHeader(name, value);
    }

    @Override
    public void setStatus(int sc) {
      m_wrappedResponse.setStatus(sc);
    }

    @Deprecated
    @Override
    public void setStatus(int sc, String sm) {
      m_wrappedResponse.setStatus(sc, sm);
    }

    @Override
    public int getStatus() {
      return m_wrappedResponse.getStatus();
    }

    @Override
    public String getHeader(String name) {
      return m_wrappedResponse.getHeader(name);
    }

    @Override
    public Collection<String> getHeaders(String name) {
      return m_wrappedResponse.getHeaders(name);
    }

    @Override
    public Collection<String> getHeaderNames() {
      return m_wrappedResponse.getHeaderNames();
    }

    @Override
    public void setContentLengthLong(long len) {
      m_wrappedResponse.setContentLengthLong(len);
    }
  }

  @Override
  public void addDiagnosticItemToList(List<List<String>> result) {
    // Adds a title row followed by the stats row.
    DiagnosticFactory.addDiagnosticItemToList(result, "WebService Status", "", "TITLE");

    addWebserviceQueueStats(result);
  }

  private void addWebserviceQueueStats(List<List<String>> result) {
    StringBuilder buf = new StringBuilder();
    // Reads the raw list size without pruning, so entries already finished but not yet removed are
    // still counted.
    buf.append(new StringBuilder("Current queue size: ").append(m_webServiceCallQueue.size()).append("\n").toString());
    buf.append(new StringBuilder("Max queue size: ").append(MAX_WEB_SERVICE_CALLS).append("\n").toString());

    // Example: 3 entries and limit 100 give "Current queue size: 3<br/>Max queue size: 100<br/>".
    String webserviceQueueStats = StringUtility.replaceNewLines(buf.toString(), "<br/>");
    DiagnosticFactory.addDiagnosticItemToList(result, "Stats:", webserviceQueueStats, "INFO");
  }

  @Override
  public String[] getPossibleActions() {
    return new String[]{
        WEBSERVICE_QUEUE_SIZE
    };
  }

  @Override
  public void addSubmitButtonsHTML(List<List<String>> result) {
    // The input is named with the action key, so its value reaches call as that action.
    DiagnosticFactory.addDiagnosticItemToList(result, "Set webservice queue size", "", "<input type='number' size=8 name='" + WEBSERVICE_QUEUE_SIZE + "'/>");
  }

  @Override
  public void call(String action, Object[] values) {
    if (WEBSERVICE_QUEUE_SIZE.equals(action)) {
      // The new limit takes effect at the next count of every waiting request, including those
      // already in the wait loop.
      MAX_WEB_SERVICE_CALLS = getIntegerValue(values);
    }
  }

  private int getIntegerValue(Object[] values) {
    // Only a string first value is converted, so "50" yields 50; a null or empty array or a
    // non-string value yields the default of 100.
    if (values != null && values.length > 0 && values[0] instanceof String) {
      return TypeCastUtility.castValue(values[0], Integer.class);
    }
    return DEFAULT_MAX_WEB_SERVICE_CALLS;
  }

}
